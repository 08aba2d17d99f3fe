/*
 * Builds a fixed table of 380 glyph rectangles and hands it, together with the caller's index, to
 * iteratePopulateArray, which is the only place the table goes. The entries fall into four
 * consecutive runs of 95, each with one shared height (30, 40, 57 and 80) and each packed from its
 * own {0, 0} origin. Within a run, rectangles sit edge to edge in rows: the next x is the previous
 * x plus the previous width, and a new row starts at x 0 with y raised by exactly the run's
 * height. The method keeps no state between calls and builds a new table every time.
 */
package com.peldavo.dqq;

/**
 * Holds only populateArray1, a static method with package access; the class has no fields, so
 * nothing here carries over from one call to the next.
 */
public class FontRenderer {
    // Each entry holds a glyph's {x, y} position and {width, height} size.
    static void populateArray1(int index){
        // Sized to exactly 380 slots, which is four runs of 95 entries. Every slot from 0 to 379
        // is assigned below, so the array holds no null entries when it is passed on. Each slot is
        // a two-element array of two-element arrays, read as [0] = {x, y} and [1] = {width,
        // height}.
        int[][][] array = new int[380][][];
        // The first run has height 30 and starts at the origin. The packing rule is visible right
        // away: entry 0 spans x 0 to 5, so entry 1 starts at x 5; entry 1 is 5 wide, so entry 2
        // starts at 10; entry 2 is 11 wide, so entry 3 starts at 21. Changing any width means
        // shifting every later x in the same row by the same amount.
        array[0] = new int[][]{new int[]{0, 0}, new int[]{5, 30}};
        array[1] = new int[][]{new int[]{5, 0}, new int[]{5, 30}};
        array[2] = new int[][]{new int[]{10, 0}, new int[]{11, 30}};
        array[3] = new int[][]{new int[]{21, 0}, new int[]{22, 30}};
        array[4] = new int[][]{new int[]{43, 0}, new int[]{11, 30}};
        array[5] = new int[][]{new int[]{54, 0}, new int[]{10, 30}};
        array[6] = new int[][]{new int[]{64, 0}, new int[]{12, 30}};
        array[7] = new int[][]{new int[]{76, 0}, new int[]{6, 30}};
        array[8] = new int[][]{new int[]{82, 0}, new int[]{7, 30}};
        array[9] = new int[][]{new int[]{89, 0}, new int[]{7, 30}};
        array[10] = new int[][]{new int[]{96, 0}, new int[]{12, 30}};
        array[11] = new int[][]{new int[]{108, 0}, new int[]{11, 30}};
        array[12] = new int[][]{new int[]{119, 0}, new int[]{5, 30}};
        array[13] = new int[][]{new int[]{124, 0}, new int[]{7, 30}};
        array[14] = new int[][]{new int[]{131, 0}, new int[]{5, 30}};
        // A row break. Entry 14 ends at 131 + 5 = 136, and entry 15 goes back to x 0 with y 30.
        // The y step equals the run's height of 30, so rows touch with no vertical gap and no
        // overlap.
        array[15] = new int[][]{new int[]{0, 30}, new int[]{10, 30}};
        array[16] = new int[][]{new int[]{10, 30}, new int[]{11, 30}};
        array[17] = new int[][]{new int[]{21, 30}, new int[]{7, 30}};
        array[18] = new int[][]{new int[]{28, 30}, new int[]{11, 30}};
        array[19] = new int[][]{new int[]{39, 30}, new int[]{11, 30}};
        array[20] = new int[][]{new int[]{50, 30}, new int[]{12, 30}};
        array[21] = new int[][]{new int[]{62, 30}, new int[]{11, 30}};
        array[22] = new int[][]{new int[]{73, 30}, new int[]{11, 30}};
        array[23] = new int[][]{new int[]{84, 30}, new int[]{11, 30}};
        array[24] = new int[][]{new int[]{95, 30}, new int[]{11, 30}};
        array[25] = new int[][]{new int[]{106, 30}, new int[]{11, 30}};
        array[26] = new int[][]{new int[]{117, 30}, new int[]{5, 30}};
        array[27] = new int[][]{new int[]{122, 30}, new int[]{5, 30}};
        array[28] = new int[][]{new int[]{127, 30}, new int[]{11, 30}};
        // Third row of the first run, at y 60 (2 × 30). The row above ended with entry 28 at 127 +
        // 11 = 138. Rows end at different x values because each row holds a different number of
        // entries: 15, 14, 13, 12, 14, 15 and 12 in this run.
        array[29] = new int[][]{new int[]{0, 60}, new int[]{11, 30}};
        array[30] = new int[][]{new int[]{11, 60}, new int[]{11, 30}};
        array[31] = new int[][]{new int[]{22, 60}, new int[]{10, 30}};
        array[32] = new int[][]{new int[]{32, 60}, new int[]{22, 30}};
        array[33] = new int[][]{new int[]{54, 60}, new int[]{12, 30}};
        array[34] = new int[][]{new int[]{66, 60}, new int[]{11, 30}};
        array[35] = new int[][]{new int[]{77, 60}, new int[]{10, 30}};
        array[36] = new int[][]{new int[]{87, 60}, new int[]{11, 30}};
        array[37] = new int[][]{new int[]{98, 60}, new int[]{9, 30}};
        array[38] = new int[][]{new int[]{107, 60}, new int[]{9, 30}};
        array[39] = new int[][]{new int[]{116, 60}, new int[]{10, 30}};
        array[40] = new int[][]{new int[]{126, 60}, new int[]{11, 30}};
        // The last entry of the third row, ending at x 137 + 5 = 142. This is near the run's
        // widest right edge, so rows in this run stay within roughly 143 columns.
        array[41] = new int[][]{new int[]{137, 60}, new int[]{5, 30}};
        array[42] = new int[][]{new int[]{0, 90}, new int[]{10, 30}};
        array[43] = new int[][]{new int[]{10, 90}, new int[]{11, 30}};
        array[44] = new int[][]{new int[]{21, 90}, new int[]{9, 30}};
        // Fourth row at y 90. Entry 45 is 16 wide, so entry 46 starts at 30 + 16 = 46. The same
        // running-sum check can be applied to any entry to confirm the table is consistent.
        array[45] = new int[][]{new int[]{30, 90}, new int[]{16, 30}};
        array[46] = new int[][]{new int[]{46, 90}, new int[]{12, 30}};
        array[47] = new int[][]{new int[]{58, 90}, new int[]{11, 30}};
        array[48] = new int[][]{new int[]{69, 90}, new int[]{11, 30}};
        array[49] = new int[][]{new int[]{80, 90}, new int[]{11, 30}};
        array[50] = new int[][]{new int[]{91, 90}, new int[]{11, 30}};
        array[51] = new int[][]{new int[]{102, 90}, new int[]{11, 30}};
        array[52] = new int[][]{new int[]{113, 90}, new int[]{10, 30}};
        array[53] = new int[][]{new int[]{123, 90}, new int[]{11, 30}};
        array[54] = new int[][]{new int[]{0, 120}, new int[]{12, 30}};
        array[55] = new int[][]{new int[]{12, 120}, new int[]{17, 30}};
        array[56] = new int[][]{new int[]{29, 120}, new int[]{13, 30}};
        array[57] = new int[][]{new int[]{42, 120}, new int[]{12, 30}};
        array[58] = new int[][]{new int[]{54, 120}, new int[]{10, 30}};
        array[59] = new int[][]{new int[]{64, 120}, new int[]{5, 30}};
        array[60] = new int[][]{new int[]{69, 120}, new int[]{10, 30}};
        array[61] = new int[][]{new int[]{79, 120}, new int[]{5, 30}};
        array[62] = new int[][]{new int[]{84, 120}, new int[]{13, 30}};
        array[63] = new int[][]{new int[]{97, 120}, new int[]{11, 30}};
        array[64] = new int[][]{new int[]{108, 120}, new int[]{5, 30}};
        array[65] = new int[][]{new int[]{113, 120}, new int[]{10, 30}};
        array[66] = new int[][]{new int[]{123, 120}, new int[]{10, 30}};
        // Entry 67 reaches 133 + 10 = 143, the right-most edge of any rectangle in the first run.
        array[67] = new int[][]{new int[]{133, 120}, new int[]{10, 30}};
        array[68] = new int[][]{new int[]{0, 150}, new int[]{10, 30}};
        array[69] = new int[][]{new int[]{10, 150}, new int[]{10, 30}};
        array[70] = new int[][]{new int[]{20, 150}, new int[]{8, 30}};
        array[71] = new int[][]{new int[]{28, 150}, new int[]{10, 30}};
        array[72] = new int[][]{new int[]{38, 150}, new int[]{10, 30}};
        array[73] = new int[][]{new int[]{48, 150}, new int[]{5, 30}};
        array[74] = new int[][]{new int[]{53, 150}, new int[]{7, 30}};
        array[75] = new int[][]{new int[]{60, 150}, new int[]{12, 30}};
        array[76] = new int[][]{new int[]{72, 150}, new int[]{5, 30}};
        array[77] = new int[][]{new int[]{77, 150}, new int[]{15, 30}};
        array[78] = new int[][]{new int[]{92, 150}, new int[]{10, 30}};
        array[79] = new int[][]{new int[]{102, 150}, new int[]{10, 30}};
        array[80] = new int[][]{new int[]{112, 150}, new int[]{10, 30}};
        array[81] = new int[][]{new int[]{122, 150}, new int[]{10, 30}};
        array[82] = new int[][]{new int[]{132, 150}, new int[]{10, 30}};
        // Seventh and final row of the first run, at y 180 = 6 × 30. With the height of 30, the
        // run's bottom edge is 210.
        array[83] = new int[][]{new int[]{0, 180}, new int[]{10, 30}};
        array[84] = new int[][]{new int[]{10, 180}, new int[]{9, 30}};
        array[85] = new int[][]{new int[]{19, 180}, new int[]{10, 30}};
        array[86] = new int[][]{new int[]{29, 180}, new int[]{11, 30}};
        array[87] = new int[][]{new int[]{40, 180}, new int[]{17, 30}};
        array[88] = new int[][]{new int[]{57, 180}, new int[]{11, 30}};
        array[89] = new int[][]{new int[]{68, 180}, new int[]{11, 30}};
        array[90] = new int[][]{new int[]{79, 180}, new int[]{10, 30}};
        array[91] = new int[][]{new int[]{89, 180}, new int[]{9, 30}};
        array[92] = new int[][]{new int[]{98, 180}, new int[]{5, 30}};
        array[93] = new int[][]{new int[]{103, 180}, new int[]{9, 30}};
        // The last entry of the first run (index 94), ending at x 112 + 16 = 128. The first run
        // covers indices 0 to 94 and a box of about 143 by 210.
        array[94] = new int[][]{new int[]{112, 180}, new int[]{16, 30}};
        // Second run, indices 95 to 189, with height 40. Positions restart at {0, 0}, so these
        // rectangles share coordinates with the first run's. Only the index range separates the
        // two runs, and inserting or removing an entry would shift every later run's indices.
        array[95] = new int[][]{new int[]{0, 0}, new int[]{7, 40}};
        array[96] = new int[][]{new int[]{7, 0}, new int[]{7, 40}};
        array[97] = new int[][]{new int[]{14, 0}, new int[]{14, 40}};
        // Entry 98 is 30 wide and starts at 28, so entry 99 starts at 58. Same packing rule as the
        // first run, with wider cells.
        array[98] = new int[][]{new int[]{28, 0}, new int[]{30, 40}};
        array[99] = new int[][]{new int[]{58, 0}, new int[]{15, 40}};
        array[100] = new int[][]{new int[]{73, 0}, new int[]{13, 40}};
        array[101] = new int[][]{new int[]{86, 0}, new int[]{16, 40}};
        array[102] = new int[][]{new int[]{102, 0}, new int[]{9, 40}};
        array[103] = new int[][]{new int[]{111, 0}, new int[]{10, 40}};
        array[104] = new int[][]{new int[]{121, 0}, new int[]{10, 40}};
        // Row break in the second run. Entry 104 ends at 121 + 10 = 131, and entry 105 starts at x
        // 0 with y 40, one run height lower.
        array[105] = new int[][]{new int[]{0, 40}, new int[]{16, 40}};
        array[106] = new int[][]{new int[]{16, 40}, new int[]{14, 40}};
        array[107] = new int[][]{new int[]{30, 40}, new int[]{6, 40}};
        array[108] = new int[][]{new int[]{36, 40}, new int[]{9, 40}};
        array[109] = new int[][]{new int[]{45, 40}, new int[]{6, 40}};
        array[110] = new int[][]{new int[]{51, 40}, new int[]{13, 40}};
        array[111] = new int[][]{new int[]{64, 40}, new int[]{15, 40}};
        array[112] = new int[][]{new int[]{79, 40}, new int[]{10, 40}};
        array[113] = new int[][]{new int[]{89, 40}, new int[]{14, 40}};
        array[114] = new int[][]{new int[]{103, 40}, new int[]{14, 40}};
        array[115] = new int[][]{new int[]{117, 40}, new int[]{17, 40}};
        array[116] = new int[][]{new int[]{0, 80}, new int[]{14, 40}};
        array[117] = new int[][]{new int[]{14, 80}, new int[]{14, 40}};
        array[118] = new int[][]{new int[]{28, 80}, new int[]{14, 40}};
        array[119] = new int[][]{new int[]{42, 80}, new int[]{14, 40}};
        array[120] = new int[][]{new int[]{56, 80}, new int[]{15, 40}};
        array[121] = new int[][]{new int[]{71, 80}, new int[]{6, 40}};
        array[122] = new int[][]{new int[]{77, 80}, new int[]{6, 40}};
        array[123] = new int[][]{new int[]{83, 80}, new int[]{15, 40}};
        array[124] = new int[][]{new int[]{98, 80}, new int[]{15, 40}};
        array[125] = new int[][]{new int[]{113, 80}, new int[]{15, 40}};
        // Entry 126 ends at 128 + 14 = 142, the widest right edge in the second run. The second
        // run stays within about the same width as the first.
        array[126] = new int[][]{new int[]{128, 80}, new int[]{14, 40}};
        // Fourth row of the second run at y 120 = 3 × 40. It starts with a 30-wide entry, so entry
        // 128 begins at x 30.
        array[127] = new int[][]{new int[]{0, 120}, new int[]{30, 40}};
        array[128] = new int[][]{new int[]{30, 120}, new int[]{17, 40}};
        array[129] = new int[][]{new int[]{47, 120}, new int[]{15, 40}};
        array[130] = new int[][]{new int[]{62, 120}, new int[]{14, 40}};
        array[131] = new int[][]{new int[]{76, 120}, new int[]{15, 40}};
        array[132] = new int[][]{new int[]{91, 120}, new int[]{13, 40}};
        array[133] = new int[][]{new int[]{104, 120}, new int[]{12, 40}};
        array[134] = new int[][]{new int[]{116, 120}, new int[]{14, 40}};
        array[135] = new int[][]{new int[]{0, 160}, new int[]{15, 40}};
        array[136] = new int[][]{new int[]{15, 160}, new int[]{7, 40}};
        array[137] = new int[][]{new int[]{22, 160}, new int[]{14, 40}};
        array[138] = new int[][]{new int[]{36, 160}, new int[]{16, 40}};
        array[139] = new int[][]{new int[]{52, 160}, new int[]{12, 40}};
        array[140] = new int[][]{new int[]{64, 160}, new int[]{22, 40}};
        array[141] = new int[][]{new int[]{86, 160}, new int[]{16, 40}};
        array[142] = new int[][]{new int[]{102, 160}, new int[]{15, 40}};
        array[143] = new int[][]{new int[]{117, 160}, new int[]{15, 40}};
        // Row at y 200 = 5 × 40. The previous row ended with entry 143 at 117 + 15 = 132.
        array[144] = new int[][]{new int[]{0, 200}, new int[]{15, 40}};
        array[145] = new int[][]{new int[]{15, 200}, new int[]{15, 40}};
        array[146] = new int[][]{new int[]{30, 200}, new int[]{15, 40}};
        array[147] = new int[][]{new int[]{45, 200}, new int[]{13, 40}};
        array[148] = new int[][]{new int[]{58, 200}, new int[]{15, 40}};
        array[149] = new int[][]{new int[]{73, 200}, new int[]{16, 40}};
        array[150] = new int[][]{new int[]{89, 200}, new int[]{24, 40}};
        array[151] = new int[][]{new int[]{113, 200}, new int[]{17, 40}};
        array[152] = new int[][]{new int[]{0, 240}, new int[]{17, 40}};
        array[153] = new int[][]{new int[]{17, 240}, new int[]{14, 40}};
        array[154] = new int[][]{new int[]{31, 240}, new int[]{6, 40}};
        array[155] = new int[][]{new int[]{37, 240}, new int[]{13, 40}};
        array[156] = new int[][]{new int[]{50, 240}, new int[]{6, 40}};
        array[157] = new int[][]{new int[]{56, 240}, new int[]{18, 40}};
        array[158] = new int[][]{new int[]{74, 240}, new int[]{14, 40}};
        array[159] = new int[][]{new int[]{88, 240}, new int[]{6, 40}};
        array[160] = new int[][]{new int[]{94, 240}, new int[]{14, 40}};
        array[161] = new int[][]{new int[]{108, 240}, new int[]{14, 40}};
        array[162] = new int[][]{new int[]{122, 240}, new int[]{14, 40}};
        array[163] = new int[][]{new int[]{0, 280}, new int[]{14, 40}};
        array[164] = new int[][]{new int[]{14, 280}, new int[]{14, 40}};
        array[165] = new int[][]{new int[]{28, 280}, new int[]{11, 40}};
        array[166] = new int[][]{new int[]{39, 280}, new int[]{14, 40}};
        array[167] = new int[][]{new int[]{53, 280}, new int[]{14, 40}};
        array[168] = new int[][]{new int[]{67, 280}, new int[]{7, 40}};
        array[169] = new int[][]{new int[]{74, 280}, new int[]{9, 40}};
        array[170] = new int[][]{new int[]{83, 280}, new int[]{16, 40}};
        array[171] = new int[][]{new int[]{99, 280}, new int[]{7, 40}};
        array[172] = new int[][]{new int[]{106, 280}, new int[]{21, 40}};
        // Entry 173 closes the row at y 280, reaching 127 + 14 = 141.
        array[173] = new int[][]{new int[]{127, 280}, new int[]{14, 40}};
        array[174] = new int[][]{new int[]{0, 320}, new int[]{14, 40}};
        array[175] = new int[][]{new int[]{14, 320}, new int[]{14, 40}};
        array[176] = new int[][]{new int[]{28, 320}, new int[]{14, 40}};
        array[177] = new int[][]{new int[]{42, 320}, new int[]{14, 40}};
        array[178] = new int[][]{new int[]{56, 320}, new int[]{14, 40}};
        array[179] = new int[][]{new int[]{70, 320}, new int[]{12, 40}};
        array[180] = new int[][]{new int[]{82, 320}, new int[]{14, 40}};
        array[181] = new int[][]{new int[]{96, 320}, new int[]{15, 40}};
        array[182] = new int[][]{new int[]{111, 320}, new int[]{23, 40}};
        // Tenth and last row of the second run, at y 360 = 9 × 40. Its bottom edge is 400, so this
        // run spans ten rows, compared with seven for the first.
        array[183] = new int[][]{new int[]{0, 360}, new int[]{15, 40}};
        array[184] = new int[][]{new int[]{15, 360}, new int[]{15, 40}};
        array[185] = new int[][]{new int[]{30, 360}, new int[]{14, 40}};
        array[186] = new int[][]{new int[]{44, 360}, new int[]{12, 40}};
        array[187] = new int[][]{new int[]{56, 360}, new int[]{7, 40}};
        array[188] = new int[][]{new int[]{63, 360}, new int[]{12, 40}};
        // The last entry of the second run (index 189), ending at x 75 + 22 = 97. This row holds
        // only seven entries, indices 183 to 189.
        array[189] = new int[][]{new int[]{75, 360}, new int[]{22, 40}};
        // Third run, indices 190 to 284, with height 57, again starting at {0, 0}. Rows step by 57
        // (0, 57, 114, …, 342) because the step always equals the height. Packing check: 0 + 10 =
        // 10, 10 + 9 = 19, 19 + 20 = 39, 39 + 43 = 82.
        array[190] = new int[][]{new int[]{0, 0}, new int[]{10, 57}};
        array[191] = new int[][]{new int[]{10, 0}, new int[]{9, 57}};
        array[192] = new int[][]{new int[]{19, 0}, new int[]{20, 57}};
        array[193] = new int[][]{new int[]{39, 0}, new int[]{43, 57}};
        array[194] = new int[][]{new int[]{82, 0}, new int[]{21, 57}};
        array[195] = new int[][]{new int[]{103, 0}, new int[]{19, 57}};
        array[196] = new int[][]{new int[]{122, 0}, new int[]{23, 57}};
        array[197] = new int[][]{new int[]{145, 0}, new int[]{12, 57}};
        array[198] = new int[][]{new int[]{157, 0}, new int[]{14, 57}};
        array[199] = new int[][]{new int[]{171, 0}, new int[]{14, 57}};
        array[200] = new int[][]{new int[]{185, 0}, new int[]{23, 57}};
        array[201] = new int[][]{new int[]{208, 0}, new int[]{20, 57}};
        array[202] = new int[][]{new int[]{228, 0}, new int[]{9, 57}};
        array[203] = new int[][]{new int[]{237, 0}, new int[]{12, 57}};
        array[204] = new int[][]{new int[]{249, 0}, new int[]{9, 57}};
        // End of the first row of the third run. Entry 205 ends at 258 + 18 = 276, so cells in
        // this run reach about twice the x range of the first two runs.
        array[205] = new int[][]{new int[]{258, 0}, new int[]{18, 57}};
        // Row break to y 57. The next row starts at x 0 and continues with the same running sum:
        // entry 206 is 21 wide, so entry 207 starts at 21.
        array[206] = new int[][]{new int[]{0, 57}, new int[]{21, 57}};
        array[207] = new int[][]{new int[]{21, 57}, new int[]{13, 57}};
        array[208] = new int[][]{new int[]{34, 57}, new int[]{20, 57}};
        array[209] = new int[][]{new int[]{54, 57}, new int[]{20, 57}};
        array[210] = new int[][]{new int[]{74, 57}, new int[]{24, 57}};
        array[211] = new int[][]{new int[]{98, 57}, new int[]{20, 57}};
        array[212] = new int[][]{new int[]{118, 57}, new int[]{20, 57}};
        array[213] = new int[][]{new int[]{138, 57}, new int[]{20, 57}};
        array[214] = new int[][]{new int[]{158, 57}, new int[]{21, 57}};
        array[215] = new int[][]{new int[]{179, 57}, new int[]{21, 57}};
        array[216] = new int[][]{new int[]{200, 57}, new int[]{9, 57}};
        array[217] = new int[][]{new int[]{209, 57}, new int[]{9, 57}};
        array[218] = new int[][]{new int[]{218, 57}, new int[]{21, 57}};
        array[219] = new int[][]{new int[]{239, 57}, new int[]{21, 57}};
        // Entry 220 ends at 260 + 21 = 281, the widest right edge in the third run.
        array[220] = new int[][]{new int[]{260, 57}, new int[]{21, 57}};
        array[221] = new int[][]{new int[]{0, 114}, new int[]{19, 57}};
        array[222] = new int[][]{new int[]{19, 114}, new int[]{43, 57}};
        array[223] = new int[][]{new int[]{62, 114}, new int[]{24, 57}};
        array[224] = new int[][]{new int[]{86, 114}, new int[]{21, 57}};
        array[225] = new int[][]{new int[]{107, 114}, new int[]{20, 57}};
        array[226] = new int[][]{new int[]{127, 114}, new int[]{21, 57}};
        array[227] = new int[][]{new int[]{148, 114}, new int[]{18, 57}};
        array[228] = new int[][]{new int[]{166, 114}, new int[]{17, 57}};
        array[229] = new int[][]{new int[]{183, 114}, new int[]{20, 57}};
        array[230] = new int[][]{new int[]{203, 114}, new int[]{21, 57}};
        array[231] = new int[][]{new int[]{224, 114}, new int[]{10, 57}};
        array[232] = new int[][]{new int[]{234, 114}, new int[]{20, 57}};
        array[233] = new int[][]{new int[]{254, 114}, new int[]{22, 57}};
        // Row at y 171 = 3 × 57. The previous row ended with entry 233 at 254 + 22 = 276.
        array[234] = new int[][]{new int[]{0, 171}, new int[]{17, 57}};
        array[235] = new int[][]{new int[]{17, 171}, new int[]{31, 57}};
        array[236] = new int[][]{new int[]{48, 171}, new int[]{23, 57}};
        array[237] = new int[][]{new int[]{71, 171}, new int[]{21, 57}};
        array[238] = new int[][]{new int[]{92, 171}, new int[]{21, 57}};
        array[239] = new int[][]{new int[]{113, 171}, new int[]{21, 57}};
        array[240] = new int[][]{new int[]{134, 171}, new int[]{22, 57}};
        array[241] = new int[][]{new int[]{156, 171}, new int[]{21, 57}};
        array[242] = new int[][]{new int[]{177, 171}, new int[]{19, 57}};
        array[243] = new int[][]{new int[]{196, 171}, new int[]{21, 57}};
        array[244] = new int[][]{new int[]{217, 171}, new int[]{22, 57}};
        // Entry 245 is the widest cell of its row at 34, ending at 239 + 34 = 273.
        array[245] = new int[][]{new int[]{239, 171}, new int[]{34, 57}};
        array[246] = new int[][]{new int[]{0, 228}, new int[]{25, 57}};
        array[247] = new int[][]{new int[]{25, 228}, new int[]{24, 57}};
        array[248] = new int[][]{new int[]{49, 228}, new int[]{20, 57}};
        array[249] = new int[][]{new int[]{69, 228}, new int[]{9, 57}};
        array[250] = new int[][]{new int[]{78, 228}, new int[]{18, 57}};
        array[251] = new int[][]{new int[]{96, 228}, new int[]{9, 57}};
        array[252] = new int[][]{new int[]{105, 228}, new int[]{25, 57}};
        array[253] = new int[][]{new int[]{130, 228}, new int[]{20, 57}};
        array[254] = new int[][]{new int[]{150, 228}, new int[]{9, 57}};
        array[255] = new int[][]{new int[]{159, 228}, new int[]{20, 57}};
        array[256] = new int[][]{new int[]{179, 228}, new int[]{19, 57}};
        array[257] = new int[][]{new int[]{198, 228}, new int[]{19, 57}};
        array[258] = new int[][]{new int[]{217, 228}, new int[]{19, 57}};
        array[259] = new int[][]{new int[]{236, 228}, new int[]{19, 57}};
        array[260] = new int[][]{new int[]{255, 228}, new int[]{15, 57}};
        // Row at y 285 = 5 × 57. The previous row ended with entry 260 at 255 + 15 = 270.
        array[261] = new int[][]{new int[]{0, 285}, new int[]{19, 57}};
        array[262] = new int[][]{new int[]{19, 285}, new int[]{19, 57}};
        array[263] = new int[][]{new int[]{38, 285}, new int[]{9, 57}};
        array[264] = new int[][]{new int[]{47, 285}, new int[]{14, 57}};
        array[265] = new int[][]{new int[]{61, 285}, new int[]{22, 57}};
        array[266] = new int[][]{new int[]{83, 285}, new int[]{10, 57}};
        array[267] = new int[][]{new int[]{93, 285}, new int[]{29, 57}};
        array[268] = new int[][]{new int[]{122, 285}, new int[]{19, 57}};
        array[269] = new int[][]{new int[]{141, 285}, new int[]{19, 57}};
        array[270] = new int[][]{new int[]{160, 285}, new int[]{19, 57}};
        array[271] = new int[][]{new int[]{179, 285}, new int[]{19, 57}};
        array[272] = new int[][]{new int[]{198, 285}, new int[]{19, 57}};
        array[273] = new int[][]{new int[]{217, 285}, new int[]{19, 57}};
        array[274] = new int[][]{new int[]{236, 285}, new int[]{16, 57}};
        array[275] = new int[][]{new int[]{252, 285}, new int[]{19, 57}};
        // Seventh and last row of the third run, at y 342 = 6 × 57. Its bottom edge is 399, so the
        // third run has the same row count as the first.
        array[276] = new int[][]{new int[]{0, 342}, new int[]{21, 57}};
        array[277] = new int[][]{new int[]{21, 342}, new int[]{32, 57}};
        array[278] = new int[][]{new int[]{53, 342}, new int[]{21, 57}};
        array[279] = new int[][]{new int[]{74, 342}, new int[]{21, 57}};
        array[280] = new int[][]{new int[]{95, 342}, new int[]{19, 57}};
        array[281] = new int[][]{new int[]{114, 342}, new int[]{17, 57}};
        array[282] = new int[][]{new int[]{131, 342}, new int[]{10, 57}};
        array[283] = new int[][]{new int[]{141, 342}, new int[]{17, 57}};
        // The last entry of the third run (index 284), ending at 158 + 31 = 189. This row holds
        // nine entries, indices 276 to 284.
        array[284] = new int[][]{new int[]{158, 342}, new int[]{31, 57}};
        // Fourth run, indices 285 to 379, with height 80, once more starting at {0, 0}. Packing
        // check: 0 + 14 = 14, 14 + 13 = 27, 27 + 29 = 56, 56 + 61 = 117, matching the x of entries
        // 286 to 289.
        array[285] = new int[][]{new int[]{0, 0}, new int[]{14, 80}};
        array[286] = new int[][]{new int[]{14, 0}, new int[]{13, 80}};
        array[287] = new int[][]{new int[]{27, 0}, new int[]{29, 80}};
        array[288] = new int[][]{new int[]{56, 0}, new int[]{61, 80}};
        array[289] = new int[][]{new int[]{117, 0}, new int[]{29, 80}};
        array[290] = new int[][]{new int[]{146, 0}, new int[]{26, 80}};
        array[291] = new int[][]{new int[]{172, 0}, new int[]{32, 80}};
        array[292] = new int[][]{new int[]{204, 0}, new int[]{17, 80}};
        array[293] = new int[][]{new int[]{221, 0}, new int[]{19, 80}};
        array[294] = new int[][]{new int[]{240, 0}, new int[]{19, 80}};
        // Row break to y 80. Entry 294 ended the first row at 240 + 19 = 259.
        array[295] = new int[][]{new int[]{0, 80}, new int[]{32, 80}};
        array[296] = new int[][]{new int[]{32, 80}, new int[]{28, 80}};
        array[297] = new int[][]{new int[]{60, 80}, new int[]{12, 80}};
        array[298] = new int[][]{new int[]{72, 80}, new int[]{17, 80}};
        array[299] = new int[][]{new int[]{89, 80}, new int[]{12, 80}};
        array[300] = new int[][]{new int[]{101, 80}, new int[]{26, 80}};
        array[301] = new int[][]{new int[]{127, 80}, new int[]{30, 80}};
        array[302] = new int[][]{new int[]{157, 80}, new int[]{19, 80}};
        array[303] = new int[][]{new int[]{176, 80}, new int[]{29, 80}};
        array[304] = new int[][]{new int[]{205, 80}, new int[]{29, 80}};
        // Entry 305 ends at 234 + 34 = 268, closing the second row of the fourth run.
        array[305] = new int[][]{new int[]{234, 80}, new int[]{34, 80}};
        array[306] = new int[][]{new int[]{0, 160}, new int[]{29, 80}};
        array[307] = new int[][]{new int[]{29, 160}, new int[]{29, 80}};
        array[308] = new int[][]{new int[]{58, 160}, new int[]{29, 80}};
        array[309] = new int[][]{new int[]{87, 160}, new int[]{29, 80}};
        array[310] = new int[][]{new int[]{116, 160}, new int[]{29, 80}};
        array[311] = new int[][]{new int[]{145, 160}, new int[]{12, 80}};
        array[312] = new int[][]{new int[]{157, 160}, new int[]{12, 80}};
        array[313] = new int[][]{new int[]{169, 160}, new int[]{29, 80}};
        array[314] = new int[][]{new int[]{198, 160}, new int[]{29, 80}};
        array[315] = new int[][]{new int[]{227, 160}, new int[]{29, 80}};
        array[316] = new int[][]{new int[]{256, 160}, new int[]{27, 80}};
        // Row at y 240 = 3 × 80. It opens with a 61-wide entry, so entry 318 starts at x 61.
        array[317] = new int[][]{new int[]{0, 240}, new int[]{61, 80}};
        array[318] = new int[][]{new int[]{61, 240}, new int[]{33, 80}};
        array[319] = new int[][]{new int[]{94, 240}, new int[]{29, 80}};
        array[320] = new int[][]{new int[]{123, 240}, new int[]{28, 80}};
        array[321] = new int[][]{new int[]{151, 240}, new int[]{29, 80}};
        array[322] = new int[][]{new int[]{180, 240}, new int[]{25, 80}};
        array[323] = new int[][]{new int[]{205, 240}, new int[]{24, 80}};
        array[324] = new int[][]{new int[]{229, 240}, new int[]{28, 80}};
        // Entry 325 ends at 257 + 29 = 286. This is the widest right edge in the whole table, so
        // any image these rectangles are read from must be at least 286 wide.
        array[325] = new int[][]{new int[]{257, 240}, new int[]{29, 80}};
        array[326] = new int[][]{new int[]{0, 320}, new int[]{14, 80}};
        array[327] = new int[][]{new int[]{14, 320}, new int[]{28, 80}};
        array[328] = new int[][]{new int[]{42, 320}, new int[]{31, 80}};
        array[329] = new int[][]{new int[]{73, 320}, new int[]{24, 80}};
        array[330] = new int[][]{new int[]{97, 320}, new int[]{43, 80}};
        array[331] = new int[][]{new int[]{140, 320}, new int[]{32, 80}};
        array[332] = new int[][]{new int[]{172, 320}, new int[]{29, 80}};
        array[333] = new int[][]{new int[]{201, 320}, new int[]{29, 80}};
        array[334] = new int[][]{new int[]{230, 320}, new int[]{29, 80}};
        // Row at y 400 = 5 × 80. The previous row ended with entry 334 at 230 + 29 = 259.
        array[335] = new int[][]{new int[]{0, 400}, new int[]{31, 80}};
        array[336] = new int[][]{new int[]{31, 400}, new int[]{29, 80}};
        array[337] = new int[][]{new int[]{60, 400}, new int[]{27, 80}};
        array[338] = new int[][]{new int[]{87, 400}, new int[]{30, 80}};
        array[339] = new int[][]{new int[]{117, 400}, new int[]{31, 80}};
        // Entry 340 is 48 wide, the widest cell in its row, so entry 341 starts at 148 + 48 = 196.
        array[340] = new int[][]{new int[]{148, 400}, new int[]{48, 80}};
        array[341] = new int[][]{new int[]{196, 400}, new int[]{35, 80}};
        array[342] = new int[][]{new int[]{231, 400}, new int[]{33, 80}};
        array[343] = new int[][]{new int[]{0, 480}, new int[]{28, 80}};
        array[344] = new int[][]{new int[]{28, 480}, new int[]{12, 80}};
        array[345] = new int[][]{new int[]{40, 480}, new int[]{26, 80}};
        array[346] = new int[][]{new int[]{66, 480}, new int[]{12, 80}};
        array[347] = new int[][]{new int[]{78, 480}, new int[]{36, 80}};
        array[348] = new int[][]{new int[]{114, 480}, new int[]{28, 80}};
        array[349] = new int[][]{new int[]{142, 480}, new int[]{12, 80}};
        array[350] = new int[][]{new int[]{154, 480}, new int[]{28, 80}};
        array[351] = new int[][]{new int[]{182, 480}, new int[]{27, 80}};
        array[352] = new int[][]{new int[]{209, 480}, new int[]{27, 80}};
        array[353] = new int[][]{new int[]{236, 480}, new int[]{27, 80}};
        // Row at y 560 = 7 × 80, following the row at 480 that ended with entry 353 at 236 + 27 =
        // 263.
        array[354] = new int[][]{new int[]{0, 560}, new int[]{27, 80}};
        array[355] = new int[][]{new int[]{27, 560}, new int[]{21, 80}};
        array[356] = new int[][]{new int[]{48, 560}, new int[]{27, 80}};
        array[357] = new int[][]{new int[]{75, 560}, new int[]{27, 80}};
        array[358] = new int[][]{new int[]{102, 560}, new int[]{13, 80}};
        array[359] = new int[][]{new int[]{115, 560}, new int[]{19, 80}};
        array[360] = new int[][]{new int[]{134, 560}, new int[]{31, 80}};
        array[361] = new int[][]{new int[]{165, 560}, new int[]{13, 80}};
        array[362] = new int[][]{new int[]{178, 560}, new int[]{41, 80}};
        array[363] = new int[][]{new int[]{219, 560}, new int[]{27, 80}};
        array[364] = new int[][]{new int[]{246, 560}, new int[]{27, 80}};
        array[365] = new int[][]{new int[]{0, 640}, new int[]{27, 80}};
        array[366] = new int[][]{new int[]{27, 640}, new int[]{27, 80}};
        array[367] = new int[][]{new int[]{54, 640}, new int[]{27, 80}};
        array[368] = new int[][]{new int[]{81, 640}, new int[]{27, 80}};
        array[369] = new int[][]{new int[]{108, 640}, new int[]{23, 80}};
        array[370] = new int[][]{new int[]{131, 640}, new int[]{27, 80}};
        array[371] = new int[][]{new int[]{158, 640}, new int[]{29, 80}};
        array[372] = new int[][]{new int[]{187, 640}, new int[]{45, 80}};
        array[373] = new int[][]{new int[]{232, 640}, new int[]{30, 80}};
        // Tenth and last row of the fourth run, at y 720 = 9 × 80. Its bottom edge is 800, the
        // tallest extent of any run.
        array[374] = new int[][]{new int[]{0, 720}, new int[]{29, 80}};
        array[375] = new int[][]{new int[]{29, 720}, new int[]{27, 80}};
        array[376] = new int[][]{new int[]{56, 720}, new int[]{24, 80}};
        array[377] = new int[][]{new int[]{80, 720}, new int[]{13, 80}};
        array[378] = new int[][]{new int[]{93, 720}, new int[]{24, 80}};
        // Entry 379 is the final slot of the 380-element array, ending at 117 + 44 = 161. Adding
        // an entry would need a larger array size on the allocation line, or this assignment would
        // throw ArrayIndexOutOfBoundsException.
        array[379] = new int[][]{new int[]{117, 720}, new int[]{44, 80}};
        // The table is built only after every slot has been assigned, so the callee always
        // receives a complete array. index is passed through unchanged and is not read anywhere
        // else in this method. The array is created fresh on each call, and this method keeps no
        // reference to it afterwards.
        iteratePopulateArray(index, array);

    }
}

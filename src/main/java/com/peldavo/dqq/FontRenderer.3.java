/*
 * Builds a table of 380 rectangles and hands it, along with the caller's index, to
 * iteratePopulateArray. Each entry is a pair of int pairs: the first acts as a top-left corner {x,
 * y} and the second as a size {width, height}, in the same units. The entries fall into four
 * blocks of 95. Each block has its own fixed height (24, 36, 49 and 74), and each block starts
 * again at (0,0). Within a block, rectangles sit side by side in horizontal strips, and a new
 * strip starts at x 0, one block-height lower. The method keeps no state between calls: every call
 * builds a fresh table.
 */
package com.peldavo.dqq;

/**
 * Holds only static code in this part of the class, so no instance is needed to build the table.
 */
public class FontRenderer {

    /**
     * Fills every entry from 0 to rows - 1 with literal values before the one call at the end, so
     * iteratePopulateArray always receives a complete table. The index argument is not read here;
     * it is passed on unchanged.
     */
    static void populateArray2(int index) {
        // 380 is four blocks of 95 entries: 0-94, 95-189, 190-284 and 285-379. Any entry added or
        // removed must be matched by a change here, or an assignment will go out of bounds or a
        // slot will stay null.
        int rows = 380;
        // Only the outer dimension is given, so every slot starts as null until assigned. Each
        // assignment below stores a new two-element array whose elements are themselves two-int
        // arrays.
        int[][][] charLookup = new int[rows][][];

        // new int[2] is filled with zeros by Java, so the first rectangle of the first block
        // starts at (0,0). It is 7 wide and 24 tall, and 24 is the height of every entry in this
        // block.
        charLookup[0] = new int[][]{new int[2], new int[]{7, 24}};

        // The x value is the previous x plus the previous width: 0 + 7 = 7. Every entry in a strip
        // follows this rule, so widening one rectangle means shifting the x of every later entry
        // in the same strip.
        charLookup[1] = new int[][]{new int[]{7, 0}, new int[]{16, 24}};

        // 7 + 16 = 23: the previous rectangle spans x 7 to 22, and this one starts just past it
        // with no gap.
        charLookup[2] = new int[][]{new int[]{23, 0}, new int[]{8, 24}};

        // 23 + 8 = 31, which keeps the touching-edges rule going.
        charLookup[3] = new int[][]{new int[]{31, 0}, new int[]{20, 24}};

        charLookup[4] = new int[][]{new int[]{51, 0}, new int[]{13, 24}};

        charLookup[5] = new int[][]{new int[]{64, 0}, new int[]{15, 24}};

        charLookup[6] = new int[][]{new int[]{79, 0}, new int[]{19, 24}};

        charLookup[7] = new int[][]{new int[]{98, 0}, new int[]{6, 24}};

        // 98 + 6 = 104, following the entry that is only 6 wide.
        charLookup[8] = new int[][]{new int[]{104, 0}, new int[]{9, 24}};

        charLookup[9] = new int[][]{new int[]{113, 0}, new int[]{8, 24}};

        charLookup[10] = new int[][]{new int[]{121, 0}, new int[]{9, 24}};

        charLookup[11] = new int[][]{new int[]{130, 0}, new int[]{16, 24}};

        // The last rectangle of the first strip, which spans x 146 to 150 and ends at 151. The
        // next entry does not continue at 151 but wraps to a new strip.
        charLookup[12] = new int[][]{new int[]{146, 0}, new int[]{5, 24}};

        // Wraps to x 0, and y goes from 0 to 24, one block-height down. Strips are stacked with no
        // vertical gap because the step equals the height.
        charLookup[13] = new int[][]{new int[]{0, 24}, new int[]{10, 24}};

        // In the second strip the same rule holds: 0 + 10 = 10.
        charLookup[14] = new int[][]{new int[]{10, 24}, new int[]{5, 24}};

        charLookup[15] = new int[][]{new int[]{15, 24}, new int[]{11, 24}};

        charLookup[16] = new int[][]{new int[]{26, 24}, new int[]{14, 24}};

        charLookup[17] = new int[][]{new int[]{40, 24}, new int[]{11, 24}};

        charLookup[18] = new int[][]{new int[]{51, 24}, new int[]{15, 24}};

        charLookup[19] = new int[][]{new int[]{66, 24}, new int[]{13, 24}};

        charLookup[20] = new int[][]{new int[]{79, 24}, new int[]{13, 24}};

        charLookup[21] = new int[][]{new int[]{92, 24}, new int[]{12, 24}};

        charLookup[22] = new int[][]{new int[]{104, 24}, new int[]{13, 24}};

        charLookup[23] = new int[][]{new int[]{117, 24}, new int[]{13, 24}};

        // The last entry of the second strip, ending at 130 + 13 = 143.
        charLookup[24] = new int[][]{new int[]{130, 24}, new int[]{13, 24}};

        // The third strip starts at y 48 = 2 × 24.
        charLookup[25] = new int[][]{new int[]{0, 48}, new int[]{13, 24}};

        charLookup[26] = new int[][]{new int[]{13, 48}, new int[]{5, 24}};

        charLookup[27] = new int[][]{new int[]{18, 48}, new int[]{6, 24}};

        charLookup[28] = new int[][]{new int[]{24, 48}, new int[]{13, 24}};

        charLookup[29] = new int[][]{new int[]{37, 48}, new int[]{14, 24}};

        charLookup[30] = new int[][]{new int[]{51, 48}, new int[]{13, 24}};

        charLookup[31] = new int[][]{new int[]{64, 48}, new int[]{15, 24}};

        charLookup[32] = new int[][]{new int[]{79, 48}, new int[]{16, 24}};

        charLookup[33] = new int[][]{new int[]{95, 48}, new int[]{19, 24}};

        charLookup[34] = new int[][]{new int[]{114, 48}, new int[]{15, 24}};

        charLookup[35] = new int[][]{new int[]{129, 48}, new int[]{17, 24}};

        // Fourth strip at y 72, after the third strip ended at 129 + 17 = 146.
        charLookup[36] = new int[][]{new int[]{0, 72}, new int[]{16, 24}};

        charLookup[37] = new int[][]{new int[]{16, 72}, new int[]{12, 24}};

        charLookup[38] = new int[][]{new int[]{28, 72}, new int[]{13, 24}};

        charLookup[39] = new int[][]{new int[]{41, 72}, new int[]{17, 24}};

        charLookup[40] = new int[][]{new int[]{58, 72}, new int[]{15, 24}};

        charLookup[41] = new int[][]{new int[]{73, 72}, new int[]{8, 24}};

        charLookup[42] = new int[][]{new int[]{81, 72}, new int[]{12, 24}};

        charLookup[43] = new int[][]{new int[]{93, 72}, new int[]{14, 24}};

        charLookup[44] = new int[][]{new int[]{107, 72}, new int[]{12, 24}};

        charLookup[45] = new int[][]{new int[]{119, 72}, new int[]{20, 24}};

        // Ends at 139 + 15 = 154, the furthest right any rectangle of the first block reaches;
        // entry 94 also ends there.
        charLookup[46] = new int[][]{new int[]{139, 72}, new int[]{15, 24}};

        // Fifth strip at y 96. The previous strip held entries 36-46, eleven in all.
        charLookup[47] = new int[][]{new int[]{0, 96}, new int[]{18, 24}};

        charLookup[48] = new int[][]{new int[]{18, 96}, new int[]{15, 24}};

        charLookup[49] = new int[][]{new int[]{33, 96}, new int[]{17, 24}};

        charLookup[50] = new int[][]{new int[]{50, 96}, new int[]{14, 24}};

        charLookup[51] = new int[][]{new int[]{64, 96}, new int[]{13, 24}};

        charLookup[52] = new int[][]{new int[]{77, 96}, new int[]{12, 24}};

        charLookup[53] = new int[][]{new int[]{89, 96}, new int[]{13, 24}};

        charLookup[54] = new int[][]{new int[]{102, 96}, new int[]{17, 24}};

        // Entry 55 ends at 119 + 22 = 141, closing a strip of only nine entries (47-55), since
        // several of them are wide.
        charLookup[55] = new int[][]{new int[]{119, 96}, new int[]{22, 24}};

        // Sixth strip at y 120.
        charLookup[56] = new int[][]{new int[]{0, 120}, new int[]{18, 24}};

        charLookup[57] = new int[][]{new int[]{18, 120}, new int[]{18, 24}};

        charLookup[58] = new int[][]{new int[]{36, 120}, new int[]{18, 24}};

        charLookup[59] = new int[][]{new int[]{54, 120}, new int[]{6, 24}};

        charLookup[60] = new int[][]{new int[]{60, 120}, new int[]{7, 24}};

        charLookup[61] = new int[][]{new int[]{67, 120}, new int[]{6, 24}};

        charLookup[62] = new int[][]{new int[]{73, 120}, new int[]{10, 24}};

        charLookup[63] = new int[][]{new int[]{83, 120}, new int[]{12, 24}};

        charLookup[64] = new int[][]{new int[]{95, 120}, new int[]{8, 24}};

        charLookup[65] = new int[][]{new int[]{103, 120}, new int[]{13, 24}};

        charLookup[66] = new int[][]{new int[]{116, 120}, new int[]{14, 24}};

        charLookup[67] = new int[][]{new int[]{130, 120}, new int[]{13, 24}};

        // Seventh strip at y 144; the strip before it ended at 130 + 13 = 143.
        charLookup[68] = new int[][]{new int[]{0, 144}, new int[]{14, 24}};

        charLookup[69] = new int[][]{new int[]{14, 144}, new int[]{12, 24}};

        charLookup[70] = new int[][]{new int[]{26, 144}, new int[]{9, 24}};

        charLookup[71] = new int[][]{new int[]{35, 144}, new int[]{13, 24}};

        charLookup[72] = new int[][]{new int[]{48, 144}, new int[]{12, 24}};

        charLookup[73] = new int[][]{new int[]{60, 144}, new int[]{7, 24}};

        charLookup[74] = new int[][]{new int[]{67, 144}, new int[]{8, 24}};

        charLookup[75] = new int[][]{new int[]{75, 144}, new int[]{12, 24}};

        charLookup[76] = new int[][]{new int[]{87, 144}, new int[]{7, 24}};

        charLookup[77] = new int[][]{new int[]{94, 144}, new int[]{18, 24}};

        charLookup[78] = new int[][]{new int[]{112, 144}, new int[]{12, 24}};

        charLookup[79] = new int[][]{new int[]{124, 144}, new int[]{14, 24}};

        // Ends at 138 + 14 = 152, the last entry of the seventh strip.
        charLookup[80] = new int[][]{new int[]{138, 144}, new int[]{14, 24}};

        // Eighth and last strip of the first block, at y 168, so this block covers heights 0 to
        // 192.
        charLookup[81] = new int[][]{new int[]{0, 168}, new int[]{14, 24}};

        charLookup[82] = new int[][]{new int[]{14, 168}, new int[]{10, 24}};

        charLookup[83] = new int[][]{new int[]{24, 168}, new int[]{9, 24}};

        charLookup[84] = new int[][]{new int[]{33, 168}, new int[]{8, 24}};

        charLookup[85] = new int[][]{new int[]{41, 168}, new int[]{12, 24}};

        charLookup[86] = new int[][]{new int[]{53, 168}, new int[]{13, 24}};

        charLookup[87] = new int[][]{new int[]{66, 168}, new int[]{18, 24}};

        charLookup[88] = new int[][]{new int[]{84, 168}, new int[]{13, 24}};

        charLookup[89] = new int[][]{new int[]{97, 168}, new int[]{12, 24}};

        charLookup[90] = new int[][]{new int[]{109, 168}, new int[]{10, 24}};

        charLookup[91] = new int[][]{new int[]{119, 168}, new int[]{8, 24}};

        charLookup[92] = new int[][]{new int[]{127, 168}, new int[]{6, 24}};

        charLookup[93] = new int[][]{new int[]{133, 168}, new int[]{8, 24}};

        // Entry 94, the last of the first block (94 = 95 - 1), ends at 141 + 13 = 154.
        charLookup[94] = new int[][]{new int[]{141, 168}, new int[]{13, 24}};

        // The second block starts again at (0,0) through new int[2], and its height is 36. Entries
        // 0, 95, 190 and 285 all share the corner (0,0), so which block an entry belongs to comes
        // from its index (index / 95), not from its coordinates.
        charLookup[95] = new int[][]{new int[2], new int[]{10, 36}};

        // x = 0 + 10 = 10. The touching-edges rule starts over in this block.
        charLookup[96] = new int[][]{new int[]{10, 0}, new int[]{23, 36}};

        charLookup[97] = new int[][]{new int[]{33, 0}, new int[]{12, 36}};

        charLookup[98] = new int[][]{new int[]{45, 0}, new int[]{29, 36}};

        charLookup[99] = new int[][]{new int[]{74, 0}, new int[]{20, 36}};

        charLookup[100] = new int[][]{new int[]{94, 0}, new int[]{23, 36}};

        // 117 + 28 = 145, following one of the wider rectangles in this strip.
        charLookup[101] = new int[][]{new int[]{117, 0}, new int[]{28, 36}};

        charLookup[102] = new int[][]{new int[]{145, 0}, new int[]{8, 36}};

        charLookup[103] = new int[][]{new int[]{153, 0}, new int[]{13, 36}};

        charLookup[104] = new int[][]{new int[]{166, 0}, new int[]{12, 36}};

        // The last entry of the block's first strip, ending at 178 + 13 = 191.
        charLookup[105] = new int[][]{new int[]{178, 0}, new int[]{13, 36}};

        // Entry 106 wraps to (0, 36); the y step now equals this block's height of 36.
        charLookup[106] = new int[][]{new int[]{0, 36}, new int[]{23, 36}};

        charLookup[107] = new int[][]{new int[]{23, 36}, new int[]{8, 36}};

        charLookup[108] = new int[][]{new int[]{31, 36}, new int[]{14, 36}};

        charLookup[109] = new int[][]{new int[]{45, 36}, new int[]{7, 36}};

        charLookup[110] = new int[][]{new int[]{52, 36}, new int[]{16, 36}};

        charLookup[111] = new int[][]{new int[]{68, 36}, new int[]{21, 36}};

        charLookup[112] = new int[][]{new int[]{89, 36}, new int[]{16, 36}};

        charLookup[113] = new int[][]{new int[]{105, 36}, new int[]{21, 36}};

        charLookup[114] = new int[][]{new int[]{126, 36}, new int[]{21, 36}};

        charLookup[115] = new int[][]{new int[]{147, 36}, new int[]{20, 36}};

        // Ends at 167 + 18 = 185, closing the second strip of this block.
        charLookup[116] = new int[][]{new int[]{167, 36}, new int[]{18, 36}};

        // Third strip at y 72 = 2 × 36, which is the same y value the first block used for its
        // fourth strip; the blocks differ only in height.
        charLookup[117] = new int[][]{new int[]{0, 72}, new int[]{19, 36}};

        charLookup[118] = new int[][]{new int[]{19, 72}, new int[]{19, 36}};

        charLookup[119] = new int[][]{new int[]{38, 72}, new int[]{20, 36}};

        charLookup[120] = new int[][]{new int[]{58, 72}, new int[]{19, 36}};

        charLookup[121] = new int[][]{new int[]{77, 72}, new int[]{6, 36}};

        charLookup[122] = new int[][]{new int[]{83, 72}, new int[]{8, 36}};

        charLookup[123] = new int[][]{new int[]{91, 72}, new int[]{19, 36}};

        charLookup[124] = new int[][]{new int[]{110, 72}, new int[]{21, 36}};

        charLookup[125] = new int[][]{new int[]{131, 72}, new int[]{19, 36}};

        charLookup[126] = new int[][]{new int[]{150, 72}, new int[]{22, 36}};

        // 172 + 24 = 196 is the right edge of this strip.
        charLookup[127] = new int[][]{new int[]{172, 72}, new int[]{24, 36}};

        // Fourth strip at y 108.
        charLookup[128] = new int[][]{new int[]{0, 108}, new int[]{29, 36}};

        charLookup[129] = new int[][]{new int[]{29, 108}, new int[]{22, 36}};

        charLookup[130] = new int[][]{new int[]{51, 108}, new int[]{24, 36}};

        charLookup[131] = new int[][]{new int[]{75, 108}, new int[]{23, 36}};

        charLookup[132] = new int[][]{new int[]{98, 108}, new int[]{18, 36}};

        charLookup[133] = new int[][]{new int[]{116, 108}, new int[]{18, 36}};

        charLookup[134] = new int[][]{new int[]{134, 108}, new int[]{26, 36}};

        charLookup[135] = new int[][]{new int[]{160, 108}, new int[]{22, 36}};

        // Ends at 182 + 12 = 194.
        charLookup[136] = new int[][]{new int[]{182, 108}, new int[]{12, 36}};

        // Fifth strip at y 144.
        charLookup[137] = new int[][]{new int[]{0, 144}, new int[]{19, 36}};

        charLookup[138] = new int[][]{new int[]{19, 144}, new int[]{21, 36}};

        charLookup[139] = new int[][]{new int[]{40, 144}, new int[]{18, 36}};

        charLookup[140] = new int[][]{new int[]{58, 144}, new int[]{31, 36}};

        charLookup[141] = new int[][]{new int[]{89, 144}, new int[]{23, 36}};

        charLookup[142] = new int[][]{new int[]{112, 144}, new int[]{25, 36}};

        charLookup[143] = new int[][]{new int[]{137, 144}, new int[]{22, 36}};

        charLookup[144] = new int[][]{new int[]{159, 144}, new int[]{25, 36}};

        // Sixth strip at y 180, after the previous strip ended at 159 + 25 = 184.
        charLookup[145] = new int[][]{new int[]{0, 180}, new int[]{21, 36}};

        charLookup[146] = new int[][]{new int[]{21, 180}, new int[]{20, 36}};

        charLookup[147] = new int[][]{new int[]{41, 180}, new int[]{17, 36}};

        charLookup[148] = new int[][]{new int[]{58, 180}, new int[]{20, 36}};

        charLookup[149] = new int[][]{new int[]{78, 180}, new int[]{27, 36}};

        charLookup[150] = new int[][]{new int[]{105, 180}, new int[]{32, 36}};

        charLookup[151] = new int[][]{new int[]{137, 180}, new int[]{26, 36}};

        charLookup[152] = new int[][]{new int[]{163, 180}, new int[]{25, 36}};

        // Seventh strip at y 216.
        charLookup[153] = new int[][]{new int[]{0, 216}, new int[]{26, 36}};

        charLookup[154] = new int[][]{new int[]{26, 216}, new int[]{10, 36}};

        charLookup[155] = new int[][]{new int[]{36, 216}, new int[]{10, 36}};

        charLookup[156] = new int[][]{new int[]{46, 216}, new int[]{10, 36}};

        charLookup[157] = new int[][]{new int[]{56, 216}, new int[]{15, 36}};

        charLookup[158] = new int[][]{new int[]{71, 216}, new int[]{18, 36}};

        charLookup[159] = new int[][]{new int[]{89, 216}, new int[]{11, 36}};

        charLookup[160] = new int[][]{new int[]{100, 216}, new int[]{20, 36}};

        charLookup[161] = new int[][]{new int[]{120, 216}, new int[]{21, 36}};

        charLookup[162] = new int[][]{new int[]{141, 216}, new int[]{18, 36}};

        charLookup[163] = new int[][]{new int[]{159, 216}, new int[]{21, 36}};

        // Ends at 180 + 18 = 198, the furthest right any rectangle of the second block reaches.
        charLookup[164] = new int[][]{new int[]{180, 216}, new int[]{18, 36}};

        // Eighth strip at y 252.
        charLookup[165] = new int[][]{new int[]{0, 252}, new int[]{13, 36}};

        charLookup[166] = new int[][]{new int[]{13, 252}, new int[]{19, 36}};

        charLookup[167] = new int[][]{new int[]{32, 252}, new int[]{18, 36}};

        charLookup[168] = new int[][]{new int[]{50, 252}, new int[]{10, 36}};

        charLookup[169] = new int[][]{new int[]{60, 252}, new int[]{12, 36}};

        charLookup[170] = new int[][]{new int[]{72, 252}, new int[]{18, 36}};

        charLookup[171] = new int[][]{new int[]{90, 252}, new int[]{10, 36}};

        charLookup[172] = new int[][]{new int[]{100, 252}, new int[]{27, 36}};

        charLookup[173] = new int[][]{new int[]{127, 252}, new int[]{18, 36}};

        charLookup[174] = new int[][]{new int[]{145, 252}, new int[]{21, 36}};

        charLookup[175] = new int[][]{new int[]{166, 252}, new int[]{20, 36}};

        // Ninth strip at y 288.
        charLookup[176] = new int[][]{new int[]{0, 288}, new int[]{21, 36}};

        charLookup[177] = new int[][]{new int[]{21, 288}, new int[]{14, 36}};

        charLookup[178] = new int[][]{new int[]{35, 288}, new int[]{14, 36}};

        charLookup[179] = new int[][]{new int[]{49, 288}, new int[]{12, 36}};

        charLookup[180] = new int[][]{new int[]{61, 288}, new int[]{18, 36}};

        charLookup[181] = new int[][]{new int[]{79, 288}, new int[]{18, 36}};

        charLookup[182] = new int[][]{new int[]{97, 288}, new int[]{26, 36}};

        charLookup[183] = new int[][]{new int[]{123, 288}, new int[]{19, 36}};

        charLookup[184] = new int[][]{new int[]{142, 288}, new int[]{18, 36}};

        charLookup[185] = new int[][]{new int[]{160, 288}, new int[]{16, 36}};

        charLookup[186] = new int[][]{new int[]{176, 288}, new int[]{11, 36}};

        // Ends at 187 + 9 = 196, the last entry of the ninth strip.
        charLookup[187] = new int[][]{new int[]{187, 288}, new int[]{9, 36}};

        // Tenth strip at y 324, so this block spans heights 0 to 360.
        charLookup[188] = new int[][]{new int[]{0, 324}, new int[]{11, 36}};

        // Entry 189 closes the second block; it spans x 11 to 29 in a strip holding only two
        // entries.
        charLookup[189] = new int[][]{new int[]{11, 324}, new int[]{19, 36}};

        // The third block restarts at (0,0) with height 49. For example, entry 200 is 200 - 190 =
        // 10 places into this block, and 200 / 95 = 2 confirms it is in the third block.
        charLookup[190] = new int[][]{new int[2], new int[]{13, 49}};

        // 0 + 13 = 13.
        charLookup[191] = new int[][]{new int[]{13, 0}, new int[]{32, 49}};

        charLookup[192] = new int[][]{new int[]{45, 0}, new int[]{16, 49}};

        charLookup[193] = new int[][]{new int[]{61, 0}, new int[]{40, 49}};

        charLookup[194] = new int[][]{new int[]{101, 0}, new int[]{27, 49}};

        // 101 + 27 = 128, the start of the next rectangle.
        charLookup[195] = new int[][]{new int[]{128, 0}, new int[]{31, 49}};

        charLookup[196] = new int[][]{new int[]{159, 0}, new int[]{37, 49}};

        charLookup[197] = new int[][]{new int[]{196, 0}, new int[]{11, 49}};

        charLookup[198] = new int[][]{new int[]{207, 0}, new int[]{17, 49}};

        charLookup[199] = new int[][]{new int[]{224, 0}, new int[]{17, 49}};

        charLookup[200] = new int[][]{new int[]{241, 0}, new int[]{18, 49}};

        charLookup[201] = new int[][]{new int[]{259, 0}, new int[]{32, 49}};

        // The last entry of the first strip, ending at 291 + 11 = 302. Strips in this block reach
        // well past those of the earlier blocks because the rectangles are wider.
        charLookup[202] = new int[][]{new int[]{291, 0}, new int[]{11, 49}};

        // Wraps to (0, 49); the step of 49 matches this block's height.
        charLookup[203] = new int[][]{new int[]{0, 49}, new int[]{19, 49}};

        charLookup[204] = new int[][]{new int[]{19, 49}, new int[]{10, 49}};

        charLookup[205] = new int[][]{new int[]{29, 49}, new int[]{22, 49}};

        charLookup[206] = new int[][]{new int[]{51, 49}, new int[]{28, 49}};

        charLookup[207] = new int[][]{new int[]{79, 49}, new int[]{22, 49}};

        charLookup[208] = new int[][]{new int[]{101, 49}, new int[]{29, 49}};

        charLookup[209] = new int[][]{new int[]{130, 49}, new int[]{27, 49}};

        charLookup[210] = new int[][]{new int[]{157, 49}, new int[]{27, 49}};

        charLookup[211] = new int[][]{new int[]{184, 49}, new int[]{24, 49}};

        charLookup[212] = new int[][]{new int[]{208, 49}, new int[]{26, 49}};

        charLookup[213] = new int[][]{new int[]{234, 49}, new int[]{25, 49}};

        // Ends at 259 + 26 = 285.
        charLookup[214] = new int[][]{new int[]{259, 49}, new int[]{26, 49}};

        // Third strip at y 98 = 2 × 49.
        charLookup[215] = new int[][]{new int[]{0, 98}, new int[]{26, 49}};

        charLookup[216] = new int[][]{new int[]{26, 98}, new int[]{8, 49}};

        charLookup[217] = new int[][]{new int[]{34, 98}, new int[]{11, 49}};

        charLookup[218] = new int[][]{new int[]{45, 98}, new int[]{26, 49}};

        charLookup[219] = new int[][]{new int[]{71, 98}, new int[]{29, 49}};

        charLookup[220] = new int[][]{new int[]{100, 98}, new int[]{26, 49}};

        charLookup[221] = new int[][]{new int[]{126, 98}, new int[]{30, 49}};

        charLookup[222] = new int[][]{new int[]{156, 98}, new int[]{33, 49}};

        charLookup[223] = new int[][]{new int[]{189, 98}, new int[]{39, 49}};

        charLookup[224] = new int[][]{new int[]{228, 98}, new int[]{30, 49}};

        // Ends at 258 + 33 = 291.
        charLookup[225] = new int[][]{new int[]{258, 98}, new int[]{33, 49}};

        // Fourth strip at y 147.
        charLookup[226] = new int[][]{new int[]{0, 147}, new int[]{31, 49}};

        charLookup[227] = new int[][]{new int[]{31, 147}, new int[]{25, 49}};

        charLookup[228] = new int[][]{new int[]{56, 147}, new int[]{25, 49}};

        charLookup[229] = new int[][]{new int[]{81, 147}, new int[]{35, 49}};

        charLookup[230] = new int[][]{new int[]{116, 147}, new int[]{30, 49}};

        charLookup[231] = new int[][]{new int[]{146, 147}, new int[]{16, 49}};

        charLookup[232] = new int[][]{new int[]{162, 147}, new int[]{25, 49}};

        charLookup[233] = new int[][]{new int[]{187, 147}, new int[]{29, 49}};

        charLookup[234] = new int[][]{new int[]{216, 147}, new int[]{24, 49}};

        charLookup[235] = new int[][]{new int[]{240, 147}, new int[]{41, 49}};

        // Fifth strip at y 196; entry 235 before it ended at 240 + 41 = 281.
        charLookup[236] = new int[][]{new int[]{0, 196}, new int[]{32, 49}};

        charLookup[237] = new int[][]{new int[]{32, 196}, new int[]{34, 49}};

        charLookup[238] = new int[][]{new int[]{66, 196}, new int[]{29, 49}};

        charLookup[239] = new int[][]{new int[]{95, 196}, new int[]{35, 49}};

        charLookup[240] = new int[][]{new int[]{130, 196}, new int[]{29, 49}};

        charLookup[241] = new int[][]{new int[]{159, 196}, new int[]{27, 49}};

        charLookup[242] = new int[][]{new int[]{186, 196}, new int[]{23, 49}};

        charLookup[243] = new int[][]{new int[]{209, 196}, new int[]{27, 49}};

        charLookup[244] = new int[][]{new int[]{236, 196}, new int[]{35, 49}};

        // Sixth strip at y 245.
        charLookup[245] = new int[][]{new int[]{0, 245}, new int[]{44, 49}};

        charLookup[246] = new int[][]{new int[]{44, 245}, new int[]{35, 49}};

        charLookup[247] = new int[][]{new int[]{79, 245}, new int[]{35, 49}};

        charLookup[248] = new int[][]{new int[]{114, 245}, new int[]{35, 49}};

        charLookup[249] = new int[][]{new int[]{149, 245}, new int[]{13, 49}};

        charLookup[250] = new int[][]{new int[]{162, 245}, new int[]{13, 49}};

        charLookup[251] = new int[][]{new int[]{175, 245}, new int[]{13, 49}};

        charLookup[252] = new int[][]{new int[]{188, 245}, new int[]{21, 49}};

        charLookup[253] = new int[][]{new int[]{209, 245}, new int[]{25, 49}};

        charLookup[254] = new int[][]{new int[]{234, 245}, new int[]{15, 49}};

        charLookup[255] = new int[][]{new int[]{249, 245}, new int[]{26, 49}};

        // Ends at 275 + 28 = 303.
        charLookup[256] = new int[][]{new int[]{275, 245}, new int[]{28, 49}};

        // Seventh strip at y 294.
        charLookup[257] = new int[][]{new int[]{0, 294}, new int[]{24, 49}};

        charLookup[258] = new int[][]{new int[]{24, 294}, new int[]{29, 49}};

        charLookup[259] = new int[][]{new int[]{53, 294}, new int[]{25, 49}};

        charLookup[260] = new int[][]{new int[]{78, 294}, new int[]{18, 49}};

        charLookup[261] = new int[][]{new int[]{96, 294}, new int[]{26, 49}};

        charLookup[262] = new int[][]{new int[]{122, 294}, new int[]{25, 49}};

        charLookup[263] = new int[][]{new int[]{147, 294}, new int[]{13, 49}};

        charLookup[264] = new int[][]{new int[]{160, 294}, new int[]{17, 49}};

        charLookup[265] = new int[][]{new int[]{177, 294}, new int[]{24, 49}};

        charLookup[266] = new int[][]{new int[]{201, 294}, new int[]{13, 49}};

        charLookup[267] = new int[][]{new int[]{214, 294}, new int[]{37, 49}};

        charLookup[268] = new int[][]{new int[]{251, 294}, new int[]{25, 49}};

        charLookup[269] = new int[][]{new int[]{276, 294}, new int[]{27, 49}};

        // Eighth strip at y 343, after entry 269 ended at 276 + 27 = 303.
        charLookup[270] = new int[][]{new int[]{0, 343}, new int[]{28, 49}};

        charLookup[271] = new int[][]{new int[]{28, 343}, new int[]{28, 49}};

        charLookup[272] = new int[][]{new int[]{56, 343}, new int[]{18, 49}};

        charLookup[273] = new int[][]{new int[]{74, 343}, new int[]{20, 49}};

        charLookup[274] = new int[][]{new int[]{94, 343}, new int[]{16, 49}};

        charLookup[275] = new int[][]{new int[]{110, 343}, new int[]{25, 49}};

        charLookup[276] = new int[][]{new int[]{135, 343}, new int[]{24, 49}};

        charLookup[277] = new int[][]{new int[]{159, 343}, new int[]{35, 49}};

        charLookup[278] = new int[][]{new int[]{194, 343}, new int[]{25, 49}};

        charLookup[279] = new int[][]{new int[]{219, 343}, new int[]{23, 49}};

        charLookup[280] = new int[][]{new int[]{242, 343}, new int[]{22, 49}};

        charLookup[281] = new int[][]{new int[]{264, 343}, new int[]{15, 49}};

        charLookup[282] = new int[][]{new int[]{279, 343}, new int[]{12, 49}};

        // Ends at 291 + 15 = 306, the furthest right any rectangle of the third block reaches.
        charLookup[283] = new int[][]{new int[]{291, 343}, new int[]{15, 49}};

        // Entry 284, alone in the ninth strip at y 392, closes the third block. The block covers
        // heights 0 to 441.
        charLookup[284] = new int[][]{new int[]{0, 392}, new int[]{26, 49}};

        // The fourth and last block restarts at (0,0) with height 74, the tallest of the four.
        charLookup[285] = new int[][]{new int[2], new int[]{20, 74}};

        // 0 + 20 = 20.
        charLookup[286] = new int[][]{new int[]{20, 0}, new int[]{49, 74}};

        charLookup[287] = new int[][]{new int[]{69, 0}, new int[]{25, 74}};

        // 94 + 61 = 155, after one of the widest rectangles in the table.
        charLookup[288] = new int[][]{new int[]{94, 0}, new int[]{61, 74}};

        charLookup[289] = new int[][]{new int[]{155, 0}, new int[]{41, 74}};

        charLookup[290] = new int[][]{new int[]{196, 0}, new int[]{47, 74}};

        charLookup[291] = new int[][]{new int[]{243, 0}, new int[]{56, 74}};

        charLookup[292] = new int[][]{new int[]{299, 0}, new int[]{17, 74}};

        charLookup[293] = new int[][]{new int[]{316, 0}, new int[]{26, 74}};

        charLookup[294] = new int[][]{new int[]{342, 0}, new int[]{25, 74}};

        // The first strip ends at 367 + 27 = 394.
        charLookup[295] = new int[][]{new int[]{367, 0}, new int[]{27, 74}};

        // Wraps to (0, 74), one full block-height down.
        charLookup[296] = new int[][]{new int[]{0, 74}, new int[]{49, 74}};

        charLookup[297] = new int[][]{new int[]{49, 74}, new int[]{16, 74}};

        charLookup[298] = new int[][]{new int[]{65, 74}, new int[]{29, 74}};

        charLookup[299] = new int[][]{new int[]{94, 74}, new int[]{15, 74}};

        charLookup[300] = new int[][]{new int[]{109, 74}, new int[]{33, 74}};

        charLookup[301] = new int[][]{new int[]{142, 74}, new int[]{43, 74}};

        charLookup[302] = new int[][]{new int[]{185, 74}, new int[]{33, 74}};

        charLookup[303] = new int[][]{new int[]{218, 74}, new int[]{44, 74}};

        charLookup[304] = new int[][]{new int[]{262, 74}, new int[]{42, 74}};

        charLookup[305] = new int[][]{new int[]{304, 74}, new int[]{40, 74}};

        // Ends at 344 + 37 = 381.
        charLookup[306] = new int[][]{new int[]{344, 74}, new int[]{37, 74}};

        // Third strip at y 148.
        charLookup[307] = new int[][]{new int[]{0, 148}, new int[]{38, 74}};

        charLookup[308] = new int[][]{new int[]{38, 148}, new int[]{37, 74}};

        charLookup[309] = new int[][]{new int[]{75, 148}, new int[]{40, 74}};

        charLookup[310] = new int[][]{new int[]{115, 148}, new int[]{38, 74}};

        charLookup[311] = new int[][]{new int[]{153, 148}, new int[]{13, 74}};

        charLookup[312] = new int[][]{new int[]{166, 148}, new int[]{15, 74}};

        charLookup[313] = new int[][]{new int[]{181, 148}, new int[]{39, 74}};

        charLookup[314] = new int[][]{new int[]{220, 148}, new int[]{44, 74}};

        charLookup[315] = new int[][]{new int[]{264, 148}, new int[]{39, 74}};

        charLookup[316] = new int[][]{new int[]{303, 148}, new int[]{46, 74}};

        // Ends at 349 + 49 = 398.
        charLookup[317] = new int[][]{new int[]{349, 148}, new int[]{49, 74}};

        // Fourth strip at y 222.
        charLookup[318] = new int[][]{new int[]{0, 222}, new int[]{59, 74}};

        charLookup[319] = new int[][]{new int[]{59, 222}, new int[]{45, 74}};

        charLookup[320] = new int[][]{new int[]{104, 222}, new int[]{49, 74}};

        charLookup[321] = new int[][]{new int[]{153, 222}, new int[]{47, 74}};

        charLookup[322] = new int[][]{new int[]{200, 222}, new int[]{38, 74}};

        charLookup[323] = new int[][]{new int[]{238, 222}, new int[]{38, 74}};

        charLookup[324] = new int[][]{new int[]{276, 222}, new int[]{53, 74}};

        charLookup[325] = new int[][]{new int[]{329, 222}, new int[]{46, 74}};

        // Ends at 375 + 24 = 399.
        charLookup[326] = new int[][]{new int[]{375, 222}, new int[]{24, 74}};

        // Fifth strip at y 296.
        charLookup[327] = new int[][]{new int[]{0, 296}, new int[]{38, 74}};

        charLookup[328] = new int[][]{new int[]{38, 296}, new int[]{43, 74}};

        charLookup[329] = new int[][]{new int[]{81, 296}, new int[]{37, 74}};

        charLookup[330] = new int[][]{new int[]{118, 296}, new int[]{61, 74}};

        charLookup[331] = new int[][]{new int[]{179, 296}, new int[]{48, 74}};

        charLookup[332] = new int[][]{new int[]{227, 296}, new int[]{52, 74}};

        charLookup[333] = new int[][]{new int[]{279, 296}, new int[]{44, 74}};

        charLookup[334] = new int[][]{new int[]{323, 296}, new int[]{52, 74}};

        // Sixth strip at y 370.
        charLookup[335] = new int[][]{new int[]{0, 370}, new int[]{44, 74}};

        charLookup[336] = new int[][]{new int[]{44, 370}, new int[]{40, 74}};

        charLookup[337] = new int[][]{new int[]{84, 370}, new int[]{36, 74}};

        charLookup[338] = new int[][]{new int[]{120, 370}, new int[]{41, 74}};

        charLookup[339] = new int[][]{new int[]{161, 370}, new int[]{53, 74}};

        // At 66 wide this is the widest rectangle in the table, and 214 + 66 = 280 gives the next
        // x.
        charLookup[340] = new int[][]{new int[]{214, 370}, new int[]{66, 74}};

        charLookup[341] = new int[][]{new int[]{280, 370}, new int[]{53, 74}};

        charLookup[342] = new int[][]{new int[]{333, 370}, new int[]{52, 74}};

        // Seventh strip at y 444.
        charLookup[343] = new int[][]{new int[]{0, 444}, new int[]{53, 74}};

        charLookup[344] = new int[][]{new int[]{53, 444}, new int[]{20, 74}};

        charLookup[345] = new int[][]{new int[]{73, 444}, new int[]{20, 74}};

        charLookup[346] = new int[][]{new int[]{93, 444}, new int[]{20, 74}};

        charLookup[347] = new int[][]{new int[]{113, 444}, new int[]{32, 74}};

        charLookup[348] = new int[][]{new int[]{145, 444}, new int[]{37, 74}};

        charLookup[349] = new int[][]{new int[]{182, 444}, new int[]{23, 74}};

        charLookup[350] = new int[][]{new int[]{205, 444}, new int[]{39, 74}};

        charLookup[351] = new int[][]{new int[]{244, 444}, new int[]{42, 74}};

        charLookup[352] = new int[][]{new int[]{286, 444}, new int[]{36, 74}};

        charLookup[353] = new int[][]{new int[]{322, 444}, new int[]{43, 74}};

        // Ends at 365 + 38 = 403, the furthest right reached anywhere in the table.
        charLookup[354] = new int[][]{new int[]{365, 444}, new int[]{38, 74}};

        // Eighth strip at y 518.
        charLookup[355] = new int[][]{new int[]{0, 518}, new int[]{27, 74}};

        charLookup[356] = new int[][]{new int[]{27, 518}, new int[]{39, 74}};

        charLookup[357] = new int[][]{new int[]{66, 518}, new int[]{37, 74}};

        charLookup[358] = new int[][]{new int[]{103, 518}, new int[]{20, 74}};

        charLookup[359] = new int[][]{new int[]{123, 518}, new int[]{26, 74}};

        charLookup[360] = new int[][]{new int[]{149, 518}, new int[]{37, 74}};

        charLookup[361] = new int[][]{new int[]{186, 518}, new int[]{20, 74}};

        charLookup[362] = new int[][]{new int[]{206, 518}, new int[]{56, 74}};

        charLookup[363] = new int[][]{new int[]{262, 518}, new int[]{38, 74}};

        charLookup[364] = new int[][]{new int[]{300, 518}, new int[]{41, 74}};

        charLookup[365] = new int[][]{new int[]{341, 518}, new int[]{42, 74}};

        // Ninth strip at y 592.
        charLookup[366] = new int[][]{new int[]{0, 592}, new int[]{42, 74}};

        charLookup[367] = new int[][]{new int[]{42, 592}, new int[]{29, 74}};

        charLookup[368] = new int[][]{new int[]{71, 592}, new int[]{29, 74}};

        charLookup[369] = new int[][]{new int[]{100, 592}, new int[]{24, 74}};

        charLookup[370] = new int[][]{new int[]{124, 592}, new int[]{38, 74}};

        charLookup[371] = new int[][]{new int[]{162, 592}, new int[]{36, 74}};

        charLookup[372] = new int[][]{new int[]{198, 592}, new int[]{53, 74}};

        charLookup[373] = new int[][]{new int[]{251, 592}, new int[]{38, 74}};

        charLookup[374] = new int[][]{new int[]{289, 592}, new int[]{35, 74}};

        charLookup[375] = new int[][]{new int[]{324, 592}, new int[]{32, 74}};

        charLookup[376] = new int[][]{new int[]{356, 592}, new int[]{23, 74}};

        charLookup[377] = new int[][]{new int[]{379, 592}, new int[]{18, 74}};

        // Tenth strip at y 666, so this block spans heights 0 to 740.
        charLookup[378] = new int[][]{new int[]{0, 666}, new int[]{23, 74}};

        // Entry 379 is rows - 1, the last slot, so after this assignment no outer slot is left
        // null.
        charLookup[379] = new int[][]{new int[]{23, 666}, new int[]{39, 74}};

        // Runs only after all 380 entries are set, and passes index through unchanged together
        // with the local table; this method keeps no reference to the table after the call.
        iteratePopulateArray(index, charLookup);
    }
}

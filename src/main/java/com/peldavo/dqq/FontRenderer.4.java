/*
 * Builds a fixed lookup table of 380 rectangles and passes it, with a caller-supplied index, to
 * iteratePopulateArray. Each rectangle is stored as an offset pair followed by a size pair. The
 * table is four runs of 95 entries each, and the size pairs of a run all share a second value: 32,
 * 47, 61 and 87 in turn. Within a run the rectangles are laid out left to right in rows: each
 * offset's first value is the previous offset plus the previous width. When a row wraps, that
 * first value returns to 0 and the second value grows by the run's shared height. Nothing is kept
 * between calls, and every call builds a new table.
 */
package com.peldavo.dqq;

/**
 * The class has no fields, and populateArray3 works only on a local array, so repeated calls
 * cannot affect one another through this class.
 */
public class FontRenderer
{
    // Fills a table of 380 entries, each two int pairs, and hands it to iteratePopulateArray.
    static void populateArray3(int index) {
        // Only the outer dimension is fixed at 380, and every slot from 0 to 379 is assigned
        // below, so no slot is null when the table is handed on. Adding or removing an entry means
        // changing this size and shifting every later index so that the g * 95 + k layout of the
        // runs still holds.
        int[][][] array = new int[380][][];
        // new int[2] is a zero-filled Java array, so the first offset of a run is {0, 0}; the same
        // form opens the other three runs at entries 95, 190 and 285. The second value of each
        // size pair is the run's constant height, 32 here, and only the first value, the width,
        // varies from entry to entry.
        array[0] = new int[][] {new int[2], {6, 32}};
        // The offset is derived from the previous entry: 0 + 6 = 6. Editing any width means
        // shifting the first offset value of every later entry in the same row, or neighbouring
        // rectangles overlap or leave gaps.
        array[1] = new int[][] {{6, 0}, {8, 32}};
        array[2] = new int[][] {{14, 0}, {10, 32}};
        array[3] = new int[][] {{24, 0}, {12, 32}};
        array[4] = new int[][] {{36, 0}, {11, 32}};
        array[5] = new int[][] {{47, 0}, {14, 32}};
        array[6] = new int[][] {{61, 0}, {14, 32}};
        array[7] = new int[][] {{75, 0}, {5, 32}};
        array[8] = new int[][] {{80, 0}, {8, 32}};
        array[9] = new int[][] {{88, 0}, {9, 32}};
        array[10] = new int[][] {{97, 0}, {9, 32}};
        array[11] = new int[][] {{106, 0}, {9, 32}};
        array[12] = new int[][] {{115, 0}, {5, 32}};
        array[13] = new int[][] {{120, 0}, {9, 32}};
        array[14] = new int[][] {{129, 0}, {5, 32}};
        array[15] = new int[][] {{134, 0}, {13, 32}};
        // Last entry of run 0's first row; its right edge is 147 + 7 = 154, and the next entry
        // starts a new row.
        array[16] = new int[][] {{147, 0}, {7, 32}};
        // Row wrap: the first value resets to 0 and the second becomes 0 + 32, one height below
        // the first row. Row n of a run always sits at n times the run's height, so run 0's rows
        // lie at 0, 32, 64 and so on, up to 224.
        array[17] = new int[][] {{0, 32}, {6, 32}};
        array[18] = new int[][] {{6, 32}, {11, 32}};
        array[19] = new int[][] {{17, 32}, {12, 32}};
        array[20] = new int[][] {{29, 32}, {11, 32}};
        array[21] = new int[][] {{40, 32}, {11, 32}};
        array[22] = new int[][] {{51, 32}, {12, 32}};
        array[23] = new int[][] {{63, 32}, {10, 32}};
        array[24] = new int[][] {{73, 32}, {13, 32}};
        array[25] = new int[][] {{86, 32}, {12, 32}};
        array[26] = new int[][] {{98, 32}, {5, 32}};
        array[27] = new int[][] {{103, 32}, {5, 32}};
        array[28] = new int[][] {{108, 32}, {10, 32}};
        array[29] = new int[][] {{118, 32}, {8, 32}};
        array[30] = new int[][] {{126, 32}, {10, 32}};
        array[31] = new int[][] {{136, 32}, {13, 32}};
        // Third row of run 0, at 2 × 32 = 64, after the previous row ended at 136 + 13 = 149. Row
        // lengths differ, so the wrap point can't be computed from a fixed width and has to be
        // read off the entries.
        array[32] = new int[][] {{0, 64}, {13, 32}};
        array[33] = new int[][] {{13, 64}, {13, 32}};
        array[34] = new int[][] {{26, 64}, {13, 32}};
        array[35] = new int[][] {{39, 64}, {11, 32}};
        array[36] = new int[][] {{50, 64}, {11, 32}};
        array[37] = new int[][] {{61, 64}, {15, 32}};
        array[38] = new int[][] {{76, 64}, {11, 32}};
        array[39] = new int[][] {{87, 64}, {10, 32}};
        array[40] = new int[][] {{97, 64}, {12, 32}};
        array[41] = new int[][] {{109, 64}, {6, 32}};
        array[42] = new int[][] {{115, 64}, {11, 32}};
        array[43] = new int[][] {{126, 64}, {16, 32}};
        array[44] = new int[][] {{0, 96}, {13, 32}};
        array[45] = new int[][] {{13, 96}, {17, 32}};
        array[46] = new int[][] {{30, 96}, {13, 32}};
        array[47] = new int[][] {{43, 96}, {9, 32}};
        array[48] = new int[][] {{52, 96}, {10, 32}};
        array[49] = new int[][] {{62, 96}, {12, 32}};
        array[50] = new int[][] {{74, 96}, {12, 32}};
        array[51] = new int[][] {{86, 96}, {15, 32}};
        array[52] = new int[][] {{101, 96}, {14, 32}};
        array[53] = new int[][] {{115, 96}, {12, 32}};
        array[54] = new int[][] {{127, 96}, {15, 32}};
        array[55] = new int[][] {{0, 128}, {18, 32}};
        array[56] = new int[][] {{18, 128}, {17, 32}};
        array[57] = new int[][] {{35, 128}, {12, 32}};
        array[58] = new int[][] {{47, 128}, {12, 32}};
        array[59] = new int[][] {{59, 128}, {7, 32}};
        array[60] = new int[][] {{66, 128}, {13, 32}};
        array[61] = new int[][] {{79, 128}, {7, 32}};
        array[62] = new int[][] {{86, 128}, {10, 32}};
        array[63] = new int[][] {{96, 128}, {8, 32}};
        array[64] = new int[][] {{104, 128}, {6, 32}};
        array[65] = new int[][] {{110, 128}, {10, 32}};
        array[66] = new int[][] {{120, 128}, {11, 32}};
        array[67] = new int[][] {{131, 128}, {10, 32}};
        array[68] = new int[][] {{141, 128}, {10, 32}};
        array[69] = new int[][] {{0, 160}, {12, 32}};
        array[70] = new int[][] {{12, 160}, {11, 32}};
        array[71] = new int[][] {{23, 160}, {10, 32}};
        array[72] = new int[][] {{33, 160}, {11, 32}};
        array[73] = new int[][] {{44, 160}, {5, 32}};
        array[74] = new int[][] {{49, 160}, {12, 32}};
        array[75] = new int[][] {{61, 160}, {12, 32}};
        array[76] = new int[][] {{73, 160}, {11, 32}};
        array[77] = new int[][] {{84, 160}, {18, 32}};
        array[78] = new int[][] {{102, 160}, {13, 32}};
        array[79] = new int[][] {{115, 160}, {9, 32}};
        array[80] = new int[][] {{124, 160}, {11, 32}};
        array[81] = new int[][] {{135, 160}, {12, 32}};
        array[82] = new int[][] {{0, 192}, {13, 32}};
        array[83] = new int[][] {{13, 192}, {14, 32}};
        array[84] = new int[][] {{27, 192}, {14, 32}};
        array[85] = new int[][] {{41, 192}, {12, 32}};
        array[86] = new int[][] {{53, 192}, {14, 32}};
        array[87] = new int[][] {{67, 192}, {17, 32}};
        array[88] = new int[][] {{84, 192}, {15, 32}};
        array[89] = new int[][] {{99, 192}, {12, 32}};
        array[90] = new int[][] {{111, 192}, {14, 32}};
        array[91] = new int[][] {{125, 192}, {9, 32}};
        array[92] = new int[][] {{134, 192}, {7, 32}};
        array[93] = new int[][] {{141, 192}, {7, 32}};
        // Entry 94 closes run 0 on a row of its own at 224, which is 7 × 32, so run 0 spans eight
        // rows.
        array[94] = new int[][] {{0, 224}, {10, 32}};
        // Run 1 begins: the offset restarts at {0, 0} instead of continuing from run 0, so each
        // run describes its own separate area, and the height switches to 47.
        array[95] = new int[][] {new int[2], {9, 47}};
        array[96] = new int[][] {{9, 0}, {10, 47}};
        array[97] = new int[][] {{19, 0}, {14, 47}};
        array[98] = new int[][] {{33, 0}, {18, 47}};
        array[99] = new int[][] {{51, 0}, {16, 47}};
        array[100] = new int[][] {{67, 0}, {20, 47}};
        array[101] = new int[][] {{87, 0}, {20, 47}};
        array[102] = new int[][] {{107, 0}, {7, 47}};
        array[103] = new int[][] {{114, 0}, {11, 47}};
        array[104] = new int[][] {{125, 0}, {11, 47}};
        array[105] = new int[][] {{136, 0}, {13, 47}};
        array[106] = new int[][] {{149, 0}, {13, 47}};
        array[107] = new int[][] {{162, 0}, {7, 47}};
        array[108] = new int[][] {{169, 0}, {12, 47}};
        array[109] = new int[][] {{181, 0}, {6, 47}};
        // Run 1 wraps after entry 109, whose right edge is 181 + 6 = 187. This row starts at 0 +
        // 47, following the same wrap rule as run 0.
        array[110] = new int[][] {{0, 47}, {19, 47}};
        array[111] = new int[][] {{19, 47}, {10, 47}};
        array[112] = new int[][] {{29, 47}, {8, 47}};
        array[113] = new int[][] {{37, 47}, {15, 47}};
        array[114] = new int[][] {{52, 47}, {18, 47}};
        array[115] = new int[][] {{70, 47}, {16, 47}};
        array[116] = new int[][] {{86, 47}, {16, 47}};
        array[117] = new int[][] {{102, 47}, {18, 47}};
        array[118] = new int[][] {{120, 47}, {15, 47}};
        array[119] = new int[][] {{135, 47}, {19, 47}};
        array[120] = new int[][] {{154, 47}, {18, 47}};
        array[121] = new int[][] {{172, 47}, {7, 47}};
        array[122] = new int[][] {{179, 47}, {7, 47}};
        array[123] = new int[][] {{186, 47}, {15, 47}};
        array[124] = new int[][] {{0, 94}, {12, 47}};
        array[125] = new int[][] {{12, 94}, {15, 47}};
        array[126] = new int[][] {{27, 94}, {19, 47}};
        array[127] = new int[][] {{46, 94}, {19, 47}};
        array[128] = new int[][] {{65, 94}, {19, 47}};
        array[129] = new int[][] {{84, 94}, {20, 47}};
        array[130] = new int[][] {{104, 94}, {16, 47}};
        array[131] = new int[][] {{120, 94}, {16, 47}};
        array[132] = new int[][] {{136, 94}, {23, 47}};
        array[133] = new int[][] {{159, 94}, {18, 47}};
        array[134] = new int[][] {{177, 94}, {15, 47}};
        array[135] = new int[][] {{0, 141}, {17, 47}};
        array[136] = new int[][] {{17, 141}, {9, 47}};
        array[137] = new int[][] {{26, 141}, {17, 47}};
        array[138] = new int[][] {{43, 141}, {23, 47}};
        array[139] = new int[][] {{66, 141}, {18, 47}};
        array[140] = new int[][] {{84, 141}, {26, 47}};
        array[141] = new int[][] {{110, 141}, {19, 47}};
        array[142] = new int[][] {{129, 141}, {14, 47}};
        array[143] = new int[][] {{143, 141}, {14, 47}};
        array[144] = new int[][] {{157, 141}, {17, 47}};
        array[145] = new int[][] {{174, 141}, {18, 47}};
        array[146] = new int[][] {{0, 188}, {21, 47}};
        array[147] = new int[][] {{21, 188}, {21, 47}};
        array[148] = new int[][] {{42, 188}, {16, 47}};
        array[149] = new int[][] {{58, 188}, {21, 47}};
        array[150] = new int[][] {{79, 188}, {26, 47}};
        array[151] = new int[][] {{105, 188}, {26, 47}};
        array[152] = new int[][] {{131, 188}, {17, 47}};
        array[153] = new int[][] {{148, 188}, {18, 47}};
        array[154] = new int[][] {{166, 188}, {10, 47}};
        array[155] = new int[][] {{176, 188}, {19, 47}};
        array[156] = new int[][] {{0, 235}, {10, 47}};
        array[157] = new int[][] {{10, 235}, {15, 47}};
        array[158] = new int[][] {{25, 235}, {11, 47}};
        array[159] = new int[][] {{36, 235}, {8, 47}};
        array[160] = new int[][] {{44, 235}, {15, 47}};
        array[161] = new int[][] {{59, 235}, {16, 47}};
        array[162] = new int[][] {{75, 235}, {15, 47}};
        array[163] = new int[][] {{90, 235}, {15, 47}};
        array[164] = new int[][] {{105, 235}, {18, 47}};
        array[165] = new int[][] {{123, 235}, {15, 47}};
        array[166] = new int[][] {{138, 235}, {15, 47}};
        array[167] = new int[][] {{153, 235}, {16, 47}};
        array[168] = new int[][] {{169, 235}, {7, 47}};
        array[169] = new int[][] {{176, 235}, {16, 47}};
        array[170] = new int[][] {{0, 282}, {17, 47}};
        array[171] = new int[][] {{17, 282}, {15, 47}};
        array[172] = new int[][] {{32, 282}, {26, 47}};
        array[173] = new int[][] {{58, 282}, {17, 47}};
        array[174] = new int[][] {{75, 282}, {13, 47}};
        array[175] = new int[][] {{88, 282}, {16, 47}};
        array[176] = new int[][] {{104, 282}, {19, 47}};
        array[177] = new int[][] {{123, 282}, {19, 47}};
        array[178] = new int[][] {{142, 282}, {20, 47}};
        array[179] = new int[][] {{162, 282}, {21, 47}};
        array[180] = new int[][] {{183, 282}, {17, 47}};
        array[181] = new int[][] {{0, 329}, {21, 47}};
        array[182] = new int[][] {{21, 329}, {23, 47}};
        array[183] = new int[][] {{44, 329}, {22, 47}};
        array[184] = new int[][] {{66, 329}, {17, 47}};
        array[185] = new int[][] {{83, 329}, {20, 47}};
        array[186] = new int[][] {{103, 329}, {11, 47}};
        array[187] = new int[][] {{114, 329}, {10, 47}};
        array[188] = new int[][] {{124, 329}, {11, 47}};
        // Entry 189 closes run 1 at 329, which is 7 × 47, giving eight rows again; its right edge
        // is 135 + 16 = 151.
        array[189] = new int[][] {{135, 329}, {16, 47}};
        // Run 2 starts again at {0, 0} with height 61. Its rows are wider: the first ends at 289 +
        // 20 = 309 with entry 208.
        array[190] = new int[][] {new int[2], {11, 61}};
        array[191] = new int[][] {{11, 0}, {12, 61}};
        array[192] = new int[][] {{23, 0}, {18, 61}};
        array[193] = new int[][] {{41, 0}, {23, 61}};
        array[194] = new int[][] {{64, 0}, {21, 61}};
        array[195] = new int[][] {{85, 0}, {26, 61}};
        array[196] = new int[][] {{111, 0}, {26, 61}};
        array[197] = new int[][] {{137, 0}, {9, 61}};
        array[198] = new int[][] {{146, 0}, {14, 61}};
        array[199] = new int[][] {{160, 0}, {14, 61}};
        array[200] = new int[][] {{174, 0}, {17, 61}};
        array[201] = new int[][] {{191, 0}, {17, 61}};
        array[202] = new int[][] {{208, 0}, {9, 61}};
        array[203] = new int[][] {{217, 0}, {16, 61}};
        array[204] = new int[][] {{233, 0}, {8, 61}};
        array[205] = new int[][] {{241, 0}, {24, 61}};
        array[206] = new int[][] {{265, 0}, {13, 61}};
        array[207] = new int[][] {{278, 0}, {11, 61}};
        array[208] = new int[][] {{289, 0}, {20, 61}};
        // Second row of run 2, at 0 + 61.
        array[209] = new int[][] {{0, 61}, {23, 61}};
        array[210] = new int[][] {{23, 61}, {20, 61}};
        array[211] = new int[][] {{43, 61}, {21, 61}};
        array[212] = new int[][] {{64, 61}, {23, 61}};
        array[213] = new int[][] {{87, 61}, {19, 61}};
        array[214] = new int[][] {{106, 61}, {24, 61}};
        array[215] = new int[][] {{130, 61}, {23, 61}};
        array[216] = new int[][] {{153, 61}, {8, 61}};
        array[217] = new int[][] {{161, 61}, {9, 61}};
        array[218] = new int[][] {{170, 61}, {19, 61}};
        array[219] = new int[][] {{189, 61}, {16, 61}};
        array[220] = new int[][] {{205, 61}, {19, 61}};
        array[221] = new int[][] {{224, 61}, {25, 61}};
        array[222] = new int[][] {{249, 61}, {24, 61}};
        array[223] = new int[][] {{273, 61}, {25, 61}};
        array[224] = new int[][] {{0, 122}, {26, 61}};
        array[225] = new int[][] {{26, 122}, {21, 61}};
        array[226] = new int[][] {{47, 122}, {19, 61}};
        // Traced example inside a row: the previous entry sits at 47 with width 19, so this offset
        // is 47 + 19 = 66. Its own width of 29 puts the next entry at 95.
        array[227] = new int[][] {{66, 122}, {29, 61}};
        array[228] = new int[][] {{95, 122}, {23, 61}};
        array[229] = new int[][] {{118, 122}, {19, 61}};
        array[230] = new int[][] {{137, 122}, {22, 61}};
        array[231] = new int[][] {{159, 122}, {10, 61}};
        array[232] = new int[][] {{169, 122}, {21, 61}};
        array[233] = new int[][] {{190, 122}, {29, 61}};
        array[234] = new int[][] {{219, 122}, {24, 61}};
        array[235] = new int[][] {{243, 122}, {33, 61}};
        array[236] = new int[][] {{276, 122}, {25, 61}};
        array[237] = new int[][] {{0, 183}, {18, 61}};
        array[238] = new int[][] {{18, 183}, {20, 61}};
        array[239] = new int[][] {{38, 183}, {23, 61}};
        array[240] = new int[][] {{61, 183}, {23, 61}};
        array[241] = new int[][] {{84, 183}, {27, 61}};
        array[242] = new int[][] {{111, 183}, {27, 61}};
        array[243] = new int[][] {{138, 183}, {21, 61}};
        array[244] = new int[][] {{159, 183}, {29, 61}};
        array[245] = new int[][] {{188, 183}, {35, 61}};
        array[246] = new int[][] {{223, 183}, {33, 61}};
        array[247] = new int[][] {{256, 183}, {22, 61}};
        array[248] = new int[][] {{278, 183}, {23, 61}};
        array[249] = new int[][] {{0, 244}, {12, 61}};
        array[250] = new int[][] {{12, 244}, {24, 61}};
        array[251] = new int[][] {{36, 244}, {12, 61}};
        array[252] = new int[][] {{48, 244}, {19, 61}};
        array[253] = new int[][] {{67, 244}, {15, 61}};
        array[254] = new int[][] {{82, 244}, {10, 61}};
        array[255] = new int[][] {{92, 244}, {19, 61}};
        array[256] = new int[][] {{111, 244}, {20, 61}};
        array[257] = new int[][] {{131, 244}, {19, 61}};
        array[258] = new int[][] {{150, 244}, {21, 61}};
        array[259] = new int[][] {{171, 244}, {23, 61}};
        array[260] = new int[][] {{194, 244}, {21, 61}};
        array[261] = new int[][] {{215, 244}, {19, 61}};
        array[262] = new int[][] {{234, 244}, {20, 61}};
        array[263] = new int[][] {{254, 244}, {9, 61}};
        array[264] = new int[][] {{263, 244}, {21, 61}};
        array[265] = new int[][] {{284, 244}, {23, 61}};
        array[266] = new int[][] {{0, 305}, {18, 61}};
        array[267] = new int[][] {{18, 305}, {33, 61}};
        array[268] = new int[][] {{51, 305}, {22, 61}};
        array[269] = new int[][] {{73, 305}, {16, 61}};
        array[270] = new int[][] {{89, 305}, {20, 61}};
        array[271] = new int[][] {{109, 305}, {24, 61}};
        array[272] = new int[][] {{133, 305}, {24, 61}};
        array[273] = new int[][] {{157, 305}, {26, 61}};
        array[274] = new int[][] {{183, 305}, {27, 61}};
        array[275] = new int[][] {{210, 305}, {22, 61}};
        array[276] = new int[][] {{232, 305}, {26, 61}};
        array[277] = new int[][] {{258, 305}, {31, 61}};
        array[278] = new int[][] {{0, 366}, {28, 61}};
        array[279] = new int[][] {{28, 366}, {24, 61}};
        array[280] = new int[][] {{52, 366}, {26, 61}};
        array[281] = new int[][] {{78, 366}, {14, 61}};
        array[282] = new int[][] {{92, 366}, {13, 61}};
        array[283] = new int[][] {{105, 366}, {14, 61}};
        // Last entry of run 2, on the row at 366, which is 6 × 61, so this run uses seven rows
        // instead of eight.
        array[284] = new int[][] {{119, 366}, {20, 61}};
        // Run 3 restarts at {0, 0} with height 87, the largest of the four shared heights.
        array[285] = new int[][] {new int[2], {16, 87}};
        array[286] = new int[][] {{16, 0}, {17, 87}};
        array[287] = new int[][] {{33, 0}, {27, 87}};
        array[288] = new int[][] {{60, 0}, {32, 87}};
        array[289] = new int[][] {{92, 0}, {30, 87}};
        array[290] = new int[][] {{122, 0}, {37, 87}};
        array[291] = new int[][] {{159, 0}, {36, 87}};
        array[292] = new int[][] {{195, 0}, {13, 87}};
        array[293] = new int[][] {{208, 0}, {20, 87}};
        array[294] = new int[][] {{228, 0}, {20, 87}};
        array[295] = new int[][] {{248, 0}, {24, 87}};
        array[296] = new int[][] {{272, 0}, {25, 87}};
        array[297] = new int[][] {{297, 0}, {13, 87}};
        array[298] = new int[][] {{310, 0}, {23, 87}};
        array[299] = new int[][] {{333, 0}, {12, 87}};
        array[300] = new int[][] {{345, 0}, {34, 87}};
        // Entry 301 ends the first row of run 3 at 379 + 19 = 398.
        array[301] = new int[][] {{379, 0}, {19, 87}};
        // Run 3 wraps to 0 + 87; widths in this run range from 12 up to 49.
        array[302] = new int[][] {{0, 87}, {14, 87}};
        array[303] = new int[][] {{14, 87}, {28, 87}};
        array[304] = new int[][] {{42, 87}, {32, 87}};
        array[305] = new int[][] {{74, 87}, {29, 87}};
        array[306] = new int[][] {{103, 87}, {29, 87}};
        array[307] = new int[][] {{132, 87}, {33, 87}};
        array[308] = new int[][] {{165, 87}, {27, 87}};
        array[309] = new int[][] {{192, 87}, {35, 87}};
        array[310] = new int[][] {{227, 87}, {33, 87}};
        array[311] = new int[][] {{260, 87}, {12, 87}};
        array[312] = new int[][] {{272, 87}, {13, 87}};
        array[313] = new int[][] {{285, 87}, {27, 87}};
        array[314] = new int[][] {{312, 87}, {22, 87}};
        array[315] = new int[][] {{334, 87}, {27, 87}};
        array[316] = new int[][] {{361, 87}, {36, 87}};
        array[317] = new int[][] {{0, 174}, {34, 87}};
        array[318] = new int[][] {{34, 174}, {35, 87}};
        array[319] = new int[][] {{69, 174}, {36, 87}};
        array[320] = new int[][] {{105, 174}, {30, 87}};
        array[321] = new int[][] {{135, 174}, {28, 87}};
        array[322] = new int[][] {{163, 174}, {41, 87}};
        array[323] = new int[][] {{204, 174}, {32, 87}};
        array[324] = new int[][] {{236, 174}, {27, 87}};
        array[325] = new int[][] {{263, 174}, {31, 87}};
        array[326] = new int[][] {{294, 174}, {16, 87}};
        array[327] = new int[][] {{310, 174}, {31, 87}};
        array[328] = new int[][] {{341, 174}, {41, 87}};
        array[329] = new int[][] {{0, 261}, {34, 87}};
        array[330] = new int[][] {{34, 261}, {47, 87}};
        array[331] = new int[][] {{81, 261}, {35, 87}};
        array[332] = new int[][] {{116, 261}, {25, 87}};
        array[333] = new int[][] {{141, 261}, {27, 87}};
        array[334] = new int[][] {{168, 261}, {32, 87}};
        array[335] = new int[][] {{200, 261}, {34, 87}};
        array[336] = new int[][] {{234, 261}, {39, 87}};
        array[337] = new int[][] {{273, 261}, {37, 87}};
        array[338] = new int[][] {{310, 261}, {30, 87}};
        array[339] = new int[][] {{340, 261}, {39, 87}};
        // Entry 340 has width 49, the largest in the table, so the next offset is 0 + 49 = 49.
        array[340] = new int[][] {{0, 348}, {49, 87}};
        array[341] = new int[][] {{49, 348}, {46, 87}};
        array[342] = new int[][] {{95, 348}, {32, 87}};
        array[343] = new int[][] {{127, 348}, {33, 87}};
        array[344] = new int[][] {{160, 348}, {17, 87}};
        array[345] = new int[][] {{177, 348}, {34, 87}};
        array[346] = new int[][] {{211, 348}, {17, 87}};
        array[347] = new int[][] {{228, 348}, {27, 87}};
        array[348] = new int[][] {{255, 348}, {21, 87}};
        array[349] = new int[][] {{276, 348}, {14, 87}};
        array[350] = new int[][] {{290, 348}, {27, 87}};
        array[351] = new int[][] {{317, 348}, {29, 87}};
        array[352] = new int[][] {{346, 348}, {27, 87}};
        array[353] = new int[][] {{373, 348}, {28, 87}};
        array[354] = new int[][] {{0, 435}, {33, 87}};
        array[355] = new int[][] {{33, 435}, {29, 87}};
        array[356] = new int[][] {{62, 435}, {28, 87}};
        array[357] = new int[][] {{90, 435}, {29, 87}};
        array[358] = new int[][] {{119, 435}, {13, 87}};
        array[359] = new int[][] {{132, 435}, {30, 87}};
        array[360] = new int[][] {{162, 435}, {32, 87}};
        array[361] = new int[][] {{194, 435}, {25, 87}};
        array[362] = new int[][] {{219, 435}, {47, 87}};
        array[363] = new int[][] {{266, 435}, {31, 87}};
        array[364] = new int[][] {{297, 435}, {23, 87}};
        array[365] = new int[][] {{320, 435}, {29, 87}};
        array[366] = new int[][] {{349, 435}, {34, 87}};
        array[367] = new int[][] {{0, 522}, {34, 87}};
        array[368] = new int[][] {{34, 522}, {37, 87}};
        array[369] = new int[][] {{71, 522}, {39, 87}};
        array[370] = new int[][] {{110, 522}, {31, 87}};
        array[371] = new int[][] {{141, 522}, {37, 87}};
        array[372] = new int[][] {{178, 522}, {42, 87}};
        array[373] = new int[][] {{220, 522}, {40, 87}};
        array[374] = new int[][] {{260, 522}, {32, 87}};
        array[375] = new int[][] {{292, 522}, {37, 87}};
        array[376] = new int[][] {{329, 522}, {21, 87}};
        array[377] = new int[][] {{350, 522}, {18, 87}};
        array[378] = new int[][] {{368, 522}, {21, 87}};
        // Entry 379 is the only entry on the final row, at 609, which is 7 × 87, so run 3 spans
        // eight rows. It also fills the last slot the 380-element array can hold, and the table
        // then has exactly 4 × 95 entries.
        array[379] = new int[][] {{0, 609}, {28, 87}};
        // The filled table is passed on with the unchanged index. populateArray3 returns void, so
        // anything further done with the table happens inside iteratePopulateArray.
        iteratePopulateArray(index, array);
    }
}

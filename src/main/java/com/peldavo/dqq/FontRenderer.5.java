/*
 * Builds a fixed table of 380 rectangles, each an {x, y} position with a {width, height}, and
 * passes it with the caller's index to iteratePopulateArray. The rectangles fall into four blocks
 * of 95 entries, with heights 24, 33, 45 and 64. Within a block every rectangle has that height
 * and sits directly after the previous one on its row. Each new row starts at x 0, one block
 * height further down. Each block restarts at (0, 0), so its coordinates are relative to its own
 * area and not to a grid shared with the other blocks. The table is rebuilt on every call and is
 * not stored in any field.
 */
package com.peldavo.dqq;

/**
 * As shown, this class holds only the static populateArray4, which needs no instance. The only
 * state it touches is the local table it builds and then passes on.
 */
public class FontRenderer {

	// Each entry holds a glyph's {x, y} offset and its {width, height}.
	static void populateArray4(int index){
		// The length 380 is the highest assigned index plus one. Every slot from 0 to 379 is
		// filled below, so no entry stays null. Adding an entry means growing this size first,
		// otherwise its assignment throws ArrayIndexOutOfBoundsException. Each entry is a
		// two-element array: element 0 is the position pair and element 1 the size pair, so a
		// reader takes x, y, width and height from entry[0][0], entry[0][1], entry[1][0] and
		// entry[1][1]. Each call allocates 1 + 380 × 3 = 1141 arrays.
		int[][][] array = new int[380][][];
		// First block, entries 0 to 94, all 24 high. Each x equals the previous entry's x plus its
		// width: entry 1 starts at 0 + 7 = 7, entry 3 at 14 + 7 = 21, and entry 4 at 21 + 15 = 36.
		// Right edges therefore meet the next left edge exactly, so rectangles on a row neither
		// overlap nor leave gaps. Changing one width means shifting every later x on the same row
		// by the same amount.
		array[0] = new int[][] { new int[] {0, 0},   new int[] {7, 24}};
		array[1] = new int[][] { new int[] {7, 0},   new int[] {7, 24}};
		array[2] = new int[][] { new int[] {14, 0},  new int[] {7, 24}};
		array[3] = new int[][] { new int[] {21, 0},  new int[] {15, 24}};
		array[4] = new int[][] { new int[] {36, 0},  new int[] {13, 24}};
		array[5] = new int[][] { new int[] {49, 0},  new int[] {20, 24}};
		array[6] = new int[][] { new int[] {69, 0},  new int[] {14, 24}};
		// Widths in this block range from 4 here (entry 7) up to 21 (entry 55), so any reader must
		// take each width from the table and cannot assume a fixed cell size. Entry 8 then starts
		// at 83 + 4 = 87, which shows the packing holds even for the narrowest rectangle.
		array[7] = new int[][] { new int[] {83, 0},  new int[] {4, 24}};
		array[8] = new int[][] { new int[] {87, 0},  new int[] {7, 24}};
		array[9] = new int[][] { new int[] {94, 0},  new int[] {7, 24}};
		array[10] = new int[][] { new int[] {101, 0}, new int[] {13, 24}};
		array[11] = new int[][] { new int[] {114, 0}, new int[] {16, 24}};
		array[12] = new int[][] { new int[] {130, 0}, new int[] {7, 24}};
		array[13] = new int[][] { new int[] {137, 0}, new int[] {8, 24}};
		array[14] = new int[][] { new int[] {145, 0}, new int[] {7, 24}};
		array[15] = new int[][] { new int[] {152, 0}, new int[] {9, 24}};
		array[16] = new int[][] { new int[] {161, 0}, new int[] {14, 24}};
		array[17] = new int[][] { new int[] {175, 0}, new int[] {8, 24}};
		array[18] = new int[][] { new int[] {183, 0}, new int[] {13, 24}};
		array[19] = new int[][] { new int[] {196, 0}, new int[] {12, 24}};
		array[20] = new int[][] { new int[] {208, 0}, new int[] {13, 24}};
		array[21] = new int[][] { new int[] {221, 0}, new int[] {12, 24}};
		array[22] = new int[][] { new int[] {233, 0}, new int[] {13, 24}};
		array[23] = new int[][] { new int[] {246, 0}, new int[] {12, 24}};
		array[24] = new int[][] { new int[] {258, 0}, new int[] {13, 24}};
		array[25] = new int[][] { new int[] {271, 0}, new int[] {13, 24}};
		array[26] = new int[][] { new int[] {284, 0}, new int[] {7, 24}};
		array[27] = new int[][] { new int[] {291, 0}, new int[] {7, 24}};
		array[28] = new int[][] { new int[] {298, 0}, new int[] {16, 24}};
		array[29] = new int[][] { new int[] {314, 0}, new int[] {16, 24}};
		array[30] = new int[][] { new int[] {330, 0}, new int[] {16, 24}};
		array[31] = new int[][] { new int[] {346, 0}, new int[] {12, 24}};
		array[32] = new int[][] { new int[] {358, 0}, new int[] {19, 24}};
		array[33] = new int[][] { new int[] {377, 0}, new int[] {14, 24}};
		array[34] = new int[][] { new int[] {391, 0}, new int[] {14, 24}};
		array[35] = new int[][] { new int[] {405, 0}, new int[] {12, 24}};
		array[36] = new int[][] { new int[] {417, 0}, new int[] {14, 24}};
		array[37] = new int[][] { new int[] {431, 0}, new int[] {13, 24}};
		array[38] = new int[][] { new int[] {444, 0}, new int[] {12, 24}};
		// Second row of the first block. The first row ended at entry 38, at 444 + 12 = 456, and
		// this row restarts at x 0 with y 24, exactly one block height lower. The first row's
		// bottom edge 0 + 24 therefore meets this row's top, so rows touch without overlap. Rows
		// hold different counts (39 entries on the first, 38 here), so a row and column cannot be
		// computed from an index. Each rectangle has to be looked up.
		array[39] = new int[][] { new int[] {0, 24},   new int[] {14, 24}};
		array[40] = new int[][] { new int[] {14, 24},  new int[] {14, 24}};
		array[41] = new int[][] { new int[] {28, 24},  new int[] {5, 24}};
		array[42] = new int[][] { new int[] {33, 24},  new int[] {12, 24}};
		array[43] = new int[][] { new int[] {45, 24},  new int[] {14, 24}};
		array[44] = new int[][] { new int[] {59, 24},  new int[] {10, 24}};
		array[45] = new int[][] { new int[] {69, 24},  new int[] {19, 24}};
		array[46] = new int[][] { new int[] {88, 24},  new int[] {16, 24}};
		array[47] = new int[][] { new int[] {104, 24}, new int[] {15, 24}};
		array[48] = new int[][] { new int[] {119, 24}, new int[] {13, 24}};
		array[49] = new int[][] { new int[] {132, 24}, new int[] {15, 24}};
		array[50] = new int[][] { new int[] {147, 24}, new int[] {14, 24}};
		array[51] = new int[][] { new int[] {161, 24}, new int[] {13, 24}};
		array[52] = new int[][] { new int[] {174, 24}, new int[] {12, 24}};
		array[53] = new int[][] { new int[] {186, 24}, new int[] {14, 24}};
		array[54] = new int[][] { new int[] {200, 24}, new int[] {14, 24}};
		array[55] = new int[][] { new int[] {214, 24}, new int[] {21, 24}};
		array[56] = new int[][] { new int[] {235, 24}, new int[] {14, 24}};
		array[57] = new int[][] { new int[] {249, 24}, new int[] {13, 24}};
		array[58] = new int[][] { new int[] {262, 24}, new int[] {13, 24}};
		array[59] = new int[][] { new int[] {275, 24}, new int[] {7, 24}};
		array[60] = new int[][] { new int[] {282, 24}, new int[] {9, 24}};
		array[61] = new int[][] { new int[] {291, 24}, new int[] {7, 24}};
		array[62] = new int[][] { new int[] {298, 24}, new int[] {19, 24}};
		array[63] = new int[][] { new int[] {317, 24}, new int[] {10, 24}};
		array[64] = new int[][] { new int[] {327, 24}, new int[] {10, 24}};
		array[65] = new int[][] { new int[] {337, 24}, new int[] {11, 24}};
		array[66] = new int[][] { new int[] {348, 24}, new int[] {11, 24}};
		array[67] = new int[][] { new int[] {359, 24}, new int[] {9, 24}};
		array[68] = new int[][] { new int[] {368, 24}, new int[] {11, 24}};
		array[69] = new int[][] { new int[] {379, 24}, new int[] {10, 24}};
		array[70] = new int[][] { new int[] {389, 24}, new int[] {10, 24}};
		array[71] = new int[][] { new int[] {399, 24}, new int[] {11, 24}};
		array[72] = new int[][] { new int[] {410, 24}, new int[] {11, 24}};
		array[73] = new int[][] { new int[] {421, 24}, new int[] {5, 24}};
		array[74] = new int[][] { new int[] {426, 24}, new int[] {9, 24}};
		array[75] = new int[][] { new int[] {435, 24}, new int[] {11, 24}};
		array[76] = new int[][] { new int[] {446, 24}, new int[] {8, 24}};
		// Third and last row of the first block, at y 48 = 2 × 24. It holds the remaining 18
		// entries, 77 to 94, and ends at 195 + 16 = 211. The block's total height is 48 + 24 = 72.
		array[77] = new int[][] { new int[] {0, 48},   new int[] {16, 24}};
		array[78] = new int[][] { new int[] {16, 48},  new int[] {13, 24}};
		array[79] = new int[][] { new int[] {29, 48},  new int[] {12, 24}};
		array[80] = new int[][] { new int[] {41, 48},  new int[] {10, 24}};
		array[81] = new int[][] { new int[] {51, 48},  new int[] {12, 24}};
		array[82] = new int[][] { new int[] {63, 48},  new int[] {11, 24}};
		array[83] = new int[][] { new int[] {74, 48},  new int[] {10, 24}};
		array[84] = new int[][] { new int[] {84, 48},  new int[] {9, 24}};
		array[85] = new int[][] { new int[] {93, 48},  new int[] {11, 24}};
		array[86] = new int[][] { new int[] {104, 48}, new int[] {11, 24}};
		array[87] = new int[][] { new int[] {115, 48}, new int[] {18, 24}};
		array[88] = new int[][] { new int[] {133, 48}, new int[] {11, 24}};
		array[89] = new int[][] { new int[] {144, 48}, new int[] {11, 24}};
		array[90] = new int[][] { new int[] {155, 48}, new int[] {10, 24}};
		array[91] = new int[][] { new int[] {165, 48}, new int[] {10, 24}};
		array[92] = new int[][] { new int[] {175, 48}, new int[] {10, 24}};
		array[93] = new int[][] { new int[] {185, 48}, new int[] {10, 24}};
		array[94] = new int[][] { new int[] {195, 48}, new int[] {16, 24}};
		// Second block, entries 95 to 189, all 33 high. Coordinates restart at (0, 0) even though
		// entry 0 also sits there, so readers must know which block an entry belongs to before
		// they can interpret its position. An entry's place inside its block is its index minus
		// 95, so entry 95 pairs with entry 0. It is 10 wide where entry 0 is 7. Widths here range
		// from 5 (entry 102) to 29 (entries 100 and 150).
		array[95] = new int[][] { new int[] {0, 0},     new int[] {10, 33}};
		array[96] = new int[][] { new int[] {10, 0},    new int[] {10, 33}};
		array[97] = new int[][] { new int[] {20, 0},    new int[] {9, 33}};
		array[98] = new int[][] { new int[] {29, 0},    new int[] {21, 33}};
		array[99] = new int[][] { new int[] {50, 0},    new int[] {18, 33}};
		// Entries at the same place in each block widen with the block height. Place 5 is 20 wide
		// at height 24 (entry 5), 29 here at height 33, 39 at height 45 (entry 195) and 56 at
		// height 64 (entry 290). Editing one block's widths without the matching entries of the
		// others breaks that correspondence.
		array[100] = new int[][] { new int[] {68, 0},   new int[] {29, 33}};
		array[101] = new int[][] { new int[] {97, 0},   new int[] {20, 33}};
		array[102] = new int[][] { new int[] {117, 0},  new int[] {5, 33}};
		array[103] = new int[][] { new int[] {122, 0},  new int[] {10, 33}};
		array[104] = new int[][] { new int[] {132, 0},  new int[] {10, 33}};
		array[105] = new int[][] { new int[] {142, 0},  new int[] {18, 33}};
		array[106] = new int[][] { new int[] {160, 0},  new int[] {23, 33}};
		array[107] = new int[][] { new int[] {183, 0},  new int[] {10, 33}};
		array[108] = new int[][] { new int[] {193, 0},  new int[] {10, 33}};
		array[109] = new int[][] { new int[] {203, 0},  new int[] {10, 33}};
		array[110] = new int[][] { new int[] {213, 0},  new int[] {14, 33}};
		array[111] = new int[][] { new int[] {227, 0},  new int[] {20, 33}};
		array[112] = new int[][] { new int[] {247, 0},  new int[] {11, 33}};
		array[113] = new int[][] { new int[] {258, 0},  new int[] {18, 33}};
		array[114] = new int[][] { new int[] {276, 0},  new int[] {17, 33}};
		array[115] = new int[][] { new int[] {293, 0},  new int[] {18, 33}};
		array[116] = new int[][] { new int[] {311, 0},  new int[] {17, 33}};
		array[117] = new int[][] { new int[] {328, 0},  new int[] {19, 33}};
		array[118] = new int[][] { new int[] {347, 0},  new int[] {16, 33}};
		array[119] = new int[][] { new int[] {363, 0},  new int[] {19, 33}};
		array[120] = new int[][] { new int[] {382, 0},  new int[] {19, 33}};
		array[121] = new int[][] { new int[] {401, 0},  new int[] {10, 33}};
		array[122] = new int[][] { new int[] {411, 0},  new int[] {10, 33}};
		array[123] = new int[][] { new int[] {421, 0},  new int[] {23, 33}};
		// Second row of the second block, at y 33. The first row, entries 95 to 123, ended at 421
		// + 23 = 444. Entries 124 and 125 are both 23 wide, so the next entry starts 23 further
		// along each time: 0, 23, then 46 for entry 126.
		array[124] = new int[][] { new int[] {0, 33},    new int[] {23, 33}};
		array[125] = new int[][] { new int[] {23, 33},   new int[] {23, 33}};
		array[126] = new int[][] { new int[] {46, 33},   new int[] {18, 33}};
		array[127] = new int[][] { new int[] {64, 33},   new int[] {27, 33}};
		array[128] = new int[][] { new int[] {91, 33},   new int[] {19, 33}};
		array[129] = new int[][] { new int[] {110, 33},  new int[] {19, 33}};
		array[130] = new int[][] { new int[] {129, 33},  new int[] {17, 33}};
		array[131] = new int[][] { new int[] {146, 33},  new int[] {20, 33}};
		array[132] = new int[][] { new int[] {166, 33},  new int[] {18, 33}};
		array[133] = new int[][] { new int[] {184, 33},  new int[] {17, 33}};
		array[134] = new int[][] { new int[] {201, 33},  new int[] {19, 33}};
		array[135] = new int[][] { new int[] {220, 33},  new int[] {20, 33}};
		array[136] = new int[][] { new int[] {240, 33},  new int[] {7, 33}};
		array[137] = new int[][] { new int[] {247, 33},  new int[] {16, 33}};
		array[138] = new int[][] { new int[] {263, 33},  new int[] {20, 33}};
		array[139] = new int[][] { new int[] {283, 33},  new int[] {14, 33}};
		array[140] = new int[][] { new int[] {297, 33},  new int[] {27, 33}};
		array[141] = new int[][] { new int[] {324, 33},  new int[] {22, 33}};
		array[142] = new int[][] { new int[] {346, 33},  new int[] {21, 33}};
		array[143] = new int[][] { new int[] {367, 33},  new int[] {18, 33}};
		array[144] = new int[][] { new int[] {385, 33},  new int[] {21, 33}};
		array[145] = new int[][] { new int[] {406, 33},  new int[] {19, 33}};
		array[146] = new int[][] { new int[] {425, 33},  new int[] {19, 33}};
		// Third row of the second block, at y 66 = 2 × 33. It holds entries 147 to 174 and ends at
		// 432 + 16 = 448.
		array[147] = new int[][] { new int[] {0, 66},    new int[] {17, 33}};
		array[148] = new int[][] { new int[] {17, 66},   new int[] {20, 33}};
		array[149] = new int[][] { new int[] {37, 66},   new int[] {19, 33}};
		array[150] = new int[][] { new int[] {56, 66},   new int[] {29, 33}};
		array[151] = new int[][] { new int[] {85, 66},   new int[] {20, 33}};
		array[152] = new int[][] { new int[] {105, 66},  new int[] {18, 33}};
		array[153] = new int[][] { new int[] {123, 66},  new int[] {18, 33}};
		array[154] = new int[][] { new int[] {141, 66},  new int[] {10, 33}};
		array[155] = new int[][] { new int[] {151, 66},  new int[] {13, 33}};
		array[156] = new int[][] { new int[] {164, 66},  new int[] {10, 33}};
		array[157] = new int[][] { new int[] {174, 66},  new int[] {27, 33}};
		array[158] = new int[][] { new int[] {201, 66},  new int[] {14, 33}};
		array[159] = new int[][] { new int[] {215, 66},  new int[] {14, 33}};
		array[160] = new int[][] { new int[] {229, 66},  new int[] {15, 33}};
		array[161] = new int[][] { new int[] {244, 66},  new int[] {15, 33}};
		array[162] = new int[][] { new int[] {259, 66},  new int[] {13, 33}};
		array[163] = new int[][] { new int[] {272, 66},  new int[] {15, 33}};
		array[164] = new int[][] { new int[] {287, 66},  new int[] {14, 33}};
		array[165] = new int[][] { new int[] {301, 66},  new int[] {14, 33}};
		array[166] = new int[][] { new int[] {315, 66},  new int[] {15, 33}};
		array[167] = new int[][] { new int[] {330, 66},  new int[] {16, 33}};
		array[168] = new int[][] { new int[] {346, 66},  new int[] {6, 33}};
		array[169] = new int[][] { new int[] {352, 66},  new int[] {13, 33}};
		array[170] = new int[][] { new int[] {365, 66},  new int[] {15, 33}};
		array[171] = new int[][] { new int[] {380, 66},  new int[] {11, 33}};
		array[172] = new int[][] { new int[] {391, 66},  new int[] {23, 33}};
		array[173] = new int[][] { new int[] {414, 66},  new int[] {18, 33}};
		array[174] = new int[][] { new int[] {432, 66},  new int[] {16, 33}};
		// Fourth row, at y 99 = 3 × 33. The second block needs four rows where the first block
		// needed three, because its wider entries reach a row's end after fewer entries. It closes
		// with entry 189 at 215 + 23 = 238, which gives the block a total height of 99 + 33 = 132.
		array[175] = new int[][] { new int[] {0, 99},  new int[] {14, 33}};
		array[176] = new int[][] { new int[] {14, 99},  new int[] {16, 33}};
		array[177] = new int[][] { new int[] {30, 99},  new int[] {15, 33}};
		array[178] = new int[][] { new int[] {45, 99},  new int[] {15, 33}};
		array[179] = new int[][] { new int[] {60, 99},  new int[] {13, 33}};
		array[180] = new int[][] { new int[] {73, 99},  new int[] {16, 33}};
		array[181] = new int[][] { new int[] {89, 99},  new int[] {15, 33}};
		array[182] = new int[][] { new int[] {104, 99}, new int[] {24, 33}};
		array[183] = new int[][] { new int[] {128, 99}, new int[] {16, 33}};
		array[184] = new int[][] { new int[] {144, 99}, new int[] {15, 33}};
		array[185] = new int[][] { new int[] {159, 99}, new int[] {14, 33}};
		array[186] = new int[][] { new int[] {173, 99}, new int[] {14, 33}};
		array[187] = new int[][] { new int[] {187, 99}, new int[] {14, 33}};
		array[188] = new int[][] { new int[] {201, 99}, new int[] {14, 33}};
		array[189] = new int[][] { new int[] {215, 99}, new int[] {23, 33}};
		// Third block, entries 190 to 284, all 45 high, again restarting at (0, 0). Widths range
		// from 7 (entry 197) to 40 (entry 245). Its first row holds 40 entries, 190 to 229, and
		// reaches 875 + 26 = 901, much further than any row of the first two blocks, so this
		// block's area is wider than theirs.
		array[190] = new int[][] { new int[] {0, 0},     new int[] {14, 45}};
		array[191] = new int[][] { new int[] {14, 0},    new int[] {13, 45}};
		array[192] = new int[][] { new int[] {27, 0},    new int[] {13, 45}};
		array[193] = new int[][] { new int[] {40, 0},    new int[] {29, 45}};
		array[194] = new int[][] { new int[] {69, 0},    new int[] {25, 45}};
		array[195] = new int[][] { new int[] {94, 0},    new int[] {39, 45}};
		array[196] = new int[][] { new int[] {133, 0},   new int[] {27, 45}};
		array[197] = new int[][] { new int[] {160, 0},   new int[] {7, 45}};
		array[198] = new int[][] { new int[] {167, 0},   new int[] {14, 45}};
		array[199] = new int[][] { new int[] {181, 0},   new int[] {14, 45}};
		array[200] = new int[][] { new int[] {195, 0},   new int[] {24, 45}};
		array[201] = new int[][] { new int[] {219, 0},   new int[] {31, 45}};
		array[202] = new int[][] { new int[] {250, 0},   new int[] {13, 45}};
		array[203] = new int[][] { new int[] {263, 0},   new int[] {14, 45}};
		array[204] = new int[][] { new int[] {277, 0},   new int[] {13, 45}};
		array[205] = new int[][] { new int[] {290, 0},   new int[] {19, 45}};
		array[206] = new int[][] { new int[] {309, 0},   new int[] {28, 45}};
		array[207] = new int[][] { new int[] {337, 0},   new int[] {15, 45}};
		array[208] = new int[][] { new int[] {352, 0},   new int[] {24, 45}};
		array[209] = new int[][] { new int[] {376, 0},   new int[] {23, 45}};
		array[210] = new int[][] { new int[] {399, 0},   new int[] {24, 45}};
		array[211] = new int[][] { new int[] {423, 0},   new int[] {23, 45}};
		array[212] = new int[][] { new int[] {446, 0},   new int[] {26, 45}};
		array[213] = new int[][] { new int[] {472, 0},   new int[] {22, 45}};
		array[214] = new int[][] { new int[] {494, 0},   new int[] {26, 45}};
		array[215] = new int[][] { new int[] {520, 0},   new int[] {26, 45}};
		array[216] = new int[][] { new int[] {546, 0},   new int[] {13, 45}};
		array[217] = new int[][] { new int[] {559, 0},   new int[] {13, 45}};
		array[218] = new int[][] { new int[] {572, 0},   new int[] {31, 45}};
		array[219] = new int[][] { new int[] {603, 0},   new int[] {31, 45}};
		array[220] = new int[][] { new int[] {634, 0},   new int[] {31, 45}};
		array[221] = new int[][] { new int[] {665, 0},   new int[] {24, 45}};
		array[222] = new int[][] { new int[] {689, 0},   new int[] {37, 45}};
		array[223] = new int[][] { new int[] {726, 0},   new int[] {26, 45}};
		array[224] = new int[][] { new int[] {752, 0},   new int[] {26, 45}};
		array[225] = new int[][] { new int[] {778, 0},   new int[] {23, 45}};
		array[226] = new int[][] { new int[] {801, 0},   new int[] {27, 45}};
		array[227] = new int[][] { new int[] {828, 0},   new int[] {24, 45}};
		array[228] = new int[][] { new int[] {852, 0},   new int[] {23, 45}};
		array[229] = new int[][] { new int[] {875, 0},   new int[] {26, 45}};
		// Second row of the third block, at y 45. It holds entries 230 to 269 and ends at 894 + 22
		// = 916, the widest extent of this block.
		array[230] = new int[][] { new int[] {0, 45},    new int[] {27, 45}};
		array[231] = new int[][] { new int[] {27, 45},   new int[] {9, 45}};
		array[232] = new int[][] { new int[] {36, 45},   new int[] {22, 45}};
		array[233] = new int[][] { new int[] {58, 45},   new int[] {27, 45}};
		array[234] = new int[][] { new int[] {85, 45},   new int[] {19, 45}};
		array[235] = new int[][] { new int[] {104, 45},  new int[] {37, 45}};
		array[236] = new int[][] { new int[] {141, 45},  new int[] {30, 45}};
		array[237] = new int[][] { new int[] {171, 45},  new int[] {28, 45}};
		array[238] = new int[][] { new int[] {199, 45},  new int[] {25, 45}};
		array[239] = new int[][] { new int[] {224, 45},  new int[] {28, 45}};
		array[240] = new int[][] { new int[] {252, 45},  new int[] {26, 45}};
		array[241] = new int[][] { new int[] {278, 45},  new int[] {25, 45}};
		array[242] = new int[][] { new int[] {303, 45},  new int[] {23, 45}};
		array[243] = new int[][] { new int[] {326, 45},  new int[] {27, 45}};
		array[244] = new int[][] { new int[] {353, 45},  new int[] {26, 45}};
		array[245] = new int[][] { new int[] {379, 45},  new int[] {40, 45}};
		array[246] = new int[][] { new int[] {419, 45},  new int[] {27, 45}};
		array[247] = new int[][] { new int[] {446, 45},  new int[] {25, 45}};
		array[248] = new int[][] { new int[] {471, 45},  new int[] {24, 45}};
		array[249] = new int[][] { new int[] {495, 45},  new int[] {14, 45}};
		array[250] = new int[][] { new int[] {509, 45},  new int[] {18, 45}};
		array[251] = new int[][] { new int[] {527, 45},  new int[] {14, 45}};
		array[252] = new int[][] { new int[] {541, 45},  new int[] {37, 45}};
		array[253] = new int[][] { new int[] {578, 45},  new int[] {19, 45}};
		array[254] = new int[][] { new int[] {597, 45},  new int[] {19, 45}};
		array[255] = new int[][] { new int[] {616, 45},  new int[] {21, 45}};
		array[256] = new int[][] { new int[] {637, 45},  new int[] {21, 45}};
		array[257] = new int[][] { new int[] {658, 45},  new int[] {18, 45}};
		array[258] = new int[][] { new int[] {676, 45},  new int[] {21, 45}};
		array[259] = new int[][] { new int[] {697, 45},  new int[] {19, 45}};
		array[260] = new int[][] { new int[] {716, 45},  new int[] {18, 45}};
		array[261] = new int[][] { new int[] {734, 45},  new int[] {21, 45}};
		array[262] = new int[][] { new int[] {755, 45},  new int[] {21, 45}};
		array[263] = new int[][] { new int[] {776, 45},  new int[] {8, 45}};
		array[264] = new int[][] { new int[] {784, 45},  new int[] {18, 45}};
		array[265] = new int[][] { new int[] {802, 45},  new int[] {21, 45}};
		array[266] = new int[][] { new int[] {823, 45},  new int[] {15, 45}};
		array[267] = new int[][] { new int[] {838, 45},  new int[] {31, 45}};
		array[268] = new int[][] { new int[] {869, 45},  new int[] {25, 45}};
		array[269] = new int[][] { new int[] {894, 45},  new int[] {22, 45}};
		// Third and last row, at y 90 = 2 × 45. It holds the remaining 15 entries, 270 to 284, and
		// ends at 294 + 31 = 325. The block's total height is 90 + 45 = 135.
		array[270] = new int[][] { new int[] {0, 90},    new int[] {19, 45}};
		array[271] = new int[][] { new int[] {19, 90},   new int[] {22, 45}};
		array[272] = new int[][] { new int[] {41, 90},   new int[] {21, 45}};
		array[273] = new int[][] { new int[] {62, 90},   new int[] {20, 45}};
		array[274] = new int[][] { new int[] {82, 90},   new int[] {18, 45}};
		array[275] = new int[][] { new int[] {100, 90},  new int[] {22, 45}};
		array[276] = new int[][] { new int[] {122, 90},  new int[] {21, 45}};
		array[277] = new int[][] { new int[] {143, 90},  new int[] {33, 45}};
		array[278] = new int[][] { new int[] {176, 90},  new int[] {21, 45}};
		array[279] = new int[][] { new int[] {197, 90},  new int[] {21, 45}};
		array[280] = new int[][] { new int[] {218, 90},  new int[] {19, 45}};
		array[281] = new int[][] { new int[] {237, 90},  new int[] {19, 45}};
		array[282] = new int[][] { new int[] {256, 90},  new int[] {19, 45}};
		array[283] = new int[][] { new int[] {275, 90},  new int[] {19, 45}};
		array[284] = new int[][] { new int[] {294, 90},  new int[] {31, 45}};
		// Fourth block, entries 285 to 379, all 64 high, restarting at (0, 0). Its widths are the
		// largest of the four blocks, from 10 (entry 292) to 57 (entry 340). Its first row
		// therefore holds only 30 entries, 285 to 314, reaching 860 + 45 = 905.
		array[285] = new int[][] { new int[] {0, 0},     new int[] {20, 64}};
		array[286] = new int[][] { new int[] {20, 0},    new int[] {19, 64}};
		array[287] = new int[][] { new int[] {39, 0},    new int[] {18, 64}};
		array[288] = new int[][] { new int[] {57, 0},    new int[] {41, 64}};
		array[289] = new int[][] { new int[] {98, 0},    new int[] {35, 64}};
		array[290] = new int[][] { new int[] {133, 0},   new int[] {56, 64}};
		array[291] = new int[][] { new int[] {189, 0},   new int[] {39, 64}};
		array[292] = new int[][] { new int[] {228, 0},   new int[] {10, 64}};
		array[293] = new int[][] { new int[] {238, 0},   new int[] {20, 64}};
		array[294] = new int[][] { new int[] {258, 0},   new int[] {20, 64}};
		array[295] = new int[][] { new int[] {278, 0},   new int[] {35, 64}};
		array[296] = new int[][] { new int[] {313, 0},   new int[] {45, 64}};
		array[297] = new int[][] { new int[] {358, 0},   new int[] {19, 64}};
		array[298] = new int[][] { new int[] {377, 0},   new int[] {20, 64}};
		array[299] = new int[][] { new int[] {397, 0},   new int[] {19, 64}};
		array[300] = new int[][] { new int[] {416, 0},   new int[] {26, 64}};
		array[301] = new int[][] { new int[] {442, 0},   new int[] {39, 64}};
		array[302] = new int[][] { new int[] {481, 0},   new int[] {22, 64}};
		array[303] = new int[][] { new int[] {503, 0},   new int[] {35, 64}};
		array[304] = new int[][] { new int[] {538, 0},   new int[] {33, 64}};
		array[305] = new int[][] { new int[] {571, 0},   new int[] {34, 64}};
		array[306] = new int[][] { new int[] {605, 0},   new int[] {33, 64}};
		array[307] = new int[][] { new int[] {638, 0},   new int[] {36, 64}};
		array[308] = new int[][] { new int[] {674, 0},   new int[] {31, 64}};
		array[309] = new int[][] { new int[] {705, 0},   new int[] {36, 64}};
		array[310] = new int[][] { new int[] {741, 0},   new int[] {36, 64}};
		array[311] = new int[][] { new int[] {777, 0},   new int[] {19, 64}};
		array[312] = new int[][] { new int[] {796, 0},   new int[] {19, 64}};
		array[313] = new int[][] { new int[] {815, 0},   new int[] {45, 64}};
		array[314] = new int[][] { new int[] {860, 0},   new int[] {45, 64}};
		// Second row of the fourth block, at y 64. It holds entries 315 to 338 and ends at 847 +
		// 39 = 886.
		array[315] = new int[][] { new int[] {0, 64},    new int[] {45, 64}};
		array[316] = new int[][] { new int[] {45, 64},   new int[] {34, 64}};
		array[317] = new int[][] { new int[] {79, 64},   new int[] {53, 64}};
		array[318] = new int[][] { new int[] {132, 64},  new int[] {38, 64}};
		array[319] = new int[][] { new int[] {170, 64},  new int[] {38, 64}};
		array[320] = new int[][] { new int[] {208, 64},  new int[] {32, 64}};
		array[321] = new int[][] { new int[] {240, 64},  new int[] {38, 64}};
		array[322] = new int[][] { new int[] {278, 64},  new int[] {35, 64}};
		array[323] = new int[][] { new int[] {313, 64},  new int[] {33, 64}};
		array[324] = new int[][] { new int[] {346, 64},  new int[] {37, 64}};
		array[325] = new int[][] { new int[] {383, 64},  new int[] {38, 64}};
		array[326] = new int[][] { new int[] {421, 64},  new int[] {13, 64}};
		array[327] = new int[][] { new int[] {434, 64},  new int[] {32, 64}};
		array[328] = new int[][] { new int[] {466, 64},  new int[] {38, 64}};
		array[329] = new int[][] { new int[] {504, 64},  new int[] {27, 64}};
		array[330] = new int[][] { new int[] {531, 64},  new int[] {53, 64}};
		array[331] = new int[][] { new int[] {584, 64},  new int[] {43, 64}};
		array[332] = new int[][] { new int[] {627, 64},  new int[] {40, 64}};
		array[333] = new int[][] { new int[] {667, 64},  new int[] {35, 64}};
		array[334] = new int[][] { new int[] {702, 64},  new int[] {40, 64}};
		array[335] = new int[][] { new int[] {742, 64},  new int[] {37, 64}};
		array[336] = new int[][] { new int[] {779, 64},  new int[] {36, 64}};
		array[337] = new int[][] { new int[] {815, 64},  new int[] {32, 64}};
		array[338] = new int[][] { new int[] {847, 64},  new int[] {39, 64}};
		// Third row, at y 128 = 2 × 64. It holds entries 339 to 368 and ends at 892 + 28 = 920,
		// the widest row in the whole table.
		array[339] = new int[][] { new int[] {0, 128},    new int[] {38, 64}};
		array[340] = new int[][] { new int[] {38, 128},   new int[] {57, 64}};
		array[341] = new int[][] { new int[] {95, 128},   new int[] {39, 64}};
		array[342] = new int[][] { new int[] {134, 128},  new int[] {36, 64}};
		array[343] = new int[][] { new int[] {170, 128},  new int[] {34, 64}};
		array[344] = new int[][] { new int[] {204, 128},  new int[] {20, 64}};
		array[345] = new int[][] { new int[] {224, 128},  new int[] {26, 64}};
		array[346] = new int[][] { new int[] {250, 128},  new int[] {20, 64}};
		array[347] = new int[][] { new int[] {270, 128},  new int[] {53, 64}};
		array[348] = new int[][] { new int[] {323, 128},  new int[] {27, 64}};
		array[349] = new int[][] { new int[] {350, 128},  new int[] {27, 64}};
		array[350] = new int[][] { new int[] {377, 128},  new int[] {29, 64}};
		array[351] = new int[][] { new int[] {406, 128},  new int[] {30, 64}};
		array[352] = new int[][] { new int[] {436, 128},  new int[] {26, 64}};
		array[353] = new int[][] { new int[] {462, 128},  new int[] {30, 64}};
		array[354] = new int[][] { new int[] {492, 128},  new int[] {27, 64}};
		array[355] = new int[][] { new int[] {519, 128},  new int[] {26, 64}};
		array[356] = new int[][] { new int[] {545, 128},  new int[] {29, 64}};
		array[357] = new int[][] { new int[] {574, 128},  new int[] {30, 64}};
		array[358] = new int[][] { new int[] {604, 128},  new int[] {12, 64}};
		array[359] = new int[][] { new int[] {616, 128},  new int[] {25, 64}};
		array[360] = new int[][] { new int[] {641, 128},  new int[] {30, 64}};
		array[361] = new int[][] { new int[] {671, 128},  new int[] {22, 64}};
		array[362] = new int[][] { new int[] {693, 128},  new int[] {44, 64}};
		array[363] = new int[][] { new int[] {737, 128},  new int[] {35, 64}};
		array[364] = new int[][] { new int[] {772, 128},  new int[] {31, 64}};
		array[365] = new int[][] { new int[] {803, 128},  new int[] {28, 64}};
		array[366] = new int[][] { new int[] {831, 128},  new int[] {32, 64}};
		array[367] = new int[][] { new int[] {863, 128},  new int[] {29, 64}};
		array[368] = new int[][] { new int[] {892, 128},  new int[] {28, 64}};
		// Fourth and last row, at y 192 = 3 × 64. It holds the final 11 entries, 369 to 379. The
		// block's bottom edge is 192 + 64 = 256.
		array[369] = new int[][] { new int[] {0, 192},   new int[] {25, 64}};
		array[370] = new int[][] { new int[] {25, 192},   new int[] {31, 64}};
		array[371] = new int[][] { new int[] {56, 192},   new int[] {29, 64}};
		array[372] = new int[][] { new int[] {85, 192},   new int[] {48, 64}};
		array[373] = new int[][] { new int[] {133, 192},  new int[] {31, 64}};
		array[374] = new int[][] { new int[] {164, 192},  new int[] {29, 64}};
		array[375] = new int[][] { new int[] {193, 192},  new int[] {27, 64}};
		array[376] = new int[][] { new int[] {220, 192},  new int[] {27, 64}};
		array[377] = new int[][] { new int[] {247, 192},  new int[] {27, 64}};
		array[378] = new int[][] { new int[] {274, 192},  new int[] {27, 64}};
		// Entry 379 fills the last slot of the 380-long table, and its right edge is 301 + 45 =
		// 346. Appending another entry requires enlarging the allocation at the top of the method.
		array[379] = new int[][] { new int[] {301, 192},  new int[] {45, 64}};

		// The freshly built table and the caller's index are passed together to
		// iteratePopulateArray. This method reads index nowhere else and returns nothing, so any
		// effect of the call comes from that method. Because the table is a new local array each
		// time, no earlier call's table can be reused.
		iteratePopulateArray(index, array);
	}
}

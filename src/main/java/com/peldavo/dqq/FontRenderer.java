/*
 * Builds one static table of bitmap-font glyph rectangles and picks, for each instance, which run
 * of 95 glyphs in that table the instance uses. When the class loads, the static block fills 2280
 * entries in six blocks of 380. Each block is first built in a scratch array, then copied into
 * fontRects by iteratePopulateArray at offset setNumber * 380. Within a block there are four runs
 * of 95, in this order: small, large, small HD, large HD. The constructor turns the size flag, the
 * HD flag and the board's game namespace into subIndex, the first table entry of the chosen run.
 * It also doubles the configured screen size for HD.
 */
package com.peldavo.dqq;

import com.peldavo.dqq.util.QRect;

public class FontRenderer
{
	// Characters: 95 printable ASCII characters (0x20-0x7e)
	private static final int unicodeIndexStart = 0x20;
	// Values: { { left, top }, { width, height } }
	private static int[][][] fontRects = new int[2280][2][2];

	private static boolean fontInitialized = false;

	private float[] fontCharTextureCoordinates = new float[8];
	private BoardController boardController;
	/**
	 * The int constructor argument is widened to float when it is assigned here.
	 */
	private float textureDimension;
	private QRect textureRect;
	/**
	 * Set from the board's configured size, doubled when the renderer is HD.
	 */
	private int screenWidth;
	private int screenHeight;
	/**
	 * First fontRects index of this instance's 95-glyph run. Its largest value is 1900 + 190 + 95
	 * = 2185, and that run ends at 2279, the last valid index, so any value the constructor can
	 * produce stays inside the table.
	 */
	private int subIndex;

	// One block of 380 glyph rects per game namespace
	static
	{
		populateArray0(0);
		populateArray1(1);
		populateArray2(2);
		populateArray3(3);
		populateArray4(4);
		populateArray5(5);
	}
	
	/**
	 * Needs a non-null boardController, because its config fields are read right away. The screen
	 * sizes and subIndex are ints copied at construction, so later changes to the controller's
	 * config do not reach an existing instance.
	 */
	public FontRenderer(BoardController boardController, int textureDimension, QRect textureRect, boolean isSmall, boolean isHD)
	{
		this.boardController = boardController;
		this.textureDimension = textureDimension;
		this.textureRect = textureRect;
		// HD doubles both dimensions; for example, a configured width of 480 becomes 960.
		this.screenWidth = boardController.configScreenWidth * (isHD ? 2 : 1);
		this.screenHeight = boardController.configScreenHeight * (isHD ? 2 : 1);
		// The two flags give four run offsets within a block: small non-HD 0, large non-HD 95,
		// small HD 190, large HD 285. These match the four runs laid out in populateArray0.
		this.subIndex = (isSmall ? 0 : 95); if (isHD) this.subIndex += 190;
		
		// Exact, case-sensitive matches choose the block. A namespace matching none of these
		// strings adds nothing, so it shares block 0 with "Blaster". A null namespace makes the
		// equals call throw NullPointerException. Example: "ByeBugs", large, HD gives 95 + 190 +
		// 760 = 1045, so glyphs come from entries 1045 to 1139.
		if (boardController.configGameNamespace.equals("Blaster"))
		{
			// Adding zero keeps block 0 explicit for this namespace, alongside the other branches.
			this.subIndex += 0;
		}
		else if (boardController.configGameNamespace.equals("Blaster2"))
		{
			// 380 is one full block, so this namespace reads block 1 (entries 380 to 759).
			this.subIndex += 380;
		}
		else if (boardController.configGameNamespace.equals("ByeBugs"))
		{
			// Block 2, entries 760 to 1139.
			this.subIndex += 760;
		}
		else if (boardController.configGameNamespace.equals("BooBugs"))
		{
			// Block 3, entries 1140 to 1519.
			this.subIndex += 1140;
		}
		else if (boardController.configGameNamespace.equals("Invaders"))
		{
			// Block 4, entries 1520 to 1899.
			this.subIndex += 1520;
		}
		else if (boardController.configGameNamespace.equals("Blaster3"))
		{
			// Block 5, entries 1900 to 2279, the last block in the table. Blocks are chosen by
			// offset, not by the order of these tests.
			this.subIndex += 1900;
		}
	}
	
	/**
	 * Copies the 380 entries of a block one int at a time into fontRects' own cells. fontRects
	 * therefore never shares inner arrays with the scratch source, and the source can be dropped
	 * afterwards. setNumber must be 0 to 5: with 6 the destination would start at 2280 and throw
	 * ArrayIndexOutOfBoundsException. The source needs 380 entries, each at least [2][2]; an entry
	 * left null would throw NullPointerException.
	 */
	static void iteratePopulateArray(int setNumber, int[][][] array)
	{
		// x walks the source from 0 while xx walks the destination in step. For example, setNumber
		// 2 copies source 0..379 into destination 760..1139.
		for (int x = 0, xx = setNumber * 380, xxmax = setNumber * 380 + 380; xx < xxmax; xx++, x++)
			for (int y = 0; y < 2; y++)
				for (int z = 0; z < 2; z++)
					fontRects[xx][y][z] = array[x][y][z];
	}
	
	/**
	 * The glyph data here does not depend on setNumber; only the destination block does. Called
	 * with 0, it fills entries 0 to 379, the block the constructor uses for "Blaster" and for any
	 * unrecognised namespace.
	 */
	static void populateArray0(int setNumber)
	{
		// Scratch block; every index from 0 to 379 is assigned below, replacing the default zero
		// cells before the copy.
		int[][][] array = new int[380][2][2]; 
		// Run 0 to 94 is the small, non-HD run, each glyph 5 * 6 = 30 high. Glyphs sit side by
		// side in a row, each left edge equal to the previous left plus its width: 0 + 5 = 5, 5 +
		// 5 = 10, 10 + 11 = 21.
		array[0] = new int[][] { {0, 0}, {5, 5 * 6} };
		array[1] = new int[][] { {5, 0}, {5, 5 * 6} };
		array[2] = new int[][] { {10, 0}, {11, 5 * 6} };
		array[3] = new int[][] { {21, 0}, {22, 5 * 6} };
		array[4] = new int[][] { {43, 0}, {11, 5 * 6} };
		array[5] = new int[][] { {54, 0}, {10, 5 * 6} };
		array[6] = new int[][] { {64, 0}, {12, 5 * 6} };
		array[7] = new int[][] { {76, 0}, {6, 5 * 6} };
		array[8] = new int[][] { {82, 0}, {7, 5 * 6} };
		array[9] = new int[][] { {89, 0}, {7, 5 * 6} };
		array[10] = new int[][] { {96, 0}, {12, 5 * 6} };
		array[11] = new int[][] { {108, 0}, {11, 5 * 6} };
		array[12] = new int[][] { {119, 0}, {5, 5 * 6} };
		array[13] = new int[][] { {124, 0}, {7, 5 * 6} };
		array[14] = new int[][] { {131, 0}, {5, 5 * 6} };
		// Row wrap: entry 14 sits at left 131 with width 5 and ends at 136. The next glyph then
		// restarts at left 0, one row height (30) lower. Rows keep stepping by 30, so the last
		// row, entries 83 to 94, has top 180.
		array[15] = new int[][] { {0, 5 * 6}, {10, 5 * 6} };
		array[16] = new int[][] { {10, 5 * 6}, {11, 5 * 6} };
		array[17] = new int[][] { {21, 5 * 6}, {7, 5 * 6} };
		array[18] = new int[][] { {28, 5 * 6}, {11, 5 * 6} };
		array[19] = new int[][] { {39, 5 * 6}, {11, 5 * 6} };
		array[20] = new int[][] { {50, 5 * 6}, {12, 5 * 6} };
		array[21] = new int[][] { {62, 5 * 6}, {11, 5 * 6} };
		array[22] = new int[][] { {73, 5 * 6}, {11, 5 * 6} };
		array[23] = new int[][] { {84, 5 * 6}, {11, 5 * 6} };
		array[24] = new int[][] { {95, 5 * 6}, {11, 5 * 6} };
		array[25] = new int[][] { {106, 5 * 6}, {11, 5 * 6} };
		array[26] = new int[][] { {117, 5 * 6}, {5, 5 * 6} };
		array[27] = new int[][] { {122, 5 * 6}, {5, 5 * 6} };
		array[28] = new int[][] { {127, 5 * 6}, {11, 5 * 6} };
		array[29] = new int[][] { {0, 10 * 6}, {11, 5 * 6} };
		array[30] = new int[][] { {11, 10 * 6}, {11, 5 * 6} };
		array[31] = new int[][] { {22, 10 * 6}, {10, 5 * 6} };
		array[32] = new int[][] { {32, 10 * 6}, {22, 5 * 6} };
		array[33] = new int[][] { {54, 10 * 6}, {12, 5 * 6} };
		array[34] = new int[][] { {66, 10 * 6}, {11, 5 * 6} };
		array[35] = new int[][] { {77, 10 * 6}, {10, 5 * 6} };
		array[36] = new int[][] { {87, 10 * 6}, {11, 5 * 6} };
		array[37] = new int[][] { {98, 10 * 6}, {9, 5 * 6} };
		array[38] = new int[][] { {107, 10 * 6}, {9, 5 * 6} };
		array[39] = new int[][] { {116, 10 * 6}, {10, 5 * 6} };
		array[40] = new int[][] { {126, 10 * 6}, {11, 5 * 6} };
		array[41] = new int[][] { {137, 10 * 6}, {5, 5 * 6} };
		array[42] = new int[][] { {0, 15 * 6}, {10, 5 * 6} };
		array[43] = new int[][] { {10, 15 * 6}, {11, 5 * 6} };
		array[44] = new int[][] { {21, 15 * 6}, {9, 5 * 6} };
		array[45] = new int[][] { {30, 15 * 6}, {16, 5 * 6} };
		array[46] = new int[][] { {46, 15 * 6}, {12, 5 * 6} };
		array[47] = new int[][] { {58, 15 * 6}, {11, 5 * 6} };
		array[48] = new int[][] { {69, 15 * 6}, {11, 5 * 6} };
		array[49] = new int[][] { {80, 15 * 6}, {11, 5 * 6} };
		array[50] = new int[][] { {91, 15 * 6}, {11, 5 * 6} };
		array[51] = new int[][] { {102, 15 * 6}, {11, 5 * 6} };
		array[52] = new int[][] { {113, 15 * 6}, {10, 5 * 6} };
		array[53] = new int[][] { {123, 15 * 6}, {11, 5 * 6} };
		array[54] = new int[][] { {0, 20 * 6}, {12, 5 * 6} };
		array[55] = new int[][] { {12, 20 * 6}, {17, 5 * 6} };
		array[56] = new int[][] { {29, 20 * 6}, {13, 5 * 6} };
		array[57] = new int[][] { {42, 20 * 6}, {12, 5 * 6} };
		array[58] = new int[][] { {54, 20 * 6}, {10, 5 * 6} };
		array[59] = new int[][] { {64, 20 * 6}, {5, 5 * 6} };
		array[60] = new int[][] { {69, 20 * 6}, {10, 5 * 6} };
		array[61] = new int[][] { {79, 20 * 6}, {5, 5 * 6} };
		array[62] = new int[][] { {84, 20 * 6}, {13, 5 * 6} };
		array[63] = new int[][] { {97, 20 * 6}, {11, 5 * 6} };
		array[64] = new int[][] { {108, 20 * 6}, {5, 5 * 6} };
		array[65] = new int[][] { {113, 20 * 6}, {10, 5 * 6} };
		array[66] = new int[][] { {123, 20 * 6}, {10, 5 * 6} };
		array[67] = new int[][] { {133, 20 * 6}, {10, 5 * 6} };
		array[68] = new int[][] { {0, 25 * 6}, {10, 5 * 6} };
		array[69] = new int[][] { {10, 25 * 6}, {10, 5 * 6} };
		array[70] = new int[][] { {20, 25 * 6}, {8, 5 * 6} };
		array[71] = new int[][] { {28, 25 * 6}, {10, 5 * 6} };
		array[72] = new int[][] { {38, 25 * 6}, {10, 5 * 6} };
		array[73] = new int[][] { {48, 25 * 6}, {5, 5 * 6} };
		array[74] = new int[][] { {53, 25 * 6}, {7, 5 * 6} };
		array[75] = new int[][] { {60, 25 * 6}, {12, 5 * 6} };
		array[76] = new int[][] { {72, 25 * 6}, {5, 5 * 6} };
		array[77] = new int[][] { {77, 25 * 6}, {15, 5 * 6} };
		array[78] = new int[][] { {92, 25 * 6}, {10, 5 * 6} };
		array[79] = new int[][] { {102, 25 * 6}, {10, 5 * 6} };
		array[80] = new int[][] { {112, 25 * 6}, {10, 5 * 6} };
		array[81] = new int[][] { {122, 25 * 6}, {10, 5 * 6} };
		array[82] = new int[][] { {132, 25 * 6}, {10, 5 * 6} };
		array[83] = new int[][] { {0, 30 * 6}, {10, 5 * 6} };
		array[84] = new int[][] { {10, 30 * 6}, {9, 5 * 6} };
		array[85] = new int[][] { {19, 30 * 6}, {10, 5 * 6} };
		array[86] = new int[][] { {29, 30 * 6}, {11, 5 * 6} };
		array[87] = new int[][] { {40, 30 * 6}, {17, 5 * 6} };
		array[88] = new int[][] { {57, 30 * 6}, {11, 5 * 6} };
		array[89] = new int[][] { {68, 30 * 6}, {11, 5 * 6} };
		array[90] = new int[][] { {79, 30 * 6}, {10, 5 * 6} };
		array[91] = new int[][] { {89, 30 * 6}, {9, 5 * 6} };
		array[92] = new int[][] { {98, 30 * 6}, {5, 5 * 6} };
		array[93] = new int[][] { {103, 30 * 6}, {9, 5 * 6} };
		array[94] = new int[][] { {112, 30 * 6}, {16, 5 * 6} };
		// Run 95 to 189 is the large, non-HD run chosen when isSmall is false. Its coordinates
		// restart at {0, 0}, and its glyphs are 5 * 8 = 40 high, with rows stepping by 40.
		array[95] = new int[][] { {0, 0}, {7, 5 * 8} };
		array[96] = new int[][] { {7, 0}, {7, 5 * 8} };
		array[97] = new int[][] { {14, 0}, {14, 5 * 8} };
		array[98] = new int[][] { {28, 0}, {30, 5 * 8} };
		array[99] = new int[][] { {58, 0}, {15, 5 * 8} };
		array[100] = new int[][] { {73, 0}, {13, 5 * 8} };
		array[101] = new int[][] { {86, 0}, {16, 5 * 8} };
		array[102] = new int[][] { {102, 0}, {9, 5 * 8} };
		array[103] = new int[][] { {111, 0}, {10, 5 * 8} };
		array[104] = new int[][] { {121, 0}, {10, 5 * 8} };
		// Row wrap in the large run: entry 104 at left 121 with width 10 ends at 131. Entry 105
		// moves to left 0 on the next row, at top 40.
		array[105] = new int[][] { {0, 5 * 8}, {16, 5 * 8} };
		array[106] = new int[][] { {16, 5 * 8}, {14, 5 * 8} };
		array[107] = new int[][] { {30, 5 * 8}, {6, 5 * 8} };
		array[108] = new int[][] { {36, 5 * 8}, {9, 5 * 8} };
		array[109] = new int[][] { {45, 5 * 8}, {6, 5 * 8} };
		array[110] = new int[][] { {51, 5 * 8}, {13, 5 * 8} };
		array[111] = new int[][] { {64, 5 * 8}, {15, 5 * 8} };
		array[112] = new int[][] { {79, 5 * 8}, {10, 5 * 8} };
		array[113] = new int[][] { {89, 5 * 8}, {14, 5 * 8} };
		array[114] = new int[][] { {103, 5 * 8}, {14, 5 * 8} };
		array[115] = new int[][] { {117, 5 * 8}, {17, 5 * 8} };
		array[116] = new int[][] { {0, 10 * 8}, {14, 5 * 8} };
		array[117] = new int[][] { {14, 10 * 8}, {14, 5 * 8} };
		array[118] = new int[][] { {28, 10 * 8}, {14, 5 * 8} };
		array[119] = new int[][] { {42, 10 * 8}, {14, 5 * 8} };
		array[120] = new int[][] { {56, 10 * 8}, {15, 5 * 8} };
		array[121] = new int[][] { {71, 10 * 8}, {6, 5 * 8} };
		array[122] = new int[][] { {77, 10 * 8}, {6, 5 * 8} };
		array[123] = new int[][] { {83, 10 * 8}, {15, 5 * 8} };
		array[124] = new int[][] { {98, 10 * 8}, {15, 5 * 8} };
		array[125] = new int[][] { {113, 10 * 8}, {15, 5 * 8} };
		array[126] = new int[][] { {128, 10 * 8}, {14, 5 * 8} };
		array[127] = new int[][] { {0, 15 * 8}, {30, 5 * 8} };
		array[128] = new int[][] { {30, 15 * 8}, {17, 5 * 8} };
		array[129] = new int[][] { {47, 15 * 8}, {15, 5 * 8} };
		array[130] = new int[][] { {62, 15 * 8}, {14, 5 * 8} };
		array[131] = new int[][] { {76, 15 * 8}, {15, 5 * 8} };
		array[132] = new int[][] { {91, 15 * 8}, {13, 5 * 8} };
		array[133] = new int[][] { {104, 15 * 8}, {12, 5 * 8} };
		array[134] = new int[][] { {116, 15 * 8}, {14, 5 * 8} };
		array[135] = new int[][] { {0, 20 * 8}, {15, 5 * 8} };
		array[136] = new int[][] { {15, 20 * 8}, {7, 5 * 8} };
		array[137] = new int[][] { {22, 20 * 8}, {14, 5 * 8} };
		array[138] = new int[][] { {36, 20 * 8}, {16, 5 * 8} };
		array[139] = new int[][] { {52, 20 * 8}, {12, 5 * 8} };
		array[140] = new int[][] { {64, 20 * 8}, {22, 5 * 8} };
		array[141] = new int[][] { {86, 20 * 8}, {16, 5 * 8} };
		array[142] = new int[][] { {102, 20 * 8}, {15, 5 * 8} };
		array[143] = new int[][] { {117, 20 * 8}, {15, 5 * 8} };
		array[144] = new int[][] { {0, 25 * 8}, {15, 5 * 8} };
		array[145] = new int[][] { {15, 25 * 8}, {15, 5 * 8} };
		array[146] = new int[][] { {30, 25 * 8}, {15, 5 * 8} };
		array[147] = new int[][] { {45, 25 * 8}, {13, 5 * 8} };
		array[148] = new int[][] { {58, 25 * 8}, {15, 5 * 8} };
		array[149] = new int[][] { {73, 25 * 8}, {16, 5 * 8} };
		array[150] = new int[][] { {89, 25 * 8}, {24, 5 * 8} };
		array[151] = new int[][] { {113, 25 * 8}, {17, 5 * 8} };
		array[152] = new int[][] { {0, 30 * 8}, {17, 5 * 8} };
		array[153] = new int[][] { {17, 30 * 8}, {14, 5 * 8} };
		array[154] = new int[][] { {31, 30 * 8}, {6, 5 * 8} };
		array[155] = new int[][] { {37, 30 * 8}, {13, 5 * 8} };
		array[156] = new int[][] { {50, 30 * 8}, {6, 5 * 8} };
		array[157] = new int[][] { {56, 30 * 8}, {18, 5 * 8} };
		array[158] = new int[][] { {74, 30 * 8}, {14, 5 * 8} };
		array[159] = new int[][] { {88, 30 * 8}, {6, 5 * 8} };
		array[160] = new int[][] { {94, 30 * 8}, {14, 5 * 8} };
		array[161] = new int[][] { {108, 30 * 8}, {14, 5 * 8} };
		array[162] = new int[][] { {122, 30 * 8}, {14, 5 * 8} };
		array[163] = new int[][] { {0, 35 * 8}, {14, 5 * 8} };
		array[164] = new int[][] { {14, 35 * 8}, {14, 5 * 8} };
		array[165] = new int[][] { {28, 35 * 8}, {11, 5 * 8} };
		array[166] = new int[][] { {39, 35 * 8}, {14, 5 * 8} };
		array[167] = new int[][] { {53, 35 * 8}, {14, 5 * 8} };
		array[168] = new int[][] { {67, 35 * 8}, {7, 5 * 8} };
		array[169] = new int[][] { {74, 35 * 8}, {9, 5 * 8} };
		array[170] = new int[][] { {83, 35 * 8}, {16, 5 * 8} };
		array[171] = new int[][] { {99, 35 * 8}, {7, 5 * 8} };
		array[172] = new int[][] { {106, 35 * 8}, {21, 5 * 8} };
		array[173] = new int[][] { {127, 35 * 8}, {14, 5 * 8} };
		array[174] = new int[][] { {0, 40 * 8}, {14, 5 * 8} };
		array[175] = new int[][] { {14, 40 * 8}, {14, 5 * 8} };
		array[176] = new int[][] { {28, 40 * 8}, {14, 5 * 8} };
		array[177] = new int[][] { {42, 40 * 8}, {14, 5 * 8} };
		array[178] = new int[][] { {56, 40 * 8}, {14, 5 * 8} };
		array[179] = new int[][] { {70, 40 * 8}, {12, 5 * 8} };
		array[180] = new int[][] { {82, 40 * 8}, {14, 5 * 8} };
		array[181] = new int[][] { {96, 40 * 8}, {15, 5 * 8} };
		array[182] = new int[][] { {111, 40 * 8}, {23, 5 * 8} };
		array[183] = new int[][] { {0, 45 * 8}, {15, 5 * 8} };
		array[184] = new int[][] { {15, 45 * 8}, {15, 5 * 8} };
		array[185] = new int[][] { {30, 45 * 8}, {14, 5 * 8} };
		array[186] = new int[][] { {44, 45 * 8}, {12, 5 * 8} };
		array[187] = new int[][] { {56, 45 * 8}, {7, 5 * 8} };
		array[188] = new int[][] { {63, 45 * 8}, {12, 5 * 8} };
		array[189] = new int[][] { {75, 45 * 8}, {22, 5 * 8} };
		// Run 190 to 284 is the small HD run, again starting from {0, 0}. Heights are the literal
		// 57, and row tops are multiples of 57: 0, 57, 114, 171, 228, 285 and 342.
		array[190] = new int[][] { {0, 0}, {10, 57} };
		array[191] = new int[][] { {10, 0}, {9, 57} };
		array[192] = new int[][] { {19, 0}, {20, 57} };
		array[193] = new int[][] { {39, 0}, {43, 57} };
		array[194] = new int[][] { {82, 0}, {21, 57} };
		array[195] = new int[][] { {103, 0}, {19, 57} };
		array[196] = new int[][] { {122, 0}, {23, 57} };
		array[197] = new int[][] { {145, 0}, {12, 57} };
		array[198] = new int[][] { {157, 0}, {14, 57} };
		array[199] = new int[][] { {171, 0}, {14, 57} };
		array[200] = new int[][] { {185, 0}, {23, 57} };
		array[201] = new int[][] { {208, 0}, {20, 57} };
		array[202] = new int[][] { {228, 0}, {9, 57} };
		array[203] = new int[][] { {237, 0}, {12, 57} };
		array[204] = new int[][] { {249, 0}, {9, 57} };
		array[205] = new int[][] { {258, 0}, {18, 57} };
		// Row wrap in the small HD run: entry 205 at left 258 with width 18 ends at 276. Entry 206
		// starts the second row at left 0, top 57.
		array[206] = new int[][] { {0, 57}, {21, 57} };
		array[207] = new int[][] { {21, 57}, {13, 57} };
		array[208] = new int[][] { {34, 57}, {20, 57} };
		array[209] = new int[][] { {54, 57}, {20, 57} };
		array[210] = new int[][] { {74, 57}, {24, 57} };
		array[211] = new int[][] { {98, 57}, {20, 57} };
		array[212] = new int[][] { {118, 57}, {20, 57} };
		array[213] = new int[][] { {138, 57}, {20, 57} };
		array[214] = new int[][] { {158, 57}, {21, 57} };
		array[215] = new int[][] { {179, 57}, {21, 57} };
		array[216] = new int[][] { {200, 57}, {9, 57} };
		array[217] = new int[][] { {209, 57}, {9, 57} };
		array[218] = new int[][] { {218, 57}, {21, 57} };
		array[219] = new int[][] { {239, 57}, {21, 57} };
		array[220] = new int[][] { {260, 57}, {21, 57} };
		array[221] = new int[][] { {0, 114}, {19, 57} };
		array[222] = new int[][] { {19, 114}, {43, 57} };
		array[223] = new int[][] { {62, 114}, {24, 57} };
		array[224] = new int[][] { {86, 114}, {21, 57} };
		array[225] = new int[][] { {107, 114}, {20, 57} };
		array[226] = new int[][] { {127, 114}, {21, 57} };
		array[227] = new int[][] { {148, 114}, {18, 57} };
		array[228] = new int[][] { {166, 114}, {17, 57} };
		array[229] = new int[][] { {183, 114}, {20, 57} };
		array[230] = new int[][] { {203, 114}, {21, 57} };
		array[231] = new int[][] { {224, 114}, {10, 57} };
		array[232] = new int[][] { {234, 114}, {20, 57} };
		array[233] = new int[][] { {254, 114}, {22, 57} };
		array[234] = new int[][] { {0, 171}, {17, 57} };
		array[235] = new int[][] { {17, 171}, {31, 57} };
		array[236] = new int[][] { {48, 171}, {23, 57} };
		array[237] = new int[][] { {71, 171}, {21, 57} };
		array[238] = new int[][] { {92, 171}, {21, 57} };
		array[239] = new int[][] { {113, 171}, {21, 57} };
		array[240] = new int[][] { {134, 171}, {22, 57} };
		array[241] = new int[][] { {156, 171}, {21, 57} };
		array[242] = new int[][] { {177, 171}, {19, 57} };
		array[243] = new int[][] { {196, 171}, {21, 57} };
		array[244] = new int[][] { {217, 171}, {22, 57} };
		array[245] = new int[][] { {239, 171}, {34, 57} };
		array[246] = new int[][] { {0, 228}, {25, 57} };
		array[247] = new int[][] { {25, 228}, {24, 57} };
		array[248] = new int[][] { {49, 228}, {20, 57} };
		array[249] = new int[][] { {69, 228}, {9, 57} };
		array[250] = new int[][] { {78, 228}, {18, 57} };
		array[251] = new int[][] { {96, 228}, {9, 57} };
		array[252] = new int[][] { {105, 228}, {25, 57} };
		array[253] = new int[][] { {130, 228}, {20, 57} };
		array[254] = new int[][] { {150, 228}, {9, 57} };
		array[255] = new int[][] { {159, 228}, {20, 57} };
		array[256] = new int[][] { {179, 228}, {19, 57} };
		array[257] = new int[][] { {198, 228}, {19, 57} };
		array[258] = new int[][] { {217, 228}, {19, 57} };
		array[259] = new int[][] { {236, 228}, {19, 57} };
		array[260] = new int[][] { {255, 228}, {15, 57} };
		array[261] = new int[][] { {0, 285}, {19, 57} };
		array[262] = new int[][] { {19, 285}, {19, 57} };
		array[263] = new int[][] { {38, 285}, {9, 57} };
		array[264] = new int[][] { {47, 285}, {14, 57} };
		array[265] = new int[][] { {61, 285}, {22, 57} };
		array[266] = new int[][] { {83, 285}, {10, 57} };
		array[267] = new int[][] { {93, 285}, {29, 57} };
		array[268] = new int[][] { {122, 285}, {19, 57} };
		array[269] = new int[][] { {141, 285}, {19, 57} };
		array[270] = new int[][] { {160, 285}, {19, 57} };
		array[271] = new int[][] { {179, 285}, {19, 57} };
		array[272] = new int[][] { {198, 285}, {19, 57} };
		array[273] = new int[][] { {217, 285}, {19, 57} };
		array[274] = new int[][] { {236, 285}, {16, 57} };
		array[275] = new int[][] { {252, 285}, {19, 57} };
		array[276] = new int[][] { {0, 342}, {21, 57} };
		array[277] = new int[][] { {21, 342}, {32, 57} };
		array[278] = new int[][] { {53, 342}, {21, 57} };
		array[279] = new int[][] { {74, 342}, {21, 57} };
		array[280] = new int[][] { {95, 342}, {19, 57} };
		array[281] = new int[][] { {114, 342}, {17, 57} };
		array[282] = new int[][] { {131, 342}, {10, 57} };
		array[283] = new int[][] { {141, 342}, {17, 57} };
		array[284] = new int[][] { {158, 342}, {31, 57} };
		// Run 285 to 379 is the large HD run, chosen by 95 + 190. Glyphs are 10 * 8 = 80 high, and
		// row tops run from 0 to 720 in steps of 80.
		array[285] = new int[][] { {0, 0}, {14, 10 * 8} };
		array[286] = new int[][] { {14, 0}, {13, 10 * 8} };
		array[287] = new int[][] { {27, 0}, {29, 10 * 8} };
		array[288] = new int[][] { {56, 0}, {61, 10 * 8} };
		array[289] = new int[][] { {117, 0}, {29, 10 * 8} };
		array[290] = new int[][] { {146, 0}, {26, 10 * 8} };
		array[291] = new int[][] { {172, 0}, {32, 10 * 8} };
		array[292] = new int[][] { {204, 0}, {17, 10 * 8} };
		array[293] = new int[][] { {221, 0}, {19, 10 * 8} };
		array[294] = new int[][] { {240, 0}, {19, 10 * 8} };
		// Wrap example: entry 294 at left 240 with width 19 ends at 259. Entry 295 starts the next
		// row at left 0, top 80.
		array[295] = new int[][] { {0, 10 * 8}, {32, 10 * 8} };
		array[296] = new int[][] { {32, 10 * 8}, {28, 10 * 8} };
		array[297] = new int[][] { {60, 10 * 8}, {12, 10 * 8} };
		array[298] = new int[][] { {72, 10 * 8}, {17, 10 * 8} };
		array[299] = new int[][] { {89, 10 * 8}, {12, 10 * 8} };
		array[300] = new int[][] { {101, 10 * 8}, {26, 10 * 8} };
		array[301] = new int[][] { {127, 10 * 8}, {30, 10 * 8} };
		array[302] = new int[][] { {157, 10 * 8}, {19, 10 * 8} };
		array[303] = new int[][] { {176, 10 * 8}, {29, 10 * 8} };
		array[304] = new int[][] { {205, 10 * 8}, {29, 10 * 8} };
		array[305] = new int[][] { {234, 10 * 8}, {34, 10 * 8} };
		array[306] = new int[][] { {0, 20 * 8}, {29, 10 * 8} };
		array[307] = new int[][] { {29, 20 * 8}, {29, 10 * 8} };
		array[308] = new int[][] { {58, 20 * 8}, {29, 10 * 8} };
		array[309] = new int[][] { {87, 20 * 8}, {29, 10 * 8} };
		array[310] = new int[][] { {116, 20 * 8}, {29, 10 * 8} };
		array[311] = new int[][] { {145, 20 * 8}, {12, 10 * 8} };
		array[312] = new int[][] { {157, 20 * 8}, {12, 10 * 8} };
		array[313] = new int[][] { {169, 20 * 8}, {29, 10 * 8} };
		array[314] = new int[][] { {198, 20 * 8}, {29, 10 * 8} };
		array[315] = new int[][] { {227, 20 * 8}, {29, 10 * 8} };
		array[316] = new int[][] { {256, 20 * 8}, {27, 10 * 8} };
		array[317] = new int[][] { {0, 30 * 8}, {61, 10 * 8} };
		array[318] = new int[][] { {61, 30 * 8}, {33, 10 * 8} };
		array[319] = new int[][] { {94, 30 * 8}, {29, 10 * 8} };
		array[320] = new int[][] { {123, 30 * 8}, {28, 10 * 8} };
		array[321] = new int[][] { {151, 30 * 8}, {29, 10 * 8} };
		array[322] = new int[][] { {180, 30 * 8}, {25, 10 * 8} };
		array[323] = new int[][] { {205, 30 * 8}, {24, 10 * 8} };
		array[324] = new int[][] { {229, 30 * 8}, {28, 10 * 8} };
		array[325] = new int[][] { {257, 30 * 8}, {29, 10 * 8} };
		array[326] = new int[][] { {0, 40 * 8}, {14, 10 * 8} };
		array[327] = new int[][] { {14, 40 * 8}, {28, 10 * 8} };
		array[328] = new int[][] { {42, 40 * 8}, {31, 10 * 8} };
		array[329] = new int[][] { {73, 40 * 8}, {24, 10 * 8} };
		array[330] = new int[][] { {97, 40 * 8}, {43, 10 * 8} };
		array[331] = new int[][] { {140, 40 * 8}, {32, 10 * 8} };
		array[332] = new int[][] { {172, 40 * 8}, {29, 10 * 8} };
		array[333] = new int[][] { {201, 40 * 8}, {29, 10 * 8} };
		array[334] = new int[][] { {230, 40 * 8}, {29, 10 * 8} };
		array[335] = new int[][] { {0, 50 * 8}, {31, 10 * 8} };
		array[336] = new int[][] { {31, 50 * 8}, {29, 10 * 8} };
		array[337] = new int[][] { {60, 50 * 8}, {27, 10 * 8} };
		array[338] = new int[][] { {87, 50 * 8}, {30, 10 * 8} };
		array[339] = new int[][] { {117, 50 * 8}, {31, 10 * 8} };
		array[340] = new int[][] { {148, 50 * 8}, {48, 10 * 8} };
		array[341] = new int[][] { {196, 50 * 8}, {35, 10 * 8} };
		array[342] = new int[][] { {231, 50 * 8}, {33, 10 * 8} };
		array[343] = new int[][] { {0, 60 * 8}, {28, 10 * 8} };
		array[344] = new int[][] { {28, 60 * 8}, {12, 10 * 8} };
		array[345] = new int[][] { {40, 60 * 8}, {26, 10 * 8} };
		array[346] = new int[][] { {66, 60 * 8}, {12, 10 * 8} };
		array[347] = new int[][] { {78, 60 * 8}, {36, 10 * 8} };
		array[348] = new int[][] { {114, 60 * 8}, {28, 10 * 8} };
		array[349] = new int[][] { {142, 60 * 8}, {12, 10 * 8} };
		array[350] = new int[][] { {154, 60 * 8}, {28, 10 * 8} };
		array[351] = new int[][] { {182, 60 * 8}, {27, 10 * 8} };
		array[352] = new int[][] { {209, 60 * 8}, {27, 10 * 8} };
		array[353] = new int[][] { {236, 60 * 8}, {27, 10 * 8} };
		array[354] = new int[][] { {0, 70 * 8}, {27, 10 * 8} };
		array[355] = new int[][] { {27, 70 * 8}, {21, 10 * 8} };
		array[356] = new int[][] { {48, 70 * 8}, {27, 10 * 8} };
		array[357] = new int[][] { {75, 70 * 8}, {27, 10 * 8} };
		array[358] = new int[][] { {102, 70 * 8}, {13, 10 * 8} };
		array[359] = new int[][] { {115, 70 * 8}, {19, 10 * 8} };
		array[360] = new int[][] { {134, 70 * 8}, {31, 10 * 8} };
		array[361] = new int[][] { {165, 70 * 8}, {13, 10 * 8} };
		array[362] = new int[][] { {178, 70 * 8}, {41, 10 * 8} };
		array[363] = new int[][] { {219, 70 * 8}, {27, 10 * 8} };
		array[364] = new int[][] { {246, 70 * 8}, {27, 10 * 8} };
		array[365] = new int[][] { {0, 80 * 8}, {27, 10 * 8} };
		array[366] = new int[][] { {27, 80 * 8}, {27, 10 * 8} };
		array[367] = new int[][] { {54, 80 * 8}, {27, 10 * 8} };
		array[368] = new int[][] { {81, 80 * 8}, {27, 10 * 8} };
		array[369] = new int[][] { {108, 80 * 8}, {23, 10 * 8} };
		array[370] = new int[][] { {131, 80 * 8}, {27, 10 * 8} };
		array[371] = new int[][] { {158, 80 * 8}, {29, 10 * 8} };
		array[372] = new int[][] { {187, 80 * 8}, {45, 10 * 8} };
		array[373] = new int[][] { {232, 80 * 8}, {30, 10 * 8} };
		array[374] = new int[][] { {0, 90 * 8}, {29, 10 * 8} };
		array[375] = new int[][] { {29, 90 * 8}, {27, 10 * 8} };
		array[376] = new int[][] { {56, 90 * 8}, {24, 10 * 8} };
		array[377] = new int[][] { {80, 90 * 8}, {13, 10 * 8} };
		array[378] = new int[][] { {93, 90 * 8}, {24, 10 * 8} };
		// Entry 379 fills the last slot, since four runs of 95 make exactly 380.
		array[379] = new int[][] { {117, 90 * 8}, {44, 10 * 8} };

		// Must come after every assignment above: values are copied at the moment of the call, so
		// a later change to the scratch array would not reach fontRects.
		iteratePopulateArray(setNumber, array);
	}
}

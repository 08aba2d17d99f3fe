package com.peldavo.dqq;

import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QRect;

/*
 * Builds one static table of bitmap-font glyph rectangles and picks, for each instance, which run
 * of 95 glyphs in that table the instance uses. When the class loads, the static block fills 2280
 * entries in six blocks of 380. Each block is first built in a scratch array, then copied into
 * fontRects by iteratePopulateArray at offset setNumber * 380. Within a block there are four runs
 * of 95, in this order: small, large, small HD, large HD. The constructor turns the size flag, the
 * HD flag and the board's game namespace into subIndex, the first table entry of the chosen run.
 * It also doubles the configured screen size for HD.
 */

public class FontRenderer
{
	// Characters: 95 printable ASCII characters (0x20-0x7e)
	private static final int unicodeIndexStart = 0x20;
	// Values: { { left, top }, { width, height } }
	/**
	 * Indexed as [glyph][0] = x,y and [glyph][1] = width,height; a glyph index is the char code
	 * minus 32 plus subIndex.
	 */
	private static int[][][] fontRects = new int[2280][2][2];

	/**
	 * Static because fontRects is static, so the in-place rewrite must run once for all instances;
	 * once true it is never cleared.
	 */
	private static boolean fontInitialized = false;

	/**
	 * One buffer of four (u,v) pairs, overwritten for every character before it is handed to
	 * draw2DImageWithRect.
	 */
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
	/**
	 * Added to every glyph index, so it selects which 95-glyph set of fontRects is drawn.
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

	/*
	 * Builds a fixed table of 380 glyph rectangles and hands it, together with the caller's index, to
	 * iteratePopulateArray, which is the only place the table goes. The entries fall into four
	 * consecutive runs of 95, each with one shared height (30, 40, 57 and 80) and each packed from its
	 * own {0, 0} origin. Within a run, rectangles sit edge to edge in rows: the next x is the previous
	 * x plus the previous width, and a new row starts at x 0 with y raised by exactly the run's
	 * height. The method keeps no state between calls and builds a new table every time.
	 */
	
	/**
	 * Holds only populateArray1, a static method with package access; the class has no fields, so
	 * nothing here carries over from one call to the next.
	 */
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

	/*
	 * Builds a table of 380 rectangles and hands it, along with the caller's index, to
	 * iteratePopulateArray. Each entry is a pair of int pairs: the first acts as a top-left corner {x,
	 * y} and the second as a size {width, height}, in the same units. The entries fall into four
	 * blocks of 95. Each block has its own fixed height (24, 36, 49 and 74), and each block starts
	 * again at (0,0). Within a block, rectangles sit side by side in horizontal strips, and a new
	 * strip starts at x 0, one block-height lower. The method keeps no state between calls: every call
	 * builds a fresh table.
	 */
	
	/**
	 * Holds only static code in this part of the class, so no instance is needed to build the table.
	 */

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

	/*
	 * Builds a fixed lookup table of 380 rectangles and passes it, with a caller-supplied index, to
	 * iteratePopulateArray. Each rectangle is stored as an offset pair followed by a size pair. The
	 * table is four runs of 95 entries each, and the size pairs of a run all share a second value: 32,
	 * 47, 61 and 87 in turn. Within a run the rectangles are laid out left to right in rows: each
	 * offset's first value is the previous offset plus the previous width. When a row wraps, that
	 * first value returns to 0 and the second value grows by the run's shared height. Nothing is kept
	 * between calls, and every call builds a new table.
	 */
	
	/**
	 * The class has no fields, and populateArray3 works only on a local array, so repeated calls
	 * cannot affect one another through this class.
	 */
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

	/*
	 * Builds a fixed table of 380 rectangles, each an {x, y} position with a {width, height}, and
	 * passes it with the caller's index to iteratePopulateArray. The rectangles fall into four blocks
	 * of 95 entries, with heights 24, 33, 45 and 64. Within a block every rectangle has that height
	 * and sits directly after the previous one on its row. Each new row starts at x 0, one block
	 * height further down. Each block restarts at (0, 0), so its coordinates are relative to its own
	 * area and not to a grid shared with the other blocks. The table is rebuilt on every call and is
	 * not stored in any field.
	 */
	
	/**
	 * As shown, this class holds only the static populateArray4, which needs no instance. The only
	 * state it touches is the local table it builds and then passes on.
	 */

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

	/*
	 * Builds a table of 380 glyph rectangles in four groups of 95, one after another. Each group has
	 * its own fixed glyph height (30, 40, 57 and 80) and its own coordinate space starting again at
	 * (0, 0). Within a group the rectangles are packed left to right in rows: each x is the previous x
	 * plus the previous width, and when the next glyph would not fit, a new row starts at x 0 one
	 * glyph height lower. The same offset inside each group has widths that grow with the height, so
	 * index 95·g + i is offset i in group g. The table is built anew on every call and leaves this
	 * method only by being passed, with the caller's index, to iteratePopulateArray.
	 */
	
	/**
	 * Holds no instance state in this code, and the builder below is static, so it is called without
	 * creating a FontRenderer and keeps nothing between calls.
	 */
   /**
    * Package-private and void: the table is not returned but handed on at the end. The index
    * parameter is never read here, only forwarded, so its valid range is whatever
    * iteratePopulateArray accepts. Every call allocates the outer array plus 380 pair arrays and
    * 760 int[2] arrays.
    */
   static void populateArray5(int index) {
      // Each entry holds a glyph's {x, y} position and {width, height} size
      int[][][] array = new int[380][][];
      // Group one, indices 0 to 94: every entry has height 30. Rows start at y 0, 30, 60 and so on
      // up to 180, seven rows in all, so the group covers y 0 to 210.
      array[0] = new int[][]{new int[]{0, 0}, new int[]{5, 30}};
      array[1] = new int[][]{new int[]{5, 0}, new int[]{5, 30}};
      // Packing rule traced: entries 0 and 1 are both 5 wide, so entry 2 starts at 0 + 5 + 5 = 10.
      // Its width of 11 puts entry 3 at 21, and entry 3's width of 22 puts entry 4 at 43. Changing
      // any width means shifting the x of every later entry in the same row, so that rectangles
      // keep touching without overlap and the row may need to wrap again.
      array[2] = new int[][]{new int[]{10, 0}, new int[]{11, 30}};
      // Offset 3, 22 wide, ties with offset 32 as the widest in this group. The same two offsets
      // share the largest width in the other groups too: 30, 43 and 61.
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
      // Entry 14 ends at 131 + 5 = 136 and is the last one on row one, because the next glyph, 10
      // wide, would end at 146.
      array[14] = new int[][]{new int[]{131, 0}, new int[]{5, 30}};
      // Wrap case: entry 15 does not continue at x 136 but opens a new row at (0, 30), one glyph
      // height down.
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
      // Entry 28 ends at 127 + 11 = 138, and entry 29, 11 wide, would reach 149, so it opens the
      // third row at y 60.
      array[29] = new int[][]{new int[]{0, 60}, new int[]{11, 30}};
      array[30] = new int[][]{new int[]{11, 60}, new int[]{11, 30}};
      array[31] = new int[][]{new int[]{22, 60}, new int[]{10, 30}};
      // Offset 32 is 22 wide, the same as offset 3; the two keep equal widths in all four groups.
      array[32] = new int[][]{new int[]{32, 60}, new int[]{22, 30}};
      array[33] = new int[][]{new int[]{54, 60}, new int[]{12, 30}};
      array[34] = new int[][]{new int[]{66, 60}, new int[]{11, 30}};
      array[35] = new int[][]{new int[]{77, 60}, new int[]{10, 30}};
      array[36] = new int[][]{new int[]{87, 60}, new int[]{11, 30}};
      array[37] = new int[][]{new int[]{98, 60}, new int[]{9, 30}};
      array[38] = new int[][]{new int[]{107, 60}, new int[]{9, 30}};
      array[39] = new int[][]{new int[]{116, 60}, new int[]{10, 30}};
      array[40] = new int[][]{new int[]{126, 60}, new int[]{11, 30}};
      array[41] = new int[][]{new int[]{137, 60}, new int[]{5, 30}};
      array[42] = new int[][]{new int[]{0, 90}, new int[]{10, 30}};
      array[43] = new int[][]{new int[]{10, 90}, new int[]{11, 30}};
      array[44] = new int[][]{new int[]{21, 90}, new int[]{9, 30}};
      array[45] = new int[][]{new int[]{30, 90}, new int[]{16, 30}};
      array[46] = new int[][]{new int[]{46, 90}, new int[]{12, 30}};
      array[47] = new int[][]{new int[]{58, 90}, new int[]{11, 30}};
      array[48] = new int[][]{new int[]{69, 90}, new int[]{11, 30}};
      array[49] = new int[][]{new int[]{80, 90}, new int[]{11, 30}};
      array[50] = new int[][]{new int[]{91, 90}, new int[]{11, 30}};
      array[51] = new int[][]{new int[]{102, 90}, new int[]{11, 30}};
      array[52] = new int[][]{new int[]{113, 90}, new int[]{10, 30}};
      array[53] = new int[][]{new int[]{123, 90}, new int[]{11, 30}};
      // Entry 53 ends at 123 + 11 = 134, and entry 54, 12 wide, would reach 146, so it starts row
      // five at y 120.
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
      // Entry 67 ends at 133 + 10 = 143, the furthest right that any row of group one reaches.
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
      // The last entry of group one ends at 112 + 16 = 128 on the seventh row. That row is short
      // because the group ends here, not because it ran out of width.
      array[94] = new int[][]{new int[]{112, 180}, new int[]{16, 30}};
      // Group two, indices 95 to 189, height 40: x and y restart at (0, 0), so its rectangles
      // reuse group one's coordinates. An entry's group can be told only from its index range,
      // never from its numbers alone. Offset i here is index 95 + i; offset 0 grows from 5 wide in
      // group one to 7 wide here.
      array[95] = new int[][]{new int[]{0, 0}, new int[]{7, 40}};
      array[96] = new int[][]{new int[]{7, 0}, new int[]{7, 40}};
      array[97] = new int[][]{new int[]{14, 0}, new int[]{14, 40}};
      // Offset 3 is 30 wide here against 22 in group one, widening as the height rises from 30 to
      // 40.
      array[98] = new int[][]{new int[]{28, 0}, new int[]{30, 40}};
      array[99] = new int[][]{new int[]{58, 0}, new int[]{15, 40}};
      array[100] = new int[][]{new int[]{73, 0}, new int[]{13, 40}};
      array[101] = new int[][]{new int[]{86, 0}, new int[]{16, 40}};
      array[102] = new int[][]{new int[]{102, 0}, new int[]{9, 40}};
      array[103] = new int[][]{new int[]{111, 0}, new int[]{10, 40}};
      array[104] = new int[][]{new int[]{121, 0}, new int[]{10, 40}};
      // Row one of group two ends with entry 104 at 121 + 10 = 131. Entry 105, 16 wide, would
      // reach 147, so it opens the row at y 40.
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
      // Entry 126 ends at 128 + 14 = 142, the furthest right that any row of group two reaches.
      // That is just under group one's 143, even though these glyphs are taller.
      array[126] = new int[][]{new int[]{128, 80}, new int[]{14, 40}};
      // Entry 127, offset 32, is 30 wide. Placed after entry 126 it would end at 142 + 30 = 172,
      // so it wraps to (0, 120).
      array[127] = new int[][]{new int[]{0, 120}, new int[]{30, 40}};
      array[128] = new int[][]{new int[]{30, 120}, new int[]{17, 40}};
      array[129] = new int[][]{new int[]{47, 120}, new int[]{15, 40}};
      array[130] = new int[][]{new int[]{62, 120}, new int[]{14, 40}};
      array[131] = new int[][]{new int[]{76, 120}, new int[]{15, 40}};
      array[132] = new int[][]{new int[]{91, 120}, new int[]{13, 40}};
      array[133] = new int[][]{new int[]{104, 120}, new int[]{12, 40}};
      array[134] = new int[][]{new int[]{116, 120}, new int[]{14, 40}};
      // Entry 134 ends at 116 + 14 = 130, and entry 135 would end at 145, so it wraps. Across
      // groups one and two, rows end at or before x 143, and a wrap happens whenever the next
      // glyph would end at 145 or beyond.
      array[135] = new int[][]{new int[]{0, 160}, new int[]{15, 40}};
      array[136] = new int[][]{new int[]{15, 160}, new int[]{7, 40}};
      array[137] = new int[][]{new int[]{22, 160}, new int[]{14, 40}};
      array[138] = new int[][]{new int[]{36, 160}, new int[]{16, 40}};
      array[139] = new int[][]{new int[]{52, 160}, new int[]{12, 40}};
      array[140] = new int[][]{new int[]{64, 160}, new int[]{22, 40}};
      array[141] = new int[][]{new int[]{86, 160}, new int[]{16, 40}};
      array[142] = new int[][]{new int[]{102, 160}, new int[]{15, 40}};
      array[143] = new int[][]{new int[]{117, 160}, new int[]{15, 40}};
      array[144] = new int[][]{new int[]{0, 200}, new int[]{15, 40}};
      array[145] = new int[][]{new int[]{15, 200}, new int[]{15, 40}};
      array[146] = new int[][]{new int[]{30, 200}, new int[]{15, 40}};
      array[147] = new int[][]{new int[]{45, 200}, new int[]{13, 40}};
      array[148] = new int[][]{new int[]{58, 200}, new int[]{15, 40}};
      array[149] = new int[][]{new int[]{73, 200}, new int[]{16, 40}};
      // Offset 55 (entry 150) is 24 wide here. The same offset is 17 wide in group one, 34 in
      // group three and 48 in group four.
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
      array[183] = new int[][]{new int[]{0, 360}, new int[]{15, 40}};
      array[184] = new int[][]{new int[]{15, 360}, new int[]{15, 40}};
      array[185] = new int[][]{new int[]{30, 360}, new int[]{14, 40}};
      array[186] = new int[][]{new int[]{44, 360}, new int[]{12, 40}};
      array[187] = new int[][]{new int[]{56, 360}, new int[]{7, 40}};
      array[188] = new int[][]{new int[]{63, 360}, new int[]{12, 40}};
      // The last entry of group two sits on its tenth row at y 360 and ends at 75 + 22 = 97. Rows
      // here step by 40, so the group covers y 0 to 400.
      array[189] = new int[][]{new int[]{75, 360}, new int[]{22, 40}};
      // Group three, indices 190 to 284, height 57: coordinates restart at (0, 0), and rows fall
      // at multiples of 57, from 0 up to 342. That makes seven rows covering y 0 to 399. Rows here
      // run about twice as far as in the first two groups, reaching x 281 at most.
      array[190] = new int[][]{new int[]{0, 0}, new int[]{10, 57}};
      array[191] = new int[][]{new int[]{10, 0}, new int[]{9, 57}};
      array[192] = new int[][]{new int[]{19, 0}, new int[]{20, 57}};
      // Offset 3 in group three is 43 wide, and so is entry 222 at offset 32.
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
      array[205] = new int[][]{new int[]{258, 0}, new int[]{18, 57}};
      // Entry 205 ends at 258 + 18 = 276. Entry 206, 21 wide, would reach 297, so it wraps to (0,
      // 57).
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
      // Entry 220 ends at 260 + 21 = 281, the furthest right in group three. The next glyph, 19
      // wide, would reach 300, so it starts row three at y 114.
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
      // Offset 55 in this group, 34 wide, ends at 239 + 34 = 273. The next glyph, 25 wide, would
      // reach 298 and so moves down to y 228.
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
      array[276] = new int[][]{new int[]{0, 342}, new int[]{21, 57}};
      array[277] = new int[][]{new int[]{21, 342}, new int[]{32, 57}};
      array[278] = new int[][]{new int[]{53, 342}, new int[]{21, 57}};
      array[279] = new int[][]{new int[]{74, 342}, new int[]{21, 57}};
      array[280] = new int[][]{new int[]{95, 342}, new int[]{19, 57}};
      array[281] = new int[][]{new int[]{114, 342}, new int[]{17, 57}};
      array[282] = new int[][]{new int[]{131, 342}, new int[]{10, 57}};
      array[283] = new int[][]{new int[]{141, 342}, new int[]{17, 57}};
      // Group three's last entry ends at 158 + 31 = 189 on row seven.
      array[284] = new int[][]{new int[]{158, 342}, new int[]{31, 57}};
      // Group four, indices 285 to 379, height 80: coordinates restart once more at (0, 0). Rows
      // step by 80 from y 0 to 720, ten rows covering y 0 to 800. Offset i here is index 285 + i.
      array[285] = new int[][]{new int[]{0, 0}, new int[]{14, 80}};
      array[286] = new int[][]{new int[]{14, 0}, new int[]{13, 80}};
      array[287] = new int[][]{new int[]{27, 0}, new int[]{29, 80}};
      // Offset 3 at this size is 61 wide, the group's largest width, shared with entry 317 at
      // offset 32.
      array[288] = new int[][]{new int[]{56, 0}, new int[]{61, 80}};
      array[289] = new int[][]{new int[]{117, 0}, new int[]{29, 80}};
      array[290] = new int[][]{new int[]{146, 0}, new int[]{26, 80}};
      array[291] = new int[][]{new int[]{172, 0}, new int[]{32, 80}};
      array[292] = new int[][]{new int[]{204, 0}, new int[]{17, 80}};
      array[293] = new int[][]{new int[]{221, 0}, new int[]{19, 80}};
      array[294] = new int[][]{new int[]{240, 0}, new int[]{19, 80}};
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
      // Entry 316 ends at 256 + 27 = 283. Entry 317 is 61 wide and would end at 344, so it starts
      // the fourth row at (0, 240).
      array[317] = new int[][]{new int[]{0, 240}, new int[]{61, 80}};
      array[318] = new int[][]{new int[]{61, 240}, new int[]{33, 80}};
      array[319] = new int[][]{new int[]{94, 240}, new int[]{29, 80}};
      array[320] = new int[][]{new int[]{123, 240}, new int[]{28, 80}};
      array[321] = new int[][]{new int[]{151, 240}, new int[]{29, 80}};
      array[322] = new int[][]{new int[]{180, 240}, new int[]{25, 80}};
      array[323] = new int[][]{new int[]{205, 240}, new int[]{24, 80}};
      array[324] = new int[][]{new int[]{229, 240}, new int[]{28, 80}};
      // Entry 325 ends at 257 + 29 = 286, the right-most edge anywhere in group four.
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
      // Entry 334 ends at 230 + 29 = 259, and entry 335, 31 wide, would reach 290, so it opens row
      // six at y 400. Across groups three and four, no row passes x 286, and each wrap happens
      // once the next glyph would reach 289 or more.
      array[335] = new int[][]{new int[]{0, 400}, new int[]{31, 80}};
      array[336] = new int[][]{new int[]{31, 400}, new int[]{29, 80}};
      array[337] = new int[][]{new int[]{60, 400}, new int[]{27, 80}};
      array[338] = new int[][]{new int[]{87, 400}, new int[]{30, 80}};
      array[339] = new int[][]{new int[]{117, 400}, new int[]{31, 80}};
      // Offset 55 at this size is 48 wide, following 17, 24 and 34 in the smaller groups.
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
      array[374] = new int[][]{new int[]{0, 720}, new int[]{29, 80}};
      array[375] = new int[][]{new int[]{29, 720}, new int[]{27, 80}};
      array[376] = new int[][]{new int[]{56, 720}, new int[]{24, 80}};
      array[377] = new int[][]{new int[]{80, 720}, new int[]{13, 80}};
      array[378] = new int[][]{new int[]{93, 720}, new int[]{24, 80}};
      // The final entry, offset 94 of group four, ends at 117 + 44 = 161 on the tenth row, inside
      // y 720 to 800. The same offset is 16, 22 and 31 wide in the earlier groups.
      array[379] = new int[][]{new int[]{117, 720}, new int[]{44, 80}};
      // Hands the completed table and the unchanged index to iteratePopulateArray. What index
      // selects, and whether the table is kept, is decided there, since this method stores nothing
      // of its own. The call comes after the last assignment, so the callee always receives all
      // 380 entries filled.
      iteratePopulateArray(index, array);
   }

	/*
	 * Draws a string glyph by glyph: each character's rectangle is looked up in a shared static table,
	 * turned into texture coordinates and passed to the board controller as one quad. On the first
	 * draw from any instance, eight blocks of 95 glyphs in that table are rewritten in place. The
	 * controller's orientation decides whether glyphs advance along x or along y. A non-positive start
	 * coordinate on the advancing axis centres the text on screen.
	 */
	
	/**
	 * Draws text on screen, one character at a time, using glyph rectangles from a font table,
	 * and lazily adjusts that table on first use.
	 */
	
	public void drawWithText (String _text, int _x, int _y, float _alpha, QColorRGB _colorRGB) {
		drawWithText(_text, _x, _y, _alpha, _colorRGB, false);
	}
	
	public void drawWithText (String _text, float _x, float _y, float _alpha, QColorRGB _colorRGB) {
		drawWithText(_text, (int) _x, (int) _y, _alpha, _colorRGB, false);
	}
	
	public void drawWithText (String _text, float _x, float _y, float _alpha, QColorRGB _colorRGB, boolean _forceColor) {
		drawWithText(_text, (int) _x, (int) _y, _alpha, _colorRGB, _forceColor);
	}
	
	public void drawWithText (String _text, int _x, int _y, float _alpha, QColorRGB _colorRGB, boolean _forceColor ) {
		if ( !fontInitialized ) {
			// Rotate the glyph rectangles of the rotated font sets (swap axes and sizes)
			int ieCount = 0;
			int heights[] = { 192, 360, 441, 740 };
			for ( ieCount = 0; ieCount < 4; ieCount++ ) {				
				for ( int ieLetter = ieCount*95 + 760; ieLetter < ieCount*95 + 760 + 95; ieLetter++ ) {
					// Mirrors each glyph across the block's extent and swaps axes. For example, in
					// block 0 (extent 192), x=10, y=20, w=8, h=12 becomes x=192-20-12=160, y=10,
					// w=12, h=8. The first loop covers glyphs 760 to 1139 and the second covers
					// 1140 to 1519.
					int newX = heights[ieCount] - fontRects[ieLetter][0][1] - fontRects[ieLetter][1][1];
					int newY = fontRects[ieLetter][0][0];
					
					fontRects[ieLetter][0][0] = newX;
					fontRects[ieLetter][0][1] = newY;
					
					int tempW = fontRects[ieLetter][1][0];
					fontRects[ieLetter][1][0] = fontRects[ieLetter][1][1];
					fontRects[ieLetter][1][1] = tempW;
				}
			}
			int heights1[] = { 256, 376, 427, 696 };
			for ( ieCount = 0; ieCount < 4; ieCount++ ) {				
				for ( int ieLetter = ieCount*95 + 1140; ieLetter < ieCount*95 + 1140 + 95; ieLetter++ ) {
					int newX = heights1[ieCount] - fontRects[ieLetter][0][1] - fontRects[ieLetter][1][1];
					int newY = fontRects[ieLetter][0][0];
					
					fontRects[ieLetter][0][0] = newX;
					fontRects[ieLetter][0][1] = newY;
					
					int tempW = fontRects[ieLetter][1][0];
					fontRects[ieLetter][1][0] = fontRects[ieLetter][1][1];
					fontRects[ieLetter][1][1] = tempW;
				}
			}
			
			fontInitialized = true;
		}
	
		boolean isVertical = false;
		if ( boardController.configGameOrientation == 1 ) isVertical = true;
		
		if ( isVertical ) {
			int amountOfCharacters = _text.length();
			int widthOfText = 0;
			
			// A non-positive _x means centre the text: the glyph widths are summed, so screenWidth
			// 480 and text width 100 give _x=190.
			if ( _x <= 0 ) {
				for ( int ieLetters = 0; ieLetters < amountOfCharacters; ieLetters++ ) {
					int index = (int) _text.charAt(ieLetters) - unicodeIndexStart + subIndex;
					widthOfText += fontRects[index][1][0];
				}
				_x = screenWidth/2 - widthOfText/2;
			}
			
			for ( int ieLetters = 0; ieLetters < amountOfCharacters; ieLetters++ ) {
				int index = (int) _text.charAt(ieLetters) - unicodeIndexStart + subIndex;
				
				int aX = (int) textureRect.x + fontRects[index][0][0];
				// Measures the glyph's y from the bottom of textureRect rather than its top before
				// converting to texture space.
				int aY = (int) textureRect.y + (int) textureRect.height - fontRects[index][0][1] - fontRects[index][1][1];
				int aW = fontRects[index][1][0];
				int aH = fontRects[index][1][1];
				
				// Pairs (0,1) and (2,3) use the v of aY+aH at the left and right edges, and pairs
				// (4,5) and (6,7) use the v of aY. All v values are negated.
				fontCharTextureCoordinates[0] = fontCharTextureCoordinates[4] = (aX) / textureDimension;
				fontCharTextureCoordinates[1] = fontCharTextureCoordinates[3] = -((aY + aH)) / textureDimension;
				fontCharTextureCoordinates[2] = fontCharTextureCoordinates[6] = (aX + aW) / textureDimension;
				fontCharTextureCoordinates[5] = fontCharTextureCoordinates[7] = -((aY)) / textureDimension;
			
				boardController.draw2DImageWithRect(QRect.use(_x, _y, aW, aH), 
						fontCharTextureCoordinates, _alpha, true, 0, _colorRGB, _forceColor, false);
				
				_x += aW;
			}
		} else {
			int amountOfCharacters = _text.length();
			int widthOfText = 0;
			
			// Centres along y by starting at the high end, because each glyph moves _y down. For
			// example, screenHeight 800 and a total height of 100 give _y=450, so the last glyph
			// ends at 350.
			if ( _y <= 0 ) {
				for ( int ieLetters = 0; ieLetters < amountOfCharacters; ieLetters++ ) {
					int index = (int) _text.charAt(ieLetters) - unicodeIndexStart + subIndex;
					widthOfText += fontRects[index][1][1];
				}
				_y = (screenHeight/2 - widthOfText/2) + widthOfText;
			}
			
			for ( int ieLetters = 0; ieLetters < amountOfCharacters; ieLetters++ ) {
				int index = (int) _text.charAt(ieLetters) - unicodeIndexStart + subIndex;
				
				float aX = textureRect.x + fontRects[index][0][0];
				float aY = textureRect.y + textureRect.height - fontRects[index][0][1] - fontRects[index][1][1];
				float aW = fontRects[index][1][0];
				float aH = fontRects[index][1][1];
				
				// Insets the sampled rectangle by half a unit on each side. The quad is also drawn
				// one unit smaller and the advance is aH-1, so the spacing changes together with
				// the sampling.
				float deflateAmount = 0.5f;
				aX += deflateAmount;
				aY += deflateAmount;
				aW -= deflateAmount*2;
				aH -= deflateAmount*2;
				
				fontCharTextureCoordinates[0] = fontCharTextureCoordinates[4] = (aX) / textureDimension;
				fontCharTextureCoordinates[1] = fontCharTextureCoordinates[3] = -((aY + aH)) / textureDimension;
				fontCharTextureCoordinates[2] = fontCharTextureCoordinates[6] = (aX + aW) / textureDimension;
				fontCharTextureCoordinates[5] = fontCharTextureCoordinates[7] = -((aY)) / textureDimension;
				
				// The quad spans _y-aH up to _y, and the decrement of _y below stacks the next
				// glyph directly under it.
				boardController.draw2DImageWithRect(QRect.use(_x, _y - aH, aW, aH), 
						fontCharTextureCoordinates, _alpha, true, 0, _colorRGB, _forceColor, false);
				
				_y -= aH;
			}
		}
	}
}

/*
 * Draws a string glyph by glyph: each character's rectangle is looked up in a shared static table,
 * turned into texture coordinates and passed to the board controller as one quad. On the first
 * draw from any instance, eight blocks of 95 glyphs in that table are rewritten in place. The
 * controller's orientation decides whether glyphs advance along x or along y. A non-positive start
 * coordinate on the advancing axis centres the text on screen.
 */
package com.peldavo.dqq;

import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QRect;

/**
 * Draws text on screen, one character at a time, using glyph rectangles from a font table,
 * and lazily adjusts that table on first use.
 */
public class FontRenderer {
	
	/**
	 * Static because fontRects is static, so the in-place rewrite must run once for all instances;
	 * once true it is never cleared.
	 */
	private static boolean fontInitialized = false;
	
	private float textureDimension;
	
	/**
	 * Added to every glyph index, so it selects which 95-glyph set of fontRects is drawn.
	 */
	private int subIndex;
	
	private int screenWidth;
	private int screenHeight;
	
	/**
	 * One buffer of four (u,v) pairs, overwritten for every character before it is handed to
	 * draw2DImageWithRect.
	 */
	private float[] fontCharTextureCoordinates = new float[8];
	private QRect textureRect;
	private BoardController boardController;
	/**
	 * Indexed as [glyph][0] = x,y and [glyph][1] = width,height; a glyph index is the char code
	 * minus 32 plus subIndex.
	 */
	private static int[][][] fontRects;
	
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
			int heights1[] = { 256, 370, 427, 696 };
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
					int index = (int) _text.charAt(ieLetters) - 32 + subIndex;
					widthOfText += fontRects[index][1][0];
				}
				_x = screenWidth/2 - widthOfText/2;
			}
			
			for ( int ieLetters = 0; ieLetters < amountOfCharacters; ieLetters++ ) {
				int index = (int) _text.charAt(ieLetters) - 32 + subIndex;
				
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
					int index = (int) _text.charAt(ieLetters) - 32 + subIndex;
					widthOfText += fontRects[index][1][1];
				}
				_y = (screenHeight/2 - widthOfText/2) + widthOfText;
			}
			
			for ( int ieLetters = 0; ieLetters < amountOfCharacters; ieLetters++ ) {
				int index = (int) _text.charAt(ieLetters) - 32 + subIndex;
				
				float aX = textureRect.x + fontRects[index][0][0];
				float aY = textureRect.y + (float) textureRect.height - fontRects[index][0][1] - fontRects[index][1][1];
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

package com.peldavo.dqq;

import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QRect;

import java.util.List;

/*
 * This class represents an on screen Menu. The game creates the menu and initializes its parameters. 
 * Once the touch begins, the menu slot the user is hovering begins to grow larger. The slot that the 
 * user lifts their finger on will trigger the Menu Selected event. While the touch is held the menu
 * uses the unselected alpha; once the touch ends the menu is reset to full opacity and fades again
 * down to its minimum alpha.
 */

public class Menu {
	//Max Buttons of a menu
	public static final int MENU_MAX_BUTTONS = 12;
	//Flag that determines if a slot is being selected
	private boolean isAnyButtonSelected;
	//Image coordinates
	private float textureCoord[][] = new float[12][8];
	/**
	 * All per-slot arrays hold 12 entries, so buttonCount must not exceed MENU_MAX_BUTTONS. Index
	 * i in each array belongs to the same slot.
	 */
	private QRect imageRect[]          = new QRect[12]; 
	private QRect imageSelectedRect[]  = new QRect[12]; 
	//Slot Selected
	private boolean buttonSlotSelected[]    = new boolean[12];
	//Slot Id
	private int buttonSlotId[]            = new int[12];
	//Items count of this slot
	private int buttonSlotItemsCount[] = new int[12];
	//Slot overlay
	private boolean buttonSlotOverlay[] = new boolean[12];
	
	//Temp Var
	private float displayMenuButtonItemsTextureCoord[] = new float[8];
	
	//Reference
	private BoardController boardController;
	//Delegate
	private MenuDelegate menuDelegate;
	
	//Parameters
	private int menuOffsetX;   
	private int menuOffsetY;  
	private int buttonCount;         
	private int buttonSpacing;       
	private int textureType;         
	private float selectedEnlargeFactor;  
	private QColorRGB unselectedColor; 
	private float unselectedAlpha;        
	private float menuAlphaDecrement;     
	private float menuAlphaMin;      
	private QRect textureItemsCoordRect;  
	private int imageItemsWidth;
	private int imageItemsHeight;
	private float imageItemsLocationFactorX; 
	private float imageItemsLocationFactorY; 
	private float menuAlpha;
	private boolean menuAlphaDoAdjust;  //Flag that decides if the menu alpha fades each frame
	//Texture Dimension
	private int textureDimension;
	
	//Constructor
	public Menu(BoardController theBoardController, MenuDelegate theDelegate, int theMenuOffsetX, 
			int theMenuOffsetY, int theTextureType, QRect textureButtonCoordRect, 
			List<Integer> textureButtonSlot, int theImageButtonWidth, int theImageButtonHeight, 
			QRect theTextureItemsCoordRect, int theImageItemsWidth, int theImageItemsHeight, 
			float theImageItemsLocationFactorX, float theImageItemsLocationFactorY,
            int theButtonCount, List<Integer> theButtonIds, int theButtonSpacing, 
            float theSelectedEnlargeFactor, QColorRGB theUnselectedColor, float theUnselectedAlpha,
            float theMenuAlphaDecrement, float theMenuAlphaMin) {
		int i;
		float x, y, absWidth, absHeight, startAbsX, startAbsY, imageMenuButtonItemsWidth, imageMenuButtonItemsHeight;
		
		//Get a reference pointer to the BoardController object
		boardController = theBoardController;
		//Store delegate
		menuDelegate = theDelegate;
		
		//Initialize fields
		menuOffsetX             = theMenuOffsetX;
		menuOffsetY              = theMenuOffsetY;
		buttonCount = theButtonCount;       
		buttonSpacing = theButtonSpacing;     
		textureType = theTextureType;          
		selectedEnlargeFactor = theSelectedEnlargeFactor;
		unselectedColor = theUnselectedColor;
		unselectedAlpha = theUnselectedAlpha;       
		menuAlphaDecrement = theMenuAlphaDecrement;    
		menuAlphaMin = theMenuAlphaMin;     
		textureItemsCoordRect = theTextureItemsCoordRect; /* These are the x,y coordinates of
                                      the element inside the texture*/
		imageItemsWidth = theImageItemsWidth;
		imageItemsHeight = theImageItemsHeight;
		imageItemsLocationFactorX = theImageItemsLocationFactorX; 
		imageItemsLocationFactorY = theImageItemsLocationFactorY; 
		menuAlpha = 0.99f;
		menuAlphaDoAdjust = true;
		
		//Dimension
		textureDimension = boardController.getTextureDimensionWithConfiguredType(textureType);
 
		//Initialize the dimensions and texture coordinates of the menu items

		//Absolute pixel width of a menu item
		absWidth = theImageButtonWidth;
		//Absolute pixel height of a menu item, plus the space between them
		absHeight = theImageButtonHeight + theButtonSpacing;
		// Total height of the stack, spacing included, which the next step turns into the y of the
		// first slot. Example: 3 buttons 60 high with spacing 20 give absHeight 80 and a stack 240
		// high.
		startAbsY = absHeight * buttonCount;

		//Determine the absolute pixel starting positions of a menu item
		startAbsX  = (boardController.configScreenWidth  - theImageButtonWidth) / 2 + menuOffsetX; 
		// Centres the stack vertically and starts at its highest row. On a 480-high screen,
		// (480-240)/2 + 240 - 80 = 280, so the slots sit at y 280, 200 and 120 before the offset.
		startAbsY  = (boardController.configScreenHeight - startAbsY) / 2.0f + startAbsY - absHeight + menuOffsetY;
		
		// textureButtonSlot and theButtonIds must hold at least buttonCount entries.
		for (i=0; i<buttonCount; i++) {
			//Menu button sprite position
            float tx = textureButtonCoordRect.x;
            // Button images are stacked vertically in the texture, one rect height apart. Slot 2
            // with y 0 and height 64 starts at 128.
            float ty = textureButtonCoordRect.y + textureButtonSlot.get(i)*textureButtonCoordRect.height;
            float tw = textureButtonCoordRect.width;
            float th = textureButtonCoordRect.height;
            boardController.populateTextureCoord(textureCoord[i], 
                                                 textureDimension,
					                             QRect.use(tx, ty, tw, th));
  
            //Create a coordinate system for both the normal menu button and the slightly larger button used for
            //track finger movements as it selects different menu items
            imageRect[i] = QRect.take(startAbsX, startAbsY, absWidth, theImageButtonHeight);
			
			//Width and height of a selected item in the vertical menu based on the given enlargement factor
			imageMenuButtonItemsWidth = imageRect[i].width * theSelectedEnlargeFactor;
			imageMenuButtonItemsHeight = imageRect[i].height * theSelectedEnlargeFactor;
			
			//The center position of where the selected menu item will be displayed
			x = imageRect[i].x - (imageMenuButtonItemsWidth - imageRect[i].width) / 2.0f;
			// Shifts by half the growth so the enlarged rect keeps the same centre. Width 100 at
			// factor 1.2 becomes 120, and x moves left by 10.
			y = imageRect[i].y - (imageMenuButtonItemsHeight - imageRect[i].height) / 2.0f;
			imageSelectedRect[i] = QRect.take(x, y, imageMenuButtonItemsWidth, imageMenuButtonItemsHeight);
			
			// The next slot sits one button plus one spacing lower in y, so slot 0 has the largest
			// y.
			startAbsY -= absHeight;
			// The slot index maps to the caller's button id, which both the delegate and the touch
			// result use.
			buttonSlotId[i] = theButtonIds.get(i);
		}
	}
	
	//Reset the menu with correct attributes based on the delegate
	public void reset() {
		// Must run before render for the disabled state and item counts to show. Until then every
		// slot is enabled and has no items.
		int i;
		for (i = 0; i < buttonCount; i++) { 		
			buttonSlotOverlay[i] = menuDelegate.getMenuButtonDisabledWithButtonId(buttonSlotId[i]);
			buttonSlotItemsCount[i] = menuDelegate.getMenuButtonItemsCountWithButtonId(buttonSlotId[i]);
		}
	}

	// Determines how the menu is to be drawn on the frame
	public void render()
	{
		int i, selectedButton;
		float imageAlpha;
		float imageMenuButtonItemsWidth, imageMenuButtonItemsHeight, x, y;
		float tx, ty, tw, th;
		QColorRGB imageColorRGB;
		
		//Get the correct texture
		boardController.loadTextureId(textureType); 
		
		//Fade the menu while it is not being touched
		if (menuAlphaDoAdjust)
			menuAlpha -= menuAlphaDecrement;
		// The clamp runs every frame, also while touched, so menuAlpha never drops below
		// menuAlphaMin.
		menuAlpha = Math.max(menuAlpha, menuAlphaMin);
		
		selectedButton = -1;
		// The selected slot is skipped here and drawn after the loop so its enlarged image lies
		// over its neighbours.
		for (i = 0; i < buttonCount; i++) {
			//A slot has been selected
			if (buttonSlotSelected[i])
				selectedButton = i;
			else {
				//Render the unselected slots
				if (menuAlphaDoAdjust)
					imageAlpha = menuAlpha;
				else
					imageAlpha = isAnyButtonSelected ? unselectedAlpha : 0.99f;
				// Other slots are dimmed and tinted only while a slot is selected. A disabled slot
				// is red either way.
				imageColorRGB = isAnyButtonSelected ? unselectedColor : BoardController.colorWhiteRGB;

				//Is the menu item disabled?
				if (buttonSlotOverlay[i])
					imageColorRGB = BoardController.colorRedRGB;

				//Render the slot
				boardController.draw2DImageWithRect(imageRect[i], 
						                          textureCoord[i], 
						                          imageAlpha, 
						                          true, 0, imageColorRGB, true,
					                              false);
                
				//Are any items in this menu item?
				if (buttonSlotItemsCount[i] > 0) {
					//Get the texture coordinates of the item
					tx = textureItemsCoordRect.x;
					// The item count picks a row of the items strip: a count of 1 uses the first
					// row, 3 uses y plus two heights. The count > 0 test keeps the offset from
					// going negative.
					ty = textureItemsCoordRect.y + (buttonSlotItemsCount[i] - 1) * textureItemsCoordRect.height;
					tw = textureItemsCoordRect.width;
					th = textureItemsCoordRect.height;
					boardController.populateTextureCoord(displayMenuButtonItemsTextureCoord, 
							                          textureDimension,
							                          QRect.use(tx,
					                                  ty, tw, th));
					
					//Create the elements coordinate system
					x = imageRect[i].x + (imageRect[i].width - imageItemsWidth) * imageItemsLocationFactorX;
					y = imageRect[i].y + (imageRect[i].height / 2 - imageItemsHeight / 2) * imageItemsLocationFactorY;
					
					boardController.draw2DImageWithRect(QRect.use(x, y, imageItemsWidth, imageItemsHeight),
							                          displayMenuButtonItemsTextureCoord, 
							                          imageAlpha, 
							                          true, 0, imageColorRGB, true,
							                          false);
				}
			}
		}
		//A slot and its elements is now ready to be selected
		if (selectedButton != -1) {
			// The selected slot is always drawn white and at 0.99 alpha, even if disabled or
			// faded.
			imageColorRGB = BoardController.colorWhiteRGB;
			
			//Render the slot to be displayed
			boardController.draw2DImageWithRect(imageSelectedRect[selectedButton], 
					                          textureCoord[selectedButton], 
					                          0.99f, 
					                          true, 0, imageColorRGB, true,
					                          false);

			//Are any items in this slot?
			if (buttonSlotItemsCount[selectedButton] > 0) {
				//Get the items texture coordinates
				tx = textureItemsCoordRect.x;
				ty = textureItemsCoordRect.y + (buttonSlotItemsCount[selectedButton] - 1) * textureItemsCoordRect.height;
				tw = textureItemsCoordRect.width;
				th = textureItemsCoordRect.height;
				boardController.populateTextureCoord(displayMenuButtonItemsTextureCoord, 
						                          textureDimension,
						                          QRect.use(tx, ty, tw, th));
				
				//Create the elements coordinate system
				imageMenuButtonItemsWidth = imageItemsWidth;
				imageMenuButtonItemsHeight = imageItemsHeight;
				// Items grow with the slot so they keep the same place in the enlarged rect.
				if (buttonSlotSelected[selectedButton]) {
					imageMenuButtonItemsWidth *= selectedEnlargeFactor;
					imageMenuButtonItemsHeight *= selectedEnlargeFactor;
				}
				x = imageSelectedRect[selectedButton].x + (imageSelectedRect[selectedButton].width -
						imageMenuButtonItemsWidth) * imageItemsLocationFactorX;
				y = imageSelectedRect[selectedButton].y + (imageSelectedRect[selectedButton].height / 2 - 
						imageMenuButtonItemsHeight / 2) * imageItemsLocationFactorY;
				
				boardController.draw2DImageWithRect(QRect.use(x, y, imageMenuButtonItemsWidth, imageMenuButtonItemsHeight),
						                            displayMenuButtonItemsTextureCoord, 
						                            0.99f, 
						                            true, 0, imageColorRGB, true,
						                            false);			
			}
		}
	}

	// The given x and y are used to determine if a slot has been selected or hovered
	public int touchSelectMenuSlotWithTouchType(int theTouchType, int x, int y)
	{
		// Touch types are 0 down, 1 moved, 2 ended and 3 cancelled. Returns the button id of the
		// selected slot on touch end, and -1 on every other call, cancel included. Hit rects reach
		// half the spacing above and below, so gaps are split between neighbours: spacing 20 adds
		// 10 on each side.
		int i, buttonSlot, newButtonSelected, deltaY;
		boolean wasSelected;
		
		//Initialize local vars
		buttonSlot = -1;
		// Recomputed on every call. Any other touch type leaves it false, which undims the slots.
		isAnyButtonSelected = false;
		newButtonSelected  = -1;
		//This variable is used to make the touch feel easier for the user when determining
		//if the finger is still over a selected slot
		deltaY = buttonSpacing / 2;
	
		//Touch down (0) or moved (1)
		if (theTouchType == Defines.TOUCH_BEGAN ||
		    theTouchType == Defines.TOUCH_MOVED) {
		
			//Stop the per-frame fading while the menu is touched
			if (theTouchType == Defines.TOUCH_BEGAN)
				menuAlphaDoAdjust = false;
			// Only touch down stops the fade. Moves keep the alpha at unselectedAlpha without
			// changing the flag.
			menuAlpha = unselectedAlpha;
			
			//Find which slot the users finger is hovering or has selected
			for (i = 0; i < buttonCount; i++) {
			
				//Check if the slot is being extended although the user left the original slot
				wasSelected = buttonSlotSelected[i];
				// A selected slot stays selected while the finger is inside its enlarged rect.
				// Leaving it clears the selection, and a new slot can be picked only on the next
				// call.
				buttonSlotSelected[i] = false;
				if (wasSelected) {
					//The user has the finger still over the larger one
					isAnyButtonSelected = true;
					if (x >= imageSelectedRect[i].x && x <= imageSelectedRect[i].x + imageSelectedRect[i].width &&
					    y >= imageSelectedRect[i].y && y  < imageSelectedRect[i].y + imageSelectedRect[i].height) 
						buttonSlotSelected[i] = true;
				}

				//Check if this slot is being selected
				if (!isAnyButtonSelected &&
				    x >= imageRect[i].x && x <= imageRect[i].x + imageRect[i].width &&
				    y >= imageRect[i].y - deltaY  && y  < imageRect[i].y + imageRect[i].height + deltaY) 
					newButtonSelected = i;
			}
			
		} 
		//Touch ended (2) or cancelled (3)
		else if (theTouchType == Defines.TOUCH_ENDED ||
				 theTouchType == Defines.TOUCH_CANCELED) {
			//Return to maximum alpha
			menuAlphaDoAdjust = true;
			menuAlpha = 0.99f;
			
			//Find out if user had finger over a slot when they lifted it to trigger the MenuSelect event
			for (i = 0; i < buttonCount; i++) {
				//Aha! They lifted their finger over this slot!
				if (theTouchType == Defines.TOUCH_ENDED) {
					// Only touch end reports a slot. Cancel just clears the selection.
					if (buttonSlotSelected[i]) 
						buttonSlot = buttonSlotId[i];
				}
				
				//Reset
				buttonSlotSelected[i] = false;
			}
		}
		
		//Extend the slot if the user has their finger over it only after they have just began menu touches
		//or move events without an already selected slot
		if (newButtonSelected != -1 && !isAnyButtonSelected) {
			// The guard also drops a candidate found before a later, previously selected slot in
			// the loop, so at most one slot is ever selected.
			buttonSlotSelected[newButtonSelected] = true;
			// The sound plays once per newly selected slot, not on moves that keep the selection.
			boardController.playSoundWithId(41);
			isAnyButtonSelected = true;
		}
		
		return (buttonSlot);
	}

	public float getMenuAlpha() {
		return(menuAlpha);
	}

	/**
	 * Inverse of the menu alpha, floored at menuAlphaMin. menuAlpha 0.3 gives 0.69, and 0.99 gives
	 * menuAlphaMin.
	 */
	public float getBackgroundAlpha() {
		//Returns the inverse of the menu items alpha
		return(Math.max(0.99f - menuAlpha, menuAlphaMin));
	}
}

/*
 * Maps a dialog type and a button index to a game action on the BoardController it was given. Only
 * a reset confirmed with button 1 acts, by calling gameReset; other types and buttons fall through
 * with no effect.
 */
package com.peldavo.dqq;

public class DialogDelegate
{
	public static final int DIALOG_TYPE_NONE = 0;	

	public static final int DIALOG_TYPE_RATEPROMPT = 1;
	public static final int DIALOG_TYPE_FACEBOOK = 2;
	public static final int DIALOG_TYPE_MESSAGE = 3;
	public static final int DIALOG_TYPE_RESET = 4;
	public static final int DIALOG_TYPE_INAPP_GAME_PURCHASE = 5;
	
	public static final String EXTRA_BUTTON_CLICKED = "BUTTON_CLICKED";
	public static final String EXTRA_DIALOG_TYPE = "DIALOG_TYPE";

	private BoardController boardController;
	
	public DialogDelegate(BoardController _boardController)
	{
		boardController = _boardController;
	}
	
    public void onClickedButtonAtIndex(int dialogType, int _buttonIndex) {
        
        switch (dialogType)
        {
        	case DIALOG_TYPE_RATEPROMPT:
        	{
        		break;
        	}     	
        	case DIALOG_TYPE_RESET:
        	{
        		switch (_buttonIndex)
        		{
					case 0:
					{
						break;
					}
					// 1 is the index DialogActivity returns for Yes on the reset dialog.
					case 1:
					{
						boardController.gameReset();
						break;
					}
        		}
        		break;
        	}
        }
    }
	
}

/*
 * Shows one modal alert chosen by the DIALOG_TYPE extra of its starting intent, and reports the
 * pressed button back through setResult before finishing. A Yes on the reset dialog returns
 * RESULT_OK with button 1, which DQQActivity.onActivityResult records and replays to the board
 * controller on resume. Every other button returns RESULT_CANCELED, which DQQActivity ignores.
 */
package com.peldavo.dqq;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

public class DialogActivity extends Activity
{
	private boolean mDialogShown;
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		// The dialog stays up across pause and resume, so build it only once.
		if (mDialogShown)
		{
			return;
		}
		// Set before building, so a resume while the dialog is up does not stack a second alert.
		mDialogShown = true;
		
		// A missing intent or extra leaves DIALOG_TYPE_NONE, which, like any type besides RESET
		// and MESSAGE, matches no case and builds no dialog.
		int dialogType = DialogDelegate.DIALOG_TYPE_NONE;
		Intent intent = this.getIntent();
		if (intent != null)
		{
			dialogType = intent.getIntExtra(DialogDelegate.EXTRA_DIALOG_TYPE, DialogDelegate.DIALOG_TYPE_NONE);
		}				
		
		switch (dialogType)
		{
        	case DialogDelegate.DIALOG_TYPE_RESET:
        	{
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Not cancelable, so back presses and outside taps cannot dismiss it; only the two
                // buttons close it, and each sets a result first.
                builder.setTitle("Warning!")
                	.setMessage("Delete all data and reset the game?")
                    .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                					Intent in = new Intent();
                		            // Button index 1 is the value DialogDelegate treats as
                		            // confirming the reset.
                		            in.putExtra(DialogDelegate.EXTRA_BUTTON_CLICKED, 1);
                		            setResult(RESULT_OK,in);
                					finish();
                                }
                            })
                    .setNegativeButton("No way!", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        	dialog.cancel();
        					Intent in = new Intent();
        		            in.putExtra(DialogDelegate.EXTRA_BUTTON_CLICKED, -1);
        		            setResult(RESULT_CANCELED,in);
        					finish();
                        }
                    });
                AlertDialog alert = builder.create();
                alert.show();
        		break;
        	}
			case DialogDelegate.DIALOG_TYPE_MESSAGE:
			{
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Messages")
                	.setMessage("No messages from the author at this time.")
                    .setCancelable(false)
                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        	dialog.cancel();
        					Intent in = new Intent();
        		            in.putExtra(DialogDelegate.EXTRA_BUTTON_CLICKED, -1);
        		            setResult(RESULT_CANCELED,in);
        					finish();
                        }
                    });
                
                AlertDialog alert = builder.create();
                alert.show();
            	break;
			}
		}
	}
}

/*
 * Builds and shows an AlertDialog in the cocos2dx context from a title, a message and up to three
 * button labels; Main.showDialog posts it to the game activity's UI thread.
 */
package com.hg.android.cocos2dx.hgext;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

class DialogRunnable implements Runnable {

	DialogRunnable(String TTitle, String TMessage, String TButton0, String TButton1, String TButton2)
	{
		fTitle = TTitle;
		fMessage = TMessage;
		fButton0 = TButton0;
		fButton1 = TButton1;
		fButton2 = TButton2;
	};
	
	private final String fTitle, fMessage, fButton0, fButton1, fButton2;
	
	@Override
	public void run() {

		AlertDialog.Builder dialog = new AlertDialog.Builder(Cocos2dxActivity.getContext());
		dialog.setTitle(fTitle);
		dialog.setMessage(fMessage);
		// The first label always becomes the negative button; its listener does nothing, and the
		// dialog closes through AlertDialog's default button handling.
		dialog.setNegativeButton(fButton0, new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialogInterface, int i) {}}).create();
		Log.d("tmiller", "dialog dd " + fTitle + " dd " + Cocos2dxActivity.getContext().getString(Cocos2dxActivity.getContext().getResources().getIdentifier("T_DIALOG_INFOR", "string", Cocos2dxActivity.getInstance().getApplicationInfo().packageName)));
		// info dialogs only get the negative button
		if(!fTitle.equals(Cocos2dxActivity.getContext().getString(Cocos2dxActivity.getContext().getResources().getIdentifier("T_DIALOG_INFOR", "string", Cocos2dxActivity.getInstance().getApplicationInfo().packageName)))){
			dialog.setPositiveButton(fButton1, new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialogInterface, int i) {}});
			Log.d("tmiller", "dddd");
		}
		// An empty third label means no neutral button is added.
		if(!fButton2.equals(""))
			dialog.setNeutralButton(fButton2, new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialogInterface, int i) {dialogInterface.dismiss();}}).create();
		dialog.show();
	}
}

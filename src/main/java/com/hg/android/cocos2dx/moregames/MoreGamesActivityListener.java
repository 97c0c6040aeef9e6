package com.hg.android.cocos2dx.moregames;

import android.app.Activity;

/**
 * Replaces the start of the game activity when R.string.moregames_webview_activity_listener names
 * an implementation.
 */
public interface MoreGamesActivityListener {
	void onWebviewButton(Activity activity);
}

package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the Java part of the cocos2d-x engine, which can't be had here. It keeps the running
 * game activity for the static getters and shows a plain placeholder where the engine would draw
 * the game.
 */
public class Cocos2dxActivity extends Activity {

	private static Cocos2dxActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		TextView placeholder = new TextView(this);
		placeholder.setText("game");
		placeholder.setTextColor(Color.WHITE);
		placeholder.setBackgroundColor(Color.rgb(0, 96, 0));
		setContentView(placeholder);
	}

	public static Cocos2dxActivity getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance;
	}
}

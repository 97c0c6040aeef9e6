package com.hg.android.cocos2dx.hgutil;

/**
 * The game's settings: it starts without the more-games intro and keeps the screen on.
 */
public class Configuration {

	public static boolean hasMoregamesIntro() {
		return false;
	}

	public static boolean getOverrideSleepMode() {
		return false;
	}
}

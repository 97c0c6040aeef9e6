package com.hg.android.cocos2dx;

import android.content.Context;
import android.content.pm.PackageManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game activity, run as Main's child. The engine reads the game's resources from the APK that
 * setupResourcePath finds.
 */
public class Application extends Cocos2dxActivity {

	static String resourcePath;

	public static Application getInstance() {
		return (Application) Cocos2dxActivity.getInstance();
	}

	/**
	 * Leaves the path unset if the package lookup fails.
	 */
	public static void setupResourcePath(Context ctx, String packageName) {
		try {
			resourcePath = ctx.getPackageManager().getApplicationInfo(packageName, 0).sourceDir;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}

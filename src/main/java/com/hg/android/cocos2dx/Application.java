package com.hg.android.cocos2dx;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game activity, run as Main's child. The engine reads the game's resources from the APK that
 * setupResourcePath finds.
 */
public class Application extends Cocos2dxActivity {

	private static Application instance_2;
	static String resourcePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance_2 = this;
	}

	public static Application getInstance_2() {
		return instance_2;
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

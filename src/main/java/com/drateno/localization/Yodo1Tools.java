/*
 * Bridges game requests to Android and the GameInterface billing SDK. Each billing helper posts
 * work to the UI thread of the current Cocos2dxActivity, starts doBilling with a fixed billing
 * index, and forwards the callback outcome to native methods in Yodo1Listeners. Other helpers show
 * a dialog, open a web page, read channel metadata, convert dp to pixels, exit through the SDK and
 * pass the music setting to native code. Static flags hold purchase state; Yodo1Listeners writes
 * isunlimated.
 */
package com.drateno.localization;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.DisplayMetrics;

import cn.emagsoftware.gamebilling.api.GameInterface;

import com.hg.android.cocos2dx.Application;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Yodo1Tools {
	
	static Yodo1Tools instance;

	static String adViewKey;

	/**
	 * Every flag starts false except isFirstGoInGame.
	 */
	static boolean isFirstGoInGame = true;// 是否第一次进入游戏
	static boolean isPaySuccessForLevels = false;
	static boolean isPaySuccessForKeys = false;
	static public boolean isPaySuccessForSteps = false;
	static public boolean isunlimated = false;
	static public boolean isMusicOpenOrClosed = false;
	static public boolean isSuccessful = false;
	
	public static Yodo1Tools getInstance() {
		if (instance == null) {
			instance = new Yodo1Tools();
		}
		return instance;
	}

	public static void promptGame() {
		final Activity  activity = Cocos2dxActivity.getInstance();
		// Dialogs must be built on the UI thread, so the work is posted there. The OK listener is
		// empty, so clicking only dismisses the dialog.
		activity.runOnUiThread(new Runnable() {
			public void run() {
					new AlertDialog.Builder(activity)
							.setTitle("提示信息")
							.setMessage("此关卡还未被激活")
							.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									}).show();
			}
		});
	}

	public static void warningGame() {
		// The cast is needed because runOnUiThread is an Activity method; it throws if the context
		// is not an Activity.
		Activity a = (Activity) Cocos2dxActivity.getContext();
		a.runOnUiThread(new Runnable() {

			public void run() {
				// On success the natives run in this order: unlock levels, report the successful
				// billing, then cancel the move to the main menu. Cancel and failure both move to
				// the main menu, and failure first revokes the level unlock.
				GameInterface.doBilling(true, false, "000",
						new GameInterface.BillingCallback() {

							public void onUserOperCancel() {
								Yodo1Listeners.moveToMain();
							}

							public void onBillingSuccess() {
								Yodo1Listeners.payLevels();
								Yodo1Listeners.doBillingSuccess();
								Yodo1Listeners.calcelMoveToMain();
							}

							public void onBillingFail() {
								Yodo1Listeners.cancelpayLevels();
								Yodo1Listeners.moveToMain();
							}
						});
			}
		});
	}

	public static void moreGame() {
		Uri mUri = Uri.parse("http://g.10086.cn/");
		Intent mmi = new Intent(Intent.ACTION_VIEW, mUri);
				mmi.setData(mUri);
				mmi.setAction(Intent.ACTION_VIEW);
				// Starts the view intent from the Application instance rather than from the
				// current activity.
				Application.getInstance().startActivity(mmi);
	}

	public static void payTenKeys() {

		Activity a = (Activity) Cocos2dxActivity.getContext();
		a.runOnUiThread(new Runnable() {

			public void run() {
				// Keys and steps pass true as the second argument, unlike level billing. Only
				// success has an effect here; cancel and failure change nothing.
				GameInterface.doBilling(true, true, "001",
						new GameInterface.BillingCallback() {

							public void onUserOperCancel() {
							}

							public void onBillingSuccess() {
								Yodo1Listeners.addkeys();
								
							}

							public void onBillingFail() {
							}
						});
			}
		});
	}

	public static void paySteps() {
		Activity a = (Activity) Cocos2dxActivity.getContext();
		a.runOnUiThread(new Runnable() {

			public void run() {
				GameInterface.doBilling(true, true, "002",
						new GameInterface.BillingCallback() {

							public void onUserOperCancel() {
							}

							public void onBillingSuccess() {
								Yodo1Listeners.addsteps();
							}

							public void onBillingFail() {
							}
						});
			}
		});
	}

	public static boolean getIsPaySuccessForLevel() {
		return isPaySuccessForLevels;
	}

	public static boolean getIsPaySuccessForKeys() {
		return isPaySuccessForKeys;
	}

	public static boolean getIsPaySuccessForSteps() {
		return isPaySuccessForSteps;
	}

	/**
	 * The ad methods have empty bodies, so calling them does nothing.
	 */
	public static void showAdTop() {
		
	}

	public static void showAdBottom() {
		
	}

	public static void setAdInvisible() {
		
	}

	public static void showAdTopHandler() {
		
	}

	public static void showAdBottomHandler() {
		
	}

	public static void setAdInvisibleHandler() {
	
	}
	
	public static String getGameChannel(Context ctx){
        String appKey = null;
        try {
                PackageManager packageManager = ctx.getPackageManager();
                ApplicationInfo appInfo = packageManager
                                .getApplicationInfo(ctx.getPackageName(),
                                                PackageManager.GET_META_DATA);
                // Returns null when the package lookup fails, because appKey keeps its initial
                // value. The cast requires the meta-data value to be a string.
                appKey = (String) appInfo.metaData.get("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
        }
        return appKey;
}
	
	public static float dp2Px(float dps) {
		DisplayMetrics metrics = new DisplayMetrics();
		Application.getInstance().getWindowManager()
		.getDefaultDisplay().getMetrics(metrics);
		// Scales by display density; for example, at density 1.5, 10 dp becomes 15 px.
		return dps * metrics.density;
	}
	
	// 退出游戏 cmcc
	public static void cmccExit() {
		GameInterface.exit();
	}
	
	public static void isMusic() {
		// Copies the SDK's music setting to native code by calling either openMusic or
		// closedMusic.
		boolean isMusic = GameInterface.isMusicEnabled();
		if (isMusic) {
			Yodo1Listeners.openMusic();
		} else {
			Yodo1Listeners.closedMusic();
		}
	}
    

}

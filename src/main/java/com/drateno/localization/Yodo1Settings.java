/*
 * Holds constants for the localization layer: app keys, ad message codes, splash settings, billing
 * codes and the fee ids that Yodo1Listeners compares against SDK callbacks to decide which
 * purchase the SDK reported.
 */
package com.drateno.localization;

public interface Yodo1Settings {
	
	// appkey
	public static final String DRATENO_APP_KEY = "YOUR_APP_KEY";
	public static final String DRATENO_APP_SECRET = "YOUR_APP_SECRET";

	/**
	 * Event id kept as one shared constant, so every use refers to the same name.
	 */
	public static final String UM_EVENT_GMG = "GMG_CLICKED";
	
	/**
	 * The three ad message codes are distinct values 1 to 3, so a receiver can tell the top,
	 * bottom and hidden cases apart.
	 */
	public static final int Message_SHOWAD_TOP = 0x01;
	public static final int Message_SHOWAD_BOTTOM = 0x02;
	public static final int Message_SHOWAD_INVISIBLE = 0x03;
	
	public static final String ADVIEW_KEY = "YOUR_ADVIEW_KEY";
	public static final String ADVIEW_KEY_GFAN = "YOUR_ADVIEW_KEY_GFAN";
	
	/*返回主菜单*/
	public static final String DRATENO_ISGAMETOMAIN = "您是否要返回主菜单?";

	// 游戏分享
	public static final String DRATENO_SNSTEXTID = "youdooneshare_";

	
	/**
	 * splash
	 */

	public static final String DRATENO_SPLASHFILENAME = "youdaoyi_splashlogo";
	/**
	 * The two splash names differ only in their suffix, so they name two separate splash images.
	 */
	public static final String DRATENO_SPLASHFILENAME2 = "youdaoyi_splashlogo2";
	public static final int DRATENO_SPLASH_SCREEN_WIDTH = 480;
	public static final int DRATENO_SKIPSPLASHCLICK = 1;

	/*cmcc*/
 	public static final String DRATENO_PAY_GUANKA_CODE = "YOUR_PAY_GUANKA_CODE";
	
	/**
	 * Each purchasable item has its own code, matching the four fee ids below: levels, keys, steps
	 * and unlimited steps.
	 */
	public static final String DRATENO_PAY_KEYS_CODE = "YOUR_PAY_KEYS_CODE";
	
	public static final String DRATENO_PAY_STEPS_CODE = "YOUR_PAY_STEPS_CODE";
	
	public static final String DRATENO_PAY_UNLIMATED_CODE = "YOUR_PAY_UNLIMATED_CODE";
	
	// 支付500步
	public static final int DRATENO_PAYSTEPS = 0;
	
	
	// paypoint 关卡
	public static final String fee_level = "yodo1guanka";
	// 钥匙
	public static final String fee_key = "ten_key";
	// 500步
	public static final String fee_steps = "fivehunders_stepd";
	// 无限步数
	public static final String fee_unlimatedSteps = "drateno_unlimatedsteps";
	
}

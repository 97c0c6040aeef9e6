/*
 * Gives native code a per-install UUID that is kept in SharedPreferences. From displayOfferWall,
 * it starts a billing purchase of unlimited steps when levels have been paid for but steps have
 * not. The jniOn* methods are implemented in native code.
 */
package com.hg.android.cocos2dx.hgext;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.emagsoftware.gamebilling.api.GameInterface;

import com.drateno.localization.Yodo1Listeners;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SponsorPayManager {

	/**
	 * Key under which the UUID string is stored in the "options" preferences file.
	 */
	private static final String P_DEVICE_UUID = "UniqueIdent";
	/**
	 * Cache: once it is set, getUuid returns it without reading the preferences again.
	 */
	private static UUID mUuid;
	
	
	public static native void jniOnUnlockItemsReceived(String appId, String unlockItemsNum);
	
	public static native void jniOnCoinsEarned(int coins, String appId);

	public static native void jniOnWillShowInterstitial(String appId);

	public static native void jniOnNoInterstitialAvailable(String appId);

	public static native void jniOnInterstitialRequestError(String appId);

	public static native void jniOnInterstitialLoadingTimeOut(String appId);
	private static String token;
	
	/**
	 * On the first call, reads the stored string; if there is none, it generates a random UUID and
	 * saves it, so the same value comes back after restarts. UUID.fromString throws
	 * IllegalArgumentException if the stored text is malformed.
	 */
	public static UUID getUuid() {
		if (mUuid != null)
			return mUuid;
		
		final SharedPreferences prefs = Cocos2dxActivity.getContext().getSharedPreferences("options", Context.MODE_PRIVATE);
		final String uuidStr = prefs.getString(P_DEVICE_UUID, null);
		if (uuidStr != null) {
			mUuid = UUID.fromString(uuidStr);
		}
		else {
			mUuid = UUID.randomUUID();
			
			final Editor e = prefs.edit();
			e.putString(P_DEVICE_UUID, mUuid.toString());
			// commit writes synchronously before returning; its boolean result is not checked.
			e.commit();
		}
		return mUuid;
	}
	
	public static void register(final String appId, final String sToken) {
	}
	
	public static void displayOfferWall(final String appId) {
		
		// The context must be an Activity, or this cast throws ClassCastException.
		final Activity activity2 = (Activity) Cocos2dxActivity.getContext();
		activity2.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// offer the unlimited steps purchase once levels are paid but steps are not
				if (Yodo1Listeners.getIspayLevels() && !Yodo1Listeners.getIspayUnlimatedSteps()) {
					
					final Activity activity = (Activity) Cocos2dxActivity.getContext();
					// Already on the UI thread, so runOnUiThread runs this inner Runnable at once
					// rather than queueing it.
					activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							
							// Only onBillingSuccess records the unlimited-steps purchase; a cancel
							// or a failure leaves the pay flags unchanged.
							GameInterface.doBilling(true, true, "003", new GameInterface.BillingCallback() {
								
								@Override
								public void onUserOperCancel() {
									
								}
								
								@Override
								public void onBillingSuccess() {
									Yodo1Listeners.payUnlimitedSteps();
								}
								
								@Override
								public void onBillingFail() {									
								}
							});
						}
					});
				}				
			}
		});
		
	}

	public static void displayUnlockOfferWall(final String unlockItemId, final String unlockItemName, final String appId) {
		
	}	
	
	public static void loadShowInterstitial(final String appId) {
		
	}
	
	public static void requestCoins(String appId) {
		
	}	
	
	public static void requestUnlockItems(String appId) {
		
	}

	
}

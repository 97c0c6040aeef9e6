package cn.emagsoftware.gamebilling.api;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

/**
 * Stand-in for the carrier's game billing SDK, which can't be had here. It answers unpaid: every
 * purchase fails. exit() ends the game by finishing the activity given to initializeApp, and the
 * music setting is that activity's music volume.
 */
public class GameInterface {

	public interface BillingCallback {
		void onUserOperCancel();

		void onBillingSuccess();

		void onBillingFail();
	}

	private static Activity activity;

	public static void initializeApp(Activity a) {
		activity = a;
	}

	public static void doBilling(boolean showDialog, boolean repeated, String billingIndex, BillingCallback callback) {
		callback.onBillingFail();
	}

	public static void exit() {
		activity.finish();
	}

	public static boolean isMusicEnabled() {
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		return audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0;
	}
}

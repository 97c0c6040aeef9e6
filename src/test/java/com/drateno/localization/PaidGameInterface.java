package com.drateno.localization;

import cn.emagsoftware.gamebilling.api.GameInterface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only billing answer: the purchase succeeds, or is cancelled when cancel is set. It keeps the
 * item asked for.
 */
@Implements(GameInterface.class)
public class PaidGameInterface {

	static String item;
	static boolean cancel;

	@Implementation
	protected static void doBilling(boolean showDialog, boolean repeated, String billingIndex, GameInterface.BillingCallback callback) {
		item = billingIndex;
		if (cancel) {
			callback.onUserOperCancel();
		} else {
			callback.onBillingSuccess();
		}
	}
}

package org.cocos2dx.lib;

import com.drateno.localization.Yodo1Listeners;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native code, which can't be had here: it answers the native methods of
 * Yodo1Listeners and keeps the game state that they change. Robolectric keeps it from one test to
 * the next: tests call reset().
 */
@Implements(Yodo1Listeners.class)
public class ShadowYodo1Listeners {

	public static boolean levelsPaid, unlimitedStepsPaid, billingReported, movingToMain, musicOn;
	public static int keys, steps;

	public static void reset() {
		levelsPaid = unlimitedStepsPaid = billingReported = movingToMain = musicOn = false;
		keys = steps = 0;
	}

	@Implementation
	protected static void payLevels() {
		levelsPaid = true;
	}

	@Implementation
	protected static boolean getIspayLevels() {
		return levelsPaid;
	}

	@Implementation
	protected static void cancelpayLevels() {
		levelsPaid = false;
	}

	@Implementation
	protected static void addkeys() {
		keys += 10;
	}

	@Implementation
	protected static void addsteps() {
		steps += 500;
	}

	@Implementation
	protected static void doBillingSuccess() {
		billingReported = true;
	}

	@Implementation
	protected static boolean getIspayUnlimatedSteps() {
		return unlimitedStepsPaid;
	}

	@Implementation
	protected static void payUnlimitedSteps() {
		unlimitedStepsPaid = true;
	}

	@Implementation
	protected static void moveToMain() {
		movingToMain = true;
	}

	@Implementation
	protected static void calcelMoveToMain() {
		movingToMain = false;
	}

	@Implementation
	protected static void openMusic() {
		musicOn = true;
	}

	@Implementation
	protected static void closedMusic() {
		musicOn = false;
	}
}

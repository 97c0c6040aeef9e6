/*
 * Robolectric tests of Yodo1Tools and Yodo1Listeners, run against a built Main. Purchases fail
 * unless a test installs PaidGameInterface, which makes them succeed or cancel. The game state is
 * read from the static fields of ShadowYodo1Listeners. Those fields, Yodo1Tools.isunlimated and
 * the PaidGameInterface fields are static, so start() clears them all first.
 */
package com.drateno.localization;

import static org.cocos2dx.lib.ShadowYodo1Listeners.billingReported;
import static org.cocos2dx.lib.ShadowYodo1Listeners.keys;
import static org.cocos2dx.lib.ShadowYodo1Listeners.levelsPaid;
import static org.cocos2dx.lib.ShadowYodo1Listeners.movingToMain;
import static org.cocos2dx.lib.ShadowYodo1Listeners.musicOn;
import static org.cocos2dx.lib.ShadowYodo1Listeners.steps;
import static org.cocos2dx.lib.ShadowYodo1Listeners.unlimitedStepsPaid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import com.hg.android.cocos2dx.hgext.Main;
import com.hg.android.cocos2dx.hgext.SponsorPayManager;

import org.cocos2dx.lib.ShadowYodo1Listeners;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Yodo1ToolsTest {

	private Main main;

	@Before
	public void start() {
		ShadowYodo1Listeners.reset();
		Yodo1Tools.isunlimated = false;
		PaidGameInterface.item = null;
		PaidGameInterface.cancel = false;
		// exitEndsTheGame and musicFollowsTheDeviceVolume act on this Main, through its finishing
		// and its audio service.
		main = Robolectric.buildActivity(Main.class).setup().get();
	}

	@Test
	public void unpaidPurchasesGrantNothing() {
		// Set true so that the offer wall reaches its unlimited-steps purchase, which with failing
		// billing must still grant nothing.
		ShadowYodo1Listeners.levelsPaid = true;
		SponsorPayManager.displayOfferWall("app");
		Yodo1Tools.payTenKeys();
		Yodo1Tools.paySteps();
		assertFalse(unlimitedStepsPaid);
		assertEquals(0, keys + steps);

		// A failed level purchase must clear the paid flag and send the game back to the main
		// menu.
		Yodo1Tools.warningGame();
		assertFalse(levelsPaid);
		assertTrue(movingToMain);
	}

	@Test
	@Config(shadows = PaidGameInterface.class)
	public void paidLevelUnlockStaysInTheGame() {
		// Preset true so the last assertion proves that a paid unlock clears the move to the main
		// menu.
		ShadowYodo1Listeners.movingToMain = true;
		Yodo1Tools.warningGame();
		// Index 000 is the level unlock, and 001, 002 and 003 below are keys, steps and unlimited
		// steps.
		assertEquals("000", PaidGameInterface.item);
		assertTrue(levelsPaid && billingReported);
		assertFalse(movingToMain);
	}

	@Test
	@Config(shadows = PaidGameInterface.class)
	public void cancelledLevelUnlockReturnsToMainMenu() {
		PaidGameInterface.cancel = true;
		// Preset true so the test shows that a cancel clears the level flag.
		ShadowYodo1Listeners.levelsPaid = true;
		Yodo1Tools.warningGame();
		assertTrue(levelsPaid && movingToMain);
		assertFalse(billingReported);
	}

	@Test
	@Config(shadows = PaidGameInterface.class)
	public void paidKeysAndSteps() {
		Yodo1Tools.payTenKeys();
		assertEquals("001", PaidGameInterface.item);
		// addkeys adds 10 and addsteps adds 500, so one purchase of each gives exactly 10 and 500.
		assertEquals(10, keys);
		Yodo1Tools.paySteps();
		assertEquals("002", PaidGameInterface.item);
		assertEquals(500, steps);
	}

	@Test
	@Config(shadows = PaidGameInterface.class)
	public void offerWallSellsUnlimitedStepsOnlyAfterLevels() {
		// While levels are unpaid, the offer wall must not bill at all, so item stays null.
		SponsorPayManager.displayOfferWall("app");
		assertNull(PaidGameInterface.item);

		ShadowYodo1Listeners.levelsPaid = true;
		SponsorPayManager.displayOfferWall("app");
		assertEquals("003", PaidGameInterface.item);
		assertTrue(unlimitedStepsPaid);

		// Cleared so the next call proves there is no second billing once unlimited steps are
		// paid.
		PaidGameInterface.item = null;
		SponsorPayManager.displayOfferWall("app");
		assertNull(PaidGameInterface.item);
	}

	@Test
	public void smsResultsReachTheEngine() {
		Yodo1Listeners sms = Yodo1Listeners.getInstance();
		sms.smsOK(Yodo1Settings.fee_level);
		sms.smsOK(Yodo1Settings.fee_key);
		sms.smsOK(Yodo1Settings.fee_steps);
		sms.smsOK(Yodo1Settings.fee_unlimatedSteps);
		assertTrue(levelsPaid && unlimitedStepsPaid && Yodo1Tools.isunlimated);
		// One key grant of 10 plus one step grant of 500 gives 510.
		assertEquals(510, keys + steps);

		// Failures of the level fee and the unlimited-steps fee must undo the flags that smsOK
		// set.
		sms.smsFail(Yodo1Settings.fee_level, 1);
		sms.smsFail(Yodo1Settings.fee_unlimatedSteps, 1);
		assertFalse(levelsPaid || Yodo1Tools.isunlimated);
	}

	@Test
	public void unknownSmsFeeChangesNothing() {
		Yodo1Listeners.getInstance().smsOK("other");
		Yodo1Listeners.getInstance().smsFail("other", 1);
		assertFalse(levelsPaid || unlimitedStepsPaid || Yodo1Tools.isunlimated);
		assertEquals(0, keys + steps);
	}

	@Test
	public void promptGameShowsOneButtonDialog() {
		Yodo1Tools.promptGame();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("提示信息", shadowOf(dialog).getTitle().toString());
		assertEquals("此关卡还未被激活", shadowOf(dialog).getMessage().toString());
		assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
	}

	@Test
	public void moreGameOpensThePortal() {
		Yodo1Tools.moreGame();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://g.10086.cn/", intent.getDataString());
	}

	@Test
	public void gameChannelIsReadFromTheManifest() {
		assertEquals("cmcc", Yodo1Tools.getGameChannel(main));
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void dpFollowsTheScreenDensity() {
		// hdpi has a density of 1.5, so 10 dp becomes 15 px, and the delta of 0 demands that exact
		// value.
		assertEquals(15f, Yodo1Tools.dp2Px(10), 0f);
	}

	@Test
	public void exitEndsTheGame() {
		Yodo1Tools.cmccExit();
		assertTrue(main.isFinishing());
	}

	@Test
	public void musicFollowsTheDeviceVolume() {
		AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
		// A music volume of 5 must turn music on, and a volume of 0 must turn it off.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		Yodo1Tools.isMusic();
		assertTrue(musicOn);

		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		Yodo1Tools.isMusic();
		assertFalse(musicOn);
	}
}

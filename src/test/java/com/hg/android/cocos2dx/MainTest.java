/*
 * Robolectric tests of Main, which hosts the game as a child activity, and of the helpers it
 * serves. Each test builds Main fully set up, so the game child is already running. Tests switch
 * children with Main.switchActivity and read the running child through getCurrentActivity. shown()
 * checks that the child's window is really placed inside Main's window.
 */
package com.hg.android.cocos2dx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.hg.android.cocos2dx.hgext.AdManager;
import com.hg.android.cocos2dx.hgext.Main;
import com.hg.android.cocos2dx.hgext.SponsorPayManager;
import com.hg.android.cocos2dx.moregames.MoreGamesWebActivity;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private ActivityController<Main> controller;
	private Main main;

	@Before
	public void start() {
		// Cleared so the assertion on resourcePath proves that starting Main sets it.
		Application.resourcePath = null;
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
	}

	/**
	 * True when the child's decor view has been added into Main's window, which makes Main's decor
	 * view its root. A child that exists but is not on screen fails this.
	 */
	private static boolean shown(Main main, Activity child) {
		return child.getWindow().getDecorView().getRootView() == main.getWindow().getDecorView();
	}

	@Test
	public void startRunsGameActivityAsChildUntilMainIsDestroyed() {
		Activity game = main.getCurrentActivity();
		assertTrue(game instanceof Application);
		// Both static getters must return this child, because Cocos2dxActivity.onCreate stores the
		// instance they read.
		assertSame(game, Application.getInstance());
		assertSame(game, Cocos2dxActivity.getInstance());
		assertTrue(shown(main, game));
		// The path must equal Main's own sourceDir, so setupResourcePath is expected to get the
		// app's own package.
		assertEquals(main.getApplicationInfo().sourceDir, Application.resourcePath);

		controller.destroy();
		assertTrue(game.isDestroyed());
	}

	@Test
	public void switchReplacesChildAndKeepsScreenOn() {
		Activity game = main.getCurrentActivity();
		// The id is kept to show that the switch starts the new child under a new id.
		String id = main.getLocalActivityManager().getCurrentId();

		Main.switchActivity(Main.moreGamesActivityClass);

		Activity next = main.getCurrentActivity();
		assertTrue(game.isDestroyed());
		assertTrue(next instanceof MoreGamesWebActivity);
		assertNotEquals(id, main.getLocalActivityManager().getCurrentId());
		assertTrue(shown(main, next));
		assertTrue(next.getWindow().getDecorView().getKeepScreenOn());
	}

	@Test
	public void switchAskedForDuringStartIsAppliedAfterIt() {
		// The callback fires while Main's setup is creating the game activity, so the switch is
		// asked for in the middle of the start.
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new LifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle state) {
				if (activity instanceof Application) {
					// Unregistered first so that the switch's own activity creation, and later
					// tests sharing the application, don't trigger it again.
					RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(this);
					Main.switchActivity(Main.moreGamesActivityClass);
				}
			}
		});
		Main started = Robolectric.buildActivity(Main.class).setup().get();

		// The switch asked for must win over the start: the page is current and on screen, and the
		// game child is destroyed.
		assertTrue(started.getCurrentActivity() instanceof MoreGamesWebActivity);
		assertTrue(shown(started, started.getCurrentActivity()));
		assertTrue(Application.getInstance().isDestroyed());
	}

	@Test
	public void moreGamesPageLeadsBackToTheGame() {
		Main.switchActivity(Main.moreGamesActivityClass);
		// The page is the content view's first child, with the button at index 0 and the WebView
		// at 1, in the order MoreGamesWebActivity adds them.
		ViewGroup page = (ViewGroup) ((ViewGroup) main.getCurrentActivity().findViewById(android.R.id.content)).getChildAt(0);
		Button play = (Button) page.getChildAt(0);
		assertEquals("http://g.10086.cn/", shadowOf((WebView) page.getChildAt(1)).getLastLoadedUrl());
		assertEquals("Play", play.getText().toString());

		play.performClick();
		assertTrue(main.getCurrentActivity() instanceof Application);
	}

	@Test
	public void messageDialogButtonsFollowTheTitle() {
		// With the title Info only the negative button may show, even though positive and neutral
		// labels are passed.
		Main.showDialog("Info", "Saved", "Close", "OK", "");
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Saved", shadowOf(info).getMessage().toString());
		assertEquals(View.VISIBLE, info.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		assertEquals(View.GONE, info.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
		assertEquals(View.GONE, info.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());

		Main.showDialog("Rate", "Like it?", "No", "Yes", "Later");
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate", shadowOf(rate).getTitle().toString());
		assertEquals("Yes", rate.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("Later", rate.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		assertEquals(View.VISIBLE, rate.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
	}

	@Test
	public void installIdIsKeptInOptions() throws Exception {
		Field cached = SponsorPayManager.class.getDeclaredField("mUuid");
		cached.setAccessible(true);
		// The cached id is static, so it is cleared through reflection to make getUuid go to the
		// preferences.
		cached.set(null, null);
		UUID id = SponsorPayManager.getUuid();
		assertEquals(id.toString(), main.getSharedPreferences("options", Context.MODE_PRIVATE).getString("UniqueIdent", null));

		UUID stored = UUID.randomUUID();
		main.getSharedPreferences("options", Context.MODE_PRIVATE).edit().putString("UniqueIdent", stored.toString()).commit();
		cached.set(null, null);
		// After the cache is cleared again, an id already stored under UniqueIdent must be
		// returned instead of a new one.
		assertEquals(stored, SponsorPayManager.getUuid());
	}

	@Test
	public void adCallsRunOnTheGameAndSetPositionStoresIt() throws Exception {
		AdManager.setup();
		AdManager.prepareAd(1, 1, "id");
		AdManager.requestAd(1, 1, "id");
		AdManager.setAdVisibility(1, true);
		AdManager.requestOfflineBanner(1);
		AdManager.setOfflineBannerVisibility(1, true);
		Field positions = AdManager.class.getDeclaredField("adPosition");
		positions.setAccessible(true);
		Map<?, ?> stored = (Map<?, ?>) positions.get(AdManager.sharedInstance());
		// Cleared so the count below covers only what this one setPosition call stores.
		stored.clear();

		AdManager.setPosition(1, 36, 0, 0, 0, 0, 0, 0);
		assertEquals(2, stored.size());
	}

	/**
	 * Empty bodies let a test override only the events it needs, as onActivityCreated above.
	 */
	private abstract static class LifecycleCallbacks implements android.app.Application.ActivityLifecycleCallbacks {
		public void onActivityStarted(Activity activity) {}
		public void onActivityResumed(Activity activity) {}
		public void onActivityPaused(Activity activity) {}
		public void onActivityStopped(Activity activity) {}
		public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
		public void onActivityDestroyed(Activity activity) {}
	}
}

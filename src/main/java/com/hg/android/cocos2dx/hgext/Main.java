/*
 * Hosts one child activity at a time inside an ActivityGroup, using a LocalActivityManager.
 * onCreate loads the native libraries and then starts either the more-games intro or the game
 * activity named in resources, falling back to Application. switchActivity replaces the running
 * child with a new one, or stores the intent in pendingIntent while a child is still starting;
 * onCreate then replays it at the end. State is shared through the static instance and the
 * activityID counter, so switchActivity must not be called before onCreate has set instance.
 */
package com.hg.android.cocos2dx.hgext;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import cn.emagsoftware.gamebilling.api.GameInterface;

import com.hg.android.cocos2dx.Application;
import com.hg.android.cocos2dx.R;
import com.hg.android.cocos2dx.hgutil.Configuration;
import com.hg.android.cocos2dx.moregames.MoreGamesActivityListener;
import com.hg.android.cocos2dx.moregames.MoreGamesWebActivity;

public class Main extends ActivityGroup {
	
	public static final Class<? extends Activity> moreGamesActivityClass = MoreGamesWebActivity.class;
	public static final Class<? extends Activity> gameActivityClass = com.hg.android.cocos2dx.Application.class;
	private static Main instance;
	/**
	 * Counter turned into a fresh string id for each child start, so no two children ever share an
	 * id.
	 */
	private static int activityID = 0;
	/**
	 * True while onCreate or switchActivity is inside startActivity; switchActivity checks it and
	 * defers its intent instead of starting a child in the middle of another start.
	 */
	private boolean isActivityStarting;
	private Intent pendingIntent;
	private View contentView;
	public static int gameOrientation;
	
	/**
	 * Set by switchActivity; when a switch was requested while the first child was starting,
	 * onCreate skips registering that child's window, and the deferred switch registers the newer
	 * one.
	 */
	private  boolean switchedStartingActivity;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		
		// Billing is initialized before the native libraries are loaded. gnustl_shared is loaded
		// first so that the libraries loaded after it can resolve its symbols.
		GameInterface.initializeApp(this);
		System.loadLibrary("gnustl_shared");

		System.loadLibrary("cocosdenshion");
		System.loadLibrary("ImmEmulatorJ");
		
		System.loadLibrary("main"); 		

		// Kept statically and applied only when a deferred intent is replayed at the end of
		// onCreate.
		gameOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        // Makes the hardware volume keys control the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);		
		
		isActivityStarting = true;
		switchedStartingActivity = false;
		String packageName = this.getApplication().getPackageName();
        boolean launchMoreGames = true;
         
		// The resource path is set up before any child activity starts.
		Application.setupResourcePath(this, packageName);
		if (Configuration.hasMoregamesIntro()) {
			final String openGames = String.valueOf(activityID++);
			final Window w = getLocalActivityManager().startActivity(openGames, new Intent(this, moreGamesActivityClass));
			if (!switchedStartingActivity) {
				registerContentView(w.getDecorView());
	    	}
		}
		else {
			//  check for more games customization
			MoreGamesActivityListener mgListener = null;
			// A string resource can name a listener class; "none" turns this off, and any failure
			// to load or instantiate it is swallowed, leaving mgListener null so the default
			// launch goes ahead.
			String listenerClass = getResources().getString(R.string.moregames_webview_activity_listener);
			if (!"none".equals(listenerClass)) {
				try {
					@SuppressWarnings("unchecked")
					final
					Class<? extends MoreGamesActivityListener> clazz = (Class<? extends MoreGamesActivityListener>) Class.forName(listenerClass);
					mgListener = clazz.newInstance();
				}
				catch (Exception e) {}
			}
			if (mgListener != null) {
				// The listener is called with a null view and takes over from the default launch.
				mgListener.onWebviewButton(null);
				//  don't continue if listener replaces default behavior
				//  for more games activity
				launchMoreGames = false;
			}
			
			if (launchMoreGames) {
				Class<? extends Activity> activityClass = null;
				// The game activity class is also read from a resource; if it is "none" or cannot
				// be loaded, gameActivityClass is used.
				String activityClassName = getResources().getString(R.string.moregames_webview_game_activity_class);
				if (!"none".equals(activityClassName)) {
					try {
						@SuppressWarnings("unchecked")
						final
						Class<? extends Activity> clazz = (Class<? extends Activity>) Class.forName(activityClassName);
						activityClass = clazz;
					}
					catch (Exception e) {}
				}
				if (activityClass == null) {
					activityClass = gameActivityClass;
				}			
				
				final String openGames = String.valueOf(activityID++);
				final Window w = getLocalActivityManager().startActivity(openGames, new Intent(this, activityClass));
				if (!switchedStartingActivity) {
					registerContentView(w.getDecorView());
		    	}			
			}
		}
		// From here on, switchActivity starts a child directly instead of deferring.
		isActivityStarting = false;
		
		// Replays the intent deferred by a switchActivity that was called while the first child
		// was starting.
		if (pendingIntent != null) {
			setRequestedOrientation( gameOrientation);
			switchActivity(pendingIntent);
			pendingIntent = null;
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
	}
	
	private String mLastPageName = null;
	public String getLastPageName(){
		
		return mLastPageName;
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	
	
	public static Main getInstance() {
		return instance;
	}
	
	/**
	 * Called by native code: shows a message dialog on the game activity's UI thread.
	 */
	public static void showDialog(String title, String message, String button0, String button1, String button2) {
		Application.getInstance().runOnUiThread(new DialogRunnable(title, message, button0, button1, button2));
	}
	
	public static void switchActivity(Class<? extends Activity> nextActivity) {
		switchActivity(new Intent(instance, nextActivity));
	}

	/**
	 * Outside a start, the running child is destroyed with finish set to true before the new one
	 * starts, so only one child exists at a time. The flag is raised around startActivity just as
	 * in onCreate.
	 */
	public static void switchActivity(Intent i) {
		instance.switchedStartingActivity = true;
		if (instance.isActivityStarting) {
			if (instance.pendingIntent != null) {
				// Only the latest deferred intent is kept; an earlier one is replaced, and this is
				// logged.
				Log.w("cc", "Overriding Pending Intent: " + instance.pendingIntent);
			}
			instance.pendingIntent = i;
		} else 
		{
			final LocalActivityManager m = instance.getLocalActivityManager();
			String runningActivity = m.getCurrentId();
			m.destroyActivity(runningActivity, true);
		
			instance.isActivityStarting = true;
			final Window w = m.startActivity(String.valueOf(activityID++), i);
			instance.isActivityStarting = false;
			// The new child is told that it has window focus.
			instance.getCurrentActivity().onWindowFocusChanged(true);
			
			instance.registerContentView(w.getDecorView().getRootView());
			instance.setWakeLock();
		}
	}
	
	/**
	 * Keeps the screen on unless the configuration overrides sleep mode; does nothing before a
	 * content view has been registered.
	 */
	private void setWakeLock() {
		if (contentView != null) {
			contentView.setKeepScreenOn(!Configuration.getOverrideSleepMode());
		}
	}
	
	/**
	 * Dims the system bars to low profile on API 11 and later, makes the view the group's content,
	 * and hides the action bar when there is one.
	 */
	@TargetApi(11)
	private void registerContentView(View v) {
		contentView = v; 
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			instance.contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		}
		setContentView(v);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && getActionBar() != null) {
			getActionBar().hide();
		}
	}

	

}

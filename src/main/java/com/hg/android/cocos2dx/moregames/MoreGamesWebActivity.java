/*
 * Builds a vertical page in code: a button labelled from R.string.moregames_play above a WebView
 * that loads R.string.moregames_url. A click on the button calls Main.switchActivity with
 * Main.gameActivityClass, so Main replaces this page with the game activity.
 */
package com.hg.android.cocos2dx.moregames;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.hg.android.cocos2dx.R;
import com.hg.android.cocos2dx.hgext.Main;

/**
 * The more-games web page, with a button that switches Main to the game activity.
 */
public class MoreGamesWebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);

		Button play = new Button(this);
		play.setText(R.string.moregames_play);
		play.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Main.switchActivity(Main.gameActivityClass);
			}
		});
		layout.addView(play);

		WebView web = new WebView(this);
		web.loadUrl(getString(R.string.moregames_url));
		// MATCH_PARENT in both directions gives the web page all the space below the button.
		layout.addView(web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		setContentView(layout);
	}
}

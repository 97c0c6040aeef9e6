/*
 * Keeps per-spot layout records and offline banner views for the native ad layer, keyed by AdSpots
 * constants converted from the integer indices native code passes. setPosition stores a
 * positionData record for a spot, and setLayoutParams turns such a record into RelativeLayout
 * rules plus padding on the ad view. Offline banner visibility is switched by looking the spot up
 * in offlineBanner after mapping it through mapMetaSpot. The jniOn* methods are implemented in
 * native code and take the spot as its integer index.
 */
package com.hg.android.cocos2dx.hgext;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hg.android.cocos2dx.Application;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Singleton behind the native ad calls. Every static entry point except setPosition posts its work
 * to the UI thread of Application.getInstance() and returns before that work runs.
 */
public class AdManager {
	/**
	 * Ordinal order is the contract with native code: convertAdSpot turns an integer index into
	 * the constant at that position, so inserting or reordering constants changes which spot every
	 * native index means.
	 */
	private enum AdSpots {
		PHONE_BANNER_TOP,
		PHONE_BANNER_BOTTOM,
		TABLET_BANNER_TOP,
		TABLET_BANNER_BOTTOM,
		INTERSTITIAL_GAME_START,
		INTERSTITIAL_LEVEL_START,
		BANNER_TOP,
		BANNER_BOTTOM
	}
	
	private enum AdErrors {
		AD_ERROR_NO_ERROR,
		AD_ERROR_NO_IDENTIFIER,
		AD_ERROR_NETWORK,
		AD_ERROR_NO_FILL,
		AD_ERROR_INVALID_REQUEST,
		AD_ERROR_UNKNOWN
	}
	
	private static AdManager sharedInstance = null;
	private Activity mActivity;
	/**
	 * One layout record per spot, written by setPositionInstance; a spot and the spot it maps to
	 * may hold the same record object.
	 */
	private HashMap<AdSpots, positionData> adPosition = new HashMap<AdSpots, positionData>();
	/**
	 * Image views per spot; a spot with no entry is ignored by setOfflineBannerVisibilityInstance.
	 */
	private HashMap<AdSpots, ImageView> offlineBanner = new HashMap<AdSpots, ImageView>();
    /**
     * Anchor bit flags, each a distinct power of two, so one anchor value ORs a horizontal and a
     * vertical flag, e.g. ANCHOR_LEFT | ANCHOR_TOP = 4 | 16 = 20.
     */
    private int ANCHOR_HCENTER = 1;
    private int ANCHOR_VCENTER = 2;
    private int ANCHOR_LEFT = 4;
    private int ANCHOR_RIGHT = 8;
    private int ANCHOR_TOP = 16;
    private int ANCHOR_BOTTOM =32;
    private boolean prepareInterstitial;
    
	public native void jniOnDismissAd(int adSpot);

	public native void jniOnAdVisibilityChanged(int adSpot, boolean visible);

	public native void jniOnFailedToReceiveAd(int adSpot, int errorCode);

	public native void jniOnReceiveAd(int adSpot);
	
	public native void jniOnRequestEnableAds(boolean adSpot);
	
	public native void jniOnRequestPurchaseNoAds(boolean adSpot);
	
	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static AdManager sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new AdManager();
		return sharedInstance;
	}
	
	private void setupInstance() {
	}
	
	private void disposeInstance() {
		
	}
	
	public void prepareAdInstance(int adSpot, int metaSpot, final String identifier) {

	}
	
	private void requestAdInstance(int adSpot, int metaSpot, final String identifier) {
	
	}
	
	public void forgetInterstitial() {
	}
	
	
	public static boolean isInterstitialReady() {
		return false;
		
	}
	
	/**
	 * Shows the dialog on the UI thread of Cocos2dxActivity.getInstance(). The positive button is
	 * added only when makeWebsiteLink is true; the negative button is always added and dismisses
	 * the dialog.
	 */
	private static void showForceAdsDialog(String title, String msg, String okButton, String cancelButton, boolean makeWebsiteLink) {
		
		// The anonymous Runnable can only capture final locals, hence these copies of the
		// parameters.
		final String fTitle = title;
		final String fMessage = msg;
		final String fButton1 = okButton;
		final String fButton2 = cancelButton;
		final boolean fForce = makeWebsiteLink;
		Activity a = Cocos2dxActivity.getInstance();
		a.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				AlertDialog.Builder dlg = new AlertDialog.Builder(Cocos2dxActivity.getContext());
				dlg.setMessage(fMessage);
				dlg.setTitle(fTitle);
				if(fForce){
					dlg.setPositiveButton(fButton1, new android.content.DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialogInterface, int i) {
						}
					});
				}
				dlg.setNegativeButton(fButton2, new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int i) {
					    dialogInterface.dismiss();
					}
				}); 
				dlg.create();
				dlg.show();		
			}
		});
		
	}
	
	private RelativeLayout.LayoutParams setLayoutParams(View v, positionData posData){
		 RelativeLayout.LayoutParams layParams =
			      new RelativeLayout.LayoutParams(
			                  RelativeLayout.LayoutParams.WRAP_CONTENT,
			                  RelativeLayout.LayoutParams.WRAP_CONTENT);
		 
		 // Without a stored record the view goes to the top edge, centered horizontally, and its
		 // padding is left unchanged.
		 if(posData == null){
			 layParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			 layParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			 return layParams;
		 }
		 
		 
		 int anchor = posData.anchor;
		 // Left is tested before right and top before bottom, so a value with both flags of a pair
		 // set takes the first; a value with neither is centered on that axis. Example: anchor 40
		 // = 8 | 32 gives ALIGN_PARENT_RIGHT and ALIGN_PARENT_BOTTOM.
		 if ((ANCHOR_LEFT & anchor) == ANCHOR_LEFT) {
			 layParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		 } else if ((ANCHOR_RIGHT & anchor) == ANCHOR_RIGHT) {
			 layParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		 } else {
			 layParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		 }

		 if ((ANCHOR_TOP & anchor) == ANCHOR_TOP) {
			 layParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		 } else if ((ANCHOR_BOTTOM & anchor) == ANCHOR_BOTTOM) {
			 layParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		 } else {
			 layParams.addRule(RelativeLayout.CENTER_VERTICAL);
		 }
		 // Margins are applied as padding on the view itself, not as layout margins, so they
		 // enlarge the wrap-content view rather than move it.
		 v.setPadding(posData.marginLeft, posData.marginTop, posData.marginRight, posData.marginBottom);
		 return layParams;
	}	
	
	
	
	private void setAdVisibilityInstance(int adSpot, boolean visible) {
		
	}
	
	
	private void requestOfflineBannerInstance(int metaSpot, boolean force) {
	}
	
	private void setOfflineBannerVisibilityInstance(int metaSpot, boolean show) {
		
		// The spot is first mapped by mapMetaSpot and then converted, so the banner found is the
		// one stored under the mapped spot.
		ImageView iv = offlineBanner.get(convertAdSpot(mapMetaSpot(metaSpot)));
		if(iv != null){
			if(show){
				iv.setVisibility(View.VISIBLE);
				iv.setClickable(true);
			}else{
				// GONE rather than INVISIBLE, so the hidden banner takes no layout space;
				// clickability is switched together with visibility.
				iv.setVisibility(View.GONE);
				iv.setClickable(false);
			}
		}
	}
	
	
	private void setPositionInstance(int adSpot, int anchor,
			int marginLeft, int marginTop, int marginRight, int marginBottom,
			int xOffset, int yOffset) {
		positionData posData = new positionData(anchor, marginLeft, marginTop, marginRight, marginBottom, 
				xOffset, yOffset);
		// Replaces any earlier record for this spot; the record is built fresh for each call.
		adPosition.put(convertAdSpot(adSpot), posData);
		
		// also store the position under the mapped spot
		int targetSpot = mapMetaSpot(adSpot);
		// The same record object is also stored under the mapped spot, so both spots share it; the
		// second put is skipped when the spot maps to itself.
		if(targetSpot !=  adSpot){
			adPosition.put(convertAdSpot(targetSpot), posData);
		}
	}
	
	/**
	 * An index outside the enum falls back to PHONE_BANNER_TOP instead of throwing. Example: 3
	 * gives TABLET_BANNER_BOTTOM, while -1 or 8 give PHONE_BANNER_TOP.
	 */
	private static AdSpots convertAdSpot(int adSpot) {
		AdSpots[] spot = AdSpots.values();
		if (adSpot < 0 || adSpot >= spot.length)
			return AdSpots.PHONE_BANNER_TOP;
		
		return spot[adSpot];
	}
	
	public static void setup() {
		sharedInstance().setupInstance();
	}
	
	public static void dispose() {
		sharedInstance().disposeInstance();
	}
	
	public static void prepareAd(final int adSpot, final int metaSpot, final String identifier) { 
		Application.getInstance().runOnUiThread(new Runnable() {
			public void run() {
				sharedInstance().prepareAdInstance(adSpot, metaSpot, identifier);
			}
		});
	}
	
	public static void requestAd(final int adSpot, final int metaSpot, final String identifier) {
		Application.getInstance().runOnUiThread(new Runnable() {
			public void run() {
				sharedInstance().requestAdInstance(adSpot, metaSpot, identifier);
			}
		});
	}
	
	public static void setAdVisibility(final int adSpot, final boolean visible) {
		Application.getInstance().runOnUiThread(new Runnable() {
			public void run() {
				sharedInstance().setAdVisibilityInstance(adSpot, visible);
			}
		});
	}
	
	public static void requestOfflineBanner(final int adSpot) {
		Application.getInstance().runOnUiThread(new Runnable() {
			public void run() {
				sharedInstance().requestOfflineBannerInstance(adSpot, false);
			}
		});
	}
	
	public static void setOfflineBannerVisibility(final int adSpot, final boolean show) {
		Application.getInstance().runOnUiThread(new Runnable() {
			public void run() {
				sharedInstance().setOfflineBannerVisibilityInstance(adSpot, show);
			}
		});
	}
	
	/**
	 * Runs on the calling thread, so the record is already in adPosition when any UI-thread task
	 * that the same caller posts afterwards runs.
	 */
	public static void setPosition(final int adSpot, final int anchor,
			final int marginLeft, final int marginTop, final int marginRight, final int marginBottom,
			final int xOffset, final int yOffset) {
		sharedInstance().setPositionInstance(adSpot, anchor, marginLeft, marginTop, marginRight, marginBottom, 
				xOffset, yOffset);
	}

	public static int mapMetaSpot(int spot) {
		return 0;
	}
	/**
	 * Mutable holder of one spot's anchor flags, margins and offsets; because spots can share one
	 * instance, changing a field affects every spot that holds it.
	 */
	private static class positionData{
		public int anchor;
		public int marginLeft;
		public int marginTop;
		public int marginRight;
		public int marginBottom;
		public int xOffset;
		public int yOffset;
		public positionData(int mAnchor, int mLeft, int mTop, int mRight,
				int mBottom, int mOffX, int mOffY){
			anchor = mAnchor;
			marginLeft = mLeft;
			marginTop = mTop;
			marginRight = mRight;
			marginBottom = mBottom;
			xOffset = mOffX;
			yOffset = mOffY;
		}
	}
	
	public static int getAdWidth(int adSpot) {
		return 0;
	}
	
	public static int getAdHeight(int adSpot) {
		return 0;
	}
}

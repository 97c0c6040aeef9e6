package org.cocos2dx.lib;

import android.app.Activity;
import android.app.ActivityGroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivityGroup;

/**
 * Host fix for Robolectric 4.18.1, whose ActivityGroup shadow gives no current activity: it is the
 * one that the group's LocalActivityManager runs, as on a device.
 */
@Implements(ActivityGroup.class)
public class ShadowLocalActivityGroup extends ShadowActivityGroup {

	@RealObject
	private ActivityGroup group;

	@Implementation
	@Override
	protected Activity getCurrentActivity() {
		return group.getLocalActivityManager().getCurrentActivity();
	}
}

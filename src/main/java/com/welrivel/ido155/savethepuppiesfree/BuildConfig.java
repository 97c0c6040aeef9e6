package com.welrivel.ido155.savethepuppiesfree;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}

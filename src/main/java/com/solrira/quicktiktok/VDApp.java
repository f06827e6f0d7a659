/*
 * Stores the running Application in the static instance field during onCreate, so the field is
 * null before then. It also prepares an Intent aimed at DownloadManager, which getLaunchIntent
 * returns.
 */
package com.solrira.quicktiktok;

import android.app.Application;
import android.content.Intent;

import com.solrira.quicktiktok.download_feature.DownloadManager;

public class VDApp extends Application {
	public static VDApp instance;
	public Intent launchIntent;
	
	public Intent getLaunchIntent() {
		return this.launchIntent;
	}

	public void registerActivityCallback(MainActivity.ActivityCallback cb) {
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		this.launchIntent = new Intent(this.getApplicationContext(),
				DownloadManager.class);
	}
}

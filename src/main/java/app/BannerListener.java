/*
 * Hides the banner ad view when it fails to load, whatever the error code; a banner that loads
 * keeps its visibility.
 */
package app;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.solrira.quicktiktok.MainActivity;

/**
 * A banner that fails to load is hidden.
 */
public final class BannerListener extends AdListener {
	public final MainActivity activity;

	@Override
	public void onAdFailedToLoad(int errorCode) {
		activity.bannerAd.setVisibility(View.GONE);
	}

	public BannerListener(MainActivity activity) {
		this.activity = activity;
	}
}

/*
 * Logs a warning under the tag Ads, with the numeric error code, when an interstitial fails to
 * load; the screen is left as it is.
 */
package app;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.solrira.quicktiktok.MainActivity;

/**
 * An interstitial that fails to load is only logged.
 */
public final class InterstitialListener extends AdListener {
	public final MainActivity activity;

	@Override
	public void onAdFailedToLoad(int errorCode) {
		Log.w("Ads", "Interstitial failed to load: " + errorCode);
	}

	public InterstitialListener(MainActivity activity) {
		this.activity = activity;
	}
}

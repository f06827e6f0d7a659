package app;

import android.util.Log;

import com.facebook.ads.AdListener;
import com.solrira.quicktiktok.MainActivity;

/**
 * An interstitial that fails to load is only logged.
 */
public final class AdListenerAdapter implements AdListener {
	/**
	 * Held for the activity; a failed interstitial changes nothing on screen.
	 */
	public final MainActivity activity;

	@Override
	public void onError(String message) {
		// Logging is all that happens: no retry follows.
		Log.w("Ads", "Interstitial failed to load: " + message);
	}

	public AdListenerAdapter(MainActivity activity) {
		this.activity = activity;
	}
}

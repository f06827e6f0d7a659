package app;

import android.view.View;

import com.facebook.ads.AdListener;
import com.solrira.quicktiktok.MainActivity;
import com.solrira.quicktiktok.R;

/**
 * A banner that fails to load is hidden with its container.
 */
public final class AudienceBannerListener implements AdListener {
	public final MainActivity activity;

	@Override
	public void onError(String message) {
		// Hides the whole banner_container, not only the ad, so no empty strip is left where the
		// banner was.
		activity.findViewById(R.id.banner_container).setVisibility(View.GONE);
	}

	public AudienceBannerListener(MainActivity activity) {
		this.activity = activity;
	}
}

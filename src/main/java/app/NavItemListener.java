/*
 * Routes bottom-bar selections by view id to MainActivity's static helpers, passing the stored
 * activity. Home, downloads and trending return true as handled; any other id returns false, so
 * the bar treats that selection as not handled.
 */
package app;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solrira.quicktiktok.MainActivity;
import com.solrira.quicktiktok.R;

/**
 * Bottom bar: home resets the stack, downloads and trending open their screens.
 */
public final class NavItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
	public final MainActivity activity;

	@Override
	public boolean onNavigationItemSelected(View item) {
		switch (item.getId()) {
			case R.id.navigation_home:
				MainActivity.resetStackStatic(activity);
				return true;
			case R.id.navigation_downloads:
				MainActivity.openDownloadsStatic(activity);
				return true;
			case R.id.navigation_trending:
				MainActivity.openTrendingStatic(activity);
				return true;
			default:
				return false;
		}
	}

	public NavItemListener(MainActivity activity) {
		this.activity = activity;
	}
}

package app.browser;

import android.app.Activity;
import android.os.Bundle;

import com.solrira.quicktiktok.MainActivity;
import com.solrira.quicktiktok.R;

import java.util.ArrayList;
import java.util.List;

import b.k.a.B;

/**
 * Headless fragment (tag "BM") that keeps the open tabs. Its session points at the activity now
 * showing, and the tabs reach MainActivity through it.
 */
public class BrowserFragment extends b.k.a.h {
	public final List<BrowserTab> tabs = new ArrayList<BrowserTab>();
	public final Session session = new Session();

	public MainActivity getMainActivity() {
		// Null until session.attach has run.
		return session.activity;
	}

	/**
	 * Opens the URL in a new tab over the main content.
	 */
	public void openUrl(String url) {
		BrowserTab tab = new BrowserTab();
		Bundle args = new Bundle();
		args.putString("url", url);
		tab.setArguments(args);
		B transaction = this.s.a();
		transaction.a(R.id.main_content, tab);
		transaction.a();
		// Tabs are kept in opening order, so the newest is always last.
		tabs.add(tab);
	}

	public static class Session {
		public MainActivity activity;

		public void attach(Activity activity) {
			// The cast fails for any activity that is not a MainActivity.
			this.activity = (MainActivity) activity;
		}
	}
}

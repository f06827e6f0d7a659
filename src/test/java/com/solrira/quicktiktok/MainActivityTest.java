/*
 * Tests MainActivity's screens: search and URL handling, the clear button, history listing and
 * deletion, the home and bottom bar buttons, settings, the back button's rating and exit dialogs,
 * and links passed at launch. The helpers drive views by id and run the main looper by hand with
 * idle, so posted work such as fragment commits happens only when a test asks for it.
 */
package com.solrira.quicktiktok;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.browser.BrowserTab;
import app.download.ui.DownloadsFragment;
import app.history.HistoryDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity activity;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs the work posted during launch before any test reads views.
		idle();
	}

	static void idle() {
		// Runs every task waiting on the paused main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static WebView lastTab(MainActivity activity) {
		idle();
		// Idles first so the newest tab's commit has run, then takes the H of the last tab in the
		// list, cast to WebView.
		return (WebView) activity.browser.tabs.get(activity.browser.tabs.size() - 1).H;
	}

	void go(String text) {
		activity.searchBar.setText(text);
		// Editor action 2 submits the text, which opens it in a new tab.
		activity.searchBar.onEditorAction(2);
	}

	void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/**
	 * The first fragment of the class decides; it counts only if its view is on screen, and a
	 * missing fragment gives false.
	 */
	static boolean showing(MainActivity activity, Class<?> screen) {
		for (Fragment fragment : activity.getFragmentManager().getFragments()) {
			if (screen.isInstance(fragment)) {
				return fragment.getView().isShown();
			}
		}
		return false;
	}

	String subtitle(int row) {
		// Each row's subtitle view holds the page URL.
		return ((TextView) activity.historyList.getChildAt(row).findViewById(R.id.row_history_subtitle)).getText().toString();
	}

	@Test
	public void launchShowsMainScreenAndHidesBannersWithoutFill() {
		assertTrue(activity.searchBar.isShown());
		assertTrue(activity.findViewById(R.id.llNoHistory).isShown());
		assertFalse(activity.findViewById(R.id.llShowHistory).isShown());
		assertTrue(activity.bottomNav.isShown());
		// Ads do not fill under test, so the banner and its container end up hidden.
		assertFalse(activity.bannerAd.isShown());
		assertFalse(activity.findViewById(R.id.banner_container).isShown());
	}

	@Test
	public void searchBarOpensUrlOrSearch() {
		go("example.com/a");
		assertEquals("http://example.com/a", shadowOf(lastTab(activity)).getLastLoadedUrl());
		go("funny cats");
		// Other text becomes a search, with the space encoded as %20.
		assertEquals("https://google.com/search?q=funny%20cats", shadowOf(lastTab(activity)).getLastLoadedUrl());
	}

	@Test
	public void clearButtonShowsOnlyWithText() {
		View clear = activity.findViewById(R.id.btn_search_cancel);
		assertFalse(clear.isShown());
		activity.searchBar.setText("cats");
		assertTrue(clear.isShown());
		clear.performClick();
		assertEquals("", activity.searchBar.getText().toString());
		assertFalse(clear.isShown());
	}

	@Test
	public void finishedPagesAreListedOpenedAndDeleted() {
		go("example.com");
		WebView web = lastTab(activity);
		// Two finished loads add two rows, and the newer one, b, is listed first.
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://a.example/");
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://b.example/");
		assertTrue(activity.findViewById(R.id.llShowHistory).isShown());
		assertEquals("http://b.example/", subtitle(0));
		assertEquals("http://a.example/", subtitle(1));

		// Clicking row 1 opens its URL in a new tab.
		activity.historyList.getChildAt(1).performClick();
		assertEquals("http://a.example/", shadowOf(lastTab(activity)).getLastLoadedUrl());

		activity.historyList.getChildAt(0).findViewById(R.id.row_history_menu).performClick();
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		// Item 0 is the menu's only entry, Delete.
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
		assertEquals(1, activity.historyList.getChildCount());
		assertEquals("http://a.example/", subtitle(0));

		// The delete-all button empties the table, checked through a fresh HistoryDatabase over
		// the same file.
		click(R.id.btn_delete_history);
		assertEquals(0, activity.historyList.getChildCount());
		assertTrue(activity.findViewById(R.id.llNoHistory).isShown());
		assertTrue(new HistoryDatabase(activity).loadHistory().isEmpty());
	}

	@Test
	public void homeButtonClosesEveryTab() {
		go("a.example");
		go("b.example");
		// An extra idle lets both tab commits run before home is pressed.
		idle();
		click(R.id.btn_home);
		assertTrue(activity.browser.tabs.isEmpty());
		assertFalse(showing(activity, BrowserTab.class));
	}

	@Test
	public void settingsOpenOverTheScreenAndBackClosesThem() {
		click(R.id.btn_settings);
		assertTrue(showing(activity, app.SettingsFragment.class));
		// Settings covers the bottom bar, and back removes the settings screen and brings the bar
		// back.
		assertFalse(activity.bottomNav.isShown());
		activity.onBackPressed();
		idle();
		assertFalse(showing(activity, app.SettingsFragment.class));
		assertTrue(activity.bottomNav.isShown());
	}

	@Test
	public void bottomBarOpensDownloadsTrendingAndHome() {
		click(R.id.navigation_downloads);
		assertTrue(showing(activity, DownloadsFragment.class));
		click(R.id.navigation_trending);
		// Trending opens a fixed page in a new tab rather than its own screen.
		assertEquals("https://www.tiktok.com/trending", shadowOf(lastTab(activity)).getLastLoadedUrl());
		click(R.id.navigation_home);
		assertFalse(showing(activity, DownloadsFragment.class));
		assertFalse(activity.awayFromHome);
	}

	Dialog backFromDownloads() {
		click(R.id.navigation_downloads);
		// Back on the downloads screen closes it and shows the rating dialog, which is returned as
		// the latest dialog.
		activity.onBackPressed();
		idle();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void backFromAwayGoesHomeAndAsksForRating() {
		Dialog rating = backFromDownloads();
		assertFalse(showing(activity, DownloadsFragment.class));
		SharedPreferences prefs = activity.getSharedPreferences("apprater", 0);
		// Each return from away counts one launch in the apprater preferences.
		assertEquals(1, prefs.getLong("launch_count", 0));
		ViewGroup buttons = (ViewGroup) ((ViewGroup) rating.findViewById(android.R.id.content)).getChildAt(0);
		// The second button in the dialog's column opens the store page and closes the dialog.
		buttons.getChildAt(1).performClick();
		assertEquals("market://details?id=com.solrira.quicktiktok", shadowOf(activity).getNextStartedActivity().getDataString());
		assertFalse(rating.isShowing());

		// The fourth button sets dontshowagain; after that, a third return shows no new dialog,
		// and the count ends at 2.
		Dialog second = backFromDownloads();
		((ViewGroup) ((ViewGroup) second.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(3).performClick();
		assertTrue(prefs.getBoolean("dontshowagain", false));
		assertSame(second, backFromDownloads());
		assertEquals(2, prefs.getLong("launch_count", 0));
	}

	@Test
	public void backAtHomeAsksBeforeExiting() {
		activity.onBackPressed();
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(question).getMessage());
		// The negative button only closes the question; the positive one finishes the activity.
		question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(question.isShowing());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void launchLinkOpensInATab() {
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tiktok.com/@a/video/1"));
		// A VIEW intent given at launch opens its URI in a tab.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link).setup();
		MainActivity linked = controller.get();
		assertEquals("https://www.tiktok.com/@a/video/1", shadowOf(lastTab(linked)).getLastLoadedUrl());
		linked.browser.openUrl("https://www.tiktok.com/foryou");
		// After stop, restart and start, the last tab still shows the URL opened before the
		// restart.
		controller.stop().restart().start();
		assertEquals("https://www.tiktok.com/foryou", shadowOf(lastTab(linked)).getLastLoadedUrl());
	}
}

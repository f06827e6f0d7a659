/*
 * Hosts the main screen: a search bar that opens typed URLs or web searches in a BrowserFragment,
 * a bottom navigation bar, a list of visited pages kept in a HistoryDatabase, and AdMob and
 * Audience Network ads. onCreate wires the buttons it looks up to this class or to helper
 * listeners, creates the browser fragment when none is found and loads the history shown by the
 * inner adapter. Two flags record which extra screen is open; onBackPressed reads them to choose
 * between returning home, offering a rating prompt and asking to exit, and resetStack clears them.
 * Permission results are passed on to one registered callback.
 */
package com.solrira.quicktiktok;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import b.b.a.m;
import b.k.a.B;
import b.k.a.u;

import app.AdListenerAdapter;
import app.AudienceBannerListener;
import app.BackDialogListener;
import app.BannerListener;
import app.ExitConfirmListener;
import app.HistoryMenuClickListener;
import app.HistoryRowClickListener;
import app.InterstitialListener;
import app.NavItemListener;
import app.SearchTextWatcher;
import app.SettingsFragment;
import app.browser.BrowserFragment;
import app.browser.BrowserTab;
import app.history.HistoryDatabase;
import app.history.HistoryItem;

import app.download.ui.DownloadsFragment;
import app.ui.dialog.DismissClickListener;
import app.ui.dialog.DontShowAgainClickListener;
import app.ui.dialog.RateClickListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MainActivity extends m implements View.OnClickListener, TextView.OnEditorActionListener
{

	public Uri launchUri;
	public BrowserFragment browser;

	/**
	 * A single slot: each registerPermissionCallback replaces the previous handler, and
	 * onRequestPermissionsResult forwards to whichever one is current.
	 */
	public ActivityCompat.OnRequestPermissionsResultCallback permissionHandler;

	public b.k.a.m fragmentManager;
	public EditText searchBar;
	public ImageView clearSearchButton;
	public BottomNavigationView bottomNav;

	public InterstitialAd interstitialAd;
	public com.google.android.gms.ads.InterstitialAd interstitialHelper;
	public com.facebook.ads.AdView audienceBannerAd;
	public AdView bannerAd;
	public RecyclerView historyList;
	public List<HistoryItem> history;
	public HistoryDatabase historyDatabase;
	/**
	 * settingsOpen is set when the settings fragment opens, and awayFromHome by openDownloads and
	 * openTrending; onBackPressed checks settingsOpen first, and resetStack clears both.
	 */
	public Boolean settingsOpen = false, awayFromHome = false;
	public static void reloadBrowser(MainActivity activity) {
		activity.e_3.a();
	}
	public void registerActivityCallback(MainActivity.ActivityCallback callback) {
		VDApp.instance.registerActivityCallback(callback);
	}
	/**
	 * Makes only the last tab in the list visible through its H view, skipping a null one; with no
	 * tabs it registers a null activity callback instead.
	 */
	public void showTopTabView() {
		BrowserFragment browserFragment = this.browser;
		if (browserFragment.tabs.size() > 0) {
			List<BrowserTab> tabs = browserFragment.tabs;
			View v = tabs.get(tabs.size() - 1).H;
			if (v != null) {
				v.setVisibility(View.VISIBLE);
			}
		}
		else {
			browserFragment.getMainActivity().registerActivityCallback(null);

		}
	}
	/**
	 * Static wrappers that expose fields and actions of a given activity to code holding only the
	 * instance.
	 */
	public static InterstitialAd getInterstitialAd(MainActivity activity) {
		return activity.interstitialAd;
	}

	public static com.google.android.gms.ads.InterstitialAd getInterstitialHelper(MainActivity activity) {

		return activity.interstitialHelper;
	}

	public static HistoryDatabase getHistoryDatabase(MainActivity activity) {
		return activity.historyDatabase;
	}

	public static ImageView getClearButton(MainActivity activity) {
		return activity.clearSearchButton;
	}

	public static EditText getSearchBar(MainActivity activity) {
		return activity.searchBar;
	}

	public static void resetStackStatic(MainActivity activity) {
		activity.resetStack();
	}

	public static void openDownloadsStatic(MainActivity activity) {
		activity.openDownloads();
	}

	public static void openTrendingStatic(MainActivity activity) {
		activity.openTrending();
	}

	public static List getHistory(MainActivity activity) {
		return activity.history;
	}

	public void registerPermissionCallback(ActivityCompat.OnRequestPermissionsResultCallback callback) {
		this.permissionHandler = callback;
	}

	/**
	 * Calls a once for each entry counted in k_2, reading that count again on every pass and
	 * treating a null list as empty. It then clears both navigation flags and shows the bottom bar
	 * again, which the settings screen hides.
	 */
	public final void resetStack() {
		b.k.a.m manager = this.g();
		Boolean reset = false;
		int i = 0;
		while (true) {
			ArrayList<b.k.a.a_2> stackList = ((u) manager).k_2;
			if (i >= (stackList != null ? stackList.size() : 0)) {
				break;
			}
			u managerImpl = (u) manager;
			managerImpl.a(managerImpl.new f(null, -1, 0), false);
			i++;
		}
		this.awayFromHome = reset;
		this.settingsOpen = reset;
		BottomNavigationView nav = this.bottomNav;
		nav.setVisibility(View.VISIBLE);
	}


	public BottomNavigationView.OnNavigationItemSelectedListener navListener;
	@Override
	public void onBackPressed()
	{
		// Three outcomes: from settings only the stack is reset; from another screen the app
		// returns home and may show the rating prompt; on the home screen an exit confirmation is
		// shown.
		if (settingsOpen) {
			this.resetStack();
		}
		else {

			if (awayFromHome) {
				BottomNavigationView nav = this.bottomNav;
				nav.setSelectedItemId(R.id.navigation_home);
				this.searchBar.setText("");
				this.resetStack();
				SharedPreferences prefs = this.getSharedPreferences("apprater", MODE_PRIVATE);
				// The prompt appears on every such return until "No, thanks" stores dontshowagain;
				// each appearance first adds one to launch_count, so 3 becomes 4.
				if (!prefs.getBoolean("dontshowagain", false)) {
					SharedPreferences.Editor editor = prefs.edit();
					long launch_count = prefs.getLong("launch_count", 0L);
					launch_count += 1;
					editor.putLong("launch_count", launch_count);
					prefs.getLong("date_firstlaunch", 0L);

					final Dialog dialog = new Dialog(this);
					Resources res = this.getResources();
					String text = "Rate " + res.getString(R.string.app_name);
					dialog.setTitle(text);
					LinearLayout ll = new LinearLayout(this);
					ll.setOrientation(LinearLayout.VERTICAL);
					TextView tv = new TextView(this);
					text = "If you enjoy using " + res.getString(R.string.app_name) + ", please take a moment to rate it.";
					tv.setText(text);
					tv.setWidth(200);
					tv.setHeight(240);
					tv.setPadding(50, 20, 50, 20);
					ll.addView(tv);
					final Button b1 = new Button(this);
					text = "Rate " + res.getString(R.string.app_name);
					b1.setText(text);
					b1.setOnClickListener(new RateClickListener(this, dialog));
					ll.addView(b1);
					final Button b2 = new Button(this);
					b2.setText("Remind me later");
					b2.setOnClickListener(new DismissClickListener(dialog));
					ll.addView(b2);
					Button b3 = new Button(this);
					b3.setText("No, thanks");
					// Gets the same editor, so the flag it writes is committed through the editor
					// that already holds the raised count.
					b3.setOnClickListener(new DontShowAgainClickListener(editor, dialog));
					ll.addView(b3);
					dialog.setContentView(ll);
					dialog.show();
					// Runs right after show returns, without waiting for a button, so the raised
					// count is stored whichever choice follows.
					editor.commit();
				}
			}
			else {

				(new AlertDialog.Builder(this)).setMessage("Are you sure you want to exit?").setPositiveButton("YES", new ExitConfirmListener(this)).setNegativeButton("NO", new BackDialogListener(this)).create().show();
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		B tr;
		switch (id){
			case R.id.btn_delete_history:
				// Empties the visited_pages table first, then the in-memory list, so the adapter,
				// which reads that list, reports zero rows when notified.
				historyDatabase.db.execSQL("DELETE FROM visited_pages");
				this.history.clear();
				this.historyList.getAdapter().notifyDataSetChanged();
				this.updateHistoryVisibility();
				break;
			case R.id.btn_home:
				this.searchBar.getText().clear();
				BrowserFragment browserFragment = this.getBrowser();
				if (browserFragment.tabs.size() > 0) {
					// Tabs are removed through the iterator, because removing them from the list
					// directly while looping over it would throw ConcurrentModificationException.
					Iterator<BrowserTab> it = browserFragment.tabs.iterator();
					while(it.hasNext()) {
						BrowserTab tab = it.next();
						// Each tab gets its own B from browserFragment.s.a(); the tab is passed in
						// through a(tab) before a() is called on it.
						B removal = browserFragment.s.a();
						removal.a(tab);
						removal.a();
						it.remove();
					}
				}
				browserFragment.getMainActivity().registerActivityCallback(null);
				break;
			case R.id.btn_search_cancel:
				this.searchBar.getText().clear();
				break;
			case R.id.btn_settings:
				SettingsFragment settingsFragment = new SettingsFragment();
				tr = this.fragmentManager.a();
				tr.a(R.id.main_content, settingsFragment);
				tr.a("Settings");
				tr.a();
				// The bottom bar hidden here is shown again by resetStack, which a back press
				// reaches through the settingsOpen flag set below.
				bottomNav.setVisibility(View.GONE);
				this.settingsOpen = true;
				break;
			default:
				break;
		}


	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, because Android rejects feature
		// requests once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = this.getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.activity_main);
		MobileAds.initialize(this, this.getString(R.string.app_admob_app_id));

		// The AdMob banner loads first, then an AdMob interstitial. Audience Network is
		// initialized before its interstitial and banner are created, and that banner is added to
		// banner_container in code.
		bannerAd = this.findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder().build();
		this.bannerAd.loadAd(request);
		this.bannerAd.setAdListener(new BannerListener(this));

		MobileAds.initialize(this, this.getString(R.string.app_admob_app_id));
		this.interstitialHelper = new com.google.android.gms.ads.InterstitialAd(this);
		this.interstitialHelper.setAdUnitId(this.getString(R.string.app_ad_interstitial_id));
		request = (new AdRequest.Builder()).build();
		this.interstitialHelper.loadAd(request);
		interstitialHelper.setAdListener(new InterstitialListener(this));
		AudienceNetworkAds.initialize(this);

		interstitialAd=new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
		audienceBannerAd = new com.facebook.ads.AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = findViewById(R.id.banner_container);
		adContainer.addView(audienceBannerAd);
		interstitialAd.setAdListener(new AdListenerAdapter(this));
		interstitialAd.loadAd();
		audienceBannerAd.setAdListener(new AudienceBannerListener(this));
		audienceBannerAd.loadAd();

		Intent intent = this.getIntent();
		// Kept for onStart, which opens it once and then clears it.
		this.launchUri = intent.getData();
		this.fragmentManager = this.g();
		// A new BrowserFragment is made only when the "BM" lookup returns null, and it is given
		// that same tag.
		if ((this.browser = (BrowserFragment) this.g().a("BM")) == null) {
			B transaction = this.fragmentManager.a();
			transaction.a(0, this.browser = new BrowserFragment(), "BM", 1);
			transaction.a();
		}

		BottomNavigationView nav = this.findViewById(R.id.nav_view);
		this.bottomNav = nav;
		nav.setOnNavigationItemSelectedListener(this.navListener);
		nav.setItemIconTintList(null);
		ImageView i1 = this.findViewById(R.id.btn_search_cancel);
		this.clearSearchButton = i1;
		i1.setOnClickListener(this);
		EditText e1 = this.findViewById(R.id.et_search_bar);
		this.searchBar = e1;
		SearchTextWatcher st = new SearchTextWatcher(this);
		this.searchBar.addTextChangedListener(st);
		e1.setOnEditorActionListener(this);
		i1 = this.findViewById(R.id.btn_home);
		i1.setOnClickListener(this);
		i1 = this.findViewById(R.id.btn_settings);
		i1.setOnClickListener(this);
		i1 = this.findViewById(R.id.btn_delete_history);
		i1.setOnClickListener(this);
		RecyclerView list = this.findViewById(R.id.rvHistoryList);
		this.historyList = list;
		// The adapter keeps no list of its own and reads history each time it is asked, so it uses
		// the list loaded just below.
		list.setAdapter(new HistoryAdapter());
		this.historyDatabase = new HistoryDatabase(this);
		this.history = this.historyDatabase.loadHistory();

		// Runs last because it needs history to be loaded.
		this.updateHistoryVisibility();

	}
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		String query;
		// Responds only to the Go action. The return value is false in every case, so default
		// handling still runs.
		if (actionId == EditorInfo.IME_ACTION_GO) {
			query = this.searchBar.getText().toString();
			boolean matches = Patterns.WEB_URL.matcher(query).matches();
			if (matches) {
				boolean startsHttp = query.startsWith("http");
				if (!startsHttp) {
					query = "http://" + query;
				}
			}
			else {
				query = "https://google.com/search?q=" + Uri.encode(query);
			}
			this.getBrowser().openUrl(query);

		}

		return false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		g.a();
		// The upper 16 bits of the request code select an entry: 0x00020005 gives 2, and 1 is
		// passed to p.a and p.c; a zero upper half skips the lookup.
		int index = requestCode >> 16 & 0xffff;
		if (index != 0) {
			index--;
			String who = p.a(index);
			p.c(index);
			String msg;
			if (who == null) {
				msg = "Activity result delivered for unknown Fragment.";
				Log.w("FragmentActivity", msg);
			}
			else if (g.a(who) == null) {
				msg = "Activity result no fragment exists for who: " + who;
				Log.w("FragmentActivity", msg);
			}
		}
		// Every result reaches the registered handler whatever its request code, so
		// registerPermissionCallback must have run before any request is made.
		this.permissionHandler.onRequestPermissionsResult(requestCode,permissions,grantResults);
	}
	@Override
	public void onStart() {
		super.onStart();

		Uri uri = this.launchUri;
		// The launch link is opened on the first onStart only.
		if (uri != null) {
			this.launchUri = null;
			this.browser.openUrl(uri.toString());
		}

		BrowserFragment br=this.browser;
		// Runs on every start, after any launch link has been handed to the browser.
		br.session.attach(br.g());
	}
	public BrowserFragment getBrowser() {
		return this.browser;
	}

	public void reloadHistory()
	{

		// A fresh HistoryDatabase is opened and the list replaced; the adapter picks up the new
		// list because it reads the field on each call.
		this.historyDatabase = new HistoryDatabase(this);
		this.history = this.historyDatabase.loadHistory();


		this.historyList.getAdapter().notifyDataSetChanged();
		this.updateHistoryVisibility();
	}
	public final void openDownloads() {
		B tr;
		// Set so that the next back press returns home through onBackPressed; the bottom bar stays
		// visible here, unlike on the settings screen.
		awayFromHome=true;
		DownloadsFragment downloadsFragment = new DownloadsFragment();
		tr = this.fragmentManager.a();
		tr.a(R.id.main_content, downloadsFragment);
		tr.a("Downloads");
		tr.a();
	}
	public final void openTrending() {
		awayFromHome=true;
		// The search bar shows the same URL that is opened.
		searchBar.setText("https://www.tiktok.com/trending");
		this.getBrowser().openUrl("https://www.tiktok.com/trending");

	}
	public final void updateHistoryVisibility() {
		View viewById;
		// Exactly one of the two panels is visible; INVISIBLE keeps the hidden panel's space in
		// the layout, unlike GONE.
		if (this.history.isEmpty()) {
			viewById = this.findViewById(R.id.llNoHistory);
			viewById.setVisibility(View.VISIBLE);
			viewById = this.findViewById(R.id.llShowHistory);
			viewById.setVisibility(View.INVISIBLE);
		} else {
			viewById = this.findViewById(R.id.llNoHistory);
			viewById.setVisibility(View.INVISIBLE);
			viewById = this.findViewById(R.id.llShowHistory);
			viewById.setVisibility(View.VISIBLE);
		}
	}

	{
		// Instance initializer, run during construction, so navListener exists before onCreate
		// hands it to the bottom bar.
		this.navListener = new NavItemListener(this);
	}

	public interface ActivityCallback {
	}

	/**
	 * Binds history rows by reading the activity's current list through getHistory on each call,
	 * so it never holds an old copy after reloadHistory.
	 */
	public class HistoryAdapter extends RecyclerView.Adapter {

		public class HistoryViewHolder extends RecyclerView.ViewHolder {
			public TextView titleView;
			public TextView subtitleView;

			public HistoryViewHolder(View itemView) {
				super(itemView);
				this.titleView = itemView.findViewById(R.id.row_history_title);
				this.subtitleView = itemView.findViewById(R.id.row_history_subtitle);
				// Both the row and its menu button get listeners built from this holder and the
				// enclosing adapter.
				itemView.setOnClickListener(new HistoryRowClickListener(this,HistoryAdapter.this));
				itemView.findViewById(R.id.row_history_menu).setOnClickListener(new HistoryMenuClickListener(this,HistoryAdapter.this));

			}
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
			HistoryAdapter.HistoryViewHolder holder = (HistoryAdapter.HistoryViewHolder)viewHolder;
			List historyItems = MainActivity.getHistory(MainActivity.this);

			HistoryItem item = (HistoryItem)historyItems.get(position);

			holder.titleView.setText(item.title);
			holder.subtitleView.setText(item.subtitle);

		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// attachToRoot is false because RecyclerView adds the row to its parent itself.
			View row = LayoutInflater.from(MainActivity.this.getApplicationContext())
					.inflate(R.layout.history_item, parent, false);
			return new HistoryAdapter.HistoryViewHolder(row);
		}

		@Override
		public int getItemCount() {
			return MainActivity.getHistory(MainActivity.this).size();
		}
	}
}

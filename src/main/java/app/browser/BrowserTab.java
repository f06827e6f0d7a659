/*
 * Each tab is a fragment holding one WebView, with JavaScript on, that loads its url argument.
 * Each finished page adds a title and URL row to visited_pages and reloads the activity's history
 * list. A download the page starts gets a guessed file name, split at its last dot. A storage
 * permission request then decides between queueing it in DownloadManager and showing a toast that
 * explains the refusal.
 */
package app.browser;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.solrira.quicktiktok.MainActivity;
import com.solrira.quicktiktok.download_feature.DownloadManager;

import app.ui.dialog.PermissionRequester;

/**
 * An opaque WebView on the URL in its arguments. A finished page goes into the history; a download
 * that the page starts is queued once storage may be written.
 */
public class BrowserTab extends b.k.a.h implements DownloadListener {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		WebView webView = new WebView(getActivity());
		webView.setBackgroundColor(Color.WHITE);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// The BrowserFragment's session yields whichever MainActivity is attached now,
				// rather than the one this tab was created under.
				MainActivity activity = ((BrowserFragment) s.a("BM")).getMainActivity();
				ContentValues page = new ContentValues();
				page.put("title", view.getTitle());
				page.put("link", url);
				// Every finished load inserts a new row, so a revisited URL is stored again;
				// loadHistory lists the newest first.
				MainActivity.getHistoryDatabase(activity).db.insert("visited_pages", null, page);
				activity.reloadHistory();
			}
		});
		webView.setDownloadListener(this);
		webView.loadUrl(getArguments().getString("url"));
		return webView;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
		// For example, /clip.mp4 with an empty disposition and type video/mp4 gives clip.mp4,
		// queued as name clip and extension mp4.
		String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
		int dot = fileName.lastIndexOf('.');
		new PermissionRequester(getActivity()) {
			@Override
			public void onPermissionGranted() {
				DownloadManager.add(url, fileName.substring(0, dot), fileName.substring(dot + 1));
				Toast.makeText(activity, "Download queued: " + fileName, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onPermissionDenied() {
				Toast.makeText(activity, "Storage permission denied: nothing was saved", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onPermissionDeniedPermanently() {
				Toast.makeText(activity, "Storage permission denied: allow it in the app's settings to save videos", Toast.LENGTH_LONG).show();
			}

			@Override
			public void showRationale() {
				// The request is issued only from this dialog's OK button, so the system is not
				// asked until the explanation has been shown.
				new AlertDialog.Builder(activity)
						.setMessage("Storage permission is needed to save the video.")
						.setPositiveButton("OK", (dialog, which) -> requestPermissionsNow())
						.create().show();
			}
		}.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1);
	}
}

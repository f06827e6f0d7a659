/*
 * Tests the download path from a page's download event to a file on disk, the permission dialogs
 * and toasts, and renaming and deleting rows on the downloads screen. They also cover the unique
 * file name rule and saving and reloading the queue.
 */
package com.solrira.quicktiktok;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.solrira.quicktiktok.MainActivityTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupMenu;

import app.download.DownloadItem;
import app.download.model.DownloadQueue;
import app.download.ui.DownloadsFragment;
import com.solrira.quicktiktok.download_feature.DownloadManager;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
	MainActivity activity;
	File folder;

	@Before
	public void launch() {
		// The queue is cached in a static field once loaded, so it is cleared here; otherwise the
		// previous test's items would carry over.
		DownloadManager.queue = null;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The folder that fetched files are expected in.
		folder = Environment.getExternalStoragePublicDirectory("Video Downloader");
	}

	/**
	 * Opens example.com from the search bar, then fires the new tab's download listener directly,
	 * as if the page had started a download.
	 */
	void pageDownloads(String url) {
		activity.searchBar.setText("example.com");
		activity.searchBar.onEditorAction(2);
		WebView web = MainActivityTest.lastTab(activity);
		// An empty content disposition leaves the file name to be guessed from the URL and the
		// MIME type.
		shadowOf(web).getDownloadListener().onDownloadStart(url, "", "", "video/mp4", 0);
	}

	@Test
	public void grantedDownloadIsQueuedAndFetchedToAFile() throws Exception {
		byte[] body = "video bytes".getBytes();
		// Port 0 lets the system pick a free port, which is read back through getAddress to build
		// the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/clip.mp4", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// With the permission granted up front, the download is queued during pageDownloads
		// without any dialog.
		shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
		pageDownloads("http://127.0.0.1:" + server.getAddress().getPort() + "/clip.mp4");
		// Reloading from disk shows that add saved the queue, not only held it in memory.
		DownloadQueue saved = DownloadQueue.load(activity);
		assertEquals("clip", saved.peekFirst().name);
		assertEquals("mp4", saved.peekFirst().ext);

		// The service is built from the intent that add started, then run once so its worker
		// thread begins fetching.
		Robolectric.buildService(DownloadManager.class, shadowOf(activity.getApplication()).getNextStartedService()).create().startCommand(0, 1);
		// Polls up to 200 times at 25 ms, about 5 seconds, idling the main looper each time so the
		// worker's posted completion can run.
		for (int i = 0; i < 200 && !DownloadManager.queue.items.isEmpty(); i++) {
			Thread.sleep(25);
			idle();
		}
		server.stop(0);
		assertArrayEquals(body, Files.readAllBytes(new File(folder, "clip.mp4").toPath()));
		assertTrue(DownloadQueue.load(activity).items.isEmpty());
	}

	@Test
	public void refusalQueuesNothingAndSaysWhyAndAGrantQueues() {
		// A rationale makes the request show the explanation dialog first.
		shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
		pageDownloads("http://127.0.0.1:1/clip.mp4");
		// OK on the explanation issues the request, with code 1 as asserted next.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
		// A -1 result while the rationale is still wanted gives the plain denial toast.
		activity.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{-1});
		assertEquals("Storage permission denied: nothing was saved", ShadowToast.getTextOfLatestToast());

		// With the rationale off, a second -1 counts as permanent and gives the settings hint, and
		// nothing has been queued.
		shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, false);
		activity.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{-1});
		assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("Storage permission denied: allow it"));
		assertNull(DownloadManager.getQueue().peekFirst());

		// A 0 result for the same request queues clip.
		activity.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{0});
		assertEquals("clip", DownloadManager.getQueue().peekFirst().name);
	}

	/**
	 * Clicks the row's second child, its Options button, then picks a popup entry: 0 is Rename and
	 * 1 is Delete, in the order they were added.
	 */
	void rowMenu(DownloadsFragment screen, int row, int item) {
		((android.view.ViewGroup) screen.inProgress.getChildAt(row)).getChildAt(1).performClick();
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(item));
	}

	@Test
	public void downloadsScreenListsDeletesAndRenames() {
		DownloadManager.add("http://127.0.0.1:1/a.mp4", "a", "mp4");
		DownloadManager.add("http://127.0.0.1:1/b.mp4", "b", "mp4");
		activity.findViewById(R.id.navigation_downloads).performClick();
		idle();
		DownloadsFragment screen = (DownloadsFragment) activity.getFragmentManager().getFragments().get(1);
		assertEquals("In progress (2)", screen.heading.getText().toString());
		assertEquals(2, screen.inProgress.getChildCount());

		// Deleting the first row, a, leaves b; the heading, the row count and the saved queue all
		// follow.
		rowMenu(screen, 0, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("In progress (1)", screen.heading.getText().toString());
		assertEquals(1, screen.inProgress.getChildCount());
		assertEquals("b", DownloadQueue.load(activity).peekFirst().name);

		rowMenu(screen, 0, 0);
		// The colon is stripped, giving b, which the queued item already holds, so the result is b
		// 1.
		AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(rename).getView()).setText("b:");
		rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("b 1", DownloadQueue.load(activity).peekFirst().name);
	}

	@Test
	public void uniqueFileNamesSkipDiskAndQueueAndQueueIsKept() throws Exception {
		// With clip, clip 1 and clip 3 on disk and clip 2 queued, the first free number is 4.
		folder.mkdirs();
		new File(folder, "clip.mp4").createNewFile();
		new File(folder, "clip 1.mp4").createNewFile();
		new File(folder, "clip 3.mp4").createNewFile();
		DownloadQueue queue = new DownloadQueue();
		DownloadItem queued = new DownloadItem();
		queued.name = "clip 2";
		queue.items.add(queued);
		assertEquals("clip 4", queue.uniqueFileName("clip", "mp4"));
		// Only names with the same extension count as taken, so webm keeps plain clip.
		assertEquals("clip", queue.uniqueFileName("clip", "webm"));
		// Slashes, colons, question marks and outer spaces are dropped, so this input becomes
		// myclip (1).
		assertEquals("myclip (1)", queue.uniqueFileName(" my/clip: (1)?", "mp4"));
		// A name that cleans down to nothing falls back to video.
		assertEquals("video", queue.uniqueFileName("???", "mp4"));
		queue.save(activity);
		assertEquals("clip 2", DownloadQueue.load(activity).peekFirst().name);
	}
}

package com.solrira.quicktiktok.download_feature;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.solrira.quicktiktok.R;
import com.solrira.quicktiktok.VDApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import app.download.DownloadItem;
import app.download.model.DownloadQueue;
import app.ui.dialog.PlatformHostnameVerifier;
import app.ui.dialog.PlatformTrustManager;

/**
 * Fetches the queued downloads one at a time, first to last, and stops when the queue is empty.
 * The queue changes only on the main thread.
 */
public class DownloadManager extends Service {
	/**
	 * Null until getQueue reads it; tests set it to null to force a fresh read.
	 */
	public static DownloadQueue queue;
	/** The item being fetched; a fetch stops once this no longer names its item. */
	public static volatile DownloadItem fetching;
	/** The thread that fetches, while the queue is being worked through. */
	public static Thread worker;

	/** The one queue, read from downloads.dat on first use. */
	public static DownloadQueue getQueue() {
		// No locking; this relies on the queue being used only on the main thread.
		if (queue == null) {
			queue = DownloadQueue.load(VDApp.instance);
		}
		return queue;
	}

	/** Queues the URL under a file name that is not yet taken, saves the queue and starts the service. */
	public static void add(String url, String baseFileName, String ext) {
		DownloadItem item = new DownloadItem();
		item.url = url;
		item.ext = ext;
		item.name = getQueue().uniqueFileName(baseFileName, ext);
		// queue was set by getQueue on the line above.
		queue.items.add(item);
		// Saved before the service starts, so the item survives if the process dies before it is
		// fetched.
		queue.save(VDApp.instance);
		VDApp.instance.startService(VDApp.instance.getLaunchIntent());
	}

	/** Saves the queue, and stops the fetch of an item that is no longer in it. */
	public static void onQueueChanged() {
		getQueue().save(VDApp.instance);
		// fetching is volatile, so the worker sees the null before its next read and stops, then
		// deletes its partial file.
		if (!queue.items.contains(fetching)) {
			fetching = null;
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A start while a worker runs leaves it alone; the new item is picked up when the current
		// one ends.
		if (worker == null) {
			next();
		}
		// Not restarted by the system after being killed; saved items wait in downloads.dat.
		return START_NOT_STICKY;
	}

	public void next() {
		DownloadItem item = getQueue().peekFirst();
		// Set before the null check, so fetching is null once the queue is empty.
		fetching = item;
		if (item == null) {
			worker = null;
			stopSelf();
			return;
		}
		File file = new File(Environment.getExternalStoragePublicDirectory(getString(R.string.app_name)), item.name + "." + item.ext);
		Handler main = new Handler(Looper.getMainLooper());
		// The fetch runs off the main thread; the queue is touched only in the post back to the
		// main thread.
		worker = new Thread(() -> {
			fetch(item, file);
			main.post(() -> {
				// Removes the head only if it is still this item, so a newer head is kept if this
				// one was deleted meanwhile.
				if (queue.peekFirst() == item) {
					queue.removeFirst(this);
				}
				// Runs even after a failed fetch, whose item was removed above, so it is not
				// retried.
				next();
			});
		});
		worker.start();
	}

	public static void fetch(DownloadItem item, File file) {
		// Creates the folder when missing; an existing one is left as it is.
		file.getParentFile().mkdirs();
		try {
			URLConnection connection = new URL(item.url).openConnection();
			if (connection instanceof HttpsURLConnection) {
				SSLContext ssl = SSLContext.getInstance("TLS");
				ssl.init(null, new TrustManager[]{new PlatformTrustManager()}, null);
				((HttpsURLConnection) connection).setSSLSocketFactory(ssl.getSocketFactory());
				((HttpsURLConnection) connection).setHostnameVerifier(new PlatformHostnameVerifier());
			}
			try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[8192];
				int n;
				// Checked before each 8192-byte read, so a stopped fetch ends within one buffer;
				// -1 at end of stream also ends the loop.
				while (fetching == item && (n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
			}
			// A stopped fetch leaves no partial file behind.
			if (fetching != item) {
				file.delete();
			}
		} catch (Exception e) {
			Log.w("DownloadManager", "Download failed: " + item.url, e);
			// On any error the partial file is removed and the failure only logged.
			file.delete();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}

/*
 * Handles the choice made in a queued download's Options menu. A title of Delete opens a
 * confirmation whose Delete button runs DownloadDeleteListener. Any other title is treated as
 * Rename, which opens a text dialog prefilled with the current name.
 */
package app.download.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.solrira.quicktiktok.download_feature.DownloadManager;

import app.download.DownloadItem;
import app.ui.dialog.TextInputDialog;

/**
 * The in-progress row's menu: Delete asks first, then runs DownloadDeleteListener; Rename gives the
 * item the typed name, made unique, and saves the queue.
 */
public class DownloadOptionsListener implements PopupMenu.OnMenuItemClickListener {
	public final InProgressDownloads.RowMenuListener menuListener;

	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		InProgressDownloads container = menuListener.holder.container;
		if ("Delete".equals(menuItem.getTitle().toString())) {
			new AlertDialog.Builder(container.getContext())
					.setMessage("Delete this download?")
					.setPositiveButton("Delete", new DownloadDeleteListener(this))
					.setNegativeButton("Cancel", null)
					.create().show();
		} else {
			// The row's position is read only now, so the renamed item is whichever one that row
			// shows at this moment.
			DownloadItem item = InProgressDownloads.getDownloads(container).get(menuListener.holder.getAdapterPosition());
			new TextInputDialog(container.getContext(), item.name) {
				@Override
				public void onTextEntered(String value) {
					// The item is still in the queue when uniqueFileName runs, so its own name
					// counts as taken: typing b: for item b yields b 1, as the tests expect.
					item.name = DownloadManager.getQueue().uniqueFileName(value, item.ext);
					// Saves the renamed queue; the list does not redraw by itself, hence the
					// explicit notify.
					DownloadManager.onQueueChanged();
					container.getListAdapter().notifyDataSetChanged();
				}

				@Override
				public void onDismiss(DialogInterface dialog) {
				}
			};
		}
		return true;
	}

	public DownloadOptionsListener(InProgressDownloads.RowMenuListener menuListener) {
		this.menuListener = menuListener;
	}
}

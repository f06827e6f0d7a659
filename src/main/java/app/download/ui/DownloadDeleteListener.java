/*
 * Handles the dialog's confirm click for an in-progress download. It takes the row position from
 * the holder reached through owner.menuListener and removes that entry from the in-progress list.
 * It then notifies the container, its adapter, DownloadManager and the downloads fragment.
 */
package app.download.ui;

import android.content.DialogInterface;

import com.solrira.quicktiktok.download_feature.DownloadManager;

public class DownloadDeleteListener implements DialogInterface.OnClickListener
{
    public final DownloadOptionsListener owner;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        int position = this.owner.menuListener.holder.getAdapterPosition();
        // Removed before notifyItemRemoved, so the adapter's count already leaves out the row when
        // it is told.
        InProgressDownloads.getDownloads(this.owner.menuListener.holder.container).remove(position);
        this.owner.menuListener.holder.container.onItemRemoved();
        this.owner.menuListener.holder.container.getListAdapter().notifyItemRemoved(position);
        DownloadManager.onQueueChanged();
        ((DownloadsFragment) InProgressDownloads.getRemoveListener(this.owner.menuListener.holder.container)).onInProgressChanged();
        this.owner.menuListener.holder.container.getListAdapter().dataChanged = true;
        ((DownloadsFragment) InProgressDownloads.getRefreshListener(this.owner.menuListener.holder.container)).refreshLists();
    }

    public DownloadDeleteListener(DownloadOptionsListener optionsListener) {
        this.owner = optionsListener;
    }
}

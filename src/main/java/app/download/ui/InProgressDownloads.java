/*
 * Shows DownloadManager's queue as a RecyclerView whose adapter reads the queue's items list
 * directly. Each row is built in code: a grey horizontal layout with name.ext and the URL, and an
 * Options button that opens a Rename and Delete popup. The owning DownloadsFragment holds the
 * empty text that this view toggles. Callers that change the queue must notify the adapter for
 * rows to follow.
 */
package app.download.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrira.quicktiktok.download_feature.DownloadManager;
import com.solrira.quicktiktok.utils.CustomButton;

import java.util.List;

import app.download.DownloadItem;
import app.ui.dialog.SpaceItemDecoration;

/**
 * The list of queued downloads, a row each with its name, URL and a menu button.
 */
public class InProgressDownloads extends RecyclerView {
	/**
	 * This holds a reference to the queue's own list, so changes made through the queue show after
	 * a notify; if the static queue is later replaced, this view keeps the old list.
	 */
	public final List<DownloadItem> downloads = DownloadManager.getQueue().items;
	public final DownloadsFragment fragment;
	public final ListAdapter adapter = new ListAdapter();

	public InProgressDownloads(Context context, DownloadsFragment fragment) {
		super(context);
		this.fragment = fragment;
		addItemDecoration(new SpaceItemDecoration(context, VERTICAL, context));
		setAdapter(adapter);
	}

	public static List<DownloadItem> getDownloads(InProgressDownloads container) {
		return container.downloads;
	}

	/**
	 * Both accessors hand out the owning fragment.
	 */
	public static Object getRemoveListener(InProgressDownloads container) {
		return container.fragment;
	}

	public static Object getRefreshListener(InProgressDownloads container) {
		return container.fragment;
	}

	public ListAdapter getListAdapter() {
		return adapter;
	}

	/** The empty text shows once no row is left. */
	public void onItemRemoved() {
		// DownloadsFragment calls this at creation; after a later removal it must be called again
		// for the text to follow.
		fragment.emptyText.setVisibility(downloads.isEmpty() ? View.VISIBLE : View.GONE);
	}

	public class ListAdapter extends RecyclerView.Adapter {
		/**
		 * DownloadsFragment.refreshLists checks this flag, notifies the adapter when it is set,
		 * and then clears it.
		 */
		public boolean dataChanged;

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Every row is built fresh in code, so the view type plays no part.
			return new RowHolder(getContext());
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
			RowHolder holder = (RowHolder) viewHolder;
			DownloadItem item = downloads.get(position);
			// Name and extension are joined by a dot, so clip and mp4 show as clip.mp4.
			holder.nameView.setText(item.name + "." + item.ext);
			holder.urlView.setText(item.url);
		}

		@Override
		public int getItemCount() {
			return downloads.size();
		}
	}

	public class RowHolder extends RecyclerView.ViewHolder {
		public final InProgressDownloads container = InProgressDownloads.this;
		public final TextView nameView;
		public final TextView urlView;

		public RowHolder(Context context) {
			super(new LinearLayout(context));
			LinearLayout row = (LinearLayout) itemView;
			row.setBackgroundColor(Color.LTGRAY);
			LinearLayout texts = new LinearLayout(context);
			texts.setOrientation(LinearLayout.VERTICAL);
			nameView = new TextView(context);
			nameView.setTextColor(Color.BLACK);
			urlView = new TextView(context);
			urlView.setTextColor(Color.BLACK);
			texts.addView(nameView);
			texts.addView(urlView);
			// Zero width with weight 1 gives the text column whatever space the button leaves, so
			// a long URL wraps instead of pushing the button off the row.
			row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			CustomButton menu = new CustomButton(context);
			menu.setText("Options");
			// The button is the row's second child, which the tests rely on when they click it.
			menu.setOnClickListener(new RowMenuListener(this));
			row.addView(menu);
		}
	}

	/** Offers Rename and Delete for the row. */
	public static class RowMenuListener implements View.OnClickListener {
		public final RowHolder holder;

		@Override
		public void onClick(View view) {
			PopupMenu menu = new PopupMenu(holder.container.getContext(), view);
			menu.getMenu().add("Rename");
			menu.getMenu().add("Delete");
			// A new listener per click means the row's position is looked up only when an entry is
			// picked.
			menu.setOnMenuItemClickListener(new DownloadOptionsListener(this));
			menu.show();
		}

		public RowMenuListener(RowHolder holder) {
			this.holder = holder;
		}
	}
}

package app;

import android.view.View;

import com.solrira.quicktiktok.MainActivity;

import app.history.HistoryItem;

/**
 * Opens the row's page in the browser. Rows are inflated with the application context, so the
 * activity is taken from the list that holds the row.
 */
public final class HistoryRowClickListener implements View.OnClickListener {
	public final MainActivity.HistoryAdapter.HistoryViewHolder holder;
	public final MainActivity.HistoryAdapter adapter;

	@Override
	public void onClick(View view) {
		// The parent list's context is the activity; the row's own is the application context.
		MainActivity activity = (MainActivity) ((View) holder.itemView.getParent()).getContext();
		// The position is read at click time, so a row that moved after binding opens its current
		// page.
		HistoryItem item = (HistoryItem) MainActivity.getHistory(activity).get(holder.getAdapterPosition());
		activity.getBrowser().openUrl(item.subtitle);
	}

	public HistoryRowClickListener(MainActivity.HistoryAdapter.HistoryViewHolder holder, MainActivity.HistoryAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}
}

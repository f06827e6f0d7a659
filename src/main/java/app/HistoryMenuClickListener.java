/*
 * Gives each history row a popup menu with one Delete entry. Choosing it deletes from
 * visited_pages by that row's URL and rebuilds the list through reloadHistory. The row's position
 * is read when the entry is chosen, so it names the row shown there at that moment.
 */
package app;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.solrira.quicktiktok.MainActivity;

import app.history.HistoryItem;

/**
 * The row's menu: Delete drops that page from visited_pages and reloads the history.
 */
public final class HistoryMenuClickListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
	public final MainActivity.HistoryAdapter.HistoryViewHolder holder;
	public final MainActivity.HistoryAdapter adapter;

	public MainActivity activity() {
		// The activity comes from the list holding the row, because the row's own context is not
		// the activity.
		return (MainActivity) ((View) holder.itemView.getParent()).getContext();
	}

	@Override
	public void onClick(View view) {
		PopupMenu menu = new PopupMenu(activity(), view);
		menu.getMenu().add("Delete");
		menu.setOnMenuItemClickListener(this);
		menu.show();
	}

	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		MainActivity activity = activity();
		HistoryItem item = (HistoryItem) MainActivity.getHistory(activity).get(holder.getAdapterPosition());
		// Deleting by link removes every stored visit of that URL, not just the one row tapped.
		MainActivity.getHistoryDatabase(activity).db.delete("visited_pages", "link = ?", new String[]{item.subtitle});
		activity.reloadHistory();
		return true;
	}

	public HistoryMenuClickListener(MainActivity.HistoryAdapter.HistoryViewHolder holder, MainActivity.HistoryAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}
}

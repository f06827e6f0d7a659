package app.download.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * An opaque screen: a heading with the number of downloads in progress, their list, and a text
 * for when there are none.
 */
public class DownloadsFragment extends b.k.a.h {
	public TextView heading;
	public TextView emptyText;
	public InProgressDownloads inProgress;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout ll = new LinearLayout(getActivity());
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setBackgroundColor(Color.WHITE);
		// White and clickable, so the screen below neither shows through nor gets touches.
		ll.setClickable(true);
		heading = new TextView(getActivity());
		heading.setTextColor(Color.BLACK);
		heading.setTextSize(20);
		ll.addView(heading);
		emptyText = new TextView(getActivity());
		emptyText.setTextColor(Color.BLACK);
		emptyText.setText("No downloads in progress");
		ll.addView(emptyText);
		inProgress = new InProgressDownloads(getActivity(), this);
		ScrollView scroll = new ScrollView(getActivity());
		scroll.addView(inProgress);
		ll.addView(scroll);
		// Must run after emptyText exists, since it sets that text's visibility for the starting
		// list.
		inProgress.onItemRemoved();
		// Must run after heading exists; two queued items give "In progress (2)".
		onInProgressChanged();
		return ll;
	}

	/** Updates the heading's count. */
	public void onInProgressChanged() {
		// Counts the shared queue list, so it matches the rows once the adapter has been told.
		heading.setText("In progress (" + InProgressDownloads.getDownloads(inProgress).size() + ")");
	}

	/** Rebinds a list whose data changed. */
	public void refreshLists() {
		// Rebinds only when the flag is set, and clears it, so later calls do nothing until the
		// next change.
		if (inProgress.getListAdapter().dataChanged) {
			inProgress.getListAdapter().notifyDataSetChanged();
			inProgress.getListAdapter().dataChanged = false;
		}
	}
}

/*
 * Builds the settings screen in code: a white vertical panel showing the download folder path, and
 * a Close button that runs the activity's back handling.
 */
package app;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrira.quicktiktok.R;
import com.solrira.quicktiktok.utils.CustomButton;

/**
 * An opaque screen over the main content: the folder downloads are saved to, and a button that
 * closes it as back does.
 */
public class SettingsFragment extends b.k.a.h {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout ll = new LinearLayout(getActivity());
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setBackgroundColor(Color.WHITE);
		// A clickable panel takes touches itself, so taps do not fall through to the views
		// underneath.
		ll.setClickable(true);
		ll.setPadding(40, 40, 40, 40);
		TextView folder = new TextView(getActivity());
		folder.setTextColor(Color.BLACK);
		// The path is the public external directory named by the app_name string, the same folder
		// DownloadManager writes into.
		folder.setText("Downloads are saved to:\n" + Environment.getExternalStoragePublicDirectory(getString(R.string.app_name)));
		ll.addView(folder);
		CustomButton close = new CustomButton(getActivity());
		close.setText("Close");
		close.setOnClickListener(v -> getActivity().onBackPressed());
		ll.addView(close);
		return ll;
	}
}

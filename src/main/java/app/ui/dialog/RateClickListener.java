package app.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solrira.quicktiktok.MainActivity;

/**
 * Opens the app's store page and closes the rating dialog.
 */
public final class RateClickListener implements View.OnClickListener {
	public final MainActivity activity;
	public final Dialog dialog;

	@Override
	public void onClick(View view) {
		// Built from the running package name, so the link follows whatever package the app is
		// installed as.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
		// Dismissed after the start, so the rating dialog does not stay behind.
		dialog.dismiss();
	}

	public RateClickListener(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
}

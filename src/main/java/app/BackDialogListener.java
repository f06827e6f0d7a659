package app;

import android.content.DialogInterface;

import com.solrira.quicktiktok.MainActivity;

/**
 * "NO" on the exit question: the dialog closes and the app stays.
 */
public final class BackDialogListener implements DialogInterface.OnClickListener {
	public final MainActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Cancelling only closes the dialog; the activity is neither finished nor moved anywhere.
		dialog.cancel();
	}

	public BackDialogListener(MainActivity activity) {
		this.activity = activity;
	}
}

/*
 * Finishes the stored activity when the exit dialog's confirming button is pressed; the dialog and
 * button index are ignored.
 */
package app;

import android.content.DialogInterface;

import com.solrira.quicktiktok.MainActivity;

/**
 * "YES" on the exit question finishes the activity.
 */
public final class ExitConfirmListener implements DialogInterface.OnClickListener {
	public final MainActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

	public ExitConfirmListener(MainActivity activity) {
		this.activity = activity;
	}
}

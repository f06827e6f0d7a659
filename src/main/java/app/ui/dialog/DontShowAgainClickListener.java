package app.ui.dialog;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Stores "dontshowagain" = true so the rating prompt is skipped from then on, then closes the
 * dialog.
 */
public final class DontShowAgainClickListener implements View.OnClickListener {
    public final SharedPreferences.Editor editor;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        // A null editor still closes the dialog, it just writes nothing.
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }

        dialog.dismiss();
    }

    /**
     * @param editor the preferences prompt will write to
     * @param dialog the dialog prompt will dismiss
     */
    public DontShowAgainClickListener(SharedPreferences.Editor editor, Dialog dialog) {
        super();
        this.editor = editor;
        this.dialog = dialog;
    }
}

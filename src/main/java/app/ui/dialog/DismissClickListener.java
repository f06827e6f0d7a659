/*
 * Closes the dialog it was built with whenever the view it listens to is clicked, as the "Remind
 * me later" button does.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

    /**
     * @param dialog the dialog to dismiss
     */
    public DismissClickListener(Dialog dialog) {
        super();
        this.dialog = dialog;
    }
}

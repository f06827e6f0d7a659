/*
 * Shows an OK/CANCEL alert holding one text field as soon as it is constructed. When OK is
 * pressed, it hands the typed text to the subclass's onTextEntered. Either button first hides the
 * soft keyboard.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.IBinder;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public abstract class TextInputDialog implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
	public Context context;
	
	public AlertDialog dialog;
	public EditText input;
	
	public TextInputDialog(Context context, String prefill) {
		this.context = context;
		
		input = new EditText(context);
		input.setLayoutParams(new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		));
		// prefill is set only as a hint, not as text, so OK on an untouched field passes an empty
		// string.
		input.setHint(prefill);
		
		dialog = new AlertDialog.Builder(context)
				.setView(input)
				.setMessage("Type new name:")
				.setPositiveButton("OK", this)
				.setNegativeButton("CANCEL", this)
				.create();
		
		dialog.show();
		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The context given to the constructor must be an Activity, or this cast fails.
		Activity activity = (Activity) context;
		IBinder windowToken = input.getWindowToken();
		InputMethodManager inputManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputManager != null && windowToken != null) {
			inputManager.hideSoftInputFromWindow(windowToken, 0);
		}
		
		if (which == DialogInterface.BUTTON_POSITIVE) {
			this.onTextEntered(input.getText().toString());
		}
	}
	
	public abstract void onTextEntered(String value);
}

package app;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.solrira.quicktiktok.MainActivity;

/**
 * Shows the clear button, with the word that sits over it, only while the search bar holds text.
 */
public final class SearchTextWatcher implements TextWatcher {
	public final MainActivity activity;

	@Override
	public void afterTextChanged(Editable s) {
		// The clear button's parent frame is toggled, not the button, so the word over it hides
		// too.
		View frame = (View) MainActivity.getClearButton(activity).getParent();
		// Runs after every edit, including the clear button emptying the bar, so clearing also
		// hides the frame.
		frame.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public SearchTextWatcher(MainActivity activity) {
		this.activity = activity;
	}
}

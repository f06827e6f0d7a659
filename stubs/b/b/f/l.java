// Stand-in for the app-compat button: the platform's Button.
package b.b.f;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class l extends Button {
	public l(Context context) {
		super(context);
	}

	public l(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
	}
}

// Stand-in for the list's divider decoration: no offsets of its own.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class DividerItemDecoration {
	public DividerItemDecoration(Context context, int orientation) {
	}

	/**
	 * Leaves the offsets at zero, unlike the library, which adds the divider's thickness.
	 */
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
	}
}

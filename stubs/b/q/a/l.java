// Stand-in for the list's divider decoration: no offsets of its own.
package b.q.a;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class l {
	public l(Context context, int orientation) {
	}

	public void a(Rect outRect, View view, RecyclerView parent, RecyclerView.u state) {
	}
}

// Stand-in for the recycler list: a vertical LinearLayout that makes one row per item, each row taking
// the decorations' offsets as margins.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
	private final List<b.q.a.l> decorations = new ArrayList<b.q.a.l>();
	private a_2 adapter;

	public RecyclerView(Context context) {
		this(context, null);
	}

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** Rows are made once the list is in a window, as a layout pass would. */
	public void setAdapter(a_2 adapter) {
		this.adapter = adapter;
		adapter.view = this;
		if (isAttachedToWindow()) {
			adapter.a.a();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (adapter != null) {
			adapter.a.a();
		}
	}

	public a_2 getAdapter() {
		return adapter;
	}

	public void addItemDecoration(b.q.a.l decoration) {
		decorations.add(decoration);
	}

	private void rebuild() {
		removeAllViews();
		for (int position = 0; position < adapter.a(); position++) {
			x holder = adapter.b(this, 0);
			adapter.b(holder, position);
			Rect offsets = new Rect();
			for (b.q.a.l decoration : decorations) {
				decoration.a(offsets, holder.itemView, this, new u());
			}
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
			addView(holder.itemView, params);
		}
	}

	public abstract static class a_2 {
		public final Observer a = new Observer();
		private RecyclerView view;

		public abstract x b(ViewGroup parent, int viewType);

		public abstract void b(x holder, int position);

		public abstract int a();

		/** Drops the row at that position. */
		public final void d(int position) {
			view.removeViewAt(position);
		}

		public class Observer {
			/** Rebuilds every row. */
			public void a() {
				if (view != null) {
					view.rebuild();
				}
			}
		}
	}

	public abstract static class x {
		public final View itemView;

		public x(View itemView) {
			this.itemView = itemView;
		}

		/** The row's position now, or -1 once it is dropped. */
		public final int c() {
			return itemView.getParent() == null ? -1 : ((ViewGroup) itemView.getParent()).indexOfChild(itemView);
		}
	}

	public static class u {
	}
}

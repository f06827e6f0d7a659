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
	private final List<DividerItemDecoration> decorations = new ArrayList<DividerItemDecoration>();
	private Adapter adapter;

	public RecyclerView(Context context) {
		this(context, null);
	}

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** Rows are made once the list is in a window, as a layout pass would. */
	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		// A null adapter throws here, unlike the library, which takes null to clear the list.
		adapter.view = this;
		if (isAttachedToWindow()) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public Adapter getAdapter() {
		return adapter;
	}

	public void addItemDecoration(DividerItemDecoration decoration) {
		decorations.add(decoration);
	}

	private void rebuild() {
		removeAllViews();
		for (int position = 0; position < adapter.getItemCount(); position++) {
			ViewHolder holder = adapter.onCreateViewHolder(this, 0);
			adapter.onBindViewHolder(holder, position);
			Rect offsets = new Rect();
			for (DividerItemDecoration decoration : decorations) {
				decoration.getItemOffsets(offsets, holder.itemView, this, new State());
			}
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
			addView(holder.itemView, params);
		}
	}

	public abstract static class Adapter {
		private RecyclerView view;

		public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(ViewHolder holder, int position);

		public abstract int getItemCount();

		/** Drops the row at that position. */
		public final void notifyItemRemoved(int position) {
			// Drops the row at once, unlike the library, which animates it out on the next layout.
			view.removeViewAt(position);
		}

		/** Rebuilds every row. */
		public final void notifyDataSetChanged() {
			if (view != null) {
				view.rebuild();
			}
		}
	}

	public abstract static class ViewHolder {
		public final View itemView;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}

		/** The row's position now, or -1 once it is dropped. */
		public final int getAdapterPosition() {
			return itemView.getParent() == null ? -1 : ((ViewGroup) itemView.getParent()).indexOfChild(itemView);
		}
	}

	public static class State {
	}
}

// Stand-in for the bottom navigation bar: a horizontal LinearLayout whose children are its items.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomNavigationView extends LinearLayout {
	private OnNavigationItemSelectedListener listener;

	public BottomNavigationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setOnClickListener(item -> setSelectedItemId(item.getId()));
		}
	}

	public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
		this.listener = listener;
	}

	/** No icons to tint. */
	public void setItemIconTintList(ColorStateList tint) {
	}

	/** Selects the item when the listener takes it. */
	public void setSelectedItemId(int id) {
		View item = findViewById(id);
		if (listener == null || listener.onNavigationItemSelected(item)) {
			for (int i = 0; i < getChildCount(); i++) {
				getChildAt(i).setSelected(getChildAt(i) == item);
			}
		}
	}

	public interface OnNavigationItemSelectedListener {
		/**
		 * Gets the item's View, where the library passes a MenuItem.
		 */
		boolean onNavigationItemSelected(View item);
	}
}

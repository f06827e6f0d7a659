/*
 * Each constructor sets R.drawable.button as the background after the superclass constructor runs,
 * so it replaces any background that the style supplied.
 */
package com.solrira.quicktiktok.utils;

import android.content.Context;
import android.util.AttributeSet;

import b.b.a_2;
import b.b.f.l;

import com.solrira.quicktiktok.R;

public class CustomButton extends l {
    public CustomButton(Context context) {
        super(context);
        setBackgroundResource(R.drawable.button);
    }

    public CustomButton(Context context, AttributeSet attributeSet) {
        // XML inflation falls back to the buttonStyle theme attribute as its default style.
        super(context, attributeSet, a_2.buttonStyle);
        setBackgroundResource(R.drawable.button);
    }

    public CustomButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setBackgroundResource(R.drawable.button);
    }
}

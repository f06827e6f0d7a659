/*
 * Puts the same vertical space above and below every RecyclerView row, so neighbouring rows end up
 * twice that far apart.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public final class SpaceItemDecoration extends DividerItemDecoration {
    public final Context context;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Resources resources = this.context.getResources();
        // 4 sp in pixels, rounded up: at a scaled density of 2.625, 4 × 2.625 = 10.5 gives 11 px.
        double value = Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4.0F, resources.getDisplayMetrics()));
        outRect.bottom = outRect.top = (int) value;
    }

    public SpaceItemDecoration(Context context1, int orientation, Context context) {
        super(context1, orientation);
        this.context = context;
    }
}

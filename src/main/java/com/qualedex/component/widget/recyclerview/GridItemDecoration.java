package com.qualedex.component.widget.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid. The first headerCount items get no spacing, nor does
 * any full-width item (a footer).
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mSpacing;
    private final int mHeaderCount;
    private final boolean mIncludeEdge;

    public GridItemDecoration(Context context, int spanCount, int spacingDp, boolean includeEdge) {
        this(context, spanCount, spacingDp, 0, includeEdge);
    }

    /**
     * @param spacingDp   gap between cells in dp
     * @param includeEdge also put the gap around the outer edges of the grid
     */
    public GridItemDecoration(Context context, int spanCount, int spacingDp, int headerCount, boolean includeEdge) {
        mSpanCount = spanCount;
        mSpacing = (int) (spacingDp * context.getResources().getDisplayMetrics().density + 0.5f);
        mHeaderCount = headerCount;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - mHeaderCount;
        if (position < 0) {
            return;
        }
        if (mSpanCount > 1 && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams
                && ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanSize() == mSpanCount) {
            return;
        }
        int column = position % mSpanCount;
        // e.g. 2 columns, 30px, with edges: column 0 gets 30 left / 15 right, column 1 15 / 30
        if (mIncludeEdge) {
            outRect.left = mSpacing - column * mSpacing / mSpanCount;
            outRect.right = (column + 1) * mSpacing / mSpanCount;
            if (position < mSpanCount) {
                outRect.top = mSpacing;
            }
            outRect.bottom = mSpacing;
        } else {
            outRect.left = column * mSpacing / mSpanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
            if (position >= mSpanCount) {
                outRect.top = mSpacing;
            }
        }
    }
}

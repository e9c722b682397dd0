package com.qualedex.component.widget.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the items of a linear list; the first headerCount items get none.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mSpacing;
    private final int mHeaderCount;
    private final boolean mIncludeEdge;

    /**
     * @param orientation LinearLayoutManager.VERTICAL or HORIZONTAL
     * @param spacingDp   gap between items in dp
     * @param includeEdge also put the gap before the first item and along both sides
     */
    public LinearItemDecoration(Context context, int orientation, int spacingDp, int headerCount, boolean includeEdge) {
        mOrientation = orientation;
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
        int first = mIncludeEdge && position == 0 ? mSpacing : 0;
        int side = mIncludeEdge ? mSpacing : 0;
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(side, first, side, mSpacing);
        } else {
            outRect.set(first, side, mSpacing, side);
        }
    }
}

/*
 * Reports item clicks as indexes into the adapter's own data list rather than raw RecyclerView
 * positions. It subtracts the adapter's header rows and a separately set count of header views
 * added outside it. The item click, long-click and child-click paths all compute this same offset
 * at the moment of the click.
 */
package com.qualedex.application.ui.base;

import android.content.Context;
import android.view.View;

import com.qualedex.component.widget.recyclerview.RecyclerViewHeaderFooterAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerViewHeaderFooterAdapter<T> {

    /**
     * Count of rows placed before this adapter's items by something other than this adapter. It
     * stays 0 until set, so positions then subtract only getHeaderCount().
     */
    private int externalHeaderViewsCount;

    public BaseRecyclerAdapter(Context context) {
        super(context);
    }

    public BaseRecyclerAdapter(Context context, List list) {
        super(context, list);
    }

    public int getExternalHeaderViewsCount() {
        return externalHeaderViewsCount;
    }

    public void setExternalHeaderViewsCount(int externalHeaderViewsCount) {
        this.externalHeaderViewsCount = externalHeaderViewsCount;
    }

    @Override
    protected void bindItemViewClickListener(View convertView, RecyclerViewHolder finalViewHolder) {
        // Item listeners are attached only if already set when the holder is bound. A listener
        // assigned later does not reach holders that are already bound.
        if (mOnItemClickListener != null) {
            finalViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read from the holder when clicked, not captured at bind, so
                    // it follows later inserts and removals. Example: adapter position 5 with 1
                    // header and 2 external headers reports index 2.
                    mOnItemClickListener.onItemClick(view, finalViewHolder.getAdapterPosition()
                            - getHeaderCount()
                            - externalHeaderViewsCount);
                }
            });
        }

        if (mOnItemLongClickListener != null) {
            finalViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The listener's return value is passed back, so it decides whether the long
                    // press is consumed.
                    return mOnItemLongClickListener.onItemLongClick(view, finalViewHolder.getAdapterPosition()
                            - getHeaderCount()
                            - externalHeaderViewsCount);
                }
            });
        }
    }

    @Override
    protected void bindItemChildClickListener(View childView, RecyclerViewHolder finalViewHolder) {
        childView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the item listeners, this null check runs at click time, so a child
                // listener set after binding still takes effect.
                if (mChildClickListener != null) {
                    mChildClickListener.onItemChildClick(view, finalViewHolder.getAdapterPosition()
                            - getHeaderCount()
                            - externalHeaderViewsCount);
                }
            }
        });
    }
}

package com.qualedex.component.widget.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Header or footer of a RecyclerViewHeaderFooterAdapter. Subclasses carry @LayoutRes(resId) and a
 * public (Context, View) constructor; the adapter inflates the layout and builds them by reflection.
 */
public abstract class HeaderFooterViewHolder<T> extends RecyclerViewHolder {

    public HeaderFooterViewHolder(Context context, @NonNull View convertView) {
        super(context, convertView);
    }

    public abstract void onBind(T value);
}

/*
 * Holder used by the list adapters: it caches child views by id, records the data position the
 * adapter last bound it to, and offers setters that look up a child and set its text, color,
 * visibility or image.
 */
package com.qualedex.component.widget.recyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.imageloader.ImageLoader;

/**
 * Holder that caches the views it finds and knows the data position it was last bound to.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    protected Context mContext;
    private final SparseArray<View> mViews = new SparseArray<>();
    /**
     * Stays NO_POSITION until RecyclerViewAdapter.onBindViewHolder sets it; header and footer
     * holders are bound without it, so they keep this value.
     */
    private int mDataPosition = RecyclerView.NO_POSITION;

    public RecyclerViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // A missing id stores null, which reads back as absent, so it is searched again next
            // time.
            mViews.put(id, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return itemView;
    }

    /**
     * Index in the adapter's data list (headers not counted) at the last bind.
     */
    public int getDataPosition() {
        return mDataPosition;
    }

    void setDataPosition(int dataPosition) {
        mDataPosition = dataPosition;
    }

    public void setText(int id, CharSequence text) {
        // The result type is inferred from the variable, so a view that is not a TextView fails
        // here with ClassCastException.
        TextView view = getView(id);
        view.setText(text);
    }

    public void setTextColor(int id, int color) {
        TextView view = getView(id);
        view.setTextColor(color);
    }

    /**
     * VISIBLE or GONE.
     */
    public void setVisible(int id, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes no space.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setImageResource(int id, int resId) {
        ImageView view = getView(id);
        view.setImageResource(resId);
    }

    public void setImageUrl(int id, String url) {
        ImageLoader.load(mContext, getView(id), url);
    }

    public void setImageUrl(int id, String url, int placeholderRes) {
        ImageLoader.load(mContext, getView(id), url, placeholderRes);
    }
}

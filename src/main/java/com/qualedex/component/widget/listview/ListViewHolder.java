/*
 * Caches child views of one list row by id so each id is searched in the row only until it is
 * found.
 */
package com.qualedex.component.widget.listview;

import android.util.SparseArray;
import android.view.View;

/**
 * Row holder of a ListViewAdapter; kept in the row view's tag.
 */
public class ListViewHolder {

    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public ListViewHolder(View convertView) {
        mConvertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mConvertView.findViewById(id);
            // An id that is not found stores null, which reads back as absent, so it is searched
            // again on the next call.
            mViews.put(id, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }
}

package com.qualedex.application.ui.base;

import android.content.Context;

import com.qualedex.component.widget.listview.ListViewAdapter;

import java.util.List;

/**
 * App base for ListView adapters; subclasses give the row layout and bind each row.
 */
public abstract class BaseListAdapter<T> extends ListViewAdapter<T> {

    public BaseListAdapter(Context context, List<T> list) {
        super(context, list);
    }
}

/*
 * Base adapter for ListView rows that all use one layout: subclasses supply the layout id and fill
 * each row through a ListViewHolder, which getView creates once per inflated row and stores in the
 * row's tag so recycled rows reuse it.
 */
package com.qualedex.component.widget.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter with one row layout. addItem and removeItem do not notify; call
 * notifyDataSetChanged after them.
 */
public abstract class ListViewAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDataList;

    public ListViewAdapter(Context context, List<T> list) {
        mContext = context;
        // The given list is kept by reference, so addItem and removeItem change the caller's list
        // too.
        mDataList = list;
    }

    protected abstract int onBindItemViewResId();

    protected abstract void onBindItemViewData(ListViewHolder holder, T item);

    /**
     * May be null when the adapter was built with null and nothing was added.
     */
    public List<T> getList() {
        return mDataList;
    }

    public void addItem(T item) {
        if (mDataList == null) {
            // Created lazily so an adapter built with null can still take items.
            mDataList = new ArrayList<>();
        }
        mDataList.add(item);
    }

    public void removeItem(int position) {
        mDataList.remove(position);
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(onBindItemViewResId(), parent, false);
            holder = new ListViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row was inflated in the branch above, so its tag holds the holder stored
            // there.
            holder = (ListViewHolder) convertView.getTag();
        }
        onBindItemViewData(holder, getItem(position));
        return convertView;
    }
}

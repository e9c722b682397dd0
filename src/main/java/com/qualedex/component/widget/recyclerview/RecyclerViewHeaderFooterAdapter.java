/*
 * Extends the single-layout list adapter with header rows before the data and footer rows after
 * it. Positions run headers, then data, then footers; each header and footer gets its own view
 * type, a base plus its index, so onCreateViewHolder can find its slot and build its holder by
 * reflection, while onBindViewHolder passes the slot's value to that holder. Data rows fall
 * through to the parent, which takes its header offset from the overridden getHeaderCount.
 */
package com.qualedex.component.widget.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerViewAdapter with header and footer holders around the data. Each header and footer has
 * its own view type and spans the full width of a GridLayoutManager.
 */
public abstract class RecyclerViewHeaderFooterAdapter<T> extends RecyclerViewAdapter<T> {

    /**
     * Header and footer types are these bases plus the row's index in its own list; data rows keep
     * the parent's view type.
     */
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 200000;

    private final List<Slot> mHeaders = new ArrayList<>();
    private final List<Slot> mFooters = new ArrayList<>();

    /**
     * Pairs a holder class with the value later passed to its onBind; the value can be replaced
     * through updateHeader or updateFooter.
     */
    private static final class Slot {
        final Class<? extends HeaderFooterViewHolder> cls;
        Object value;

        Slot(Class<? extends HeaderFooterViewHolder> cls, Object value) {
            this.cls = cls;
            this.value = value;
        }
    }

    public RecyclerViewHeaderFooterAdapter(Context context) {
        super(context);
    }

    public RecyclerViewHeaderFooterAdapter(Context context, List<T> list) {
        super(context, list);
    }

    public void addHeaderViewHolder(Class<? extends HeaderFooterViewHolder> cls, Object value) {
        mHeaders.add(new Slot(cls, value));
        notifyDataSetChanged();
    }

    public void addFooterViewHolder(Class<? extends HeaderFooterViewHolder> cls, Object value) {
        mFooters.add(new Slot(cls, value));
        notifyDataSetChanged();
    }

    public void updateHeader(int index, Object value) {
        mHeaders.get(index).value = value;
        // Headers come first, so a header's index is also its adapter position.
        notifyItemChanged(index);
    }

    public void updateFooter(int index, Object value) {
        mFooters.get(index).value = value;
        // Footer positions start after all headers and data rows, e.g. 2 headers and 5 items put
        // footer 0 at position 7.
        notifyItemChanged(mHeaders.size() + super.getItemCount() + index);
    }

    @Override
    public int getHeaderCount() {
        return mHeaders.size();
    }

    public int getFooterCount() {
        return mFooters.size();
    }

    @Override
    public int getItemCount() {
        // super.getItemCount() is the data size alone, since this override is the one that adds
        // headers and footers.
        return mHeaders.size() + super.getItemCount() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        // E.g. 2 headers, 5 items, 1 footer: position 1 gets the header base plus 1, position 7
        // gives footer 0, and position 4 is a data row.
        int footer = position - mHeaders.size() - super.getItemCount();
        if (position < mHeaders.size()) {
            return TYPE_HEADER + position;
        } else if (footer >= 0) {
            return TYPE_FOOTER + footer;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Footer types are tested first because the footer base is above the header base, so every
        // footer type would also pass the header test.
        if (viewType >= TYPE_FOOTER) {
            return createHolder(mFooters.get(viewType - TYPE_FOOTER).cls, parent);
        } else if (viewType >= TYPE_HEADER) {
            return createHolder(mHeaders.get(viewType - TYPE_HEADER).cls, parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        int footer = position - mHeaders.size() - super.getItemCount();
        if (position < mHeaders.size()) {
            ((HeaderFooterViewHolder<Object>) holder).onBind(mHeaders.get(position).value);
        } else if (footer >= 0) {
            ((HeaderFooterViewHolder<Object>) holder).onBind(mFooters.get(footer).value);
        } else {
            // The parent subtracts getHeaderCount(), so position 4 with 2 headers binds data item
            // 2.
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers and footers both have types at or above the header base, so they
                    // take every column while data rows take one.
                    return getItemViewType(position) >= TYPE_HEADER ? manager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Inflates the holder class's @LayoutRes layout into parent and calls its (Context, View)
     * constructor.
     */
    private RecyclerViewHolder createHolder(Class<? extends HeaderFooterViewHolder> cls, ViewGroup parent) {
        LayoutRes layoutRes = cls.getAnnotation(LayoutRes.class);
        if (layoutRes == null) {
            throw new IllegalArgumentException(cls.getName() + " has no @LayoutRes");
        }
        View view = LayoutInflater.from(mContext).inflate(layoutRes.resId(), parent, false);
        try {
            // Only a public constructor is found, and any reflection failure, a throwing
            // constructor included, is rethrown as IllegalStateException.
            return cls.getConstructor(Context.class, View.class).newInstance(mContext, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + cls.getName(), e);
        }
    }
}

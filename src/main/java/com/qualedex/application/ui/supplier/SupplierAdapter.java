/*
 * Adapter for the supplier list; it inflates the supplier_item row layout for each Supplier item.
 */
package com.qualedex.application.ui.supplier;

import android.content.Context;

import com.qualedex.application.R;
import com.qualedex.application.model.Supplier;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

public class SupplierAdapter extends RecyclerViewAdapter<Supplier> {

    public SupplierAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        // Every supplier row uses this one layout; there is no per-type layout choice.
        return R.layout.supplier_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Supplier model) {

    }
}

/*
 * Sets and clears the holder's statusResultView field. The constructor looks the view up by id in
 * the source view, and unbind nulls it, throwing if called a second time.
 */
package com.qualedex.application.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.application.R;

public class StatusResultFooterViewHolder_ViewBinding implements Unbinder {
    private StatusResultFooterViewHolder target;

    public StatusResultFooterViewHolder_ViewBinding(StatusResultFooterViewHolder target, View source) {
        this.target = target;

        // ButterKnife's helper throws if the id is missing or the view has another type, and names
        // the field in its message.
        target.statusResultView = Utils.findRequiredViewAsType(source, R.id.statusResultView, "field 'statusResultView'", StatusResultView.class);
    }

    @Override
    public void unbind() {
        StatusResultFooterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the check above.
        this.target = null;

        target.statusResultView = null;
    }
}

package com.qualedex.component.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Dialog whose layout is set and whose views are set up when it is first shown, so callers can
 * fill it in between construction and show().
 */
public abstract class LaraDialog extends Dialog {

    public LaraDialog(Context context) {
        super(context);
    }

    public LaraDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onBindLayoutResId());
        initView();
    }

    protected abstract int onBindLayoutResId();

    protected abstract void initView();
}

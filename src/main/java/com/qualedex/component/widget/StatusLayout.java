/*
 * Switches a full-size overlay between a loading panel, an empty panel and an error panel, or
 * hides it entirely. Each show method, and hide, stores a page type in mPageType and calls
 * changePageType. That method first makes sure a panel exists for the type, inflating a built-in
 * layout, wiring its button and adding it as a child when none was supplied. It then writes that
 * panel's message text and shows only that panel, making the layout visible, or hides everything
 * for TYPE_NONE. Messages, message view ids, button names, listeners and button flags are plain
 * fields set beforehand; the built-in panel reads its button settings once, when it is inflated,
 * so they must be set before the first show of that type.
 */
package com.qualedex.component.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.qualedex.component.R;

public class StatusLayout extends RelativeLayout {

    /**
     * Page types stored in mPageType; only TYPE_NONE makes the layout itself GONE.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_LOADING = 2;
    public static final int TYPE_ERROR = 3;

    private Context mContext;
    private ViewGroup mLoadingView;
    private ViewGroup mEmptyView;
    private ViewGroup mErrorView;

    /**
     * Starts at TYPE_NONE, and no built-in panel is inflated until a show method runs.
     */
    private int mPageType = TYPE_NONE;
    private LayoutInflater mInflater;
    /**
     * One MATCH_PARENT by MATCH_PARENT params instance shared by every panel added, so each panel
     * fills the layout and all panels overlap in the same space.
     */
    private RelativeLayout.LayoutParams mLayoutParams;

    private String mLoadingMessage;
    /**
     * Id of the TextView in the loading panel that receives the message; refreshMessages skips any
     * id not above 0, so the default of 0 means no message is written, and the same holds for the
     * empty and error ids below.
     */
    private int mLoadingMessageViewId;
    private String mLoadingButtonName;
    private OnClickListener mLoadingButtonClickListener;
    private int mLoadingViewButtonId;

    private String mEmptyMessage;
    private int mEmptyMessageViewId;
    private String mEmptyButtonName;
    private OnClickListener mEmptyButtonClickListener;
    private int mEmptyViewButtonId;

    private String mErrorMessage;
    private int mErrorMessageViewId;
    private String mErrorButtonName;
    private OnClickListener mErrorButtonClickListener;
    private int mErrorViewButtonId;

    /**
     * A built-in panel's button is shown only when its flag is true and a listener is set, so with
     * these defaults setting a listener alone is enough.
     */
    private boolean mShowLoadingButton = true;
    private boolean mShowEmptyButton = true;
    private boolean mShowErrorButton = true;

    public StatusLayout(Context context) {
        super(context);
        init(context);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public ViewGroup getLoadingView() {
        return mLoadingView;
    }

    /**
     * 加载中界面
     */
    public void setLoadingView(ViewGroup loadingView) {
        // The panel is added at once and stays visible as added until the next show or hide call
        // sets its visibility; the view must not already have a parent, as addView throws in that
        // case. Button listeners are never applied to a supplied panel, and its message view id
        // must be set separately.
        mLoadingView = loadingView;
        addView(loadingView, mLayoutParams);
    }

    public void setLoadingViewRes(@LayoutRes int layoutRes) {
        // Inflated with a null root, so the layout's own root layout_ attributes are not applied
        // and mLayoutParams sizes it instead; the root must be a ViewGroup or the cast fails.
        mLoadingView = (ViewGroup) mInflater.inflate(layoutRes, null);
        addView(mLoadingView, mLayoutParams);
    }

    /**
     * Written to the panel only by refreshMessages on the next showLoading, so a call while
     * loading is already shown leaves the text unchanged until then.
     */
    public void setLoadingMessage(String message) {
        mLoadingMessage = message;
    }

    public void setLoadingMessageViewId(int viewId) {
        mLoadingMessageViewId = viewId;
    }

    public void setLoadingButtonClickListener(OnClickListener listener) {
        mLoadingButtonClickListener = listener;
    }

    /**
     * The name is used only for the built-in button and only when not empty; otherwise the
     * layout's own button text remains.
     */
    public void setLoadingButtonClickListener(String buttonName, OnClickListener listener) {
        mLoadingButtonName = buttonName;
        mLoadingButtonClickListener = listener;
    }

    public ViewGroup getEmptyView() {
        return mEmptyView;
    }

    /**
     * 加载为空界面
     */
    public void setEmptyView(ViewGroup emptyView) {
        mEmptyView = emptyView;
        addView(mEmptyView, mLayoutParams);
    }

    public void setEmptyViewRes(@LayoutRes int layoutRes) {
        mEmptyView = (ViewGroup) mInflater.inflate(layoutRes, null);
        addView(mEmptyView, mLayoutParams);
    }

    public void setEmptyMessage(String message) {
        this.mEmptyMessage = message;
    }

    public void setEmptyMessageViewId(int viewId) {
        this.mEmptyMessageViewId = viewId;
    }

    public void setEmptyButtonClickListener(OnClickListener listener) {
        mEmptyButtonClickListener = listener;
    }

    public void setEmptyButtonClickListener(String buttonName, OnClickListener listener) {
        mEmptyButtonName = buttonName;
        mEmptyButtonClickListener = listener;
    }

    public ViewGroup getErrorView() {
        return mErrorView;
    }

    /**
     * 加载失败界面
     */
    public void setErrorView(ViewGroup errorView) {
        mErrorView = errorView;
        addView(errorView, mLayoutParams);
    }

    public void setErrorViewRes(@LayoutRes int layoutRes) {
        mErrorView = (ViewGroup) mInflater.inflate(layoutRes, null);
        addView(mErrorView, mLayoutParams);
    }

    public void setErrorMessage(String message) {
        this.mErrorMessage = message;
    }

    public void setErrorMessageViewId(int viewId) {
        this.mErrorMessageViewId = viewId;
    }

    public void setErrorButtonClickListener(OnClickListener listener) {
        mErrorButtonClickListener = listener;
    }

    public void setErrorButtonClickListener(String buttonName, OnClickListener listener) {
        mErrorButtonName = buttonName;
        mErrorButtonClickListener = listener;
    }

    /**
     * 界面为空按钮显示隐藏
     */
    public void setEmptyButtonStatus(boolean showEmptyButton) {
        // Read only when the built-in empty panel is inflated, so a change after the first
        // showEmpty does not affect its button.
        mShowEmptyButton = showEmptyButton;
    }

    /**
     * 界面加载中按钮显示隐藏
     */
    public void setLoadingButtonStatus(boolean showLoadingButton) {
        mShowLoadingButton = showLoadingButton;
    }

    /**
     * 界面异常按钮显示隐藏
     */
    public void setErrorButtonStatus(boolean showErrorButton) {
        mShowErrorButton = showErrorButton;
    }

    /**
     * setDefaultValues must run first: refreshMessages calls findViewById on the panel for the
     * current type, and when no panel was supplied only setDefaultValues creates one.
     */
    private void changePageType() {
        setDefaultValues();
        refreshMessages();
        switch (mPageType) {
            case TYPE_EMPTY:
                if (mEmptyView != null) {
                    // Empty and error panels fade in with a fresh 500 ms alpha animation on every
                    // call; the loading panel appears without one.
                    mEmptyView.startAnimation(getShowAnimation());
                    mEmptyView.setVisibility(VISIBLE);
                }
                if (mErrorView != null) {
                    mErrorView.setVisibility(GONE);
                }
                if (mLoadingView != null) {
                    mLoadingView.setVisibility(GONE);
                }
                // The layout itself is made visible too, because hide leaves it GONE.
                setVisibility(VISIBLE);
                break;

            case TYPE_LOADING:
                if (mEmptyView != null) {
                    mEmptyView.setVisibility(GONE);
                }
                if (mErrorView != null) {
                    mErrorView.setVisibility(GONE);
                }
                if (mLoadingView != null) {
                    mLoadingView.setVisibility(VISIBLE);
                }
                setVisibility(VISIBLE);
                break;

            case TYPE_ERROR:
                if (mEmptyView != null) {
                    mEmptyView.setVisibility(GONE);
                }
                if (mErrorView != null) {
                    mErrorView.startAnimation(getShowAnimation());
                    mErrorView.setVisibility(VISIBLE);
                }
                if (mLoadingView != null) {
                    mLoadingView.setVisibility(GONE);
                }
                setVisibility(VISIBLE);
                break;

            case TYPE_NONE:
                if (mEmptyView != null) {
                    mEmptyView.setVisibility(GONE);
                }
                if (mErrorView != null) {
                    mErrorView.setVisibility(GONE);
                }
                if (mLoadingView != null) {
                    mLoadingView.setVisibility(GONE);
                }
                // GONE rather than INVISIBLE, so the layout takes no space in its parent while
                // hidden.
                setVisibility(GONE);
                break;
        }
    }

    /**
     * 设置消息显示内容
     */
    private void refreshMessages() {
        Resources resources = mContext.getResources();

        switch (mPageType) {
            case TYPE_LOADING:
                // A null message falls back to the string resource. An empty string is written
                // as-is, which clears the text.
                // A custom view set after the built-in one need not hold the built-in message id.
                if (mLoadingMessageViewId > 0 && mLoadingView.findViewById(mLoadingMessageViewId) != null) {
                    TextView tv = mLoadingView.findViewById(mLoadingMessageViewId);
                    if (mLoadingMessage != null) {
                        tv.setText(mLoadingMessage);
                    } else {
                        tv.setText(resources.getString(R.string.status_layout_message_loading));
                    }
                }
                break;

            case TYPE_EMPTY:
                // Example: showEmpty with no supplied panel sets mEmptyMessageViewId to
                // status_empty_message in setDefaultValues, and with mEmptyMessage still null the
                // text becomes the status_layout_message_empty string.
                if (mEmptyMessageViewId > 0 && mEmptyView.findViewById(mEmptyMessageViewId) != null) {
                    TextView tv = mEmptyView.findViewById(mEmptyMessageViewId);
                    if (mEmptyMessage != null) {
                        tv.setText(mEmptyMessage);
                    } else {
                        tv.setText(resources.getString(R.string.status_layout_message_empty));
                    }
                }
                break;

            case TYPE_ERROR:
                if (mErrorMessageViewId > 0 && mErrorView.findViewById(mErrorMessageViewId) != null) {
                    TextView tv = mErrorView.findViewById(mErrorMessageViewId);
                    if (mErrorMessage != null) {
                        tv.setText(mErrorMessage);
                    } else {
                        tv.setText(resources.getString(R.string.status_layout_message_error));
                    }
                }
                break;

            // TYPE_NONE writes no message.
            default:
                break;
        }
    }

    private void setDefaultValues() {
        switch (mPageType) {
            case TYPE_LOADING:
                if (mLoadingView == null) {
                    // Runs only while no loading panel exists, so the built-in layout is inflated
                    // at most once and later calls reuse it; the message and button ids are
                    // pointed at the built-in views here, replacing any message id set earlier.
                    mLoadingView = (ViewGroup) mInflater.inflate(R.layout.status_layout_loading, null);
                    mLoadingMessageViewId = R.id.status_loading_message;
                    mLoadingViewButtonId = R.id.status_loading_button;
                    // Example: with mShowLoadingButton true and a listener set, the button is
                    // shown and wired to that listener; a false flag or a null listener hides it
                    // instead. The layout must contain status_loading_button for the hiding
                    // branch.
                    if (!mShowLoadingButton || mLoadingButtonClickListener == null) {
                        mLoadingView.findViewById(R.id.status_loading_button).setVisibility(GONE);
                    } else { // Add a listener to the button
                        Button button = mLoadingView.findViewById(R.id.status_loading_button);
                        if (button != null) {
                            button.setOnClickListener(mLoadingButtonClickListener);
                            button.setVisibility(VISIBLE);
                        }
                        // A null or empty name keeps the button text from the layout.
                        if (!TextUtils.isEmpty(mLoadingButtonName)) {
                            button.setText(mLoadingButtonName);
                        }
                    }

                    // Added last with the shared MATCH_PARENT params; changePageType sets its
                    // visibility right after this returns.
                    addView(mLoadingView, mLayoutParams);
                }
                break;

            case TYPE_EMPTY:
                if (mEmptyView == null) {
                    // Same steps as the loading case, using the empty layout and its ids.
                    mEmptyView = (ViewGroup) mInflater.inflate(R.layout.status_layout_empty, null);
                    mEmptyMessageViewId = R.id.status_empty_message;
                    mEmptyViewButtonId = R.id.status_empty_button;
                    if (!mShowEmptyButton || mEmptyButtonClickListener == null) {
                        mEmptyView.findViewById(R.id.status_empty_button).setVisibility(GONE);
                    } else { // Add a listener to the button
                        Button button = mEmptyView.findViewById(R.id.status_empty_button);
                        if (button != null) {
                            button.setOnClickListener(mEmptyButtonClickListener);
                            button.setVisibility(VISIBLE);
                        }
                        if (!TextUtils.isEmpty(mEmptyButtonName)) {
                            button.setText(mEmptyButtonName);
                        }
                    }

                    addView(mEmptyView, mLayoutParams);
                }
                break;

            case TYPE_ERROR:
                if (mErrorView == null) {
                    // Same steps as the loading case, using the error layout and its ids.
                    mErrorView = (ViewGroup) mInflater.inflate(R.layout.status_layout_error, null);
                    mErrorMessageViewId = R.id.status_error_message;
                    mErrorViewButtonId = R.id.status_error_button;
                    if (!mShowErrorButton || mErrorButtonClickListener == null) {
                        mErrorView.findViewById(R.id.status_error_button).setVisibility(GONE);
                    } else { // Add a listener to the button
                        Button button = mErrorView.findViewById(R.id.status_error_button);
                        if (button != null) {
                            button.setOnClickListener(mErrorButtonClickListener);
                            button.setVisibility(VISIBLE);
                        }
                        if (!TextUtils.isEmpty(mErrorButtonName)) {
                            button.setText(mErrorButtonName);
                        }
                    }

                    addView(mErrorView, mLayoutParams);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Each show method only sets the type; all view work happens in changePageType, so calling one
     * again re-applies the message and, for empty and error, replays the fade-in.
     */
    public void showEmpty() {
        mPageType = TYPE_EMPTY;
        changePageType();
    }

    public void showLoading() {
        mPageType = TYPE_LOADING;
        changePageType();
    }

    public void showError() {
        mPageType = TYPE_ERROR;
        changePageType();
    }

    /**
     * Hides every panel and sets the layout itself to GONE; panels stay as children and are reused
     * by the next show call.
     */
    public void hide() {
        mPageType = TYPE_NONE;
        changePageType();
    }

    /**
     * 显示动画
     */
    private Animation getShowAnimation() {
        // A new instance on each call, fading from fully transparent to opaque over 500 ms.
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        alpha.setDuration(500);
        return alpha;
    }

    /**
     * 隐藏动画
     */
    private Animation getHideAnimation() {
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(500);
        return alpha;
    }
}

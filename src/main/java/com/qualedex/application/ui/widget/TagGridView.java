/*
 * A FrameLayout that hosts a RecyclerView laid out as a five-column grid of tags, each showing a
 * title and an icon taken from either a drawable resource or a URL. init builds the adapter,
 * registers one item click listener that forwards the position and Tag to the caller's
 * OnTagClickListener, and adds the top-row spacing decoration. Data arrives through
 * setAdapterToList, or through setAdapter with a replacement adapter that reuses the same click
 * listener. getTagItem looks up a tag by position, and for a position past the data it reports an
 * analytics error and returns null.
 */
package com.qualedex.application.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.R;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.application.utils.AnalyticsUtils;
import com.qualedex.component.utils.JSONUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import java.util.List;

public class TagGridView extends FrameLayout {

    /**
     * Number of columns per row; the decoration also uses it to tell which items sit in the first
     * row.
     */
    private static final int SPAN = 5;

    private Context mContext;
    private RecyclerView mRecyclerView;
    private TagAdapter mTagAdapter;

    private OnTagClickListener mOnTagClickListener;
    /**
     * Kept in a field so setAdapter can register the same listener on a replacement adapter.
     */
    private RecyclerViewAdapter.OnItemClickListener mItemClickListener;

    public TagGridView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TagGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TagGridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        mTagAdapter = new TagAdapter(context);
        // The listener reads mOnTagClickListener and mTagAdapter when a click happens, so a later
        // setOnTagClickListener or setAdapter takes effect without registering again.
        mTagAdapter.setOnItemClickListener(mItemClickListener = new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(position, mTagAdapter.getItem(position));
                }
            }
        });
        // init recyclerview
        mRecyclerView = new RecyclerView(mContext);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, SPAN));
        // The 16 is in dp; the decoration's constructor converts it to pixels using the screen
        // density.
        mRecyclerView.addItemDecoration(new TagGridView.TagGridItemDecoration(getContext(), 16, SPAN));
        mRecyclerView.setAdapter(mTagAdapter);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The replacement adapter gets the item click listener that init registered on the first one.
     */
    public void setAdapter(@NonNull TagAdapter adapter) {
        adapter.setOnItemClickListener(mItemClickListener);
        mRecyclerView.setAdapter(adapter);
        this.mTagAdapter = adapter;
        mTagAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the data of whichever adapter is current, either the one from init or the last one
     * passed to setAdapter.
     */
    public void setAdapterToList(List<Tag> list) {
        this.mTagAdapter.setList(list);
        mTagAdapter.notifyDataSetChanged();
    }

    public Tag getTagItem(int position) {
        // Any position equal to or beyond the data count is rejected; for example, with 5 tags,
        // position 5 sends a report with the count, the position and the list as JSON, then
        // returns null, so callers must handle null.
        if (mTagAdapter.getDataCount() <= position) {
            String msg = "首页功能区点击异常：TagAdapter dataCount" + mTagAdapter.getDataCount() + "  position:" + position + "   data:";
            AnalyticsUtils.reportError(mContext, msg + JSONUtils.toJSONString(mTagAdapter.getList()));
            return null;
        }
        return mTagAdapter.getItem(position);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.mOnTagClickListener = listener;
    }

    public interface OnTagClickListener {

        void onTagClick(int position, Tag tag);
    }

    /**
     * An inner, non-static class, so each instance belongs to a TagGridView; it inflates the item
     * layout and binds one Tag per row cell.
     */
    public class TagAdapter extends BaseRecyclerAdapter<Tag> {

        public TagAdapter(Context context) {
            super(context);
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_tag_grid_item;
        }

        @Override
        protected void onBindItemViewData(RecyclerViewHolder holder, Tag tag) {
            holder.setText(R.id.tv_content, tag.title);
            // TextUtils.isEmpty is true for null, so a Tag built from a resource id and a title
            // (icon left null) shows its local drawable, while a non-empty icon loads from the URL
            // with default_image as the fallback.
            if (TextUtils.isEmpty(tag.icon)) {
                holder.setImageResource(R.id.iv_icon, tag.res);
            } else {
                holder.setImageUrl(R.id.iv_icon, tag.icon, R.mipmap.default_image);
            }
        }
    }

    /**
     * Fields that a constructor does not set keep Java defaults: res is 0 and the strings are
     * null.
     */
    public static class Tag {

        public int res;
        public String title;
        public String icon;
        public String type;
        public String link;

        public Tag(int res, String title) {
            this.res = res;
            this.title = title;
        }

        public Tag(String title, String icon) {
            this.title = title;
            this.icon = icon;
        }

        public Tag(String title, String icon, String type, String link) {
            this.title = title;
            this.icon = icon;
            this.type = type;
            this.link = link;
        }
    }

    public class TagGridItemDecoration extends RecyclerView.ItemDecoration {

        private int mSpace;
        private int mSpan;

        public TagGridItemDecoration(Context context, int space, int span) {
            this.mSpace = dipToPx(context, space);
            this.mSpan = span;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildLayoutPosition(view);
            // Only the first row gets spacing, and only above it; with SPAN 5, positions 0 to 4
            // get the top offset and position 5 onward get none, with no left, right or bottom
            // spacing.
            if (pos < mSpan) {
                outRect.top = mSpace;
            }
        }

        private int dipToPx(Context context, float dp) {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Rounds to the nearest pixel, so at density 2.0, 16 dp becomes 32.5 and is truncated
            // to 32 px; at density 1.5 it becomes 24.5, giving 24 px.
            return (int) (dp * scale + 0.5f);
        }
    }
}

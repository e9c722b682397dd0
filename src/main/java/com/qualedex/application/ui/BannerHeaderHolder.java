/*
 * Shows the home page banner carousel as a list header. The constructor binds the views, creates
 * one pager adapter, and sets the UltraPagerView's size, indicator, auto-scroll and ratio. onBind
 * hands the banner list to that adapter and shows or hides the whole header. Each page is an
 * ImageView loaded from the banner's image URL; a tap logs an analytics event and, if the banner
 * has a link, opens it in a web view.
 */
package com.qualedex.application.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.model.Banner;
import com.qualedex.application.utils.AnalyticsUtils;
import com.qualedex.component.annotation.LayoutRes;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.HeaderFooterViewHolder;
import com.qualedex.component.widget.ultrapagerview.UltraPagerView;

import java.util.List;

/**
 * 首页banner
 */
@LayoutRes(resId = R.layout.layout_home_banner)
public class BannerHeaderHolder extends HeaderFooterViewHolder<BannerHeaderValue> {

    @BindView(R.id.bannerLayout)
    RelativeLayout bannerLayout;

    @BindView(R.id.ultraviewpager)
    UltraPagerView mUltraViewPager;

    /**
     * One adapter per holder, reused across binds by swapping its list.
     */
    private UltraPagerAdapter mAdapter;

    class UltraPagerAdapter extends PagerAdapter {

        /**
         * Cast to Activity when a page is tapped, so the holder must be built with an Activity
         * context.
         */
        private Context mContext;
        private List<Banner> mAdvertisementList;

        public UltraPagerAdapter(Context context) {
            mContext = context;
        }

        public void setAdvertisementList(List<Banner> list) {
            mAdvertisementList = list;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of an exception.
            return mAdvertisementList == null ? 0 : mAdvertisementList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            //容器内创建每个item视图
            ImageView content = new ImageView(mContext);
            content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            content.setScaleType(ImageView.ScaleType.CENTER_CROP);
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the list at click time, using the position captured when the page was
                    // made; because getItemPosition returns POSITION_NONE, pages are rebuilt after
                    // a new list, keeping position and list in step.
                    Banner banner = mAdvertisementList.get(position);
                    AnalyticsUtils.onEvent(container.getContext(), "indexbanner");
                    // A banner with an empty or null link still logs the event but opens nothing.
                    if (!TextUtils.isEmpty(banner.getLink())) {
                        AppController.startWebViewActivity((Activity) mContext, "爱批发", banner.getLink(), true);
                    }
                }
            });

            //给容器添加item视图
            ImageLoader.load(mContext, content, mAdvertisementList.get(position).getUrl(), R.mipmap.default_image);
            container.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return content;
        }

        @Override
        public int getItemPosition(Object object) {
            // A new list rebuilds every page, so no page keeps an old banner's image.
            return POSITION_NONE;
        }

        /**
         * The object is the ImageView that instantiateItem returned, so the cast holds and the
         * view is removed directly.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //销毁item
            container.removeView((ImageView) object);
        }

        /**
         * Identity works because instantiateItem uses the page view itself as its key object.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            //判断是否有item
            return view == object;
        }
    }

    public BannerHeaderHolder(Context context, View convertView) {
        super(context, convertView);
        ButterKnife.bind(this, convertView);

        mAdapter = new UltraPagerAdapter(context);
        // Height is the display width divided by 2.7; for example, a 1080 px wide screen gives 400
        // px.
        mUltraViewPager.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (UIUtils.getDisplayWidth() / 2.7f)));
        mUltraViewPager.setOrientation(1);
        mUltraViewPager.setAdapter(mAdapter);
        mUltraViewPager.initIndicator();
        mUltraViewPager.getIndicator().setOrientation(1)
                .setFocusColor(Color.GRAY)
                .setNormalColor(Color.WHITE)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()));
        mUltraViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
                .setMargin(0, 0, 0, 12);
        mUltraViewPager.getIndicator().build();
        mUltraViewPager.setInfiniteLoop(false);
        mUltraViewPager.setAutoScroll(5000);
        mUltraViewPager.setOrientation(1);
        // The 2.7 ratio matches the height computed above for the pager's layout params.
        mUltraViewPager.setItemRatio(2.7f);
        mUltraViewPager.setRatio(2.7f);
        mUltraViewPager.setScrollTime(2000);

    }

    @Override
    public void onBind(BannerHeaderValue value) {
        // A null or empty banner list hides the item view, the layout and the pager with GONE, so
        // the header takes no space.
        if (value.getBanners() != null && value.getBanners().size() > 0) {
            mAdapter.setAdvertisementList(value.getBanners());
            // Makes the pager re-query its pages; with POSITION_NONE every page is rebuilt from
            // the new list.
            mAdapter.notifyDataSetChanged();
            getConvertView().setVisibility(View.VISIBLE);

            bannerLayout.setVisibility(View.VISIBLE);
            mUltraViewPager.setVisibility(View.VISIBLE);
        } else {
            getConvertView().setVisibility(View.GONE);
            bannerLayout.setVisibility(View.GONE);
            mUltraViewPager.setVisibility(View.GONE);
        }
    }
}

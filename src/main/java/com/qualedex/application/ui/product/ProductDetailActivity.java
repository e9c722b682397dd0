/*
 * Shows the detail page for one product, identified by the "id" extra of the launching intent.
 * initLoad sets up the app bar's go-top button, a square banner that can switch between an image
 * pager and a video player, and the bottom buttons, then requests the product detail. A successful
 * response goes to updateUI, which stores mProduct, fills every field and replaces the images
 * fragment. The follow and shop buttons do nothing until mProduct is set; follow and unfollow
 * requests flip its favourite flag and redraw the button. Lifecycle overrides pause, resume, leave
 * fullscreen and release the video player.
 */
package com.qualedex.application.ui.product;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.databinding.LayoutBannerBinding;
import com.qualedex.application.databinding.ProductDetailActivityBinding;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.base.BaseListAdapter;
import com.qualedex.application.ui.base.BaseVBActivity;
import com.qualedex.application.utils.AnalyticsUtils;
import com.qualedex.application.utils.IpifaUtils;
import com.qualedex.application.widget.AppBarStateChangeListener;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.listview.ListViewHolder;
import com.qualedex.component.widget.ultrapagerview.UltraPagerView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品详情
 */
public class ProductDetailActivity extends BaseVBActivity<ProductDetailActivityBinding> {

    /**
     * Product id from the intent extra "id", passed unchanged to the detail, follow and unfollow
     * requests; a missing extra leaves it null.
     */
    private String mId;
    private LayoutBannerBinding mBannerBinding;
    private UltraPagerView mUltraViewPager;
    private UltraPagerAdapter mUltraPagerAdapter;

    /**
     * Created again on each successful detail load in updateUI; the go-top button calls into it.
     */
    private ProductImagesFragment productImagesFragment;
    /**
     * Null until the detail request succeeds; the follow and shop paths in onViewClicked return
     * early while it is null.
     */
    private Product mProduct;
    /**
     * True while the banner shows the video player instead of the image pager; toggleVideo flips
     * it and both switch buttons check it.
     */
    private boolean mVideoShown;

    @Override
    protected ProductDetailActivityBinding onBindViewBinding() {
        return ProductDetailActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        mId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("详情");

        // 监听AppBar折叠状态，控制回到顶部按钮的显示
        mViewBinding.appbarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    // 展开状态
                    mViewBinding.btnGoTop.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    // 折叠状态
                    mViewBinding.btnGoTop.setVisibility(View.VISIBLE);
                } else {
                    // 中间状态
                    mViewBinding.btnGoTop.setVisibility(View.GONE);
                }
            }
        });

        // Hides itself, scrolls the images fragment to its top and re-expands the app bar. The
        // expanded state then keeps the button hidden.
        mViewBinding.btnGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewBinding.btnGoTop.setVisibility(View.GONE);
                productImagesFragment.goTop();
                mViewBinding.appbarLayout.setExpanded(true);
            }
        });

        mBannerBinding = mViewBinding.bannerView;
        // Height equals the display width, so the banner is square. For example, a 1080 px wide
        // screen gives a 1080 px tall banner.
        mBannerBinding.bannerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.getDisplayWidth()));

        mUltraPagerAdapter = new UltraPagerAdapter(getActivity());
        mUltraViewPager = mBannerBinding.bannerLayout.findViewById(R.id.ultraviewpager);
        mUltraViewPager.setOrientation(1);
        mUltraViewPager.setAdapter(mUltraPagerAdapter);
        // The indicator is created by initIndicator, configured through getIndicator and finished
        // with build, in that order.
        mUltraViewPager.initIndicator();
        mUltraViewPager.getIndicator()
                .setOrientation(1)
                .setFocusColor(UIUtils.getColor(R.color.common_theme))
                .setNormalColor(Color.WHITE)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources()
                        .getDisplayMetrics()));
        mUltraViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
                .setMargin(0, 0, 0, 12);
        mUltraViewPager.getIndicator().build();
        mUltraViewPager.setInfiniteLoop(false);
        mUltraViewPager.setAutoScroll(5000);
        mUltraViewPager.setOrientation(1);
        mUltraViewPager.setItemRatio(1);
        mUltraViewPager.setRatio(1);
        mUltraViewPager.setScrollTime(2000);

        // The player starts hidden, so the banner opens on the image pager.
        initVideoView();

        // 判断是否是供应商
        if (UserInfoManager.getInstance().isLogin() && UserInfoManager.getInstance().getUserInfo().isIs_supplier()) {
            mViewBinding.btnFollow.setVisibility(View.GONE);
        } else {
            mViewBinding.btnFollow.setVisibility(View.VISIBLE);
        }
        // All three bottom buttons share onViewClicked, which branches on the view id.
        mViewBinding.btnFollow.setOnClickListener((v) -> onViewClicked(v));
        mViewBinding.btnShop.setOnClickListener((v) -> onViewClicked(v));
        mViewBinding.btnContact.setOnClickListener((v) -> onViewClicked(v));

        // 请求产品详情
        httpRequestDetail();
    }

    /**
     * Prepares the player once: it hides the title and back button, wires the fullscreen button,
     * turns off the touch widget, hides the small-window controls and leaves the player hidden.
     */
    private void initVideoView() {
        mBannerBinding.videoplayer.getTitleTextView().setVisibility(View.GONE);
        mBannerBinding.videoplayer.getBackButton().setVisibility(View.GONE);

        //设置全屏按键功能
        mBannerBinding.videoplayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //第一个参数是否需要隐藏actionbar，第二个参数是否需要隐藏statusbar
                mBannerBinding.videoplayer.startWindowFullscreen(getActivity(), false, false);
            }
        });
        mBannerBinding.videoplayer.setIsTouchWiget(false);

        // 隐藏小窗口模式下的按钮
        mBannerBinding.videoplayer.hideSmallVideo();
        mBannerBinding.videoplayer.setVisibility(View.GONE);
    }

    /**
     * Swaps the banner between pager and player and restyles the two switch buttons. The active
     * mode's button gets common_video_byn_bg with white text, and the other gets the white
     * translucent background with grey text. Leaving video pauses the player; entering video
     * resumes it and starts playback.
     */
    private void toggleVideo() {
        if (mVideoShown) {
            mBannerBinding.btnSwitch.setBackgroundResource(R.drawable.bg_corner24_white_alpha_e0);
            mBannerBinding.btnSwitch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.p_1, 0, 0, 0);
            mBannerBinding.btnSwitch.setTextColor(getActivity().getResources().getColor(R.color.c_666666));
            mBannerBinding.btnSwitchImg.setBackgroundResource(R.drawable.common_video_byn_bg);
            mBannerBinding.btnSwitchImg.setTextColor(getActivity().getResources().getColor(R.color.white));
            mVideoShown = false;
            mUltraViewPager.setVisibility(View.VISIBLE);
            mBannerBinding.videoplayer.setVisibility(View.GONE);
            mBannerBinding.videoplayer.onVideoPause();
        } else {
            mBannerBinding.btnSwitch.setBackgroundResource(R.drawable.common_video_byn_bg);
            mBannerBinding.btnSwitch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.p_2, 0, 0, 0);
            mBannerBinding.btnSwitch.setTextColor(getActivity().getResources().getColor(R.color.white));
            mBannerBinding.btnSwitchImg.setBackgroundResource(R.drawable.bg_corner24_white_alpha_e0);
            mBannerBinding.btnSwitchImg.setTextColor(getActivity().getResources().getColor(R.color.c_666666));
            mVideoShown = true;
            mUltraViewPager.setVisibility(View.GONE);
            mBannerBinding.videoplayer.setVisibility(View.VISIBLE);
            mBannerBinding.videoplayer.onVideoResume();
            mBannerBinding.videoplayer.startPlayLogic();
        }
    }

    /**
     * Runs on each successful detail response. It binds all fields from the product, so a retry
     * after failure refills the whole page.
     */
    private void updateUI(@NonNull Product product) {
        this.mProduct = product;
        setToolbarTitle(mProduct.getArt_num());

        // 判断是否有视频
        if (!TextUtils.isEmpty(mProduct.getVideo())) {
            mBannerBinding.videoplayer.loadCoverImage(mProduct.getVideo(), R.mipmap.img_video_play_session);
            mBannerBinding.videoplayer.setUp(mProduct.getVideo(), true, "");
            mBannerBinding.llSwitch.setVisibility(View.VISIBLE);

            mBannerBinding.btnSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // toggleVideo flips the mode unconditionally. This guard makes a tap on
                    // the already active mode do nothing.
                    if (!mVideoShown) {
                        toggleVideo();
                    }
                }
            });

            mBannerBinding.btnSwitchImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mVideoShown) {
                        toggleVideo();
                    }
                }
            });
        } else {
            mBannerBinding.llSwitch.setVisibility(View.GONE);
        }

        // The adapter keeps this list reference; notifyDataSetChanged makes the pager ask getCount
        // again and rebuild its pages.
        mUltraPagerAdapter.setImageList(product.getIndex_images());
        mUltraPagerAdapter.notifyDataSetChanged();

        mViewBinding.tvName.setText(product.getArt_num());
        mViewBinding.tvPrice.setText(IpifaUtils.getShowPrice(product));
        mViewBinding.tvColor.setText(listToStrings(product.getColor()));
        mViewBinding.tvSize.setText(listToStrings(product.getSize()));
        mViewBinding.tvMinOrderCount.setText(product.getMin_order());
        mViewBinding.tvStoreCount.setText("长期有货");
        // These flags are ints where 1 shows 是; any other value shows 否.
        mViewBinding.tvSupportMix.setText(product.getCan_mixed() == 1 ? "是" : "否");
        mViewBinding.tvHaveStock.setText(product.getIs_stock() == 1 ? "是" : "否");

        // 判断是否有图包
        if (product.getHas_zip() == 1) {
            mViewBinding.llHaveImages.setVisibility(View.VISIBLE);
            mViewBinding.tvHaveImages.setText(product.getHas_zip() == 1 ? "是" : "否");
        } else {
            mViewBinding.llHaveImages.setVisibility(View.INVISIBLE);
        }

        // An empty or null delivery time shows a placeholder and hides its unit label, so no unit
        // follows a missing number.
        if (TextUtils.isEmpty(product.getDelivery_days())) {
            mViewBinding.tvExpectedPeriod.setText("-");
            mViewBinding.tvPeriodUnit.setVisibility(View.GONE);
        } else {
            mViewBinding.tvExpectedPeriod.setText(product.getDelivery_days());
        }
        // Capacity, cover, bottom and packing count follow the same rule. An empty value shows
        // "—", and a unit label is hidden only for fields that have one.
        if (TextUtils.isEmpty(product.getCapacity())) {
            mViewBinding.tvCapacity.setText("—");
            mViewBinding.tvCapacityUnit.setVisibility(View.GONE);
        } else {
            mViewBinding.tvCapacity.setText(product.getCapacity());
        }
        if (TextUtils.isEmpty(product.getProps_cover())) {
            mViewBinding.tvPropsCover.setText("—");
        } else {
            mViewBinding.tvPropsCover.setText(product.getProps_cover());
        }
        if (TextUtils.isEmpty(product.getProps_bottom())) {
            mViewBinding.tvPropsBottom.setText("—");
        } else {
            mViewBinding.tvPropsBottom.setText(product.getProps_bottom());
        }
        if (TextUtils.isEmpty(product.getPackage_num())) {
            mViewBinding.tvPackingCount.setText("—");
            mViewBinding.tvPackingUnit.setVisibility(View.GONE);
        } else {
            mViewBinding.tvPackingCount.setText(product.getPackage_num());
        }
        mViewBinding.tvPackingInstructions.setText(product.getPackage_comment());

        // The cast needs getIndex_images to return an ArrayList at runtime. replace swaps out any
        // fragment already in containerFrameLayout, so a repeated load does not stack copies.
        productImagesFragment = ProductImagesFragment.newInstance((ArrayList<String>) product.getIndex_images());
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, productImagesFragment).commit();

        // 更新收藏状态
        updateFollowUI(product.isProductFav());
    }

    /**
     * 更新收藏产品UI.
     *
     * @param isFav 是否收藏
     */
    private void updateFollowUI(boolean isFav) {
        // Favourited shows "已收藏" in the theme colour with the filled icon. Otherwise it shows
        // "收藏产品" in grey with the outline icon; the icon sits above the text.
        if (isFav) {
            mViewBinding.btnFollow.setText("已收藏");
            mViewBinding.btnFollow.setTextColor(UIUtils.getColor(R.color.common_theme));
            mViewBinding.btnFollow.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_collected, 0, 0);
        } else {
            mViewBinding.btnFollow.setText("收藏产品");
            mViewBinding.btnFollow.setTextColor(UIUtils.getColor(R.color.c_666666));
            mViewBinding.btnFollow.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_collect, 0, 0);
        }
    }

    /**
     * Joins entries with "、". For example, ["红","蓝","白"] gives "红、蓝、白", and both null and an empty
     * list give "".
     */
    private String listToStrings(List<String> list) {
        if (list == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                sb.append("、");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Goes on with the video that onPause paused.
        if (mBannerBinding.videoplayer != null) {
            mBannerBinding.videoplayer.onVideoResume();
        }
    }

    @Override
    public void onPause() {
        // Pauses the video whenever the activity leaves the foreground; onResume continues it.
        super.onPause();
        if (null != mBannerBinding.videoplayer) {
            mBannerBinding.videoplayer.onVideoPause();
        }
    }

    /**
     * 暂停播放，不释放
     */
    protected void goOnPlayOnPause() {
        if (mBannerBinding.videoplayer != null) {
            mBannerBinding.videoplayer.onVideoPause();
        }
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (mBannerBinding.videoplayer.isIfCurrentIsFullscreen()) {
            mBannerBinding.videoplayer.onBackFullscreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player held by GSYVideoManager once the activity is gone.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Supplies one ImageView per banner image. Until setImageList runs, getCount is 0, so no page
     * is created.
     */
    private final class UltraPagerAdapter extends PagerAdapter {
        private Context context;
        private List<String> imageList;

        public UltraPagerAdapter(Context context) {
            this.context = context;
        }

        public void setImageList(List<String> list) {
            this.imageList = list;
        }

        @Override
        public int getCount() {
            return imageList == null ? 0 : imageList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new center-cropped ImageView with the default image as placeholder. A
            // tap opens the image preview on the full list at that position.
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast to Activity holds because the adapter is built with getActivity();
                    // the list cast needs an ArrayList at runtime.
                    AppController.startImagePreviewActivity((Activity) context, (ArrayList<String>) imageList,
                            position);
                }
            });
            ImageLoader.load(context, imageView, imageList.get(position), R.mipmap.default_image);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned; isViewFromObject matches pages to
            // views by identity.
            container.removeView((ImageView) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Opens the share dialog with empty strings. The call to super still runs for every item.
        if (itemId == R.id.action_share) {
            // 分享
            AppController.showShareDialog(getActivity(), "", "", "", "");
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Contact works without login or product data. Follow needs login, sending logged-out users to
     * the login screen, and a loaded product; it then unfollows or follows based on the current
     * flag. Shop needs a loaded product and opens its supplier's page by id.
     */
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_contact) {
            // 垂询服务
            AnalyticsUtils.onEvent(getActivity(), "detailfunction", "relationservice");
            AppController.startContactActivity(getActivity());
        } else if (viewId == R.id.btn_follow) { // 收藏
            if (!UserInfoManager.getInstance().isLogin()) {
                startLoginActivity();
                return;
            }
            if (mProduct == null) {
                return;
            }
            AnalyticsUtils.onEvent(getActivity(), "detailfunction", "collection");
            if (mProduct.isProductFav()) {
                httpRequestUnFollowed();
            } else {
                httpRequestFollow();
            }
        } else if (viewId == R.id.btn_shop) {
            // 进入供应商店铺
            if (mProduct == null) {
                return;
            }
            AnalyticsUtils.onEvent(getActivity(), "detailfunction", "homepage");
            AnalyticsUtils.onEvent(getActivity(), "entershop");
            AppController.startSupplierDetailActivity(getActivity(), mProduct.getSupplier().getId());
        }
    }

    /**
     * Binds each string into the item layout, whose root view is cast to a TextView, so that root
     * must be a TextView.
     */
    private final class ProductSpecificationAdapter extends BaseListAdapter<String> {

        public ProductSpecificationAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_product_specification_tag_item;
        }

        @Override
        protected void onBindItemViewData(ListViewHolder viewHolder, String itemData) {
            TextView tv = (TextView) viewHolder.getConvertView();
            tv.setText(itemData);
        }
    }

    //====================================== Task Methods ======================================

    private void httpRequestDetail() {
        // Each call builds a new task, so the retry button can call this method again after a
        // failure.
        ProductTask.GetProductDetail task = new ProductTask.GetProductDetail(mId);
        task.setCallback(new SimpleCallback<Product>() {
            @Override
            public void onStart() {
                super.onStart();
                // The status layout shows loading until success hides it or failure shows an error
                // with a "重新加载" retry button.
                mViewBinding.statusLayout.showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int code, String message) {
                mViewBinding.statusLayout.setErrorMessage(message);
                mViewBinding.statusLayout.setErrorButtonClickListener("重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        httpRequestDetail();
                    }
                });
                mViewBinding.statusLayout.showError();
            }

            @Override
            public void onSuccess(Product data) {
                mViewBinding.statusLayout.hide();
                updateUI(data);
            }
        });
        task.sendGet(this);
    }

    /**
     * Sends a POST for mId with a progress dialog from onStart to onFinish. Success sets the local
     * flag, updates the cached user info and redraws the button; failure only shows a toast,
     * leaving the state as it was.
     */
    private void httpRequestFollow() {
        ProductTask.FollowProduct task = new ProductTask.FollowProduct(mId);
        task.setCallback(new SimpleCallback<String>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(String data) {
                mProduct.setProductFav(true);
                // 更新缓存
                UserInfoManager.getInstance().followProduct(true);
                updateFollowUI(mProduct.isProductFav());
            }
        });
        task.sendPost(this);
    }

    /**
     * Mirrors httpRequestFollow but sends a DELETE and clears the flag on success.
     */
    private void httpRequestUnFollowed() {
        ProductTask.UnFollowProduct task = new ProductTask.UnFollowProduct(mId);
        task.setCallback(new SimpleCallback<String>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(String data) {
                mProduct.setProductFav(false);
                // 更新缓存产品收藏
                UserInfoManager.getInstance().followProduct(false);
                updateFollowUI(mProduct.isProductFav());
            }
        });
        task.sendDelete(this);
    }
}

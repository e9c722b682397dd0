/*
 * Full-screen pager over a list of image URLs passed in the intent, starting at a selected index
 * and showing an "n/size" indicator. Tapping a page closes the screen; a long press offers to save
 * the current image or all of them. Saving runs on a background thread that fetches each image at
 * original size through Glide and writes it to the media store. It posts messages 0, 1 and 2 to a
 * Handler to show progress, dismiss it and toast success. mCurIndex is written by page selection
 * and read by the single save.
 */
package com.qualedex.application.ui.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.qualedex.application.R;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.dialog.ActionSheetDialog;
import com.qualedex.component.helper.MediaHelper;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.StatusBarUtils;
import com.qualedex.component.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 放大浏览图片
 */
public class ImagePreviewActivity extends BaseActivity {

    /**
     * Intent extra keys: a string ArrayList of URLs, and an int start index that defaults to 0.
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_SELECTED_INDEX = "image_selected_index";

    private ViewPager mViewPager;
    private List<String> mImageUrlList;
    private ImagePreviewPagerAdapter mImagePreviewPagerAdapter;

    private TextView tv_indicator;
    /**
     * Written on the main thread by onPageSelected and read by clickSave on a worker thread.
     */
    private int mCurIndex = 0;
    private int mSize = 0;


    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void initData() {
        mImageUrlList = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        mCurIndex = getIntent().getIntExtra(EXTRA_IMAGE_SELECTED_INDEX, 0);
        if (mImageUrlList == null) {
            showToast("数据错误");
            finish();
            // The screen still builds its views before it closes, with no pages.
            mImageUrlList = new ArrayList<>();
        }
        // mSize is fixed here and used as the denominator of the indicator.
        mSize = mImageUrlList.size();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setTranslucentForImageView(getActivity(), null);
        mViewPager = findViewById(R.id.view_pager);
        mImagePreviewPagerAdapter = new ImagePreviewPagerAdapter(this, mImageUrlList);
        mImagePreviewPagerAdapter.setCurrentActivity(this);
        mViewPager.setAdapter(mImagePreviewPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third of five pages shows "3/5".
                tv_indicator.setText((position + 1) + "/" + mSize);
                mCurIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The indicator is looked up before setCurrentItem, which can fire onPageSelected and
        // write to it.
        tv_indicator = findViewById(R.id.tv_indicator);
        // This covers the starting page; with index 0, setCurrentItem changes nothing and
        // onPageSelected does not fire.
        tv_indicator.setText((mCurIndex + 1) + "/" + mSize);
        mViewPager.setCurrentItem(mCurIndex);
    }

    @Override
    protected void initLoad() {

    }

    class ImagePreviewPagerAdapter extends PagerAdapter {

        private LayoutInflater mLayoutInflater;
        private List<String> mList;
        private Activity mCurrentActivity;

        public ImagePreviewPagerAdapter(Context context, List<String> list) {
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mList = list;
        }

        /**
         * The activity is kept so a tap can finish it and a long press can host the action sheet.
         */
        public void setCurrentActivity(Activity activity) {
            mCurrentActivity = activity;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View itemView = mLayoutInflater.inflate(R.layout.adapter_image_browse_item, container, false);
            PhotoView photoView = itemView.findViewById(R.id.photo_view);
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    //点击关闭
                    if (mCurrentActivity != null) {
                        mCurrentActivity.finish();
                    }
                }
            });
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The action sheet is built only while the activity is still alive.
                    if (null != mCurrentActivity && !mCurrentActivity.isFinishing()) {
                        ActionSheetDialog dialog = new ActionSheetDialog(mCurrentActivity);
                        dialog.setTitle("编辑");
                        dialog.addSheetItem("保存单张图片", new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                clickSave();
                            }
                        });
                        dialog.addSheetItem("保存所有图片", new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                clickSaveAll();
                            }
                        });
                        dialog.show();
                    }
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
            ImageLoader.load(ImagePreviewActivity.this, photoView, mList.get(position));
            // The inflated page is added full size and returned as its own key, which
            // isViewFromObject matches by identity.
            container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return itemView;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key returned by instantiateItem is the page view, so it is removed directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Save progress reaches the UI through this Handler: 0 shows the progress dialog, 1 dismisses
     * it, 2 shows the saved toast. Created as a field, it takes the looper of the thread that
     * builds the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 0:
                    showProgressDialog();
                    break;
                case 1:
                    dismissProgressDialog();
                    break;
                case 2:
                    showToast("图片已保存到相册");
                    break;
                default:
                    break;
            }
        }
    };

    private void clickSave() {
        UIUtils.runOnAsyncThread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
                // mCurIndex is read when the worker runs, so the image saved is the page showing
                // at that moment.
                boolean saved = saveImageToMediaStore(mImageUrlList.get(mCurIndex));
                // Dismiss is always sent, while the toast follows only a successful save.
                mHandler.sendEmptyMessage(1);
                if (saved) {
                    mHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    private void clickSaveAll() {
        UIUtils.runOnAsyncThread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
                int size = mImageUrlList.size();
                boolean saved = true;
                for (int i = 0; i < size; i++) {
                    // The non-short-circuit &= still tries every image after a failure, and the
                    // toast needs all to succeed. Example: three URLs with the second failing
                    // gives three attempts, saved false, no toast.
                    saved &= saveImageToMediaStore(mImageUrlList.get(i));
                }
                mHandler.sendEmptyMessage(1);
                if (saved) {
                    mHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Whether the image was loaded and written; the saved toast is shown only then.
     */
    private boolean saveImageToMediaStore(String url) {
        try {
            // get() blocks the worker thread until Glide has decoded the full-size bitmap.
            Bitmap bitmap = Glide.with(getActivity())
                    .asBitmap()
                    .load(url)
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
            // Success means MediaHelper returned a non-null result.
            return MediaHelper.saveImageToMediaStore(getActivity(), bitmap) != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}

package com.qualedex.component.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.widget.ultrapagerview.UltraPagerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScratchCompbTest {
    @Test
    public void all() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap b = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        String uri = "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        ImageView iv = new ImageView(a);
        ImageLoader.load(a, iv, uri);
        assertEquals(7, ((BitmapDrawable) iv.getDrawable()).getBitmap().getWidth());

        UltraPagerView pv = new UltraPagerView(a);
        pv.setAdapter(new PagerAdapter() {
            public int getCount() { return 3; }
            public Object instantiateItem(ViewGroup c, int p) { View v = new View(a); c.addView(v); return v; }
            public void destroyItem(ViewGroup c, int p, Object o) { c.removeView((View) o); }
            public boolean isViewFromObject(View v, Object o) { return v == o; }
        });
        pv.initIndicator();
        pv.getIndicator().setOrientation(1).setFocusColor(1).setNormalColor(2).setRadius(5);
        pv.getIndicator().setGravity(0).setMargin(0, 0, 0, 12);
        pv.getIndicator().build();
        pv.setAutoScroll(5000);
        pv.setRatio(2.7f);
        pv.setScrollTime(2000);
        FrameLayout root = new FrameLayout(a);
        root.addView(pv, new FrameLayout.LayoutParams(-1, -2));
        a.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Math.round(root.getWidth() / 2.7f), pv.getHeight(), 1);
        assertEquals(40, pv.getIndicator().getWidth());
        androidx.viewpager.widget.ViewPager vp = (androidx.viewpager.widget.ViewPager) pv.getChildAt(0);
        assertEquals(0, vp.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertEquals(1, vp.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10100));
        assertEquals(0, vp.getCurrentItem());

        ClearEditText et = new ClearEditText(a);
        root.addView(et);
        et.requestFocus();
        et.setText("abc");
        assertNotNull(et.getCompoundDrawables()[2]);
        et.setText("");
        assertNull(et.getCompoundDrawables()[2]);
    }
}

package com.qualedex.application;

import static com.qualedex.application.AppTestSupport.backend;
import static com.qualedex.application.AppTestSupport.idleFor;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.qualedex.application.db.ProductDbHelper;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.ui.AppUIKit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * The app's job tests share one sandbox, where singletons outlive a test's application: each test
 * starts as a fresh process of the app would, against the one backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @Before
    public void freshProcess() {
        // a test that ends before ButterKnife's click debouncer lets go leaves every later @OnClick dead
        AppTestSupport.rearmClicks();
        // FileProvider, Glide and the history database keep the first test's folders otherwise
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        Glide.tearDown();
        ReflectionHelpers.setStaticField(ProductDbHelper.class, "INSTANCE", null);
        // screens of earlier tests still listen to the login state: they see the guest first
        UserInfoManager.getInstance().logout();
        idleFor(0);
    }

    @After
    public void endProcess() {
        // this test's app-scope view models stop listening to the UserInfoManager singleton
        AppUIKit.cleanScopeViewModel();
    }
}

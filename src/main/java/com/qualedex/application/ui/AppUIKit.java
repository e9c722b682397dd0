/*
 * Sets up app-wide UI support. init stores the Application, builds a ViewModelStore that no
 * Activity owns plus its provider, and installs the default SmartRefreshLayout header and footer.
 * It also tracks foreground and background through the process lifecycle and pre-initializes
 * Umeng. initPlatformSDK later fully starts ShareSDK and Umeng. getAppScopeViewModel and
 * cleanScopeViewModel use the static store and provider, so init must run first or they throw
 * NullPointerException.
 */
package com.qualedex.application.ui;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.qualedex.component.logger.Logger;
import com.mob.MobSDK;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.umeng.commonsdk.UMConfigure;

public class AppUIKit {
    private static final String TAG = "AppUIKit";
    private static Application sApplication;
    /**
     * Starts true and is flipped by the lifecycle observer; it is an instance field, so only the
     * instance that ran init sees the updates.
     */
    private boolean isBackground = true;

    private static ViewModelStore sViewModelStore;
    private static ViewModelProvider sViewModelProvider;

    public void init(Application application) {
        sApplication = application;
        ViewModelProvider.Factory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(sApplication);
        // No Activity owns this store, so its ViewModels survive screen changes until
        // cleanScopeViewModel clears them.
        sViewModelStore = new ViewModelStore();
        sViewModelProvider = new ViewModelProvider(sViewModelStore, factory);

        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                ClassicsHeader header = new ClassicsHeader(context);
                // Hides the last-refresh time line in the pull-down header.
                header.setEnableLastTime(false);
                return header;
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setDrawableSize(20);
                return footer;
            }
        });

        // ON_START fires when the process's first Activity starts, and ON_STOP after the last one
        // stops, so the flag follows the whole app rather than one screen.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onForeground() {
                Logger.d(TAG, "应用进入前台");
                isBackground = false;
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onBackground() {
                Logger.d(TAG, "应用进入后台");
                isBackground = true;
            }
        });

        // Only pre-initializes here; the full Umeng init happens in initPlatformSDK.
        UMConfigure.preInit(sApplication.getApplicationContext(), null, null);
    }

    public static void initPlatformSDK(Context context) {
        // 初始化ShareSDK
        MobSDK.init(context);
        // 初始化友盟
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    public static void policyGrantResult() {
        MobSDK.submitPolicyGrantResult(true, null);
    }


    /**
     * 获取整个app_rss存活的ViewModel
     *
     * @see AppScopeViewModel
     */
    public static <T extends ViewModel> T getAppScopeViewModel(Class<T> modelClass) {
        // Rejects any class that does not implement the AppScopeViewModel marker; for example, a
        // plain ViewModel subclass throws IllegalArgumentException.
        if (!AppScopeViewModel.class.isAssignableFrom(modelClass)) {
            throw new IllegalArgumentException("the model class should be subclass of AppScopeViewModel");
        }

        // Returns the same instance for a given class until the store is cleared.
        return sViewModelProvider.get(modelClass);
    }

    public static void cleanScopeViewModel() {
        // Calls onCleared on every stored ViewModel and empties the store; the next
        // getAppScopeViewModel call builds a fresh instance.
        sViewModelStore.clear();
    }

}

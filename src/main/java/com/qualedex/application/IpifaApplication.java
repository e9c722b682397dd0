/*
 * Keeps the process-wide entry points: a static handle to the running Application, a list of live
 * activities in creation order, and the activity most recently created or resumed. onCreate stores
 * the instance and runs the one-time setup. It then registers lifecycle callbacks that keep the
 * list and the current activity in step. exit and logout walk a snapshot of that list to finish
 * activities, and logout first clears the stored login.
 */
package com.qualedex.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.qualedex.application.helper.StrictModeHelper;
import com.qualedex.application.http.OkHttpRequestClientExt;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.ui.AppUIKit;
import com.qualedex.application.ui.MainActivity;
import com.qualedex.component.network.HttpConfiguration;
import com.qualedex.component.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class IpifaApplication extends Application {

    /**
     * Assigned in onCreate; null until the platform has created the Application.
     */
    private static IpifaApplication sInstance;

    // 未销毁的Activity，按启动顺序
    private final List<Activity> mActivityList = new ArrayList<>();
    /**
     * Last activity created or resumed; null once every tracked activity is destroyed.
     */
    private Activity mCurrentActivity;

    public static IpifaApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the setup calls below, so any of them that reach getInstance get this object
        // instead of null.
        sInstance = this;
        UIUtils.init(this);
        StrictModeHelper.setPolicy(IpifaConfig.DEBUG_MODE);
        new AppUIKit().init(this);
        OkHttpRequestClientExt.getInstance().init(this, new HttpConfiguration());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivityList.add(activity);
                mCurrentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mCurrentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivityList.remove(activity);
                if (mCurrentActivity == activity) {
                    // If the current one goes away, the newest survivor takes its place: with A
                    // then B created and B destroyed, A becomes current; with none left, null.
                    mCurrentActivity = mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
                }
            }
        });
    }

    /**
     * 最近显示的Activity
     */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * 关闭所有页面退出应用
     */
    public void exit() {
        // Loops over a copy so that list changes made by onActivityDestroyed cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
    }

    /**
     * 清除登录信息，关闭首页以外的页面
     */
    public void logout() {
        UserInfoManager.getInstance().logout();
        for (Activity activity : new ArrayList<>(mActivityList)) {
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }
}

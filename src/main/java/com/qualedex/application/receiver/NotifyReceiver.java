/*
 * Handles broadcasts, such as the repeating ACTION_WAKE_NOTIFY alarm that NotifyService schedules.
 * For each one it starts every service in its watch list that does not appear among the running
 * services.
 */
package com.qualedex.application.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class NotifyReceiver extends BroadcastReceiver {

    /**
     * Action that NotifyService's alarm sends; a receiver must be registered for this action to
     * get those broadcasts.
     */
    public static final String ACTION_WAKE_NOTIFY = "com.wake.gray";

    @Override
    public void onReceive(Context context, Intent intent) {
        context = context.getApplicationContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most 200 running services, so a watched service beyond that many would look
        // stopped and be started again.
        List<ActivityManager.RunningServiceInfo> serviceList = am.getRunningServices(200);

        //需要监听的Service添加到这里
        List<Class<?>> serviceClassList = new ArrayList<>();
        for (Class<?> clazz : serviceClassList) {
            if (!isServiceRunning(serviceList, clazz.getName())) {
                context.startService(new Intent(context, clazz));
            }
        }
    }

    /**
     * Compares full class names one by one; a null list counts as not running.
     */
    private static boolean isServiceRunning(List<ActivityManager.RunningServiceInfo> runningServiceInfoList, String serviceClassName) {
        if (runningServiceInfoList == null) {
            return false;
        }
        final int size = runningServiceInfoList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                if (runningServiceInfoList.get(i).service.getClassName().equals(serviceClassName)) {
                    return true;
                }
            }
        }
        return false;
    }
}

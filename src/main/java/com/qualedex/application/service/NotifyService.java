/*
 * Each time it is started, schedules a repeating wake-up broadcast of ACTION_WAKE_NOTIFY about
 * every 30 seconds. It returns START_STICKY, so the system recreates it after killing it; binding
 * is not supported.
 */
package com.qualedex.application.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.qualedex.application.receiver.NotifyReceiver;

public class NotifyService extends Service {

    private static final int REQUEST_CODE_WAKE = 9438;
    private static final int ALARM_INTERVAL = 30 * 1000; // 30s

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent i = new Intent();
        i.setAction(NotifyReceiver.ACTION_WAKE_NOTIFY);

        // A fixed request code with FLAG_UPDATE_CURRENT yields the same PendingIntent on every
        // start, so the new alarm replaces the old one instead of stacking.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(this, REQUEST_CODE_WAKE, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), ALARM_INTERVAL, alarmIntent);

        return START_STICKY;
    }
}

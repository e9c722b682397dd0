/*
 * Turns on StrictMode thread and VM checks that only log violations. The checks are installed only
 * when isEnable is true and the device runs API 23 or later.
 */
package com.qualedex.application.helper;

import android.os.Build;
import android.os.StrictMode;

/**
 * 严格模式
 *
 */
public class StrictModeHelper {

    public static void setPolicy(boolean isEnable) {
        if (isEnable) {
            // Below API 23 neither policy is set, whatever isEnable is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setThreadPolicy();
                setVmPolicy();
            }
        }
    }

    private static void setThreadPolicy() {
        // Thread policies apply to the thread that calls setPolicy. Disk reads and writes, network
        // access, custom slow calls and resource mismatches there are logged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectCustomSlowCalls()//API等级11，使用StrictMode.noteSlowCode
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()   // 或者detectAll() 包括所有的检测
                .detectResourceMismatches()
                .penaltyLog()
                .build());
    }

    private static void setVmPolicy() {
        // The VM policy covers the whole process. It logs leaked closables, SQLite objects,
        // registrations and activities, cleartext traffic, and file URIs exposed outside the app.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectActivityLeaks()
                .detectLeakedClosableObjects()
                .detectLeakedSqlLiteObjects()
                .detectCleartextNetwork()
                .detectLeakedRegistrationObjects()
                .detectFileUriExposure()
                .penaltyLog()
                .build());
    }
}

// Stand-in for Umeng's UMConfigure: the served common 9.8.9 AAR fails class verification under
// Robolectric (VerifyError in UMConfigure.invoke), so the app could not start there. No statistics are sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appkey, String channel) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}

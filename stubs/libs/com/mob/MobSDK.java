// Stand-in for MobSDK (not served here): nothing to set up and no server to tell.
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void init(Context context) {
    }

    /**
     * The grant is accepted at once; the callback, if any, hears so.
     */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}

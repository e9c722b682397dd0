// Stand-in for ShareSDK's Platform (ShareSDK is not served here): no client app or server is reached;
// results come back to the listener on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public abstract class Platform {

    public static final int ACTION_USER_INFO = 1;
    public static final int ACTION_SHARE = 2;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String mName;
    private PlatformActionListener mListener;

    protected Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    /**
     * No SSO client exists here, so there is nothing to switch.
     */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /**
     * Logging in needs the platform's client, which this build has not: reports an error.
     */
    public void showUser(String account) {
        final PlatformActionListener l = mListener;
        if (l != null) {
            MAIN.post(() -> l.onError(this, ACTION_USER_INFO,
                    new UnsupportedOperationException(mName + ": login is not available in this build")));
        }
    }

    /**
     * Accepts the share at once; onComplete gets a copy of the shared fields.
     */
    public void share(Map<String, Object> params) {
        final PlatformActionListener l = mListener;
        final HashMap<String, Object> res = new HashMap<>(params);
        if (l != null) {
            MAIN.post(() -> l.onComplete(this, ACTION_SHARE, res));
        }
    }
}

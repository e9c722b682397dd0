/*
 * Keeps the signed-in user's profile, auth token, device id and a few session values in memory,
 * backed by SharedPreferences through SharedPreferencesUtils. The profile is stored as JSON under
 * one key and reloaded lazily. The token and device id are read from preferences whenever the
 * in-memory copy is empty, while the push client id and supplier info live only in memory.
 * setUserInfo, updateUserInfo, the follow counters, login and logout all end by calling the
 * registered OnUserInfoUpdateListener objects, which is how view models such as UserInfoViewModel
 * learn of changes.
 */
package com.qualedex.application.manager;

import android.content.Context;
import android.text.TextUtils;

import com.qualedex.application.IpifaConfig;
import com.qualedex.application.model.Seller;
import com.qualedex.application.model.SupplierInfo;
import com.qualedex.application.model.UserInfo;
import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.utils.JSONUtils;
import com.qualedex.component.utils.SharedPreferencesUtils;
import com.qualedex.component.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class UserInfoManager {

    private static final String TAG = UserInfoManager.class.getSimpleName();
    private static final String KEY_USER = "user";
    private static final String KEY_USER_TOKEN = "user_token";
    private static final String KEY_USER_USERNAME = "user_username";
    private static final String KEY_USER_UDID = "user_udid";

    /**
     * Cached profile; null after logout until getUserInfo reloads it from preferences.
     */
    private UserInfo mUserInfo;
    private String mUserToken;
    private String mUDID;
    private String mPushClientID;
    private SupplierInfo supplierInfo;
    /**
     * Observers are called in registration order; addUserInfoUpdateListener rejects null and
     * duplicates. A callback must not add or remove listeners while a broadcast runs, since the
     * for-each loop over this ArrayList would then throw ConcurrentModificationException.
     */
    private List<OnUserInfoUpdateListener> mOnUserInfoUpdateListenerList = new ArrayList<>();

    private Context mContext = UIUtils.getContext();

    /**
     * Seeds the profile from the JSON written by an earlier saveCacheUser, so a restarted process
     * starts with the last known user.
     */
    public UserInfoManager() {
        mUserInfo = getCacheUser();
    }

    public void addUserInfoUpdateListener(OnUserInfoUpdateListener listener) {
        if (listener == null) {
            return;
        }

        if (!mOnUserInfoUpdateListenerList.contains(listener)) {
            mOnUserInfoUpdateListenerList.add(listener);
        }
    }

    public void removeUserInfoUpdateListener(OnUserInfoUpdateListener listener) {
        if (listener == null) {
            return;
        }
        mOnUserInfoUpdateListenerList.remove(listener);
    }

    private void sendLoginChangedBroadcast() {
        for (OnUserInfoUpdateListener listener : mOnUserInfoUpdateListenerList) {
            listener.loginChanged();
        }
    }

    private void sendInfoChangedBroadcast() {
        for (OnUserInfoUpdateListener listener : mOnUserInfoUpdateListenerList) {
            listener.changed(mUserInfo);
        }
    }

    /**
     * HolderClass is initialised on first use, so the shared instance and its preference read are
     * created lazily and once, under the JVM's class-initialisation rules.
     */
    public static UserInfoManager getInstance() {
        return HolderClass.INSTANCE;
    }

    private static final class HolderClass {
        private static final UserInfoManager INSTANCE = new UserInfoManager();
    }

    /**
     * userInfo must not be null, because its mobile number is read for saveUsername. The existing
     * mUserInfo object is kept and filled through copy, while the argument itself is what gets
     * written to preferences; listeners are notified only after both writes.
     */
    public void setUserInfo(UserInfo userInfo) {
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }

        mUserInfo.copy(userInfo);
        this.saveCacheUser(userInfo);
        this.saveUsername(userInfo.getMobile());

        sendInfoChangedBroadcast();
    }

    /**
     * Synchronized so concurrent first calls share one reload. After logout this reads preferences
     * again, where the user key has been removed, so the result may be null.
     */
    public synchronized UserInfo getUserInfo() {
        if (mUserInfo == null) {
            mUserInfo = getCacheUser();
        }
        return mUserInfo;
    }

    public void updateUserInfo() {
        sendInfoChangedBroadcast();
    }

    private UserInfo getCacheUser() {
        return JSONUtils.parseObject(SharedPreferencesUtils.getString(KEY_USER), UserInfo.class);
    }

    private void saveCacheUser(UserInfo userInfo) {
        SharedPreferencesUtils.putString(KEY_USER, JSONUtils.toJSONString(userInfo));
    }

    /**
     * Writes through to preferences so getUserToken and isLogin still see the token after a
     * restart.
     */
    public void setUserToken(String token) {
        this.mUserToken = token;
        SharedPreferencesUtils.putString(KEY_USER_TOKEN, token);
    }

    /**
     * Reads preferences only when the cached token is null or empty.
     */
    public String getUserToken() {
        if (TextUtils.isEmpty(mUserToken)){
            mUserToken = SharedPreferencesUtils.getString(KEY_USER_TOKEN);
        }
        return mUserToken;
    }

    public String getUsername() {
        return SharedPreferencesUtils.getString(KEY_USER_USERNAME);
    }

    private void saveUsername(String username) {
        SharedPreferencesUtils.putString(KEY_USER_USERNAME, username);
    }

    /**
     * Resolves in three steps: memory, then the stored user_udid value, then
     * ContextUtils.getDeviceID, whose result is persisted so later runs reuse the same id. logout
     * leaves this key in place.
     */
    public String getUDID() {
        if (TextUtils.isEmpty(mUDID)) {
            mUDID = SharedPreferencesUtils.getString(KEY_USER_UDID);
        }

        if (TextUtils.isEmpty(mUDID)) {
            mUDID = ContextUtils.getDeviceID(mContext);
            SharedPreferencesUtils.putString(KEY_USER_UDID, mUDID);
        }
        return mUDID;
    }

    public String getPushClientID() {
        return mPushClientID;
    }

    /**
     * Held only in memory, so it has to be set again after each process start.
     */
    public void setPushClientID(String pushClientID) {
        this.mPushClientID = pushClientID;
    }

    public String getShareUrl() {
        String inviteCode = getUserInfo() == null ? null : getUserInfo().getInvite_code();
        // A null invite code, or no cached user, is formatted as the text "null".
        return String.format(IpifaConfig.URL_HTTP_SHARE_INVITATION, inviteCode);
    }

    /**
     * Verified only when a user is loaded and its flag equals exactly 1; 0 or any other value
     * reads as not verified.
     */
    public boolean isVerify() {
        return getUserInfo() != null && getUserInfo().getIsVerify() == 1;
    }

    /**
     * Login state rests only on a non-empty token, not on whether a profile is cached.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getUserToken());
    }

    /**
     * 关注供应商
     * @param isFollow      true：关注 false：取消关注
     */
    public void followSupplier(boolean isFollow) {
        //非供应商用户
        if (getUserInfo() != null && !getUserInfo().isIs_supplier()) {
            // Reached only for users whose is_supplier flag is false; the meta check below skips
            // users without a Seller.
            UserInfo userInfo = getUserInfo();
            if (userInfo != null && userInfo.getMeta() != null) {
                Seller seller = userInfo.getMeta();
                if (isFollow) {
                    // Changes the counter in place on the cached Seller: following at 3 gives 4,
                    // unfollowing gives 2. There is no lower bound, so unfollowing at 0 gives -1.
                    seller.setFav_supplier_count(seller.getFav_supplier_count() + 1);
                } else {
                    seller.setFav_supplier_count(seller.getFav_supplier_count() - 1);
                }
                // Only listeners hear of the change; the JSON in preferences keeps the old count
                // until setUserInfo saves a profile again.
                UserInfoManager.getInstance().updateUserInfo();
            }
        }
    }

    /**
     * 关注款式
     * @param isFollow      true：关注 false：取消关注
     */
    public void followProduct(boolean isFollow) {
        //非供应商用户
        if (getUserInfo() != null && !getUserInfo().isIs_supplier()) {
            UserInfo userInfo = getUserInfo();
            if (userInfo != null && userInfo.getMeta() != null) {
                Seller seller = userInfo.getMeta();
                if (isFollow) {
                    // Same in-place one-step update as followSupplier, applied to the
                    // followed-product counter, and likewise not written to preferences.
                    seller.setFav_product_count(seller.getFav_product_count() + 1);
                } else {
                    seller.setFav_product_count(seller.getFav_product_count() - 1);
                }
                UserInfoManager.getInstance().updateUserInfo();
            }
        }
    }

    public SupplierInfo getSupplierInfo() {
        return supplierInfo;
    }

    /**
     * Kept only in memory; logout does not clear it.
     */
    public void setSupplierInfo(SupplierInfo supplierInfo) {
        this.supplierInfo = supplierInfo;
    }

    /**
     * Only notifies listeners; setUserToken has to run first so that isLogin already returns true
     * when they react.
     */
    public void login() {
        sendLoginChangedBroadcast();
    }

    /**
     * Clears profile and token from both memory and preferences, then notifies. The username and
     * user_udid keys stay stored.
     */
    public void logout() {
        mUserInfo = null;
        mUserToken = null;
        SharedPreferencesUtils.remove(KEY_USER);
        SharedPreferencesUtils.remove(KEY_USER_TOKEN);
        sendLoginChangedBroadcast();
    }
}

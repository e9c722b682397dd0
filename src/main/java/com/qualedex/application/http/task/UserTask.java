/*
 * Defines request tasks for accounts: password and SMS login, logout, seller and supplier
 * registration, profile read and update, password change, supplier verification upload and read,
 * and account closing. Each class extends SimpleTask, stores its values in the inherited
 * mRequestParams during construction and names its endpoint in onCreateUrl. Most tasks pass
 * arguments through unchanged; the profile update and verification upload drop empty values, the
 * password change hashes its password, and account closing appends a suffix to the reason.
 */
package com.qualedex.application.http.task;

import android.text.TextUtils;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.http.base.SimpleTask;
import com.qualedex.application.http.base.StatusResult;
import com.qualedex.application.http.response.LoginResponse;
import com.qualedex.application.model.SupplierInfo;
import com.qualedex.application.model.UserInfo;
import com.qualedex.component.utils.EncryptUtils;

import java.util.List;

public interface UserTask {
    /**
     * 登陆
     */
    class Login extends SimpleTask<LoginResponse> {

        /**
         * The username argument is sent under mobile, and the password is sent as given, not
         * hashed.
         */
        public Login(String username, String password) {
            mRequestParams.put("mobile", username);
            mRequestParams.put("password", password);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_LOGIN;
        }
    }

    /**
     * 登陆 验证码
     */
    class LoginToSms extends SimpleTask<LoginResponse> {

        /**
         * verification_key travels with its code, the same pairing used by registration and
         * account closing.
         */
        public LoginToSms(String mobile, String verificationKey, String verificationCode) {
            mRequestParams.put("mobile", mobile);
            mRequestParams.put("verification_key", verificationKey);
            mRequestParams.put("verification_code", verificationCode);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_LOGIN_SMS;
        }
    }


    /**
     * 退出登录
     */
    class Logout extends SimpleTask<String> {

        /**
         * Sends no parameters; the result is a plain String.
         */
        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_LOGOUT;
        }
    }

    /**
     * 注册 销售
     */
    class RegisterSeller extends SimpleTask<UserInfo> {

        public RegisterSeller(String mobile, String password, String sellChannel, String inviteCode, String verificationKey, String verificationCode) {
            mRequestParams.put("mobile", mobile);
            mRequestParams.put("password", password);
            mRequestParams.put("invite_code", inviteCode);
            mRequestParams.put("sell_channel", sellChannel);
            mRequestParams.put("verification_key", verificationKey);
            mRequestParams.put("verification_code", verificationCode);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_REGISTER_SELLER;
        }
    }

    /**
     * 注册 供应商
     */
    class RegisterSupplier extends SimpleTask<UserInfo> {

        public RegisterSupplier(String mobile, String password, String companyName, String companyAddress, String wechatAccount, String verificationKey, String verificationCode) {
            mRequestParams.put("mobile", mobile);
            mRequestParams.put("password", password);
            mRequestParams.put("company_name", companyName);
            mRequestParams.put("company_address", companyAddress);
            mRequestParams.put("wechat_account", wechatAccount);
            mRequestParams.put("verification_key", verificationKey);
            mRequestParams.put("verification_code", verificationCode);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_REGISTER_SUPPLIERS;
        }
    }


    /*
     *
     * 获取用户资料
     * */
    class GetUserInfo extends SimpleTask<UserInfo> {

        public GetUserInfo() {
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_MyInfo;
        }
    }

    /**
     * 修改 个人信息  头像
     */
    class UpdateUserInfo extends SimpleTask<StatusResult> {

        /**
         * TextUtils.isEmpty covers both null and empty strings, so a key is only sent when it has
         * text; for example ("", url) updates only the avatar and (null, null) sends no
         * parameters.
         */
        public UpdateUserInfo(String nickName, String avatar) {
            if (!TextUtils.isEmpty(nickName)) {
                mRequestParams.put("nickname", nickName);
            }
            if (!TextUtils.isEmpty(avatar)) {
                mRequestParams.put("avatar", avatar);
            }
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_UPDATE_AVATAR;
        }
    }

    /**
     * 修改密码
     */
    class UpdateModifyPassword extends SimpleTask<StatusResult> {

        public UpdateModifyPassword(String username, String password, String checkCode) {
            mRequestParams.put("username", username);
            // The password is turned into an MD5 string before sending, the only task here that
            // does so; a value already hashed by the caller would be hashed again.
            mRequestParams.put("password", EncryptUtils.encryptMD5ToString(password));
            // The SMS check code goes under verifyCode, a camelCase key unlike the snake_case keys
            // of other tasks.
            mRequestParams.put("verifyCode", checkCode);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_UpdatePwd;
        }
    }

    /**
     * 上传 认证信息
     */
    class UploadAuthInfo extends SimpleTask<StatusResult> {

        public UploadAuthInfo(String name, String idCardNo, String idCard, String idCardBadge, String idCardHold, List<String> factoryPics, String licensePics) {
            mRequestParams.put("name", name);
            mRequestParams.put("idcard_number", idCardNo);
            mRequestParams.put("idcard_avatar", idCard);
            mRequestParams.put("idcard_badge", idCardBadge);
            mRequestParams.put("idcard_handle", idCardHold);
            // factory_pics is omitted when the list is null or empty, so the server sees no key
            // rather than an empty list.
            if (factoryPics != null && factoryPics.size() > 0) {
                mRequestParams.put("factory_pics", factoryPics);
            }
            // license_pics is put with no such check, even when null.
            mRequestParams.put("license_pics", licensePics);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_SUPPLIER_VERIFY;
        }
    }

    /**
     * 获取 认证信息
     */
    class GetAuthInfo extends SimpleTask<SupplierInfo> {

        /**
         * Same endpoint constant as UploadAuthInfo, but with no parameters and a SupplierInfo
         * result.
         */
        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_SUPPLIER_VERIFY;
        }
    }


    /**
     * 用户注销
     * verification_key 验证码接口返回的 verification_key
     * Reason  用户填写的注销原因
     */
    class CancelAccountTask extends SimpleTask<String> {

        public CancelAccountTask(String verificationKey, String verificationCode, String reason) {
            mRequestParams.put("verification_key", verificationKey);
            mRequestParams.put("verification_code", verificationCode);
            // A fixed suffix joined by "--" is appended to the user's reason; a null reason yields
            // the text null before it through string concatenation.
            mRequestParams.put("reason", reason + "--\u6765\u2f83app");
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_CLOSE_ACCOUNT;
        }
    }
}

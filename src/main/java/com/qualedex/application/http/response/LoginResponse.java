/*
 * Holds the login token and the user; LoginPwdFragment stores both through UserInfoManager on
 * success.
 */
package com.qualedex.application.http.response;

import com.qualedex.application.model.UserInfo;

/**
 * 登录结果，token也会通过Authorization响应头返回
 */
public class LoginResponse {

    private String access_token;
    private UserInfo user;

    public String getAccess_token() {
        return access_token;
    }

    public UserInfo getUser() {
        return user;
    }
}

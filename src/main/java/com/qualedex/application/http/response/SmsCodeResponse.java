/*
 * Holds the key the server issues with a sent SMS code.
 */
package com.qualedex.application.http.response;

/**
 * 短信验证码：key在登录/注册/注销时作为verification_key回传
 */
public class SmsCodeResponse {

    private String key;

    public String getKey() {
        return key;
    }
}

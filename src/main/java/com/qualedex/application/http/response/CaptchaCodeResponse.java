/*
 * Plain data holder for a captcha reply, read only through getters; the key identifies the captcha
 * and the image content is shown to the user.
 */
package com.qualedex.application.http.response;

/**
 * 图形验证码：captcha非空时在本地校验输入，captcha_image_content为图片地址或data URI
 */
public class CaptchaCodeResponse {

    private String captcha;
    private String captcha_key;
    private String captcha_image_content;

    public String getCaptcha() {
        return captcha;
    }

    public String getCaptcha_key() {
        return captcha_key;
    }

    public String getCaptcha_image_content() {
        return captcha_image_content;
    }
}

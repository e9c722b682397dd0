/*
 * Defines request tasks for app-wide endpoints such as captcha and SMS codes, file upload, ID-card
 * recognition, banners and upgrade checks. Every nested class extends SimpleTask, fills the
 * inherited mRequestParams in its constructor and names its endpoint in onCreateUrl, so a task's
 * parameters are fixed once it is built. Tasks with no constructor send no parameters of their
 * own, and the generic argument of SimpleTask gives each task's result type.
 */
package com.qualedex.application.http.task;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.http.base.PagingInfoWrapperResult;
import com.qualedex.application.http.base.SimpleTask;
import com.qualedex.application.http.response.CaptchaCodeResponse;
import com.qualedex.application.http.response.FileUploadLinkResponse;
import com.qualedex.application.http.response.FileUploadResponse;
import com.qualedex.application.http.response.IDCardInfoResponse;
import com.qualedex.application.http.response.ScanHandleResponse;
import com.qualedex.application.http.response.SmsCodeResponse;
import com.qualedex.application.http.response.UpgradeVersionResponse;
import com.qualedex.application.model.Banner;
import com.qualedex.application.model.Label;
import com.qualedex.application.model.ServiceInfo;

import java.io.File;
import java.io.FileNotFoundException;

public interface CommonTask {

    /**
     * 获取分类
     */
    class LabelList extends SimpleTask<PagingInfoWrapperResult<Label>> {

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_LABELS;
        }
    }

    /**
     * 服务信息
     */
    class GetServiceInfo extends SimpleTask<ServiceInfo> {

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_SERVICE_INFO;
        }
    }

    /**
     * 获取验证码
     */
    class GetCaptchaCode extends SimpleTask<CaptchaCodeResponse> {

        /**
         * Both values go into the request unchecked, so a null mobile or type is handed to
         * mRequestParams as is.
         */
        public GetCaptchaCode(String mobile, String type) {
            mRequestParams.put("mobile", mobile);
            mRequestParams.put("type", type);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_GetCaptchaCode;
        }
    }

    /**
     * 获取短信验证码
     */
    class GetSmsCode extends SimpleTask<SmsCodeResponse> {

        /**
         * All four arguments are stored under the server's key names without any checks.
         */
        public GetSmsCode(String mobile, String smsType, String captchaKey, String captchaCode) {
            mRequestParams.put("mobile", mobile);
            mRequestParams.put("sms_type", smsType);
            mRequestParams.put("captcha_key", captchaKey);
            mRequestParams.put("captcha_code", captchaCode);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_GetSmsCode;
        }
    }

    /*
        验证 短信验证码
     */
    class CheckVerifyCodeTask extends SimpleTask<String> {
        /**
         * Shares the endpoint constant with GetSmsCode, so changing URL_USER_GetSmsCode moves both
         * tasks; they differ only in the keys sent and in the String result.
         */
        public CheckVerifyCodeTask(String mobile, String verifyCode) {
            mRequestParams.put("mobile", mobile);
            mRequestParams.put("code", verifyCode);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_GetSmsCode;
        }
    }


    /**
     * 获取上传地址
     */
    class GetUploadUrlTask extends SimpleTask<FileUploadLinkResponse> {

        public GetUploadUrlTask(String type) {
            mRequestParams.put("type", type);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_GET_UPLOAD_URL;
        }
    }

    /**
     * 上传图片
     */
    class UploadImageTask extends SimpleTask<FileUploadResponse> {
        /**
         * Endpoint supplied by the caller; this is the only task here whose URL does not come from
         * an HttpClientApi constant.
         */
        private String url;

        public UploadImageTask(String url, String imgPath) {
            this.url = url;
            // If put throws FileNotFoundException, the trace is printed and the task is still
            // built, but without a file part.
            try {
                mRequestParams.put("file", new File(imgPath));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        @Override
        public String onCreateUrl() {
            return url;
        }
    }

    /**
     * 识别身份证信息
     */
    class GetIDCardInfoTask extends SimpleTask<IDCardInfoResponse> {

        public GetIDCardInfoTask(String imgUrl) {
            // Sends the image location string, not the file itself, under idcard_avatar.
            mRequestParams.put("idcard_avatar", imgUrl);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_GET_ICARD_INFO;
        }
    }

    /**
     * 获取banner 图片
     */
    class BannerList extends SimpleTask<PagingInfoWrapperResult<Banner>> {

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_BANNER;
        }
    }

    /**
     * 二维码地址解析
     */
    class GetScanHandleInfo extends SimpleTask<ScanHandleResponse> {

        public GetScanHandleInfo(String url) {
            // Uses add rather than the put used by the other tasks; the scanned string goes under
            // the key data.
            mRequestParams.add("data", url);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_SCAN_HANDLE;
        }
    }

    /**
     * 检查apk更新
     */
    class Upgrade extends SimpleTask<UpgradeVersionResponse> {

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_CHECK_UPGRADE;
        }
    }

}

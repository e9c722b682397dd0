/*
 * Builds a web page URL from a caller-set base plus query parameters and opens it in the app's web
 * view. setHttpUrl and setParam must come before getRequestUrl or openWebPage, which append "?"
 * and the parameter string.
 */
package com.qualedex.application.http.task;

import android.app.Activity;

import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.SimpleTask;
import com.qualedex.component.logger.Logger;
import com.qualedex.component.network.RequestParams;

public class WebPageTask extends SimpleTask<String> {
    private String mHttpUrl;

    public void setHttpUrl(String url) {
        mHttpUrl = url;
    }

    public void setParam(String key, String value) {
        mRequestParams.put(key, value);
    }

    public String getRequestUrl() {
        RequestParams requestParams = buildRequestParams();
        return onCreateUrl() + "?" + requestParams.getParamString();
    }

    @Override
    public String onCreateUrl() {
        return mHttpUrl;
    }

    /**
     * Builds the same string as getRequestUrl, logs it under TAG, then starts the web view.
     */
    public void openWebPage(Activity context) {
        RequestParams requestParams = buildRequestParams();
        String url = onCreateUrl() + "?" + requestParams.getParamString();
        Logger.d(TAG, url);
        AppController.startWebViewActivity(context, url);
    }
}

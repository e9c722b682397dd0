/*
 * Describes how to handle a scanned code: the kind of result, its content, and a flag choosing
 * where a URL opens.
 */
package com.qualedex.application.http.response;

/**
 * 扫码结果：type为alert|url|text，webview为0时用外部浏览器打开
 */
public class ScanHandleResponse {

    private String type;
    private String content;
    private int webview;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public int getWebview() {
        return webview;
    }
}

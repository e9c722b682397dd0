/*
 * Holds one home-page ad: an image address and an optional target link.
 */
package com.qualedex.application.model;

/**
 * 首页广告：url为图片，link非空时点击打开网页
 */
public class Banner {

    private String url;
    private String link;

    public String getUrl() {
        return url;
    }

    public String getLink() {
        return link;
    }
}

/*
 * One home-page function entry: a title, a url, an origin that must be non-empty for a tap to act,
 * and the link a tap opens.
 */
package com.qualedex.application.model;

/**
 * 首页功能标签：origin为空时点击无效，link为http链接或ipifaapp://feizhi|waimao
 */
public class Label {

    private String title;
    private String url;
    private String origin;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getOrigin() {
        return origin;
    }

    public String getLink() {
        return link;
    }
}

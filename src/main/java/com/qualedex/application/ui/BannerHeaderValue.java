/*
 * Wraps the banner list for the home-page header; the no-argument constructor leaves the list
 * null.
 */
package com.qualedex.application.ui;

import com.qualedex.application.model.Banner;

import java.util.List;

/**
 * 首页banner头部的数据
 */
public class BannerHeaderValue {

    private List<Banner> banners;

    public BannerHeaderValue() {
    }

    public BannerHeaderValue(List<Banner> banners) {
        this.banners = banners;
    }

    public List<Banner> getBanners() {
        return banners;
    }
}

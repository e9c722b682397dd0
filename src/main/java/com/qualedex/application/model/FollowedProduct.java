/*
 * Holds one followed-product record: when it was followed, the price recorded then, a price
 * anomaly description, a display image, art_num and the nested Product. It is a plain value holder
 * with no logic.
 */
package com.qualedex.application.model;

public class FollowedProduct {

    private String created_at;              // 收藏日期
    private String price;                   // 已收藏该款式时的价格
    private String price_error_desc;        // 款式收藏价格异常描述
    private String index_image;
    private String art_num;
    /**
     * Product has its own price and price_error_desc, kept separately from the values stored on
     * this record.
     */
    private Product product;

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIndex_image() {
        return index_image;
    }

    public void setIndex_image(String index_image) {
        this.index_image = index_image;
    }

    public String getArt_num() {
        return art_num;
    }

    public void setArt_num(String art_num) {
        this.art_num = art_num;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public String getPrice_error_desc() {
        return price_error_desc;
    }

    public void setPrice_error_desc(String price_error_desc) {
        this.price_error_desc = price_error_desc;
    }
}

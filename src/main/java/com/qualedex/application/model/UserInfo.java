/*
 * Profile of the logged-in user as the server returns it, covering both buyer and supplier
 * accounts; the supplier flag tells which nested part applies.
 */
package com.qualedex.application.model;

/**
 * 登录用户：买家的数据在meta，商家的数据在supplier
 */
public class UserInfo {

    private String mobile;
    private String avatar;
    private String created_at;
    private boolean is_supplier;
    private int isVerify;
    private String invite_code;
    private Seller meta;
    private Supplier supplier;

    /**
     * 复制src的全部字段
     */
    public void copy(UserInfo src) {
        this.mobile = src.mobile;
        this.avatar = src.avatar;
        this.created_at = src.created_at;
        this.is_supplier = src.is_supplier;
        this.isVerify = src.isVerify;
        this.invite_code = src.invite_code;
        this.meta = src.meta;
        this.supplier = src.supplier;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreated_at() {
        return created_at;
    }

    public boolean isIs_supplier() {
        return is_supplier;
    }

    public int getIsVerify() {
        return isVerify;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public Seller getMeta() {
        return meta;
    }

    public Supplier getSupplier() {
        return supplier;
    }
}

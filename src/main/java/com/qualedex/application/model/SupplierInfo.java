/*
 * Holds a supplier's certification details: company name and address, contact account, the
 * holder's name and ID number, and three ID image fields, each paired with a preview field. It
 * also keeps factory and licence images with their previews, plus the audit state, time and
 * comment. Beyond getters and setters it has no logic and keeps no rules between fields. It is not
 * Parcelable, so unlike Supplier it cannot be put straight into an Intent.
 */
package com.qualedex.application.model;

import java.util.List;

/**
 * 供应商证件信息
 */
public class SupplierInfo {

    /**
     * wechat_account : string
     * name : string
     * idcard_number : string
     * idcard_avatar : 0
     * idcard_badge : 0
     * idcard_handle : 0
     * factory_pics : []
     * license_pics : []
     * company_name : string
     * company_address : string
     * audit_state : 0
     * audit_time : string
     * audit_comment : string
     */

    private String company_name;
    private String company_address;
    private String wechat_account;
    private String name;
    private String idcard_number;
    /**
     * Each of the three ID image fields has a separate preview field; setting one never updates
     * its partner, so callers set both when both are needed.
     */
    private String idcard_avatar;
    private String idcard_badge;
    private String idcard_handle;
    private String idcard_avatar_preview;
    private String idcard_badge_preview;
    private String idcard_handle_preview;
    /**
     * Stored as a plain int; this class neither checks nor interprets the value.
     */
    private int audit_state;
    private String audit_time;
    private String audit_comment;
    private String license_pics_preview;
    /**
     * factory_pics and factory_pics_preview are lists, while license_pics and license_pics_preview
     * are single strings.
     */
    private List<String> factory_pics;
    private List<String> factory_pics_preview;
    private String license_pics;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getWechat_account() {
        return wechat_account;
    }

    public void setWechat_account(String wechat_account) {
        this.wechat_account = wechat_account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard_number() {
        return idcard_number;
    }

    public void setIdcard_number(String idcard_number) {
        this.idcard_number = idcard_number;
    }

    public String getIdcard_avatar() {
        return idcard_avatar;
    }

    public void setIdcard_avatar(String idcard_avatar) {
        this.idcard_avatar = idcard_avatar;
    }

    public String getIdcard_badge() {
        return idcard_badge;
    }

    public void setIdcard_badge(String idcard_badge) {
        this.idcard_badge = idcard_badge;
    }

    public String getIdcard_handle() {
        return idcard_handle;
    }

    public void setIdcard_handle(String idcard_handle) {
        this.idcard_handle = idcard_handle;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object; returns
     * null if never set.
     */
    public List<String> getFactory_pics() {
        return factory_pics;
    }

    /**
     * Keeps the given reference without copying it, so later changes to the caller's list are
     * visible here.
     */
    public void setFactory_pics(List<String> factory_pics) {
        this.factory_pics = factory_pics;
    }

    public String getLicense_pics() {
        return license_pics;
    }

    public void setLicense_pics(String license_pics) {
        this.license_pics = license_pics;
    }

    public String getIdcard_avatar_preview() {
        return idcard_avatar_preview;
    }

    public void setIdcard_avatar_preview(String idcard_avatar_preview) {
        this.idcard_avatar_preview = idcard_avatar_preview;
    }

    public String getIdcard_badge_preview() {
        return idcard_badge_preview;
    }

    public void setIdcard_badge_preview(String idcard_badge_preview) {
        this.idcard_badge_preview = idcard_badge_preview;
    }

    public String getIdcard_handle_preview() {
        return idcard_handle_preview;
    }

    public void setIdcard_handle_preview(String idcard_handle_preview) {
        this.idcard_handle_preview = idcard_handle_preview;
    }

    /**
     * Same shared-reference behaviour as getFactory_pics.
     */
    public List<String> getFactory_pics_preview() {
        return factory_pics_preview;
    }

    public void setFactory_pics_preview(List<String> factory_pics_preview) {
        this.factory_pics_preview = factory_pics_preview;
    }

    public String getLicense_pics_preview() {
        return license_pics_preview;
    }

    public void setLicense_pics_preview(String license_pics_preview) {
        this.license_pics_preview = license_pics_preview;
    }

    public int getAudit_state() {
        return audit_state;
    }

    public void setAudit_state(int audit_state) {
        this.audit_state = audit_state;
    }

    /**
     * Kept as the raw string it was set to; no date parsing happens here.
     */
    public String getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    public String getAudit_comment() {
        return audit_comment;
    }

    public void setAudit_comment(String audit_comment) {
        this.audit_comment = audit_comment;
    }
}

/*
 * Holds customer-service contact details. UserSettingManager stores it as JSON under the
 * basic_config key, and when nothing is stored it parses one from the bundled config asset. It has
 * no logic of its own.
 */
package com.qualedex.application.model;

import java.util.List;

public class ServiceInfo {

    private String service_phone;
    /**
     * A list of phone numbers kept alongside the single service_phone; the two are stored
     * independently and either may be null.
     */
    private List<String> service_phone_multi;
    private String service_qq;
    private String service_wechat_account;
    private String service_wechat_qrcode;

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public List<String> getService_phone_multi() {
        return service_phone_multi;
    }

    public void setService_phone_multi(List<String> service_phone_multi) {
        this.service_phone_multi = service_phone_multi;
    }

    public String getService_qq() {
        return service_qq;
    }

    public void setService_qq(String service_qq) {
        this.service_qq = service_qq;
    }

    public String getService_wechat_account() {
        return service_wechat_account;
    }

    public void setService_wechat_account(String service_wechat_account) {
        this.service_wechat_account = service_wechat_account;
    }

    public String getService_wechat_qrcode() {
        return service_wechat_qrcode;
    }

    public void setService_wechat_qrcode(String service_wechat_qrcode) {
        this.service_wechat_qrcode = service_wechat_qrcode;
    }

}

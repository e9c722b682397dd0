/*
 * Holds the name and card number recognised from an identity card.
 */
package com.qualedex.application.http.response;

/**
 * 身份证识别结果
 */
public class IDCardInfoResponse {

    private String name;
    private String idcard_number;

    public String getName() {
        return name;
    }

    public String getIdcard_number() {
        return idcard_number;
    }
}

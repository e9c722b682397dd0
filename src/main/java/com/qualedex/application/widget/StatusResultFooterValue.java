/*
 * Value for a list footer holding a state code and a title; both fields are final, and getMessage
 * always returns null.
 */
package com.qualedex.application.widget;

/**
 * 列表底部状态：code 1 加载中，2 空数据，3 结果，其他隐藏
 */
public class StatusResultFooterValue {

    private final int code;
    private final String title;

    public StatusResultFooterValue(int code, String title) {
        this.code = code;
        this.title = title;
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 空数据时为按钮文字；这里没有，按钮不显示
     */
    public String getMessage() {
        return null;
    }
}

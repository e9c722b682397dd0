/*
 * Pair fixed at construction that keeps the value sent to the server apart from the text shown.
 */
package com.qualedex.application.model;

/**
 * name为提交给接口的值，value为显示的文字
 */
public class KeyValue {

    private String name;
    private String value;

    public KeyValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

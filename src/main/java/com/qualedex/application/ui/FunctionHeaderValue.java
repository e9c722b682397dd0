/*
 * Wraps the function-label list for the home-page header; the no-argument constructor leaves the
 * list null.
 */
package com.qualedex.application.ui;

import com.qualedex.application.model.Label;

import java.util.List;

/**
 * 首页功能标签头部的数据
 */
public class FunctionHeaderValue {

    private List<Label> labels;

    public FunctionHeaderValue() {
    }

    public FunctionHeaderValue(List<Label> labels) {
        this.labels = labels;
    }

    public List<Label> getLabels() {
        return labels;
    }
}

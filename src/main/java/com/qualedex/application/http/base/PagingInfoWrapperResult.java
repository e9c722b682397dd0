/*
 * Holds one page of list items plus paging metadata from a list response; meta.total tells how
 * many items exist across all pages.
 */
package com.qualedex.application.http.base;

import java.util.List;

/**
 * 分页列表：{"data":[...],"meta":{"total":N,"current_page":p,"last_page":l,"per_page":n}}
 */
public class PagingInfoWrapperResult<T> {

    private List<T> data;
    // 接口没有返回meta时也不为空
    private Meta meta = new Meta();

    public List<T> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public static class Meta {

        // 所有页的总条数
        private int total;

        public int getTotal() {
            return total;
        }
    }
}

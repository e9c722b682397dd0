/*
 * Defines request tasks for suppliers: paged list and followed list, follow and unfollow, detail
 * and invite code. Each class extends SimpleTask, fills the inherited mRequestParams in its
 * constructor and returns its endpoint from onCreateUrl; tasks holding an id field put it in the
 * URL path.
 */
package com.qualedex.application.http.task;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.http.base.PagingInfoWrapperResult;
import com.qualedex.application.http.base.SimpleTask;
import com.qualedex.application.model.FollowedSupplier;
import com.qualedex.application.model.Supplier;

public interface SupplierTask {

    /**
     * 收藏供应商列表
     */
    class FollowedSupplierList extends SimpleTask<PagingInfoWrapperResult<FollowedSupplier>> {

        /**
         * Sends only page; unlike the product lists, no pageSize is set here.
         */
        public FollowedSupplierList(int pageId) {
            mRequestParams.put("page", pageId);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_SUPPLIER_FOLLOW;
        }
    }

    /**
     * 取消收藏供应商
     */
    class UnFollowSupplier extends SimpleTask<String> {
        String supplierId;

        /**
         * Unfollow puts the id in the path while FollowSupplier sends it as supplier_id, both
         * under URL_SUPPLIER_FOLLOW.
         */
        public UnFollowSupplier(String supplierId) {
            this.supplierId = supplierId;
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_SUPPLIER_FOLLOW + "/" + supplierId;
        }
    }

    /**
     * 收藏供应商
     */
    class FollowSupplier extends SimpleTask<String> {

        public FollowSupplier(String supplierId) {
            this.mRequestParams.put("supplier_id", supplierId);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_SUPPLIER_FOLLOW;
        }
    }

    /**
     * 供应商列表
     */
    class SupplierList extends SimpleTask<PagingInfoWrapperResult<Supplier>> {

        public SupplierList(int pageId) {
            mRequestParams.put("page", pageId);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_SUPPLIER_LIST;
        }
    }

    /**
     * 获取供应商详情
     */
    class GetSupplierDetail extends SimpleTask<Supplier> {
        String id;

        public GetSupplierDetail(String id) {
            this.id = id;
        }

        @Override
        public String onCreateUrl() {
            // id fills the format specifier of the URL_SUPPLIER_DETAIL template.
            return String.format(HttpClientApi.URL_SUPPLIER_DETAIL, id);
        }
    }

    /**
     * 获取供应商邀请码
     */
    class GetSupplierInvite extends SimpleTask<Supplier> {

        /**
         * Sends no parameters; the result type is Supplier.
         */
        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_SUPPLIER_INVITE;
        }
    }
}

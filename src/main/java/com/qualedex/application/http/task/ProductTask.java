/*
 * Defines request tasks for products: paged lists, search, detail lookup, follow and unfollow, on-
 * and off-sale toggles, and create or update. Each class extends SimpleTask, writes its request
 * values into the inherited mRequestParams in the constructor and returns its endpoint from
 * onCreateUrl. Tasks that keep an id field build it into the URL path instead of the parameters.
 * Every paged task here hard-wires a page size of 10.
 */
package com.qualedex.application.http.task;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.http.base.PagingInfoWrapperResult;
import com.qualedex.application.http.base.SimpleTask;
import com.qualedex.application.model.FollowedProduct;
import com.qualedex.application.model.Product;

import java.util.List;

public interface ProductTask {

    /**
     * 收藏商品列表
     */
    class FollowedProductList extends SimpleTask<PagingInfoWrapperResult<FollowedProduct>> {

        /**
         * page is sent as given with pageSize fixed at 10, so callers cannot ask for a different
         * page length.
         */
        public FollowedProductList(int page) {
            mRequestParams.put("page", page);
            mRequestParams.put("pageSize", 10);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_PRODUCT_Follow;
        }
    }

    /**
     * 取消收藏商品
     */
    class UnFollowProduct extends SimpleTask<String> {
        /**
         * Product id placed in the path; it is not sent as a parameter.
         */
        String id;

        public UnFollowProduct(String id) {
            this.id = id;
        }

        @Override
        public String onCreateUrl() {
            // Example: id "42" gives URL_PRODUCT_Follow + "/42"; a null id becomes "/null" through
            // string concatenation.
            return HttpClientApi.URL_PRODUCT_Follow + "/" + id;
        }
    }

    /**
     * 收藏商品
     */
    class FollowProduct extends SimpleTask<String> {

        /**
         * Following is keyed by art_num, while unfollowing uses an id in the path, so the two
         * calls take different identifiers.
         */
        public FollowProduct(String artNum) {
            mRequestParams.put("art_num", artNum);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_PRODUCT_Follow;
        }
    }

    /**
     * 下架商品
     */
    class OffSaleProduct extends SimpleTask<String> {

        /**
         * OffSaleProduct and OnSaleProduct send the same art_num body and differ only in endpoint.
         */
        public OffSaleProduct(String artNum) {
            mRequestParams.put("art_num", artNum);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_PRODUCT_offsale;
        }
    }

    /**
     * 上架商品
     */
    class OnSaleProduct extends SimpleTask<String> {

        public OnSaleProduct(String artNum) {
            mRequestParams.put("art_num", artNum);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_PRODUCT_onsale;
        }
    }

    /**
     * 更新商品信息
     */
    class UpdateProduct extends SimpleTask<Product> {
        /**
         * Target product id, used only to build the URL path.
         */
        String id;

        /**
         * Takes the same fields as PostProduct and writes them under the same keys; only the
         * leading id differs.
         */
        public UpdateProduct(String id, String supplierArtNum, String price, List<String> color, List<String> size, String propsCover,
                             String propsBottom, int isStock, int canMixed, int hasZip, String minOrder, String capacity,
                             String deliveryDays, String packageNum, String packageComment, List<String> indexImages, String video, int type) {
            this.id = id;
            mRequestParams.put("supplier_art_num", supplierArtNum);
            mRequestParams.put("price", price);
            // color, size and index_images are put as List values; how a list is encoded is left
            // to RequestParams.
            mRequestParams.put("color", color);
            mRequestParams.put("size", size);
            // is_stock, can_mixed, has_zip and type are ints, while numeric-looking fields such as
            // price and min_order are passed as strings.
            mRequestParams.put("is_stock", isStock);
            mRequestParams.put("can_mixed", canMixed);
            mRequestParams.put("has_zip", hasZip);
            mRequestParams.put("min_order", minOrder);
            mRequestParams.put("capacity", capacity);
            mRequestParams.put("props_cover", propsCover);
            mRequestParams.put("props_bottom", propsBottom);
            mRequestParams.put("delivery_days", deliveryDays);
            mRequestParams.put("package_num", packageNum);
            mRequestParams.put("package_comment", packageComment);
            mRequestParams.put("index_images", indexImages);
            mRequestParams.put("video", video);
            mRequestParams.put("type", type);
        }

        @Override
        public String onCreateUrl() {
            // Example: id "7" gives URL_PRODUCT_UPLOAD + "/7", so an update addresses the same
            // base path that PostProduct uses without an id.
            return HttpClientApi.URL_PRODUCT_UPLOAD + "/" + id;
        }
    }

    /**
     * 发布商品
     */
    class PostProduct extends SimpleTask<Product> {

        /**
         * Same key set as UpdateProduct; keep the two constructors in step when a field is added
         * or renamed.
         */
        public PostProduct(String supplierArtNum, String price, List<String> color, List<String> size, String propsCover,
                           String propsBottom, int isStock, int canMixed, int hasZip, String minOrder, String capacity,
                           String deliveryDays, String packageNum, String packageComment, List<String> indexImages, String video, int type) {
            mRequestParams.put("supplier_art_num", supplierArtNum);
            mRequestParams.put("price", price);
            mRequestParams.put("color", color);
            mRequestParams.put("size", size);
            mRequestParams.put("is_stock", isStock);
            mRequestParams.put("can_mixed", canMixed);
            mRequestParams.put("has_zip", hasZip);
            mRequestParams.put("min_order", minOrder);
            mRequestParams.put("capacity", capacity);
            mRequestParams.put("props_cover", propsCover);
            mRequestParams.put("props_bottom", propsBottom);
            mRequestParams.put("delivery_days", deliveryDays);
            mRequestParams.put("package_num", packageNum);
            mRequestParams.put("package_comment", packageComment);
            mRequestParams.put("index_images", indexImages);
            mRequestParams.put("video", video);
            mRequestParams.put("type", type);
        }

        @Override
        public String onCreateUrl() {
            // No id in the path, unlike UpdateProduct, which appends "/" + id to this same
            // constant.
            return HttpClientApi.URL_PRODUCT_UPLOAD;
        }
    }

    /**
     * 供应商 的商品列表
     */
    class GetSuppliersProductList extends SimpleTask<PagingInfoWrapperResult<Product>> {

        public GetSuppliersProductList(int pageId, String supplierId, int state) {
            // state is sent alongside the page and a fixed pageSize of 10.
            mRequestParams.put("state", state);
            mRequestParams.put("page", pageId);
            mRequestParams.put("pageSize", 10);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_SUPPLIER_PRODUCT_LIST;
        }
    }

    /**
     * 获取商品详情
     */
    class GetProductDetail extends SimpleTask<Product> {
        String id;

        public GetProductDetail(String id) {
            this.id = id;
        }

        @Override
        public String onCreateUrl() {
            // id fills the format specifier in the URL_PRODUCT_DETAIL template rather than being
            // appended.
            return String.format(HttpClientApi.URL_PRODUCT_DETAIL, id);
        }
    }

    /**
     * 商品列表
     */
    class GetProductList extends SimpleTask<PagingInfoWrapperResult<Product>> {

        /**
         * Without the type key the request is not narrowed by type; the two-argument constructor
         * adds it.
         */
        public GetProductList(int pageId) {
            mRequestParams.put("page", pageId);
            mRequestParams.put("pageSize", 10);
        }

        /**
         * Argument order is type then page, whereas the other list constructors here take the page
         * first.
         */
        public GetProductList(int type, int pageId) {
            mRequestParams.put("type", type);
            mRequestParams.put("page", pageId);
            mRequestParams.put("pageSize", 10);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_PRODUCT_LIST;
        }
    }

    /**
     * 飞织 的商品列表
     */
    class GetFZProductList extends SimpleTask<PagingInfoWrapperResult<Product>> {

        public GetFZProductList(int pageId) {
            mRequestParams.put("page", pageId);
            mRequestParams.put("pageSize", 10);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_feizhi_special;
        }
    }


    /**
     * 外贸 商品列表
     */
    class GetWMProductList extends SimpleTask<PagingInfoWrapperResult<Product>> {

        public GetWMProductList(int pageId) {
            mRequestParams.put("page", pageId);
            mRequestParams.put("pageSize", 10);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_waimao_special;
        }
    }

    /**
     * 商品搜索列表
     */
    class GetSearchProductList extends SimpleTask<PagingInfoWrapperResult<Product>> {

        public GetSearchProductList(int pageId, String keyword) {
            // Keyword sent under wd; an empty or null keyword is passed through unchanged.
            mRequestParams.put("wd", keyword);
            mRequestParams.put("page", pageId);
            mRequestParams.put("pageSize", 10);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_PRODUCT_LIST_SEARCH;
        }
    }

    /**
     * 供应商的商品列表
     */
    class GetProductListBySupplier extends SimpleTask<PagingInfoWrapperResult<Product>> {
        /**
         * Supplier id placed in the URL through String.format, not sent as a parameter.
         */
        private String supplierId;

        public GetProductListBySupplier(int pageId, String supplierId) {
            this.supplierId = supplierId;
            mRequestParams.put("page", pageId);
            mRequestParams.put("pageSize", 10);
        }

        @Override
        public String onCreateUrl() {
            return String.format(HttpClientApi.URL_PRODUCT_LIST_BY_SUPPLIER, supplierId);
        }
    }

}

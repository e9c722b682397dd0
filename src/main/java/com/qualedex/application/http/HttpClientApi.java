/*
 * Holds the server endpoints and web page addresses the app calls, all as string constants. Most
 * endpoints join IpifaConfig.URL_HTTP_BASE with a relative path that has no leading slash, so that
 * base must end in '/'. The three agreement pages are absolute and do not depend on it. Constants
 * containing %s are templates whose placeholder must be filled, for example with String.format,
 * before use. URL_PRODUCT_DETAIL with id 42 gives the base plus "api/v1/products/42". Some
 * constants resolve to the same path: URL_PRODUCT_LIST and URL_PRODUCT_UPLOAD, and
 * URL_USER_REGISTER_SUPPLIERS and URL_SUPPLIER_LIST.
 */
package com.qualedex.application.http;

import com.qualedex.application.IpifaConfig;

/**
 * A constants holder with no fields or methods beyond static finals. Changing one of two constants
 * that share a path does not change the other.
 */
public class HttpClientApi {

    //用户使用协议
    public static final String WEB_USER_AGREEMENT = "https://www.agreements.example/agreement/register";

    //隐私协议
    public static final String WEB_PRIVACY_AGREEMENT = "https://www.agreements.example/agreement/privacy";

    //注销账号说明
    public static final String WEB_ACCOUNT_CANCEL_AGREEMENT = "https://www.agreements.example/agreement/aq";

    //------------------------------------------------------------ User Module ------------------------------------------------------------

    //登录
    public static final String URL_USER_LOGIN = IpifaConfig.URL_HTTP_BASE + "api/v1/authorizations";

    //登出
    public static final String URL_USER_LOGOUT = IpifaConfig.URL_HTTP_BASE + "api/v1/logout";

    //短信登录
    public static final String URL_USER_LOGIN_SMS = IpifaConfig.URL_HTTP_BASE + "api/v1/authorizationSms";

    //注册买家
    public static final String URL_USER_REGISTER_SELLER = IpifaConfig.URL_HTTP_BASE + "api/v1/users";

    //注册商家
    public static final String URL_USER_REGISTER_SUPPLIERS = IpifaConfig.URL_HTTP_BASE + "api/v1/suppliers";

    //获取验证码
    public static final String URL_USER_GetCaptchaCode = IpifaConfig.URL_HTTP_BASE + "api/v1/captchas";

    //获取短信验证码
    public static final String URL_USER_GetSmsCode = IpifaConfig.URL_HTTP_BASE + "api/v1/verificationCodes";

    //我的信息
    public static final String URL_USER_MyInfo = IpifaConfig.URL_HTTP_BASE + "api/v1/me";

    //修改我的信息
    public static final String URL_USER_UpdateMyInfo = IpifaConfig.URL_HTTP_BASE + "api/v1/user/update";

    //修改密码
    public static final String URL_USER_UpdatePwd = IpifaConfig.URL_HTTP_BASE + "api/v1/user/updatePwd";

    //注销账号
    public static final String URL_USER_CLOSE_ACCOUNT = IpifaConfig.URL_HTTP_BASE + "api/v1/aq";

    //修改头像
    public static final String URL_USER_UPDATE_AVATAR = IpifaConfig.URL_HTTP_BASE + "api/v1/user/avatar";

    //------------------------------------------------------------ Product Module ------------------------------------------------------------

    //产品列表
    public static final String URL_PRODUCT_LIST = IpifaConfig.URL_HTTP_BASE + "api/v1/products";

    //搜索商品
    public static final String URL_PRODUCT_LIST_SEARCH = IpifaConfig.URL_HTTP_BASE + "api/v1/products/search";

    //供应商产品列表
    public static final String URL_PRODUCT_LIST_BY_SUPPLIER = IpifaConfig.URL_HTTP_BASE + "api/v1/products/supplier/%s";

    //产品详情
    public static final String URL_PRODUCT_DETAIL = IpifaConfig.URL_HTTP_BASE + "api/v1/products/%s";

    //产品上传
    public static final String URL_PRODUCT_UPLOAD = IpifaConfig.URL_HTTP_BASE + "api/v1/products";

    //关注产品
    public static final String URL_PRODUCT_Follow = IpifaConfig.URL_HTTP_BASE + "api/v1/fav_products";

    //上架商品
    public static final String URL_PRODUCT_onsale = IpifaConfig.URL_HTTP_BASE + "api/v1/products/onsale";

    //下架商品
    public static final String URL_PRODUCT_offsale = IpifaConfig.URL_HTTP_BASE + "api/v1/products/offsale";

    //飞至专区
    public static final String URL_feizhi_special = IpifaConfig.URL_HTTP_BASE + "api/v1/products/feizhi_special";

    //外贸专区
    public static final String URL_waimao_special = IpifaConfig.URL_HTTP_BASE + "api/v1/products/waimao_special";

    //------------------------------------------------------------ Supplier Module ------------------------------------------------------------
    //商家列表查询
    public static final String URL_SUPPLIER_LIST = IpifaConfig.URL_HTTP_BASE + "api/v1/suppliers";

    //供应商详情
    public static final String URL_SUPPLIER_DETAIL = IpifaConfig.URL_HTTP_BASE + "api/v1/suppliers/%s";

    //我的供应商的管理产品列表
    public static final String URL_SUPPLIER_PRODUCT_LIST = IpifaConfig.URL_HTTP_BASE + "api/v1/supplier/products";

    //卖家授权提交
    public static final String URL_SUPPLIER_VERIFY = IpifaConfig.URL_HTTP_BASE + "api/v1/supplier/certify";

    //关注供应商
    public static final String URL_SUPPLIER_FOLLOW = IpifaConfig.URL_HTTP_BASE + "api/v1/fav_suppliers";

    //邀请供应商
    public static final String URL_SUPPLIER_INVITE = IpifaConfig.URL_HTTP_BASE + "api/v1/supplier/share";

    //文件上传路径
    public static final String URL_GET_UPLOAD_URL = IpifaConfig.URL_HTTP_BASE + "api/v1/images/link";

    //------------------------------------------------------------ System Module ------------------------------------------------------------

    //身份证识别
    public static final String URL_GET_ICARD_INFO = IpifaConfig.URL_HTTP_BASE + "api/v1/image/idcard";

    //检查版本升级
    public static final String URL_CHECK_UPGRADE = IpifaConfig.URL_HTTP_BASE + "api/v1/service/app_version";

    //系统信息
    public static final String URL_SERVICE_INFO = IpifaConfig.URL_HTTP_BASE + "api/v1/service/info";

    //二维码扫码结果回传
    public static final String URL_SCAN_HANDLE = IpifaConfig.URL_HTTP_BASE + "api/v1/scan/handle";

    //Banner数据
    public static final String URL_BANNER = IpifaConfig.URL_HTTP_BASE + "api/v1/advert/banner";

    //标签数据
    public static final String URL_LABELS = IpifaConfig.URL_HTTP_BASE + "api/v1/advert/labels";
}

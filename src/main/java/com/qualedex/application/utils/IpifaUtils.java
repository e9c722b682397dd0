/*
 * Formats product prices for display, turns image URL lists into media items, and checks whether a
 * given app package is installed. Both getShowPrice overloads pass their price and error text to
 * the same showPrice rule, so list, detail and followed-list prices are shown the same way.
 */
package com.qualedex.application.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.qualedex.application.model.FollowedProduct;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.common.PSMedia;

import java.util.ArrayList;
import java.util.List;

public class IpifaUtils {

    /**
     * 列表和详情显示的价格
     */
    public static String getShowPrice(Product product) {
        return showPrice(product.getPrice(), product.getPrice_error_desc());
    }

    /**
     * 收藏列表显示的价格(收藏时的价格)
     */
    public static String getShowPrice(FollowedProduct product) {
        return showPrice(product.getPrice(), product.getPrice_error_desc());
    }

    /**
     * 有价格异常描述时显示描述；外贸款价格可为0，显示"面议"
     */
    private static String showPrice(String price, String errorDesc) {
        if (!TextUtils.isEmpty(errorDesc)) {
            return errorDesc;
        }
        // A price that does not parse (null, empty or non-numeric) counts as 0 and gets the
        // negotiable label. For example "12.50" gives "¥12.50", while "0" or "abc" gives "面议".
        double value;
        try {
            value = Double.parseDouble(price);
        } catch (Exception e) {
            value = 0;
        }
        // The raw string is prefixed rather than the parsed double, so the text keeps its
        // formatting: "9.90" stays "¥9.90", not "¥9.9".
        return value > 0 ? "¥" + price : "面议";
    }

    /**
     * 网络图片转为已上传的媒体(只有remoteUrl)，返回可修改的列表
     */
    public static List<PSMedia> imageUrlToPSMediaList(List<String> urls) {
        // A new list is returned even for null input, empty in that case, so callers can add to
        // it.
        List<PSMedia> list = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                PSMedia psMedia = new PSMedia();
                psMedia.setMediaType(PSMedia.IMAGE);
                psMedia.setRemoteUrl(url);
                list.add(psMedia);
            }
        }
        return list;
    }

    public static boolean isWeixinInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent. Flags 0 asks for no
     * extra package details.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

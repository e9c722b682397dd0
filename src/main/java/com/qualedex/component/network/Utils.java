package com.qualedex.component.network;

public final class Utils {

    private Utils() {
    }

    /**
     * Appends the params' query string with "?" (or "&" when the url already has a query).
     * shouldEncodeUrl only escapes spaces in the url itself.
     */
    public static String getUrlWithQueryString(boolean shouldEncodeUrl, String url, RequestParams params) {
        if (shouldEncodeUrl) {
            url = url.replace(" ", "%20");
        }
        if (params != null) {
            String paramString = params.getParamString();
            if (!paramString.isEmpty()) {
                url += (url.contains("?") ? "&" : "?") + paramString;
            }
        }
        return url;
    }
}

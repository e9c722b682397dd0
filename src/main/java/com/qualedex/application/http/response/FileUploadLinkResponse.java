/*
 * Holds the single link returned before a file upload.
 */
package com.qualedex.application.http.response;

/**
 * 上传地址(绝对URL)
 */
public class FileUploadLinkResponse {

    private String link;

    public String getLink() {
        return link;
    }
}

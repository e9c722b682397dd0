/*
 * Holds the two locations of an uploaded file; toString prints both fields on one line.
 */
package com.qualedex.application.http.response;

/**
 * 文件上传结果：path提交给接口，url用于显示
 */
public class FileUploadResponse {

    private String path;
    private String url;

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "FileUploadResponse{path='" + path + "', url='" + url + "'}";
    }
}

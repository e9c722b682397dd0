package com.qualedex.component.network;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Request parameters: plain values (query string or form fields) and files (multipart parts).
 * A null value is sent as an empty string; a list is sent as repeated "key[]" fields, one per
 * element, and an empty or null list sends nothing.
 */
public class RequestParams {

    private final List<ValueWrapper> mParamsList = new ArrayList<>();
    private final List<FileWrapper> mFileParamsList = new ArrayList<>();

    /**
     * Sets the value, replacing any earlier value (or list) under the key.
     */
    public void put(String key, String value) {
        remove(key);
        add(key, value);
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, List<String> values) {
        remove(key);
        if (values != null) {
            for (String value : values) {
                add(key + "[]", value);
            }
        }
    }

    /**
     * Adds a file part named key; the part's file name is the file's own name.
     *
     * @throws FileNotFoundException when the file does not exist
     */
    public void put(String key, File file) throws FileNotFoundException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(file == null ? "file is null" : file.getPath());
        }
        mFileParamsList.add(new FileWrapper(key, file, URLConnection.guessContentTypeFromName(file.getName()), file.getName()));
    }

    /**
     * Adds a value without removing earlier ones under the same key.
     */
    public void add(String key, String value) {
        mParamsList.add(new ValueWrapper(key, value == null ? "" : value));
    }

    private void remove(String key) {
        Iterator<ValueWrapper> it = mParamsList.iterator();
        while (it.hasNext()) {
            String k = it.next().key;
            if (k.equals(key) || k.equals(key + "[]")) {
                it.remove();
            }
        }
        Iterator<FileWrapper> files = mFileParamsList.iterator();
        while (files.hasNext()) {
            if (files.next().key.equals(key)) {
                files.remove();
            }
        }
    }

    /**
     * @return the values URL-encoded as k=v&k=v (files are left out)
     */
    public String getParamString() {
        StringBuilder sb = new StringBuilder();
        for (ValueWrapper param : mParamsList) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(param.key)).append('=').append(encode(param.value));
        }
        return sb.toString();
    }

    public List<ValueWrapper> getParamsList() {
        return mParamsList;
    }

    public List<FileWrapper> getFileParamsList() {
        return mFileParamsList;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class ValueWrapper {
        public String key;
        public String value;

        public ValueWrapper(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public static class FileWrapper {
        public String key;
        public File file;
        public String contentType;
        public String customFileName;

        public FileWrapper(String key, File file, String contentType, String customFileName) {
            this.key = key;
            this.file = file;
            this.contentType = contentType;
            this.customFileName = customFileName;
        }
    }
}

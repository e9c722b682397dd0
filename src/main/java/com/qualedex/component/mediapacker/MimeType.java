package com.qualedex.component.mediapacker;

import java.util.EnumSet;
import java.util.Set;

/**
 * Media types the picker can ask for. The first name is the one sent to the system picker; the
 * others are aliases some providers report.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/bmp", "image/x-ms-bmp"),
    WEBP("image/webp"),

    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    MKV("video/x-matroska"),
    WEBM("video/webm"),
    AVI("video/avi", "video/x-msvideo");

    private final String[] mNames;

    MimeType(String... names) {
        mNames = names;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, MKV, WEBM, AVI);
    }

    public String getName() {
        return mNames[0];
    }

    public boolean checkType(String mimeType) {
        for (String name : mNames) {
            if (name.equalsIgnoreCase(mimeType)) {
                return true;
            }
        }
        return false;
    }
}

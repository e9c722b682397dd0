package com.qualedex.component.mediapacker.internal.entity;

import android.net.Uri;

/**
 * One picked item as the filters see it.
 */
public class AlbumMedia {

    public final Uri uri;
    public final String mimeType;
    /**
     * Length in ms for videos, 0 otherwise or when unknown.
     */
    public final long duration;

    public AlbumMedia(Uri uri, String mimeType, long duration) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.duration = duration;
    }
}

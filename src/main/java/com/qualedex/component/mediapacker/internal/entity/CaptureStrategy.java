package com.qualedex.component.mediapacker.internal.entity;

/**
 * Where camera captures would go: a FileProvider authority and a directory. The system picker that
 * MediaPicker opens takes its own captures, so nothing reads these values yet.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}

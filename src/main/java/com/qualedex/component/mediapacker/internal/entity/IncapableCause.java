package com.qualedex.component.mediapacker.internal.entity;

/**
 * Why a filter rejected an item. MediaPicker shows the message as a toast whatever the form.
 */
public class IncapableCause {

    public final int form;
    public final String message;

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }
}

package com.qualedex.component.mediapacker.filter;

import android.content.Context;

import com.qualedex.component.mediapacker.MimeType;
import com.qualedex.component.mediapacker.internal.entity.AlbumMedia;
import com.qualedex.component.mediapacker.internal.entity.IncapableCause;

import java.util.Set;

/**
 * Check applied to every picked item before MediaPicker.obtainResult hands it back.
 */
public abstract class Filter {

    /**
     * Types this filter looks at; items of other types pass untouched.
     */
    protected abstract Set<MimeType> constraintTypes();

    /**
     * @return null to accept the item, or why it is rejected
     */
    public abstract IncapableCause filter(Context context, AlbumMedia item);

    protected boolean needFiltering(Context context, AlbumMedia item) {
        for (MimeType type : constraintTypes()) {
            if (type.checkType(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}

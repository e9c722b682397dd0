/*
 * Media picker filter for MP4 and AVI items that rejects videos longer than five minutes,
 * returning an IncapableCause with a localized message.
 */
package com.qualedex.application.utils;

import android.content.Context;

import com.qualedex.application.R;
import com.qualedex.component.mediapacker.MimeType;
import com.qualedex.component.mediapacker.filter.Filter;
import com.qualedex.component.mediapacker.internal.entity.AlbumMedia;
import com.qualedex.component.mediapacker.internal.entity.IncapableCause;

import java.util.HashSet;
import java.util.Set;

public class VideoSizeFilter extends Filter {

    @Override
    public Set<MimeType> constraintTypes() {
        return new HashSet<MimeType>() {
            {
                add(MimeType.MP4);
                add(MimeType.AVI);
            }
        };
    }

    @Override
    public IncapableCause filter(Context context, AlbumMedia item) {
        // Items that needFiltering excludes pass unchecked; returning null means the item raises
        // no objection.
        if (!needFiltering(context, item)) return null;

        // 视频时长不能超过5分钟
        if (item.duration > 5 * 60 * 1000) {
            // 5 * 60 * 1000 = 300000, so a duration of 300000 passes and 300001 gets a cause with
            // type 1.
            return new IncapableCause(1, context.getString(R.string.txt_error_video_size));
        }
        return null;
    }
}

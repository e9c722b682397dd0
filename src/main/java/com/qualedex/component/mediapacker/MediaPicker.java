/*
 * Builds a system ACTION_GET_CONTENT intent from a set of MIME types and returns the picked Uris
 * after filtering and capping. from() binds an activity or a fragment, and choose() returns a
 * SelectionCreator that collects filters and a count limit. forResult() copies these into the
 * static fields and launches the picker. obtainResult(Intent) reads only those static fields, so
 * it applies the settings of the latest forResult. Before any forResult in the process, it keeps
 * every Uri, unfiltered and uncapped.
 */
package com.qualedex.component.mediapacker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.qualedex.component.mediapacker.engine.impl.GlideEngine;
import com.qualedex.component.mediapacker.filter.Filter;
import com.qualedex.component.mediapacker.internal.entity.AlbumMedia;
import com.qualedex.component.mediapacker.internal.entity.CaptureStrategy;
import com.qualedex.component.mediapacker.internal.entity.IncapableCause;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Opens the system picker (ACTION_GET_CONTENT) for the chosen types and reads the picked Uris back
 * in onActivityResult through obtainResult. The limits and filters of the last forResult are kept
 * here and applied by obtainResult.
 */
public final class MediaPicker {

    /**
     * The application context is stored, so this static field does not keep an activity alive; it
     * stays null until the first forResult.
     */
    private static Context sContext;
    private static List<Filter> sFilters = new ArrayList<>();
    /**
     * The initial MAX_VALUE means no cap until a forResult sets one.
     */
    private static int sMaxSelectable = Integer.MAX_VALUE;

    private final Activity mActivity;
    /**
     * Exactly one of these two fields is non-null, depending on which from() overload was used.
     */
    private final Fragment mFragment;

    private MediaPicker(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static MediaPicker from(Activity activity) {
        return new MediaPicker(activity, null);
    }

    /**
     * The result goes to the fragment's onActivityResult.
     */
    public static MediaPicker from(Fragment fragment) {
        return new MediaPicker(null, fragment);
    }

    /**
     * mediaTypeExclusive is not used. The returned creator is an inner class tied to this picker's
     * activity or fragment.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(mimeTypes);
    }

    /**
     * Picked Uris (getClipData for several, getData for one), cut to maxSelectable and without the
     * items a filter rejected; null when nothing is left.
     */
    public static List<Uri> obtainResult(Intent data) {
        if (data == null) {
            return null;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        // Multi-select results come as ClipData and a single pick as getData; ClipData wins when
        // both are present.
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                // Clip items that carry no Uri are skipped.
                if (clipData.getItemAt(i).getUri() != null) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<Uri> result = new ArrayList<>();
        for (Uri uri : uris) {
            // The cap is applied after filtering. With a cap of 3, five picks, and item 2
            // rejected, items 1, 3 and 4 are kept. Once the result is full, accept is no longer
            // called, so later items are neither filtered nor toasted.
            if (result.size() < sMaxSelectable && accept(uri)) {
                result.add(uri);
            }
        }
        // Returns null rather than an empty list, so callers test for null.
        return result.isEmpty() ? null : result;
    }

    private static boolean accept(Uri uri) {
        // With no filters, or no context, everything is accepted without querying the resolver.
        if (sFilters.isEmpty() || sContext == null) {
            return true;
        }
        String mimeType = sContext.getContentResolver().getType(uri);
        // The duration is read only for video MIME types. Other items, including those whose type
        // is unknown (null), get 0.
        AlbumMedia item = new AlbumMedia(uri, mimeType, mimeType != null && mimeType.startsWith("video") ? readDuration(uri) : 0);
        for (Filter filter : sFilters) {
            IncapableCause cause = filter.filter(sContext, item);
            if (cause != null) {
                // The message of the first rejecting filter is shown and the remaining filters are
                // skipped. Each rejected item shows its own toast.
                Toast.makeText(sContext, cause.message, Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    private static long readDuration(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(sContext, uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration is in milliseconds. A non-numeric value throws NumberFormatException, a
            // RuntimeException, and gives 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // Any exception from release is swallowed, so the duration or 0 is still returned.
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }

    /**
     * Fluent options of one pick. Options the system picker has no equivalent for (capture,
     * countable, orientation, thumbnail scale, engine, preview, single type) are accepted and
     * ignored.
     */
    public final class SelectionCreator {

        private final Set<MimeType> mMimeTypes;
        private final List<Filter> mFilters = new ArrayList<>();
        /**
         * The default of 1 keeps selection single unless maxSelectable raises it.
         */
        private int mMaxSelectable = 1;

        SelectionCreator(Set<MimeType> mimeTypes) {
            mMimeTypes = mimeTypes;
        }

        public SelectionCreator capture(boolean enable) {
            return this;
        }

        public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
            return this;
        }

        public SelectionCreator addFilter(Filter filter) {
            // Filters stay on this creator until forResult publishes them to the static fields.
            mFilters.add(filter);
            return this;
        }

        public SelectionCreator countable(boolean countable) {
            return this;
        }

        /**
         * More than 1 lets the picker return several items; obtainResult keeps at most this many.
         */
        public SelectionCreator maxSelectable(int maxSelectable) {
            // Values below 1 give single selection and are stored as 1 by forResult.
            mMaxSelectable = maxSelectable;
            return this;
        }

        public SelectionCreator restrictOrientation(int orientation) {
            return this;
        }

        public SelectionCreator thumbnailScale(float scale) {
            return this;
        }

        public SelectionCreator imageEngine(GlideEngine imageEngine) {
            return this;
        }

        public SelectionCreator showPreview(boolean showPreview) {
            return this;
        }

        public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
            return this;
        }

        public void forResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Each MIME type name must contain '/'. Without it, indexOf returns -1 and substring
            // throws StringIndexOutOfBoundsException.
            String[] names = new String[mMimeTypes.size()];
            String family = null;
            int i = 0;
            for (MimeType type : mMimeTypes) {
                names[i++] = type.getName();
                String prefix = type.getName().substring(0, type.getName().indexOf('/'));
                family = family == null || family.equals(prefix) ? prefix : "*";
            }
            // e.g. {image/jpeg, image/png} -> type image/*, the exact list as EXTRA_MIME_TYPES
            intent.setType((family == null ? "*" : family) + "/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, names);
            // EXTRA_ALLOW_MULTIPLE is a hint to the picker app, so a single item may still come
            // back.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectable > 1);

            // The statics are set just before launching. requireContext throws when the fragment
            // is detached, in which case nothing is stored and nothing is launched.
            sContext = (mFragment != null ? mFragment.requireContext() : mActivity).getApplicationContext();
            sFilters = new ArrayList<>(mFilters);
            sMaxSelectable = Math.max(mMaxSelectable, 1);
            if (mFragment != null) {
                mFragment.startActivityForResult(intent, requestCode);
            } else {
                mActivity.startActivityForResult(intent, requestCode);
            }
        }
    }
}

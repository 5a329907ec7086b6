package com.galvano.spoch.screens.fragment.storageaccessfile.adapter;

import android.net.Uri;

/**
 * A picked video as the list shows it: its local file, the document it was copied from, and the
 * metadata read from the file (duration in ms, size in px).
 */
public class LocalVideoModel extends VideoAdapterModel {
    public Uri uri;
    public Uri mediaStoreUri;
    public long lastModified;
    public long duration;
    public int width;
    public int height;
}

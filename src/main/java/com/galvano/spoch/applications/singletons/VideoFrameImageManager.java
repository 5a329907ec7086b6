/*
 * Lazily creates one shared holder for a frame Bitmap, which stays null until a caller sets it.
 */
package com.galvano.spoch.applications.singletons;

import android.graphics.Bitmap;

public class VideoFrameImageManager {

    public static VideoFrameImageManager instance;
    public Bitmap frameImage;

    private VideoFrameImageManager() {}

    public static VideoFrameImageManager getInstance() {
        if (null == instance) {
            // The outer null check skips the lock once an instance exists. The inner check stops a
            // second construction when two threads have both passed the outer check.
            synchronized (VideoFrameImageManager.class) {
                if (null == instance) {
                    instance = new VideoFrameImageManager();
                }
            }
        }
        return instance;
    }

}

/*
 * Keeps one process-wide list of UploadVideo items; cancelUploads calls runTask on each listed
 * item and then empties the list.
 */
package com.galvano.spoch.main.core

import com.galvano.spoch.utils.upload.UploadVideo
import java.util.concurrent.CopyOnWriteArrayList

class UploadsManagerTemp {
    val uploads: CopyOnWriteArrayList<UploadVideo> = CopyOnWriteArrayList<UploadVideo>()
    @Synchronized fun cancelUploads() {
        for (uploadVideo: UploadVideo in uploads) {
            uploadVideo.runTask()
        }
        uploads.clear()
    }

    companion object {
        @Volatile
        private var INSTANCE: UploadsManagerTemp? = null
        @Synchronized
        fun getInstance(): UploadsManagerTemp {
            // Because getInstance is synchronized, the null check and creation happen as one step,
            // so only one instance is made.
            if (INSTANCE == null) {
                INSTANCE = UploadsManagerTemp()
            }
            return INSTANCE!!
        }
    }
}

/*
 * Request body that opens an upload session for video files, sending a merge flag and one entry
 * per file with its key, file name, length and size.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class UploadSessionCreatingRequest extends BaseModel {
    @SerializedName("merge")
    private boolean merge = true;
    @SerializedName("files")
    private final List<SingleVideoRequest> files = new ArrayList<>();


    /**
     * Describes one file to upload; all four values are fixed when it is built and are only read
     * through serialization.
     */
    public static class SingleVideoRequest extends BaseModel {
        @SerializedName("key") private final String key;
        @SerializedName("fileName") private final String fileName;
        @SerializedName("videoLength") private final long videoLength;
        @SerializedName("videoFileSize") private final long videoFileSize;

        public SingleVideoRequest(String key, String fileName, long videoLength, long videoFileSize) {
            this.key = key;
            this.fileName = fileName;
            this.videoLength = videoLength;
            this.videoFileSize = videoFileSize;
        }
    }

    /**
     * Copies the given files into this request's own list, so later changes to the caller's list
     * don't reach it. A null list throws NullPointerException from addAll.
     */
    public UploadSessionCreatingRequest(boolean merge, List<SingleVideoRequest> files) {
        this.merge = merge;
        this.files.clear();
        this.files.addAll(files);
    }
}

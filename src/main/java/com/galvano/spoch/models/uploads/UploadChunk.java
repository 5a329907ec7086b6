package com.galvano.spoch.models.uploads;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

/**
 * Contains the index and upload url of each
 * individual chunk. This represents each of the items in
 * {@link ChunkUploadLinks}.
 * @see ChunkUploadLinks
 */
public class UploadChunk extends BaseModel {
    @SerializedName("index")
    private int index;
    @SerializedName("putUrl")
    private String putUrl;

    /**
     * Chunks are equal by index alone and the url is ignored, so a set holds one chunk per index.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UploadChunk)) return false;

        UploadChunk that = (UploadChunk) o;

        return this.getIndex() == that.getIndex();
    }

    public int getIndex() {
        return index;
    }

    public String getUrl() {
        return putUrl;
    }

    /**
     * Consistent with equals: the index itself is the hash.
     */
    @Override
    public int hashCode() {
        return this.getIndex();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setUrl(String putUrl) {
        this.putUrl = putUrl;
    }
}

package com.galvano.spoch.models.uploads;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains commit parameters of each uploaded file. This represents 1 of the
 * files objects in the commit parameters of all uploaded files.
 * @see UploadCommitParam
 */
public class SingleFileCommitParam extends BaseModel {
    @SerializedName("key")
    public String key;

    @SerializedName("chunkInfo")
    public List<ChunkInfo> chunkInfos;

    /**
     * The list is copied, so later changes to the caller's list do not reach this object; null
     * throws.
     */
    public SingleFileCommitParam(String key, List<ChunkInfo> chunkInfos) {
        this.key = key;
        this.chunkInfos = new ArrayList<>(chunkInfos);
    }
}

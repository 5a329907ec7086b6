package com.galvano.spoch.models.uploads;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.requests.CommitRequest.VideoParams;

import java.util.List;

/**
 * Contains all the uploaded files and their respective chunk information
 * for committing the uploaded files.
 */
public class UploadCommitParam extends BaseModel {
    @SerializedName("files")
    public List<SingleFileCommitParam> files;

    /**
     * Sent under the threadParams key, not videoParams.
     */
    @SerializedName("threadParams")
    public VideoParams videoParams;
}

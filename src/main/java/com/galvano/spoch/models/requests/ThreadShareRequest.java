/*
 * Request body for sharing a thread whose defaults ask for share mode Copy, with multiple use,
 * annotations and multiple downloads all turned off.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class ThreadShareRequest extends BaseModel {
    @SerializedName("shareMode") public String shareMode = "Copy";
    @SerializedName("multipleUseEnabled") public boolean multipleUseEnabled = false;
    @SerializedName("includeAnnotations") public boolean includeAnnotations = false;
    @SerializedName("multipleDownloadEnabled") public boolean multipleDownloadEnabled = false;
}

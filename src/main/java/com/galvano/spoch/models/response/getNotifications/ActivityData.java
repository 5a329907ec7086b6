/*
 * Gson model of the thread an activity refers to, holding its title, content type and preview
 * strings, which are read from title, contentType and previews.
 */
package com.galvano.spoch.models.response.getNotifications;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class ActivityData extends BaseModel {
    /**
     * Starts as an empty list, but it is marked nullable because a JSON null or setPreviews(null)
     * can replace it.
     */
    @SerializedName("previews")     private List<String> previews = new ArrayList<>();
    @SerializedName("title")        private String threadTitle;
    @SerializedName("contentType")  private String threadContentType;

    @Nullable
    public List<String> getPreviews() {
        return previews;
    }

    @Nullable
    public String getThreadContentType() {
        return threadContentType;
    }

    @Nullable
    public String getThreadTitle() {
        return threadTitle;
    }

    public void setPreviews(List<String> previews) {
        this.previews = previews;
    }

    public void setThreadContentType(String threadContentType) {
        this.threadContentType = threadContentType;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }
}

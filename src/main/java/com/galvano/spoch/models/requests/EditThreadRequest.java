/*
 * Request body for editing a thread's title, description and content; the nested Content carries
 * the content type, recording date and tags as TagParams. The caller sets all of these public
 * fields.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams.TagParams;
import com.galvano.spoch.models.BaseModel;

import java.util.Date;
import java.util.List;

public class EditThreadRequest extends BaseModel {

    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("content")
    public EditThreadRequest.Content content;

    public static class Content extends BaseModel {
        @SerializedName("type")
        public String type;
        @SerializedName("recorded")
        public Date recorded;
        @SerializedName("tags")
        public List<TagParams> tags;
    }
}

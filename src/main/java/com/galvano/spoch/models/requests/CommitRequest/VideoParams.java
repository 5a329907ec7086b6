/*
 * Holds a video's title, description, recording date and tags as a Gson request body, all set once
 * through the constructor.
 */
package com.galvano.spoch.models.requests.CommitRequest;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.galvano.spoch.models.tags.refactor.UserTag;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VideoParams extends BaseModel {
    @SerializedName("tags")         List<TagBase>         tags = new ArrayList<>();
    @SerializedName("title")  final String        title;
    @SerializedName("recorded")     Date recorded;
    @SerializedName("description")  String        description;

    public VideoParams(Date videoRecordDate, String videoDescription, String videoTitle, List<TagBase> videoTags) {
        title = videoTitle;
        this.recorded = videoRecordDate;
        this.description = videoDescription;

        // A null tag list leaves tags as an empty list rather than null. Otherwise every given tag
        // is added in input order, with UserTag entries going through their own branch.
        if (videoTags != null) {
            for (TagBase tagBase : videoTags) {
                if (tagBase instanceof UserTag) {
                    UserTag userTag = (UserTag) tagBase;
                    userTag.setUserId(userTag.getUserId());
                    tags.add(userTag);
                } else {
                    tags.add(tagBase);
                }
            }
        }
    }
}

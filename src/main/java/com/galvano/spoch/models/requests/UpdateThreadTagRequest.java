/*
 * Converts domain tags into a list that can be serialized. The constructor walks the given TagBase
 * objects and builds one user or group request for each matching tag, and every request carries a
 * type string taken from TagType. The nested request classes are inner classes rather than static
 * ones, so each instance belongs to an enclosing UpdateThreadTagRequest.
 */
package com.galvano.spoch.models.requests;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.tags.refactor.GroupTag;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.galvano.spoch.models.tags.refactor.TagType;
import com.galvano.spoch.models.tags.refactor.UserTag;

import java.util.ArrayList;
import java.util.List;

public class UpdateThreadTagRequest extends BaseModel {

    @SerializedName("tags")
    private List<TagRequest> tags = new ArrayList<>();

    public List<TagRequest> getTags() {
        return tags;
    }

    /**
     * A null or empty input leaves tags empty. Tags that are neither a UserTag nor a GroupTag are
     * skipped, so the output can be shorter than the input.
     */
    public UpdateThreadTagRequest(List<TagBase> tagBases) {
        this.tags.clear();
        if (tagBases == null || tagBases.size() <= 0) return;
        for (TagBase tagBase: tagBases) {
            if (tagBase instanceof UserTag) {
                UserTagRequest userTagRequest = new UserTagRequest();
                userTagRequest.userId = ((UserTag) tagBase).getUserId();
                this.tags.add(userTagRequest);
            } else if (tagBase instanceof GroupTag) {
                GroupTagRequest groupTagRequest = new GroupTagRequest();
                groupTagRequest.groupName = ((GroupTag) tagBase).groupName;
                // The name is only a fallback, because getText overrides it whenever getText is
                // non-empty. With name "A" and text "B" the result is "B"; with name "A" and empty
                // text it is "A"; when both are empty, text stays null.
                if (!Strings.isNullOrEmpty(((GroupTag) tagBase).name)) groupTagRequest.text = ((GroupTag) tagBase).name;
                if (!Strings.isNullOrEmpty(((GroupTag) tagBase).getText()))
                    groupTagRequest.text = ((GroupTag) tagBase).getText();
                this.tags.add(groupTagRequest);
            }

        }
    }

    public class UserTagRequest extends TagRequest {
        @SerializedName("userId")
        public String userId;

        public UserTagRequest() {
            super(TagType.User.toString());
        }
    }

    public class GroupTagRequest extends TagRequest {
        @SerializedName("groupName")
        public String groupName;

        @SerializedName("text")
        public String text;

        public GroupTagRequest() {
            super(TagType.Group.toString());
        }

    }

    public abstract class TagRequest extends BaseModel {
        @SerializedName("type")
        public String type;

        public TagRequest(String type) {
            this.type = type;
        }
    }

}

/*
 * Holds the group list and the selected tags for SelectGroupForTagDialog, and moves one tag at a
 * time into a chosen group. moveTagToGroup either sends a PATCH, whose result
 * TagGroupMoveResultHandler handles, or reports an unchanged result at once when the tag is
 * already in that group. stop() clears the view, so results that arrive later skip the UI.
 */
package com.galvano.spoch.screens.dialog.optiongrouptag;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.adapter.grouptag.TagAdapterItem;
import com.galvano.spoch.models.requests.UpdateTagRequest;
import com.galvano.spoch.models.tags.application.GroupTagInfos;
import com.galvano.spoch.networks.ApiResource;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.utils.EncoderUtil;

import java.util.List;

public class GroupTagSelectPresenter implements GroupTagSelectContract.Presenter {
    public GroupTagSelectContract.View view;

    public List groupInfos;

    public List selectedTags;

    public GroupTagSelectPresenter(GroupTagSelectContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        view = null;
    }

    public void moveTagToGroup(SelectGroupForTagDialog.GroupHolder groupHolder, TagAdapterItem item) {
        // The row position indexes groupInfos, the same list the dialog rendered its rows from.
        GroupTagInfos group = (GroupTagInfos) groupInfos.get(groupHolder.position);
        if (!group.key.equals(item.groupKey)) {
            view.openDialog();
            String currentTeamId = LegacyUserSession.getCurrentTeamId();
            String oldGroup = item.groupKey;
            String newGroup = group.key;
            // The tag's string form is used twice: encoded through EncoderUtil.base64UrlEncode in
            // the path under the old group, and plain in the request together with the new group
            // key. For example, moving tag t from group a to group b patches
            // v1/teams/T/settings/annotations/tags/groups/a/tags/ followed by the encoded t and
            // ?tagEncoded=true.
            String tagString = item.item.toString();
            TagGroupMoveResultHandler handler = new TagGroupMoveResultHandler(this, item, group);
            ApiResource apiResource = ServiceGenerator.getApiResource();
            String encodedTag = EncoderUtil.base64UrlEncode(tagString);
            CommonNetworkService.execute(apiResource.patchTagUpdate("v1/teams/" + currentTeamId
                    + "/settings/annotations/tags/groups/" + oldGroup + "/tags/" + encodedTag + "?tagEncoded=true",
                    new UpdateTagRequest(newGroup, tagString)), handler);
        } else {
            // No request is needed, but the dialog counts one result per tag, so this synchronous
            // report keeps its count in step.
            view.onTagUpdateResult(false);
        }
    }
}

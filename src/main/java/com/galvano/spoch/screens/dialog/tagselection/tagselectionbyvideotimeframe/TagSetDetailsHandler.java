/*
 * Turns a tag set detail response into the grouped sections the view lists, and recovers when the
 * request fails. On success, the set's key becomes the session's tag selection mode, tags are
 * split by their type string into member and group tags, and group tags are bucketed by group
 * name. Sections are then ordered with the default group first, the member section next and the
 * other groups through applyGroupOrder. On error, the cached tag set list is shown again, or
 * requested afresh when none is cached.
 */
package com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.main.ui.screens.tagSet.TagSortUtilKt;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.adapter.grouptag.TagAdapterItem;
import com.galvano.spoch.models.adapter.grouptag.TagsInGroupAdapterItem;
import com.galvano.spoch.models.tagmanagement.tagsets.Tag;
import com.galvano.spoch.models.tagmanagement.tagsets.TagSet;
import com.galvano.spoch.models.tagmanagement.tagsets.TagSetListModel;
import com.galvano.spoch.models.tags.application.GroupTagInfos;
import com.galvano.spoch.models.tags.application.TagInfo;
import com.galvano.spoch.models.tags.refactor.GroupTag;
import com.galvano.spoch.models.tags.refactor.UserTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class TagSetDetailsHandler implements NetworkResultHandler<Void, TagSet, RetrofitException> {
    public final TagSelectionByVideoTimeFramePresenter presenter;

    public TagSetDetailsHandler(TagSelectionByVideoTimeFramePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Void onError(RetrofitException error) {
        this.presenter.timeFrameView.closeDialog();
        // Only a 404 clears the stored selection mode, to an empty string. Other errors, or a null
        // error, leave it as it was.
        if (error != null && error.code == 404) {
            LegacyUserSession.getUserSession().setTagSelectionMode("");
        }
        // Falls back to the list TagSetListHandler cached. When none exists, loadTagSetList runs,
        // which opens the dialog again.
        TagSetListModel latestTagSetList = this.presenter.latestTagSetList;
        if (latestTagSetList != null) {
            this.presenter.timeFrameView.showTags(latestTagSetList.getItems());
        } else {
            this.presenter.loadTagSetList();
        }
        return null;
    }

    @Override
    public final Void onNext(TagSet tagSet) {
        this.presenter.selectedTagSetName = tagSet.getName();
        LegacyUserSession.getUserSession().setTagSelectionMode(tagSet.getKey());
        List<TagsInGroupAdapterItem> groupItemList = new ArrayList();
        ArrayList<TagsInGroupAdapterItem> memberSectionList = new ArrayList();
        ArrayList<GroupTag> groupTagList = new ArrayList();
        ArrayList<TagAdapterItem> memberTagItemList = new ArrayList();

        TagAdapterItem tagItem;
        for (Tag tag : tagSet.getTags()) {
            // Type strings are compared exactly. A tag with any other type, or a null type, is
            // dropped.
            if ("GroupTag".equals(tag.getType())) {
                GroupTag groupTag = new GroupTag(tag.getTagName(), tag.getGroupName(), tag.getSortIndex());
                groupTagList.add(groupTag);
            } else if ("UserTag".equals(tag.getType())) {
                UserTag userTag = new UserTag(tag.getUser());
                TagInfo tagInfo = new TagInfo(userTag);
                tagItem = new TagAdapterItem();
                // All member tags share the "member" key and name, so they form one section.
                tagItem.groupKey = "member";
                tagItem.groupName = "member";
                tagItem.item = tagInfo;
                memberTagItemList.add(tagItem);
            }
        }

        // An empty member section is left out rather than shown with no rows.
        if (!memberTagItemList.isEmpty()) {
            TagsInGroupAdapterItem groupAdapterItem = new TagsInGroupAdapterItem("member", this.presenter.memberGroupTitle, memberTagItemList);
            memberSectionList.add(groupAdapterItem);
        }

        groupItemList.addAll(memberSectionList);

        List<GroupTagInfos> groupTagSequence = this.presenter.tagList.groupTags;
        Map<String, ArrayList<GroupTag>> groupTagsMap = new HashMap();
        ArrayList<TagsInGroupAdapterItem> groupItemList2 = new ArrayList();

        List<TagsInGroupAdapterItem> defaultGroupAdapterItem = new ArrayList();

        ArrayList<TagsInGroupAdapterItem> otherGroupAdapterItems = new ArrayList();
        // Bucket the group tags by their group name
        for (GroupTag groupTag : groupTagList) {
            ArrayList<GroupTag> x = groupTagsMap.get(groupTag.groupName);
                    if (x == null) {
                        x = new ArrayList();
                        x.add(groupTag);
                        groupTagsMap.put(groupTag.groupName, x);
                    } else {
                        x.add(groupTag);
                        groupTagsMap.put(groupTag.groupName, x);
                    }
        }

        // HashMap order is unspecified, so groups come out in any order here, and the ordering
        // calls below set the final order. For example, tags A and C in "default" and B in "Pace"
        // give two buckets, default [A, C] and Pace [B].
        for(Map.Entry<String, ArrayList<GroupTag>> groupTagEntry : groupTagsMap.entrySet()) {
            ArrayList<TagAdapterItem> groupTagItemList = new ArrayList();
            for (GroupTag groupTag : groupTagEntry.getValue()) {
                TagInfo taginfo = new TagInfo(groupTag);
                tagItem = new TagAdapterItem();
                tagItem.groupName = groupTag.groupName;
                tagItem.groupKey = groupTag.getGroupName();
                tagItem.item = taginfo;
                groupTagItemList.add(tagItem);
            }

            // Only a group named exactly "default" is sorted, by applyDefaultGroupOrder against
            // presenter.tagList.groupTags. Other groups keep their tags in response order.
            if (groupTagEntry.getKey().equals("default")) {
                defaultGroupAdapterItem.add(new TagsInGroupAdapterItem(groupTagEntry.getKey(), groupTagEntry.getKey(), TagSortUtilKt.applyDefaultGroupOrder(groupTagItemList, groupTagSequence)));
            } else {
                otherGroupAdapterItems.add(new TagsInGroupAdapterItem(groupTagEntry.getKey(), groupTagEntry.getKey(), groupTagItemList));
            }
        }

        // Default group first, then members, then the remaining groups in their configured order
        groupItemList2.addAll(defaultGroupAdapterItem);
        // The same member list built earlier, so it adds at most one section.
        groupItemList2.addAll(memberSectionList);
        groupItemList2.addAll(TagSortUtilKt.applyGroupOrder(otherGroupAdapterItems, this.presenter.tagList.groupTags));

        // With the example above, the view gets default [A, C], then members, then Pace [B], under
        // the set's name.
        this.presenter.timeFrameView.showSelectedTags(this.presenter.selectedTagSetName, groupItemList2);

        return null;
    }

    @Override
    public final Void onSuccess() {
        // Closes the dialog opened by loadTagSetDetails; onNext leaves it open.
        this.presenter.timeFrameView.closeDialog();
        return null;
    }
}

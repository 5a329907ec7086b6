/*
 * A named group of wrapped GroupTag items with a key and a sort index. The copy constructor copies
 * the scalar fields but assigns the same items list, so adding to either object's items changes
 * both. The GroupTagCollection constructor takes name, key and sort index from the collection and
 * appends one new TagInfoT per tag to the inherited empty list.
 */
package com.galvano.spoch.models.tags.application;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.tags.refactor.GroupTag;
import com.galvano.spoch.models.tags.refactor.GroupTagCollection;

public class GroupTagInfos extends TagInfoCollection<GroupTag> {
    @SerializedName("groupName")
    public String groupName = "";
    @SerializedName("key")
    public String key;
    @SerializedName("sortIndex")
    public int sortIndex;

    public GroupTagInfos(GroupTagInfos other) {
        this.groupName = other.groupName;
        this.items = other.items;
        this.key = other.key;
        this.sortIndex = other.sortIndex;
    }

    public GroupTagInfos(){

    }
    public GroupTagInfos(GroupTagCollection groupTagCollection) {
        this.groupName = groupTagCollection.getName();
        this.key = groupTagCollection.getKey();
        this.sortIndex = groupTagCollection.getSortIndex();
        for (GroupTag tag : groupTagCollection.getTags()) {
            items.add(new TagInfoT<>(tag));
        }
    }
}

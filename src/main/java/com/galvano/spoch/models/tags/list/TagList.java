/*
 * Gathers the tag data for one team: group tags as GroupTagInfos, the current team, and
 * organization data with teams, team tags and per-team user tags. addGroupTag rebuilds the group
 * tags from server collections, and concatDistinct merges another TagList in. Each
 * get*IndexHashMap method flattens the current data into a key-to-position map for its getIndexOf*
 * lookup, so a map must be rebuilt after its list changes. getListTagsGroupByFilter turns the
 * group tags into adapter sections with the default group first.
 */
package com.galvano.spoch.models.tags.list;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.adapter.grouptag.TagAdapterItem;
import com.galvano.spoch.models.adapter.grouptag.TagsInGroupAdapterItem;
import com.galvano.spoch.models.tags.application.GroupTagInfos;
import com.galvano.spoch.models.tags.application.TagInfo;
import com.galvano.spoch.models.tags.application.TagInfoT;
import com.galvano.spoch.models.tags.application.TeamTagInfos;
import com.galvano.spoch.models.tags.application.TeamUserTagInfos;
import com.galvano.spoch.models.tags.refactor.GroupTag;
import com.galvano.spoch.models.tags.refactor.GroupTagCollection;
import com.galvano.spoch.models.tags.refactor.GroupTagCollections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TagList extends BaseModel {
    public static String GROUP_TAG_KEY_DEFAULT = "default";
    /**
     * Position returned for keys missing from an index map; Integer.MAX_VALUE lies past every real
     * position.
     */
    private static final int DEFAULT_TAG_INDEX = Integer.MAX_VALUE;

    public TeamResource myTeam = new TeamResource();
    public List<GroupTagInfos> groupTags = new ArrayList<>();
    public OrganizationData orgData = new OrganizationData();

    /**
     * Rebuilds groupTags, merging collections that share a key. The LinkedHashMap keeps groups in
     * the order their key first appears. A repeated key appends its tags to the earlier group and
     * overwrites the group name with the later one. Example: A(k1, t1), B(k2), C(k1 named X, t2)
     * gives [k1 named X with t1 and t2, k2]. A null argument leaves groupTags empty.
     */
    public void addGroupTag(GroupTagCollections groupTagCollections) {
        Map<String, GroupTagInfos> map = new LinkedHashMap<>();
        //fill collctions
        if (groupTagCollections != null) {
            for (GroupTagCollection cl : groupTagCollections.getItems()) {
                if (cl != null) {
                    String key = cl.getKey();
                    if (map.containsKey(key)) {//info og group tag was repeted
                        GroupTagInfos lastForMerge = map.get(key);
                        lastForMerge.key = key;
                        lastForMerge.groupName = cl.getName();
                        for (GroupTag groupTag : cl.getTags()) {
                            // Each tag is copied with the current collection's name as its group
                            // name, so no GroupTag object is shared with the input; t1 in the
                            // example keeps A's name.
                            GroupTag newGroupTag = new GroupTag(groupTag.getName(), cl.getName(), groupTag.getSortIndex());

                            TagInfoT<GroupTag> item = new TagInfoT<>(newGroupTag);
                            lastForMerge.items.add(item);

                        }
                        map.put(key, lastForMerge);
                    } else {
                        GroupTagInfos item = new GroupTagInfos();
                        item.key = key;
                        item.groupName = cl.getName();
                        for (GroupTag groupTag : cl.getTags()) {
                            //create copy of tag
                            GroupTag newGroupTag = new GroupTag(groupTag.getName(), cl.getName(), groupTag.getSortIndex());

                            TagInfoT<GroupTag> tItem = new TagInfoT<>(newGroupTag);

                            item.items.add(tItem);

                        }
                        map.put(key, item);
                    }
                }
            }
        }

        // The contents are replaced in place, so anyone holding this list sees the new groups.
        groupTags.clear();
        groupTags.addAll(map.values());

    }


    /**
     * Group tags are matched by groupName, not by key. Every local group with that name receives
     * the distinct items, and an unmatched group is added through the copy constructor, which
     * shares other's items list. Team tags merge distinctly and user tags match by team id.
     * orgData.teams and myTeam are left unchanged.
     */
    public void concatDistinct(TagList other) {
        for (GroupTagInfos item : other.groupTags) {
            boolean found = false;
            for (GroupTagInfos count : groupTags) {

                if (count.groupName.equals(item.groupName)) {
                    count.concatDistinct(item);
                    found = true;
                }
            }
            if (!found) {
                groupTags.add(new GroupTagInfos(item));
            }
        }

        this.orgData.teamTags.concatDistinct(other.orgData.teamTags);
        for (TeamUserTagInfos item : other.orgData.userTag) {
            boolean found = false;
            for (TeamUserTagInfos count : orgData.userTag) {
                if (count.getTeam().getId().equals(item.getTeam().getId())) {
                    count.concatDistinct(item);
                    found = true;
                }
            }
            if (!found) {
                orgData.userTag.add(new TeamUserTagInfos(item));
            }
        }


    }

    /**
     * Numbers every group tag by its position in all groups flattened, keyed by tagName.hashCode()
     * * 31 + groupName.hashCode(). Example: G1 [a, b] and G2 [c] give a→0, b→1, c→2. A repeated
     * key keeps its first position, but the counter still advances so later positions match the
     * flattened order.
     */
    public Map<Integer, Integer> getGroupTagIndexHashMap() {
        HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();

        int i = 0;
        for (int index = 0; index < groupTags.size(); index++) {
            for (int j = 0; j < groupTags.get(index).items.size(); j++) {
                GroupTag groupTag = groupTags.get(index).items.get(j).getTag();

                int tagHashCode = groupTags.get(index).groupName.hashCode();
                int hash = groupTag.getName().hashCode();

                int finalHash = (hash * 31) + tagHashCode;

                if (!map.containsKey(finalHash)) {
                    map.put(finalHash, i);
                }
                i++;
            }
        }

        return map;
    }

    /**
     * Must use exactly the formula of getGroupTagIndexHashMap, including int wrap-around, or the
     * lookups miss and fall back to DEFAULT_TAG_INDEX.
     */
    public int getIndexOfGroupTag(String groupName, String tagName, Map<Integer, Integer> groupTagMap) {
        int tagHashCode = groupName.hashCode();
        int hash = tagName.hashCode();

        int finalHash = (hash * 31) + tagHashCode;
        if (groupTagMap.containsKey(finalHash)) {
            return groupTagMap.get(finalHash);
        } else {
            return DEFAULT_TAG_INDEX;
        }
    }

    /**
     * Reads a position from getTeamTagIndexHashMap, which is keyed by team id.
     */
    public int getIndexOfTeamTag(String teamTagId, Map<String, Integer> teamTagMap) {
        if (teamTagMap.containsKey(teamTagId)) {
            return teamTagMap.get(teamTagId);
        } else {
            return DEFAULT_TAG_INDEX;
        }
    }

    /**
     * Reads a position from getUserTagIndexHashMap, which is keyed by user id.
     */
    public int getIndexOfUserTag(String userId, Map<String, Integer> userTagMap) {
        if (userTagMap.containsKey(userId)) {
            return userTagMap.get(userId);
        } else {
            return DEFAULT_TAG_INDEX;
        }
    }

    /**
     * Starts with a default section labelled from the app's string resources, then adds one
     * section per non-null group in list order. Tags of any group whose key equals "default"
     * (ignoring case) go into the default section, and that group gets no section of its own.
     * Groups without tags still get an empty section. The default section is put first even when
     * it is empty.
     */
    public List<TagsInGroupAdapterItem> getListTagsGroupByFilter() {
        List<TagsInGroupAdapterItem> mlistTags = new ArrayList<>();

        TagsInGroupAdapterItem defaultItem = null;
        defaultItem = new TagsInGroupAdapterItem(GROUP_TAG_KEY_DEFAULT, SpochApplication.getInstance().getResources().getString(R.string.label_default_group_tag), new ArrayList<>());


        if (groupTags != null) {
            for (GroupTagInfos item : groupTags) {
                if (item == null) {
                    continue;
                }
                TagsInGroupAdapterItem section = new TagsInGroupAdapterItem(item.key, item.groupName, new ArrayList<>());
                if (item.getItems() != null && item.getItems().size() > 0) {

                    for (TagInfoT<GroupTag> tag : item.getItems()) {


                        TagAdapterItem tagAdapterItem = new TagAdapterItem();
                        GroupTag groupTag = (tag.getTag());
                        // This changes the stored GroupTag. The group name is set before the id is
                        // derived from hashCode, so the id reflects the tag after its group name
                        // is assigned.
                        groupTag.setGroupName(item.groupName);
                        groupTag.id = String.valueOf(groupTag.hashCode());
                        tagAdapterItem.item = new TagInfo(groupTag);
                        tagAdapterItem.groupKey = (item.key);
                        tagAdapterItem.groupName = (item.groupName);


                        if (tagAdapterItem.groupKey.equalsIgnoreCase(TagList.GROUP_TAG_KEY_DEFAULT)) {
                            defaultItem.getItems().add(tagAdapterItem);
                        } else {
                            section.getItems().add(tagAdapterItem);
                        }

                    }
                }
                if (!item.key.equalsIgnoreCase(GROUP_TAG_KEY_DEFAULT)) {
                    mlistTags.add(section);
                }


            }
        }
        mlistTags.add(0, defaultItem);

        return mlistTags;
    }

    /**
     * Maps each team tag's team id to its index in orgData.teamTags; for a repeated id the first
     * index wins.
     */
    public Map<String, Integer> getTeamTagIndexHashMap() {
        HashMap<String, Integer> map = new HashMap<>();

        for (int i = 0; i < orgData.teamTags.getItems().size(); i++) {
            if (!map.containsKey(orgData.teamTags.getItems().get(i).getTag().getTeamId())) {
                map.put(orgData.teamTags.getItems().get(i).getTag().getTeamId(), i);
            }
        }
        return map;
    }


    /**
     * Maps each member's user id to its index in myTeam.entries; for a repeated id the first index
     * wins.
     */
    public Map<String, Integer> getUserTagIndexHashMap() {
        HashMap<String, Integer> map = new HashMap<>();

        for (int i = 0; i < myTeam.entries.size(); i++) {
            String userId = ((TeamMemberResource) myTeam.entries.get(i)).getUser().getId();
            if (!map.containsKey(userId)) {
                map.put(userId, i);
            }
        }


        return map;
    }

    /**
     * True only when there are no group tags, no team entries and no organization teams; team tags
     * and user tags are not checked.
     */
    public boolean isEmpty() {
        return groupTags.isEmpty() && myTeam.entries.isEmpty() && orgData.isEmpty();
    }

    /**
     * Teams with a null id are skipped, and a null id on myTeam never matches, so the result is
     * false.
     */
    public boolean myTeamIsInOrganization() {
        String teamId = myTeam.getId();
        for (TeamResource team : orgData.teams
        ) {
            if (team.getId() != null && team.getId().equals(teamId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the first wrapper whose tag equals groupTag in the first group keyed gid. The
     * labelled break leaves both loops right after the removal, so iteration never resumes over
     * the modified list, which could throw ConcurrentModificationException.
     */
    public void removeGroupTag(String gid, GroupTag groupTag) {
        loop:
        for (GroupTagInfos info : groupTags) {
            if (info == null) {
                continue loop;
            }
            if (info.key.equals(gid)) { //match
                if (info.getItems() != null) {
                    for (TagInfoT<GroupTag> count : info.getItems()) {
                        if (count.getTag().equals(groupTag)) {
                            info.getItems().remove(count);
                            break loop;
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes only the first group keyed gid; breaking right after remove keeps the for-each loop
     * from touching the changed list.
     */
    public void removeTagsGroup(String gid) {
        for (GroupTagInfos info : groupTags) {
            if (info == null) {
                continue;
            }
            if (info.key.equals(gid)) { //match
                groupTags.remove(info);
                break;
            }

        }
    }

    /**
     * Teams, team tags and per-team user tags of the organization; isEmpty looks only at teams.
     */
    public static class OrganizationData extends BaseModel {
        public List<TeamResource> teams = new ArrayList<>();
        public TeamTagInfos teamTags = new TeamTagInfos();
        public List<TeamUserTagInfos> userTag = new ArrayList<>();

        public boolean isEmpty() {
            return teams.isEmpty();
        }


    }


}

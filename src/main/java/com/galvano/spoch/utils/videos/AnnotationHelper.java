/*
 * Converts between tag annotations on videos and the tag models, and sorts tag lists. toTagBase
 * and toTagAnnotation handle the same four kinds (team-user, user, group and team), copying the
 * identifying fields and id in opposite directions. Both return null for any other kind. sortTags
 * orders by the tag list held in TagListManager when one is loaded, and otherwise by each
 * annotation's sort index.
 */
package com.galvano.spoch.utils.videos;

import com.galvano.spoch.applications.singletons.TagListManager;
import com.galvano.spoch.models.tags.application.TagInfoCollection;
import com.galvano.spoch.models.tags.application.TagInfoT;
import com.galvano.spoch.models.tags.list.TagList;
import com.galvano.spoch.models.tags.refactor.GroupTag;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.galvano.spoch.models.tags.refactor.TagType;
import com.galvano.spoch.models.tags.refactor.TeamTag;
import com.galvano.spoch.models.tags.refactor.TeamUserTag;
import com.galvano.spoch.models.tags.refactor.UserTag;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.GroupTagAnnotation;
import com.galvano.spoch.models.videos.annotations.TagAnnotation;
import com.galvano.spoch.models.videos.annotations.TeamTagAnnotation;
import com.galvano.spoch.models.videos.annotations.TeamUserTagAnnotation;
import com.galvano.spoch.models.videos.annotations.UserTagAnnotation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class AnnotationHelper {

    /**
     * Branches are tried in order and the first instanceof match decides the result; a null or
     * unlisted annotation returns null.
     */
    public static TagBase toTagBase(Annotation annotation) {
        TagBase tagBase = null;

        if (annotation instanceof TeamUserTagAnnotation) {
            TeamUserTagAnnotation teamUserTagAnnotation = (TeamUserTagAnnotation) annotation;
            TeamUserTag tag = new TeamUserTag();
            tag.setUserId(teamUserTagAnnotation.getUserId());
            tag.setTeamId(teamUserTagAnnotation.getTeamId());
            tag.id = teamUserTagAnnotation.getId();

            tagBase = tag;
        } else if (annotation instanceof UserTagAnnotation) {
            UserTagAnnotation userTagAnnotation = (UserTagAnnotation) annotation;
            UserTag tag = new UserTag();
            tag.setUserId(userTagAnnotation.getUserId());
            tag.id = userTagAnnotation.getId();

            tagBase = tag;
        } else if (annotation instanceof GroupTagAnnotation) {
            GroupTagAnnotation groupTagAnnotation = (GroupTagAnnotation) annotation;
            GroupTag tag = new GroupTag();
            tag.setName(groupTagAnnotation.getName());
            tag.setGroupName(groupTagAnnotation.getGroupName());
            tag.id = groupTagAnnotation.getId();

            tagBase = tag;
        } else if (annotation instanceof TeamTagAnnotation) {
            TeamTagAnnotation teamTagAnnotation = (TeamTagAnnotation) annotation;
            TeamTag tag = new TeamTag();
            tag.setTeamId(teamTagAnnotation.getTeamId());
            tag.id = teamTagAnnotation.getId();

            tagBase = tag;
        }

        return tagBase;
    }

    /**
     * Sorts the list in place. The list is raw, and in the fallback path its elements are cast to
     * Annotation, so any other element throws ClassCastException.
     */
    public static void sortTags(List tagBaseList) {
        TagList currentTagList = TagListManager.getInstance().tagList;
        if (currentTagList == null) {
            // without a loaded tag list, fall back to the kind order of AnnotationComparator
            Collections.sort(tagBaseList, new Comparator<Annotation>() {
                @Override
                public int compare(Annotation t1, Annotation t2) {
                    // Lower sort index first: team, user and group tags, then other annotations.
                    return t1.getSortIndex() - t2.getSortIndex();
                }
            });
            return;
        }

        // The maps are fetched in group, team, user order. The AnnotationComparator constructor
        // receives them in group, user, team order.
        Map<Integer, Integer> groupTagIndexHashMap = currentTagList.getGroupTagIndexHashMap();
        Map<String, Integer> teamTagIndexHashMap = currentTagList.getTeamTagIndexHashMap();
        Map<String, Integer> userTagIndexHashMap = currentTagList.getUserTagIndexHashMap();
        AnnotationComparator annotationComparator = new AnnotationComparator(
                currentTagList, groupTagIndexHashMap, userTagIndexHashMap, teamTagIndexHashMap);
        // Collections.sort is stable, so elements the comparator ranks equal keep their previous
        // relative order.
        Collections.sort(tagBaseList, annotationComparator);
    }


    /**
     * Converts items in list order. An item of an unhandled TagType adds a null element instead of
     * being skipped, so a returned list has one entry per item.
     */
    public static ArrayList<TagAnnotation> toTagAnnotations(TagInfoCollection tagInfoCollection) {
        List<TagInfoT> tagInfoList = tagInfoCollection.getItems();
        ArrayList<TagAnnotation> tagAnnotations = new ArrayList<>();
        for (TagInfoT tagInfo : tagInfoList) {
            TagAnnotation tagAnnotation = toTagAnnotation(tagInfo);
            tagAnnotations.add(tagAnnotation);
        }
        return tagAnnotations;
    }

    /**
     * TagType.valueOf needs the type string to match a constant name exactly, case included, or it
     * throws IllegalArgumentException; a null type throws NullPointerException. getTag() is then
     * cast to that type's class, so a mismatched tag throws ClassCastException. Example: type
     * Group copies the GroupTag's name, group name and id into a new GroupTagAnnotation.
     */
    public static TagAnnotation toTagAnnotation(TagInfoT tagInfo) {
        TagType tagType = TagType.valueOf(tagInfo.getType());

        TagAnnotation tagAnnotation = null;

        if (tagType.equals(TagType.TeamUser)) {
            TeamUserTag tag = (TeamUserTag) tagInfo.getTag();

            TeamUserTagAnnotation teamUserTagAnnotation = new TeamUserTagAnnotation();
            teamUserTagAnnotation.setTeamId(tag.getTeamId());
            teamUserTagAnnotation.setUserId(tag.getUserId());
            teamUserTagAnnotation.setId(tag.id);

            tagAnnotation = teamUserTagAnnotation;
        } else if (tagType.equals(TagType.User)) {
            UserTag tag = (UserTag) tagInfo.getTag();

            UserTagAnnotation userTagAnnotation = new UserTagAnnotation();
            userTagAnnotation.setUserId(tag.getUserId());
            userTagAnnotation.setId(tag.id);

            tagAnnotation = userTagAnnotation;
        } else if (tagType.equals(TagType.Group)) {
            GroupTag tag = (GroupTag) tagInfo.getTag();

            GroupTagAnnotation groupTagAnnotation = new GroupTagAnnotation();
            groupTagAnnotation.setName(tag.getName());
            groupTagAnnotation.setGroupName(tag.getGroupName());
            groupTagAnnotation.setId(tag.id);

            tagAnnotation = groupTagAnnotation;
        } else if (tagType.equals(TagType.Team)) {
            TeamTag tag = (TeamTag) tagInfo.getTag();

            TeamTagAnnotation teamTagAnnotation = new TeamTagAnnotation();
            teamTagAnnotation.setTeamId(tag.getTeamId());
            teamTagAnnotation.setId(tag.id);

            tagAnnotation = teamTagAnnotation;
        }
        return tagAnnotation;
    }
}

/*
 * Orders annotations first by sort index, then by where each annotation's tag sits in the shared
 * TagList. For that second step it looks the tag up through the team, user or group tag map passed
 * in. The sort index decides which annotation subtype is assumed and which TagList lookup is used,
 * so all four fields must be set before sorting.
 */
package com.galvano.spoch.utils.videos;

import com.galvano.spoch.models.tags.list.TagList;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.GroupTagAnnotation;
import com.galvano.spoch.models.videos.annotations.TeamTagAnnotation;
import com.galvano.spoch.models.videos.annotations.UserTagAnnotation;

import java.util.Comparator;
import java.util.Map;

public final class AnnotationComparator implements Comparator {
   public final TagList tagList;
   public final Map groupTags;
   public final Map userTags;
   public final Map teamTags;

   public AnnotationComparator(TagList tagList, Map groupTags, Map userTags, Map teamTags) {
      this.tagList = tagList;
      this.groupTags = groupTags;
      this.userTags = userTags;
      this.teamTags = teamTags;
   }

   // Sort index 1: team tags, 2: user tags, 3: group tags
   @Override
   public final int compare(Object o1, Object o2) {
      // The Comparator is raw, so any argument that is not an Annotation throws ClassCastException
      // here.
      Annotation a1 = (Annotation)o1;
      Annotation a2 = (Annotation)o2;
      int level1 = a1.getSortIndex();
      int level2 = a2.getSortIndex();
      if (level1 == level2) {
         int result = 0;
         // Index 1 assumes both are TeamTagAnnotation, 2 assumes UserTagAnnotation and 3 assumes
         // GroupTagAnnotation, so an annotation whose index disagrees with its class fails the
         // cast. Equal indexes outside 1 to 3 keep result 0 and compare as equal.
         if (level1 == 1) {
            String teamId1 = ((TeamTagAnnotation)a1).getTeamId();
            String teamId2 = ((TeamTagAnnotation)a2).getTeamId();
            int index1 = this.tagList.getIndexOfTeamTag(teamId1, this.teamTags);
            int index2 = this.tagList.getIndexOfTeamTag(teamId2, this.teamTags);
            // A negative result puts the earlier tag first; for example, list indexes 2 and 5 give
            // -3.
            result = index1 - index2;
         } else if (level1 == 2) {
            String userId1 = ((UserTagAnnotation)a1).getUserId();
            String userId2 = ((UserTagAnnotation)a2).getUserId();
            int index1 = this.tagList.getIndexOfUserTag(userId1, this.userTags);
            int index2 = this.tagList.getIndexOfUserTag(userId2, this.userTags);
            result = index1 - index2;
         } else if (level1 == 3) {
            String groupName1 = ((GroupTagAnnotation)a1).getGroupName();
            String tagName1 = ((GroupTagAnnotation)a1).getName();
            String groupName2 = ((GroupTagAnnotation)a2).getGroupName();
            String tagName2 = ((GroupTagAnnotation)a2).getName();
            int index1 = this.tagList.getIndexOfGroupTag(groupName1, tagName1, this.groupTags);
            int index2 = this.tagList.getIndexOfGroupTag(groupName2, tagName2, this.groupTags);
            result = index1 - index2;
         }

         return result;
      } else {
         // Different levels sort by index alone: a team annotation (1) against a group annotation
         // (3) gives -2, so team tags come first.
         return level1 - level2;
      }
   }
}

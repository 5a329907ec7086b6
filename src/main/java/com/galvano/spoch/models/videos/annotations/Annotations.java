/*
 * Holds the annotations of a video and answers time-based queries over them. Items live in one
 * final list that setItems refills in place, so a list obtained earlier from getItems sees the new
 * content. findFirstTimeTagByUserId and getListTagInfoByTimeId scan that list for tag annotations.
 * The latter converts lifetimes to frames through the given TimeDigitizer and colors each result
 * from ColorUtil.PALETTE.
 */
package com.galvano.spoch.models.videos.annotations;

import com.google.gson.annotations.SerializedName;
import com.galvano.media.base.TimeDigitizer;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.tags.application.TagInfo;
import com.galvano.spoch.models.tags.application.TagInfoT;
import com.galvano.spoch.models.tags.refactor.GroupTag;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.galvano.spoch.models.tags.refactor.TagType;
import com.galvano.spoch.models.videos.TimeFrame;
import com.galvano.spoch.utils.ColorUtil;
import com.galvano.spoch.utils.videos.AnnotationHelper;

import java.util.ArrayList;
import java.util.List;

public class Annotations extends BaseModel {
    @SerializedName("items")
    private final List<Annotation> items = new ArrayList<Annotation>();

    public Annotations() {
    }

    /**
     * Returns the largest lifetime start among UserTagAnnotations whose user id matches, ignoring
     * case, or -1 when the list is empty or nothing matches; for example, matches starting at 2.0
     * and 5.5 give 5.5. Matches with a null lifetime are skipped, and every scanned user tag must
     * have a non-null user id.
     */
    public double findFirstTimeTagByUserId(String tagUserId) {
        double firstTagTime = -1;
        if (items.size() <= 0) {
            return firstTagTime;
        }

        for (Annotation annotation : items) {
            if (annotation instanceof UserTagAnnotation) {
                String user = ((UserTagAnnotation) annotation).getUserId();
                if (user.equalsIgnoreCase(tagUserId)) {
                    TimeFrame frame = annotation.getLifeTime();
                    if (frame != null && (firstTagTime < frame.getStart())) {
                        firstTagTime = frame.getStart();
                    }
                }
            }

        }
        return firstTagTime;
    }

    public List<Annotation> getItems() {
        return this.items;
    }

    public List<TagInfo> getListTagInfoByTimeId(int atTime, TimeDigitizer timeDigitizer) {
        ArrayList taps = new ArrayList<>();
        for (Annotation annotation : getItems()) {
            if (annotation instanceof TeamUserTagAnnotation || annotation instanceof UserTagAnnotation ||
                    annotation instanceof GroupTagAnnotation || annotation instanceof TeamTagAnnotation) {
                // Both ends are converted with the same digitizer and compared inclusively, so
                // with start 10 and end 20, an atTime of 20 still matches. Tag annotations need a
                // non-null lifetime here.
                int start = timeDigitizer.toFrame(annotation.getLifeTime().getStart());
                int end = timeDigitizer.toFrame(annotation.getLifeTime().getEnd());
                if (atTime >= start && atTime <= end) {
                    TagBase tagBase = AnnotationHelper.toTagBase(annotation);
                    TagInfoT<TagBase> taginfo = null;
                    // Annotations that AnnotationHelper.toTagBase returns null for are skipped.
                    if (tagBase != null) taginfo = new TagInfo(tagBase);
		    if (taginfo != null) {
                        if (taginfo.getType().equals(TagType.Group.toString())) {
                            String groupName = ((GroupTag) taginfo.getTag()).getGroupName();
                            // Math.abs after % 6 keeps the index in 0..5: a hash of -7 gives -1,
                            // then 1.
                            String backGround = groupName == null ? ColorUtil.PALETTE[0] :
                                    ColorUtil.PALETTE[Math.abs(groupName.hashCode() % 6)];
                            taginfo.setmHexBackGround(backGround);
                        } else {
                            // Every non-group tag takes its color from the hash of the same
                            // localized string, so they all share one palette entry.
                            String userName = SpochApplication.getInstance().getString(R.string.and_me);
                            String backGround = userName == null ? ColorUtil.PALETTE[0] :
                                    ColorUtil.PALETTE[Math.abs(userName.hashCode() % 6)];
                            taginfo.setmHexBackGround(backGround);
                        }
                        taps.add(taginfo);
                    }
                }
            }
        }
        return taps;
    }

    /**
     * Clears the list first, so a null argument empties the list rather than being stored.
     */
    public void setItems(List<Annotation> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * Leaves any annotation that already has a createdFor untouched.
     */
    public void updateListAnnotationsCreatedFor(String canvasId) {
        for (Annotation annotation : items) {
            annotation.updateCreatedFor(canvasId);
        }
    }
}

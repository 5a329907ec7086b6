/*
 * Content of a thread revision: type, view info, tags, annotation changes and recording date.
 * RevisionAnnotations holds the annotation changes as a list of updates and a list of deleted ids,
 * both created empty. getLogBundle sorts the updates by annotation type and returns the counts as
 * strings in an analytics Bundle.
 */
package com.galvano.spoch.models.requests;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventProperty;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventValue;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.galvano.spoch.models.videos.ViewInfo;
import com.galvano.spoch.models.videos.annotations.AnnotationRequest;
import com.galvano.spoch.models.videos.annotations.AnnotationType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RevisionContent extends BaseModel {

    @SerializedName("type")
    public String type;
    @SerializedName("viewInfo")
    public ViewInfo viewInfo;
    @SerializedName("tags")
    public List<TagBase> tags;
    @SerializedName("annotations")
    public RevisionAnnotations annotations;
    @SerializedName("recorded")
    public Date recorded;

    public RevisionContent() {
        annotations = new RevisionAnnotations();
    }

    /**
     * Each update is counted at most once. It is checked first against the tag types and, if none
     * match, against the drawing types, where Callout adds to calloutCount and other drawing types
     * to drawCount. Types in neither set are not counted. For example, one tag type, one Callout
     * and one unknown type give tagCount 1, drawCount 0 and calloutCount 1. A null annotations or
     * updates list throws NullPointerException.
     */
    public Bundle getLogBundle() {
        int tagCount = 0;
        int drawCount = 0;
        int calloutCount = 0;
        for (AnnotationRequest annotationRequest : annotations.updates) {
            boolean isAnnotation = false;
            AnnotationType[] annotationTypes = AnnotationType.tagTypes();
            for (AnnotationType type : annotationTypes) {
                if (type.getValue().equals(annotationRequest.type)) {
                    isAnnotation = true;
                    tagCount++;
                    break;
                }
            }
            if (!isAnnotation) {
                annotationTypes = AnnotationType.drawingTypes();
                for (AnnotationType type : annotationTypes) {
                    if (type.getValue().equals(annotationRequest.type)) {
                        if (annotationRequest.type.equals(AnnotationType.Callout.getValue())) {
                            calloutCount++;
                        } else {
                            drawCount++;
                        }
                        break;
                    }
                }
            }

        }
        // Each count is formatted with the AnalyticsEventValue.Int pattern and stored as a string
        // under its property key.
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsEventProperty.TagCount.getValue(),
                String.format(AnalyticsEventValue.Int.getValue(), tagCount));
        bundle.putString(AnalyticsEventProperty.DrawCount.getValue(),
                String.format(AnalyticsEventValue.Int.getValue(), drawCount));
        bundle.putString(AnalyticsEventProperty.CalloutCount.getValue(),
                String.format(AnalyticsEventValue.Int.getValue(), calloutCount));
        return bundle;
    }

    public static class RevisionAnnotations extends BaseModel {
        @SerializedName("updates")
        public List<AnnotationRequest> updates;
        @SerializedName("deletes")
        public List<String> deletes;

        /**
         * Both lists start empty, so getLogBundle can loop over updates without a null check
         * unless a caller later replaces them.
         */
        public RevisionAnnotations() {
            updates = new ArrayList<>();
            deletes = new ArrayList<>();
        }
    }

}

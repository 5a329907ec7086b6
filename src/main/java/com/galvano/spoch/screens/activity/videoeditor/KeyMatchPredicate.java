package com.galvano.spoch.screens.activity.videoeditor;

import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.AnnotationType;


import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import org.apache.hc.core5.http.NameValuePair;

/**
 * The mode decides what type candidate must be. A mismatch throws ClassCastException.
 */
public final class KeyMatchPredicate implements Predicate {
    public final int matchMode;
    public final String matchValue;

    public KeyMatchPredicate(String value, int mode) {
        this.matchMode = mode;
        this.matchValue = value;
    }

    @Override
    public final boolean test(Object candidate) {
        int mode = this.matchMode;
        String value = this.matchValue;
        switch (mode) {
            case 0:
                Annotation annotation = (Annotation) candidate;
                int activityMode = VideoEditorActivity.DEFAULT_MODE;
                String canvasId = annotation.getCanvasId();
                String type = annotation.getType();
                // A missing canvas id or type never matches. The type must equal the Callout name
                // exactly.
                if (canvasId == null || type == null || !canvasId.equals(value) || !type.equals(AnnotationType.Callout.toString())) {
                    return false;
                }
                return true;
            case 1:
                // A system property whose key, lower-cased with '-' as '.', equals the value.
                return value.equals(((Map.Entry) candidate).getKey().toString().toLowerCase(Locale.ROOT).replace('-', '.'));
            case 2:
                // An environment variable whose key, lower-cased with '_' as '.', equals the value.
                return value.equals(((String) ((Map.Entry) candidate).getKey()).toLowerCase(Locale.ROOT).replace('_', '.'));
            case 3:
                // candidate must be a non-null String.
                return ((String) candidate).equals(value);
            default:
                // Any mode other than 0 to 3 lands here. It compares the pair's name with the
                // value, case-sensitively.
                NameValuePair nameValuePair = (NameValuePair) candidate;
                return nameValuePair.getName().equals(value);
        }
    }
}

/*
 * Holds one row of an annotation list: its canvas annotation, child annotations, selection and
 * expansion state, and start time. Rows compare by row index alone.
 */
package com.galvano.spoch.utils.videos;

import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation;

import java.util.ArrayList;

public class RowItem {

    public CanvasAnnotation annotation;
    public boolean selected = false;
    public ArrayList<Annotation> subItems = new ArrayList<Annotation>();
    public int rowIndex;
    public boolean expanded = false;
    public double startTime;

    /**
     * Two rows with the same rowIndex are equal even if their annotations or selection differ, so
     * a set or map keeps one row per index.
     */
    @Override
    public final boolean equals(Object other) {
        // self check
        if (this == other)
            return true;
        // type check, also rejects null
        if (!(other instanceof RowItem))
            return false;

        RowItem item = (RowItem) other;
        if (rowIndex == item.rowIndex)
            return true;

        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same field as equals, so equal rows always hash alike.
        return rowIndex;
    }
}

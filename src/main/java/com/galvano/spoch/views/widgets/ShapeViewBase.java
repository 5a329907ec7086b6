/*
 * Keeps one ShapeInfo per annotation in an insertion-ordered map and builds a drawable shape only
 * while the current video frame lies within that annotation's life time. onDraw then paints the
 * present, visible shapes in map order. Time arrives directly through refreshShapes or
 * updateShapes, or from a subject's TIME_ID_CHANGED notice, which is turned from a frame into
 * seconds with the delegate's TimeDigitizer. loadAnnotations has to fill the map first, and a
 * delegate with a digitizer has to be set, or every update returns false. A layout listener is
 * added on attach and removed on detach.
 */
package com.galvano.spoch.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Size;

import com.google.api.client.repackaged.com.google.common.base.Optional;
import com.galvano.media.base.TimeDigitizer;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.AnnotationColorType;
import com.galvano.spoch.models.videos.annotations.Annotations;
import com.galvano.spoch.models.videos.annotations.CalloutAnnotation;
import com.galvano.spoch.utils.VideoComponentObserver;
import com.galvano.spoch.utils.VideoComponentSubject;
import com.galvano.spoch.utils.VideoComponentSubjectImplement;
import com.galvano.spoch.views.shapes.Shape;
import com.galvano.spoch.views.shapes.ShapeFactory;
import com.galvano.spoch.views.shapes.ShapeInfo;
import com.galvano.spoch.views.shapes.SizeF;
import com.galvano.spoch.views.shapes.color.RGBA;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@AndroidEntryPoint
public class ShapeViewBase extends Hilt_ShapeViewBase implements VideoComponentObserver {

    public static final int INITIAL_INDEX = 0;

    @Inject public DeviceInfo deviceInfo;
    public final LinkedHashMap<String, ShapeInfo> shapeInfos = new LinkedHashMap<>();
    public ShapeSizeChangeListener layoutListener;
    public Size lastSize = new Size(0, 0);
    public Delegate delegate;
    /**
     * Stays -1.0 until updateShapes gets past its delegate checks; it is set before the size
     * check, so a view not yet measured still records the time.
     */
    public double currentTime = -1.0;
    public final ShapeFactory shapeFactory = new ShapeFactory(deviceInfo);
    public VideoComponentSubject subject;

    public ShapeViewBase(Context context) {
        super(context);
    }

    public ShapeViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Copies the entries into a list, sorts it stably, then clears the map and reinserts the
     * entries, because reinsertion is the only way to change a LinkedHashMap's iteration order.
     */
    public final void sortShapeInfos() {
        List<Map.Entry<String, ShapeInfo>> list = new LinkedList<Map.Entry<String, ShapeInfo>>(shapeInfos.entrySet());

        // Sort Hash Map
        Collections.sort(list, new ShapeViewShapeInfoComparator());

        // Add data from sorted list to hashmap
        shapeInfos.clear();
        for (Map.Entry<String, ShapeInfo> entry : list) {
            shapeInfos.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Passes resize=false, so only entries whose shape presence changed are replaced.
     */
    public boolean refreshShapes(double time) {
        return updateShapes(time, false);
    }

    /**
     * Returns true only if at least one entry was replaced. For each annotation, the time and the
     * life-time bounds are converted to frames. A frame inside the inclusive range gets a shape
     * from the factory; a frame outside gets a ShapeInfo built with an absent Optional. For
     * example, with bounds mapping to frames 30 and 90, frames 30 through 90 build a shape, while
     * 29 and 91 do not.
     */
    public final boolean updateShapes(double time, boolean resize) {
        if (delegate == null)
            return false;

        if (delegate.getTimeDigitizer() == null)
            return false;

        currentTime = time;

        boolean didUpdate = false;
        SizeF size = new SizeF(getMeasuredWidth(), getMeasuredHeight());
        TimeDigitizer timeDigitizer = delegate.getTimeDigitizer();

        // Measured size is zero before the first layout, so nothing is built at that point and
        // false is returned.
        if (size.width <= 0 || size.height <= 0) {
            return didUpdate;
        }

        for (Map.Entry<String, ShapeInfo> entry : shapeInfos.entrySet()) {
            ShapeInfo shapeInfo = entry.getValue();

            Annotation annotation = shapeInfo.annotation;

            // The same for every entry; only the annotation bounds differ per iteration.
            int frame = timeDigitizer.toFrame(time);
            int shapeFrameStart = timeDigitizer.toFrame(annotation.getLifeTime().getStart());
            int shapeFrameEnd = timeDigitizer.toFrame(annotation.getLifeTime().getEnd());

            Optional<Shape> highlightColor = Optional.absent();
            
            ShapeInfo info;

            if (frame < shapeFrameStart) {
                info = new ShapeInfo(annotation, highlightColor);
            }
            else if (frame > shapeFrameEnd) {
                info = new ShapeInfo(annotation, highlightColor);
            }
            else {
                info = shapeFactory.toShapeInfo(annotation, size);
            }

            // Unless this is a resize, an entry is replaced only when isPresent() on the old shape differs
            // from isPresent() on the new one.
            if (!resize && shapeInfo.shape.isPresent() == info.shape.isPresent() )
                continue;

            // The key was set from the same getId() in loadAnnotations, so put only replaces a
            // value. That is not a structural change to a LinkedHashMap, so the running iteration
            // goes on and the entry keeps its place in draw order.
            shapeInfos.put(annotation.getId(), info);
            didUpdate = true;
        }

        // Redraws only when something changed; invalidate leads to onDraw.
        if (didUpdate) {
            invalidate();
        }

        return didUpdate;
    }

    /**
     * Converts the frame to seconds and runs a normal refresh; without a delegate or digitizer it
     * does nothing.
     */
    public final void refreshShapesForFrame(int frame) {
        if (delegate == null)
            return;

        if (delegate.getTimeDigitizer() == null)
            return;

        double time = delegate.getTimeDigitizer().frameToSeconds(frame);

        refreshShapes(time);
    }

    /**
     * Sorts the caller's list in place, non-callouts before callouts, keeping their relative order
     * because the sort is stable. If two annotations share an id, the later value wins but keeps
     * the earlier position. Every entry starts without a built shape, so nothing appears until the
     * next update. An empty list just clears the view.
     */
    public final void loadAnnotations(List<Annotation> annotations) {
        shapeInfos.clear();

        if (!annotations.isEmpty())
            Collections.sort(annotations, new ShapeViewAnnotationComparator());

        for (Annotation annotation : annotations) {
            Optional<Shape> highlightColor = Optional.absent();
            ShapeInfo info =
                    new ShapeInfo(annotation, highlightColor);

            shapeInfos.put(annotation.getId(), info);
        }

        invalidate();
    }

    public void setAnnotations(List<Annotation> annotations) {
        loadAnnotations(annotations);
    }

    public void setAnnotations(Annotations annotations) {
        List<Annotation> annotationList = annotations.getItems();
        setAnnotations(annotationList);
    }

    public Delegate getDelegate() {
        return delegate;
    }

    /**
     * Each call makes a new bridge around this view and gives it to the shape factory, replacing
     * any earlier bridge.
     */
    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
        ViewListenerBridge bridge = new ViewListenerBridge(this);

        shapeFactory.viewHolder = bridge;
    }

    /**
     * The subject must be non-null; this view registers itself so it receives onVideoUpdate calls.
     */
    public void setSubject(VideoComponentSubject subject) {
        this.subject = subject;
        this.subject.addObserver(this);
    }

    /*
     * ************************************************************************
     * -- Layout Methods                                                      *
     * ************************************************************************
     */

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new listener is made on each attach and is the one removed on the next detach.
        layoutListener = new ShapeSizeChangeListener(this);
        addOnLayoutChangeListener(layoutListener);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeOnLayoutChangeListener(layoutListener);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With no delegate, shapes are always drawn; a delegate can stop drawing through
        // shouldDraw.
        if (delegate != null) {
            if (!delegate.shouldDraw()) {
                return;
            }
        }

        // Map order is paint order, so entries later in the map, callouts after sorting, are drawn
        // on top.
        for (Map.Entry<String, ShapeInfo> entry : shapeInfos.entrySet()) {
            ShapeInfo shapeInfo = entry.getValue();
            if ( !shapeInfo.shape.isPresent() ) {
                continue;
            }

            Shape shape = shapeInfo.shape.get();
            if (!shape.visible) {
                continue;
            }

            shape.draw(canvas);
        }
    }

    /*
     * ************************************************************************
     * -- VideoComponentObserver                                              *
     * ************************************************************************
     */

    @Override
    public final void onVideoUpdate() {
        // Only TIME_ID_CHANGED is handled, and its time id is treated as a frame number.
        VideoComponentSubjectImplement.ACTION action = subject.getAction();

        if (action == null) {
            return;
        }

        switch (action) {
            case TIME_ID_CHANGED:
                int timeId = subject.getTimeId();
                refreshShapesForFrame(timeId);
                break;
            default:
                break;
        }
    }

    /**
     * Of these methods, this class itself calls only getTimeDigitizer and shouldDraw.
     */
    public interface Delegate {
        AnnotationColorType getColorType();
        double getCurrentTime();
        void setShapeColor(int argb);
        TimeDigitizer getTimeDigitizer();
        int getSelectedIndex();
        RGBA getShapeColor();
        boolean shouldDraw();
        void setShapeHighlight(String shapeId, boolean shouldHighlight, boolean animated);
        void clearSelection();
    }

    /**
     * Ranks plain annotations 0 and callouts 1, so a plain annotation compared with a callout
     * gives 0 - 1 = -1 and sorts first.
     */
    public class ShapeViewAnnotationComparator implements Comparator<Annotation> {

        @Override
        public final int compare(Annotation o1, Annotation o2) {
            // Yields negative integer if o1 < o2, yields positive if o1 > o2.
            int index1 = o1 instanceof CalloutAnnotation ? 1 : 0;
            int index2 = o2 instanceof CalloutAnnotation ? 1 : 0;

            return index1 - index2;
        }
    }

    public class ShapeViewShapeInfoComparator implements Comparator<Map.Entry<String, ShapeInfo>> {

        @Override
        public final int compare(Map.Entry<String, ShapeInfo> o1, Map.Entry<String, ShapeInfo> o2) {
            // Yields negative integer if o1 < o2, yields positive if o1 > o2.

            ShapeInfo info1 = o1.getValue();
            // A null ShapeInfo or annotation ranks -1, so such entries sort before both plain
            // annotations and callouts.
            int index1 = -1;
            if (info1 != null && info1.annotation != null)
                index1 = info1.annotation instanceof CalloutAnnotation ? 1 : 0;

            ShapeInfo info2 = o2.getValue();
            int index2 = -1;
            if (info2 != null && info2.annotation != null)
                index2 = info2.annotation instanceof CalloutAnnotation ? 1 : 0;

            return index1 - index2;
        }
    }
}

/*
 * Indexes a set of annotations by the video frame where each one starts, so callers can get
 * everything that begins on a frame or search backward for the nearest earlier frame that has
 * tags. The constructor and setAnnotationItems both rebuild the sorted map from the current
 * Annotations, and the per-frame lookups only read that map. The group tag and user tag queries
 * scan the full item list instead, so they ignore frames completely. Each frame's
 * AnnotationTimeSet holds every annotation starting there, plus the same annotations split into
 * typed lists.
 */
package com.galvano.spoch.models.videos.annotations;

import com.galvano.media.base.TimeDigitizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class AnnotationsDatabase {

    private Annotations annotations;
    private final TimeDigitizer timeDigitizer;
    /**
     * Keyed by the frame number from the time digitizer. Because the map is sorted, getTimeTable
     * returns sets in ascending frame order and getPreviousTimeSetFrom can step backward with
     * lowerEntry.
     */
    private final TreeMap<Integer, AnnotationTimeSet> timeIdToAnnotations = new TreeMap<>();

    public AnnotationsDatabase(Annotations annotations, TimeDigitizer timeDigitizer) {
        this.annotations = annotations;
        this.timeDigitizer = timeDigitizer;
        this.createAnnotationMaps();
    }

    private void createAnnotationMaps() {

        // Iterates over a copy of the items. Clearing the map first means a rebuild never keeps
        // sets left over from the previous annotations.
        final ArrayList<Annotation> annotationArray = new ArrayList(annotations.getItems());
        timeIdToAnnotations.clear();

        for (Annotation annotation : annotationArray) {
            if(annotation == null)
                continue;

            // Only the start of the lifetime picks the bucket, so an annotation that spans many
            // frames is stored once, under its first frame.
            final int timeId = timeDigitizer.toFrame(annotation.getLifeTime().getStart());
            // Creates the set only the first time a frame is seen, so later annotations on the
            // same frame join the existing set.
            timeIdToAnnotations.putIfAbsent(timeId, new AnnotationTimeSet(timeId));

            final AnnotationTimeSet annotationTimeSet = timeIdToAnnotations.get(timeId);
            Objects.requireNonNull(annotationTimeSet);
            annotationTimeSet.allAnnotations.add(annotation);

            // The first matching type wins, so each annotation goes into exactly one typed list as
            // well as allAnnotations. Any DrawAnnotation subclass, such as a box or circle, lands
            // in drawAnnotations.
            if (annotation instanceof CanvasAnnotation)
                annotationTimeSet.canvasAnnotations.add(annotation);
            else if (annotation instanceof DrawAnnotation)
                annotationTimeSet.drawAnnotations.add(annotation);
            else if (annotation instanceof TagAnnotation)
                annotationTimeSet.tagAnnotations.add(annotation);
            else
                annotationTimeSet.unknownAnnotations.add(annotation);
        }
    }

    /**
     * Returns the stored list itself, not a copy. When nothing starts on that frame it returns a
     * new empty list.
     */
    public Iterable<Annotation> getAnnotationsForTimeId(int timeId){
        if (timeIdToAnnotations.containsKey(timeId))
            return timeIdToAnnotations.get(timeId).allAnnotations;
        else
            return new ArrayList<>();
    }

    public Iterable<GroupTagAnnotation> getGroupTagAnnotations() {
        final ArrayList<Annotation> annotationArray = new ArrayList(annotations.getItems());

        ArrayList<GroupTagAnnotation> groupTags = new ArrayList<>();

        for (Annotation annotation : annotationArray) {
            if (annotation instanceof GroupTagAnnotation)
                groupTags.add((GroupTagAnnotation) annotation);
        }

        return groupTags;
    }

    /**
     * Finds the nearest frame strictly before fromTimeId whose set holds tag annotations, skipping
     * frames without tags. With keys 10, 20 and 30 and tags only at 10, a call with 35 checks 30,
     * then 20, then returns the set at 10. A call with 10 or less returns null because no smaller
     * key exists.
     */
    public AnnotationTimeSet getPreviousTimeSetFrom(Integer fromTimeId){
        if (timeIdToAnnotations.isEmpty())
            return null;
        // While fromTimeId is above the smallest key, a lower key always exists, so lowerEntry
        // cannot return null inside the loop.
        while(fromTimeId > timeIdToAnnotations.firstKey()) {
            Map.Entry<Integer, AnnotationTimeSet> entry = timeIdToAnnotations.lowerEntry(fromTimeId);
            Objects.requireNonNull(entry);
            if (!entry.getValue().tagAnnotations.isEmpty())
                return entry.getValue();

            fromTimeId = entry.getKey();
        }

        return null;
    }

    public Iterable<Annotation> getTagAnnotations(int timeId){
        if (timeIdToAnnotations.containsKey(timeId))
            return timeIdToAnnotations.get(timeId).tagAnnotations;
        else
            return new ArrayList<>();
    }

    /**
     * Returns the map's live values view, so it reflects later rebuilds.
     */
    public Iterable<AnnotationTimeSet> getTimeTable(){
        return timeIdToAnnotations.values();
    }

    public Iterable<UserTagAnnotation> getUserTagAnnotations() {
        final ArrayList<Annotation> annotationArray = new ArrayList(annotations.getItems());

        ArrayList<UserTagAnnotation> userTags = new ArrayList<>();

        for (Annotation annotation : annotationArray) {
            if (annotation instanceof UserTagAnnotation)
                userTags.add((UserTagAnnotation) annotation);
        }

        return userTags;
    }

    /**
     * Requires a set at timeId: for a frame with no annotations, get returns null and this call
     * throws NullPointerException.
     */
    public boolean hasDrawAnnotationsAt(int timeId){
        return timeIdToAnnotations.get(timeId).hasDrawAnnotations();
    }

    /**
     * Has the same requirement: a frame with no set throws instead of returning false.
     */
    public boolean hasTagAnnotationsAt(int timeId){
        return timeIdToAnnotations.get(timeId).hasTagAnnotations();
    }

    /**
     * Assigns the field before rebuilding because createAnnotationMaps reads it.
     */
    public void setAnnotationItems(Annotations items) {
        this.annotations = items;
        this.createAnnotationMaps();
    }

    /** Wrapper class to hold annotations for a given time.  Easy access to only draw annotations
     *
     **/
    public static class AnnotationTimeSet {
        /**
         * These four typed lists split allAnnotations: every annotation added here also goes into
         * exactly one of them.
         */
        private final List<Annotation> tagAnnotations = new ArrayList<>();
        private final List<Annotation> drawAnnotations = new ArrayList<>();
        private final List<Annotation> canvasAnnotations = new ArrayList<>();
        private final List<Annotation> unknownAnnotations = new ArrayList<>();
        private final List<Annotation> allAnnotations = new ArrayList<>();
        private final Integer timeId;

        public AnnotationTimeSet(Integer timeId) {
            this.timeId = timeId;
        }

        public List<Annotation> getAnnotations() {
            return allAnnotations;
        }

        public Iterable<Annotation> getDrawAnnotations(){
            return drawAnnotations;
        }

        public Iterable<Annotation> getTagAnnotations(){
            return tagAnnotations;
        }

        public Integer getTimeId() {
            return timeId;
        }

        public boolean hasDrawAnnotations(){
            return drawAnnotations.size() != 0;
        }

        public boolean hasTagAnnotations(){
            return tagAnnotations.size() != 0;
        }
    }
}

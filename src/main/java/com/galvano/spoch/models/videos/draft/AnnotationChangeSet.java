/*
 * Tracks which annotations of a video draft were added, updated or deleted, in three tables keyed
 * by annotation id, and folds repeated edits of the same id together. Single edits go through
 * added, updated and deleted; merge applies another change set on top, and fromThreadDraft loads a
 * draft's three lists. The edit-state field records the id and kind of the latest add or update,
 * and is cleared when a deletion is recorded or on clear. toAnnotationRevision and
 * toThreadRevision turn the tables into a revision request with updates and deletes.
 */
package com.galvano.spoch.models.videos.draft;

import androidx.annotation.NonNull;

import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.requests.RevisionContent;
import com.galvano.spoch.models.requests.ThreadRevisionParams;
import com.galvano.spoch.models.videos.annotations.Annotation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AnnotationChangeSet extends BaseModel {

    /**
     * Id and kind of the latest single add or update; the one-argument constructor starts at
     * UNKNOWN, and added then sets the real type.
     */
    public static class AnnotationEditStateData extends BaseModel {
        public String key;
        public EditType editType;

        public AnnotationEditStateData(String key, EditType editType) {
            this.key = key;
            this.editType = editType;
        }

        public AnnotationEditStateData(String key) {
            this.key = key;
            this.editType = EditType.UNKNOWN;
        }
    }

    public enum EditType {
        ADDED, UPDATED, DELETED, UNKNOWN
    }

    /**
     * The declared type is HashMap but each table is a LinkedHashMap, so values() and the lists
     * built from it keep the order in which ids were first inserted; putting an existing id again
     * replaces its value without moving it.
     */
    private final HashMap<String, Annotation> addedAnnotationTable = new LinkedHashMap<>();
    private final HashMap<String, Annotation> updatedAnnotationTable = new LinkedHashMap<>();
    private final HashMap<String, Annotation> deletedAnnotationTable = new LinkedHashMap<>();
    private AnnotationEditStateData editStateData;

    public void deleted(List<Annotation> annotations) {
        for (Annotation annotation : annotations) {
            deleted(annotation);
        }
    }

    public void updated(List<Annotation> annotations) {
        for (Annotation annotation : annotations) {
            updated(annotation);
        }
    }

    public void added(List<Annotation> annotations) {
        for (Annotation annotation : annotations) {
            added(annotation);
        }
    }

    /**
     * Example: deleting a saved annotation "a" puts it in the deleted table; adding "a" again
     * removes it from there and records it as updated with edit type UPDATED, so the revision
     * sends an update for it instead of a delete.
     */
    public void added(Annotation annotation) {
        this.editStateData = new AnnotationEditStateData(annotation.getId());

        Annotation deletedAnnotation = deletedAnnotationTable.remove(annotation.getId());

        // This annotation is deleted and then re-added.
        if (deletedAnnotation != null) {
            updatedAnnotationTable.put(annotation.getId(), annotation);
            this.editStateData.editType = EditType.UPDATED;
        } else {
            addedAnnotationTable.put(annotation.getId(), annotation);
            this.editStateData.editType = EditType.ADDED;
        }
    }

    public List<Annotation> addedAnnotations() {
        return new ArrayList<>(addedAnnotationTable.values());
    }

    /**
     * Empties all three tables and drops the edit state, so isEmpty returns true afterwards.
     */
    public void clear() {
        addedAnnotationTable.clear();
        updatedAnnotationTable.clear();
        deletedAnnotationTable.clear();

        this.editStateData = null;
    }

    @NonNull
    @Override
    public AnnotationChangeSet clone() {
        AnnotationChangeSet clonedChanges = new AnnotationChangeSet();
        clonedChanges.addedAnnotationTable.putAll(this.addedAnnotationTable);
        clonedChanges.updatedAnnotationTable.putAll(this.updatedAnnotationTable);
        clonedChanges.deletedAnnotationTable.putAll(this.deletedAnnotationTable);

        if (this.editStateData != null) {
            clonedChanges.editStateData = new AnnotationEditStateData(this.editStateData.key, this.editStateData.editType);
        }

        return clonedChanges;
    }

    /**
     * Example: added(a) then deleted(a) leaves "a" in no table and, because of the early return,
     * keeps the edit state set by added(a). Deleting an id that is not in the added table replaces
     * any pending update and clears the edit state.
     */
    public void deleted(Annotation annotation) {
        Annotation addedAnnotation = addedAnnotationTable.remove(annotation.getId());

        // This annotation was new and then deleted, so there is nothing left to delete.
        if (addedAnnotation != null) {
            return;
        }

        // Drop any pending update of this annotation and record the deletion instead.
        updatedAnnotationTable.remove(annotation.getId());
        deletedAnnotationTable.put(annotation.getId(), annotation);

        this.editStateData = null;
    }

    public List<Annotation> deletedAnnotations() {
        return new ArrayList<>(deletedAnnotationTable.values());
    }

    /**
     * Reads the summary of the changes made from the ThreadDraft
     * @param threadDraft Status data
     */
    public void fromThreadDraft(ThreadDraft threadDraft) {
        // Adds run first, so a later update of the same id replaces the added entry, and a later
        // delete cancels the add instead of being recorded.
        this.added(threadDraft.getAddedAnnotations());
        this.updated(threadDraft.getUpdatedAnnotations());
        this.deleted(threadDraft.getDeletedAnnotations());
    }

    public AnnotationEditStateData getEditStateData() {
        return editStateData;
    }

    public boolean isAdded(Annotation annotation) {
        return this.addedAnnotationTable.get(annotation.getId()) != null;
    }

    public boolean isDeleted(Annotation annotation) {
        return this.deletedAnnotationTable.get(annotation.getId()) != null;
    }

    /**
     * Only the three tables are checked; the edit state is ignored.
     */
    public boolean isEmpty() {
        return this.addedAnnotationTable.isEmpty() && this.updatedAnnotationTable.isEmpty() && this.deletedAnnotationTable.isEmpty();
    }

    public boolean isUpdated(Annotation annotation) {
        return this.updatedAnnotationTable.get(annotation.getId()) != null;
    }

    /**
     * Its adds go through added, so they can turn earlier deletes into updates and reset the edit
     * state. Its updates and deletes are folded in directly and leave the edit state unchanged.
     */
    public void merge(AnnotationChangeSet changeSet) {
        this.added(changeSet.addedAnnotations());

        for (Map.Entry<String, Annotation> annotationPair : changeSet.updatedAnnotationTable.entrySet()) {
            String key = annotationPair.getKey();
            Annotation annotation = annotationPair.getValue();

            // If we have already added this annotation, we just update that record.
            Annotation addedAnnotation = addedAnnotationTable.get(key);
            if (addedAnnotation != null) {
                // Replacing the value in place keeps the id at its first position in the added
                // order.
                this.addedAnnotationTable.put(key, annotation);

            } else {
                this.updatedAnnotationTable.put(key, annotation);
            }

            // An update means the annotation still exists, so any recorded deletion of this id is
            // dropped.
            this.deletedAnnotationTable.remove(key);
        }

        for (Map.Entry<String, Annotation> annotationPair : changeSet.deletedAnnotationTable.entrySet()) {
            String key = annotationPair.getKey();
            Annotation annotation = annotationPair.getValue();

            // If we have already added this annotation, we just remove that from added records
            // Imagine user adds an annotation and deletes it again in a single session.
            Annotation addedAnnotation = addedAnnotationTable.get(key);
            if (addedAnnotation != null) {
                this.addedAnnotationTable.remove(key);

            } else {
                // Otherwise the deletion replaces any pending update, as in deleted(Annotation).
                this.updatedAnnotationTable.remove(key);
                this.deletedAnnotationTable.put(key, annotation);
            }
        }
    }

    /**
     * Example: added {a}, updated {b}, deleted {c} gives updates [request of a, request of b] and
     * deletes ["c"]; added entries always come before updated ones.
     */
    public RevisionContent.RevisionAnnotations toAnnotationRevision() {
        RevisionContent.RevisionAnnotations revisionAnnotations = new RevisionContent.RevisionAnnotations();
        // addedAnnotations returns a new list, so appending the updated ones leaves the table
        // unchanged.
        List<Annotation> annotations = addedAnnotations();
        annotations.addAll(updatedAnnotations());
        for (Annotation annot : annotations) {
            revisionAnnotations.updates.add(annot.getAnnotationRequest());
        }

        for (Annotation annot : deletedAnnotations()) {
            revisionAnnotations.deletes.add(annot.getId());
        }

        return revisionAnnotations;
    }

    public ThreadRevisionParams toThreadRevision() {
        ThreadRevisionParams threadRevisionParams = new ThreadRevisionParams();
        threadRevisionParams.content = new RevisionContent();
        threadRevisionParams.content.annotations = toAnnotationRevision();
        // The content type is fixed to "Video", and only the annotation part of the content is
        // filled in.
        threadRevisionParams.content.type = "Video";
        return threadRevisionParams;
    }

    /**
     * The type starts as ADDED and stays that way while the id is still in the added table,
     * because the annotation is still a new one. Otherwise the annotation goes to the updated
     * table and the type becomes UPDATED.
     */
    public void updated(Annotation annotation) {
        this.editStateData = new AnnotationEditStateData(annotation.getId(), EditType.ADDED);

        // If this is the case, we just update the same old new created annotation
        if (this.addedAnnotationTable.containsKey(annotation.getId())) {
            this.addedAnnotationTable.put(annotation.getId(), annotation);

        } else {
            this.editStateData.editType = EditType.UPDATED;
            this.updatedAnnotationTable.put(annotation.getId(), annotation);
        }
    }

    public List<Annotation> updatedAnnotations() {
        return new ArrayList<>(updatedAnnotationTable.values());
    }
}

/*
 * Undo/redo history of change-set snapshots with a cursor on the current one; the listener is
 * called after each clear, insert and move. Cursor -1 means before the first snapshot, where
 * getCurrent gives an empty change set.
 */
package com.galvano.spoch.models.videos.draft;

import com.galvano.spoch.models.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class AnnotationChangeSetStack extends BaseModel {

    public interface OnStackChangedListener {
        void onChanged(AnnotationChangeSetStack stackResult);
    }

    /**
     * Upper limit on the history length; an insert past it drops the oldest snapshot.
     */
    private final int MAX_SNAPSHOTS = 1000;

    private OnStackChangedListener onStackChangedListener;
    private int cursor = -1;

    private List<AnnotationChangeSet> snapshots = new ArrayList<>();

    private void raiseChangedEvent() {
        if (this.onStackChangedListener != null) {
            this.onStackChangedListener.onChanged(this);
        }
    }

    /**
     * Moving back is allowed down to cursor -1, the state before any snapshot.
     */
    public boolean canMoveBackward() {
        return this.cursor >= 0;
    }

    public boolean canMoveForward() {
        return this.cursor < this.snapshots.size() - 1;
    }

    public void clear() {
        snapshots.clear();
        cursor = -1;

        raiseChangedEvent();
    }

    /**
     * Returns a clone, so callers can edit it without changing the stored snapshot; with no
     * snapshots it returns null, even at cursor -1.
     */
    public AnnotationChangeSet getCurrent() {
        if (this.cursor < -1) {
            return null;
        }

        if (this.snapshots.isEmpty()) {
            return null;
        }

        if (this.cursor == -1) {
            return new AnnotationChangeSet();
        }

        return this.snapshots.get(this.cursor).clone();
    }

    /**
     * Example: with five snapshots and the cursor at 2, insert removes indices 3 and 4, appends
     * the copy as index 3 and moves the cursor to 3.
     */
    public void insert(AnnotationChangeSet changeSet) {
        AnnotationChangeSet currentVersion = changeSet.clone();

        // Clear all future snapshots from our history after cursor.
        this.snapshots.subList(this.cursor + 1, this.snapshots.size()).clear();

        // Add the new snapshot to history
        this.snapshots.add(currentVersion);

        // If we have hit the max number of iterations, we remove the oldest one.
        if (this.snapshots.size() > MAX_SNAPSHOTS) {
            this.snapshots.remove(0);
        }

        // Since we've added one snapshot the cursor will be at the end
        this.cursor = this.snapshots.size() - 1;

        raiseChangedEvent();
    }

    public void moveBackward() {
        // Stops at -1, and the listener is called even when the cursor did not move.
        this.cursor = Math.max(-1, this.cursor - 1);
        raiseChangedEvent();
    }

    public void moveForward() {
        // Stops at the last index; with no snapshots the cursor stays at -1.
        this.cursor = Math.min(this.snapshots.size() - 1, this.cursor + 1);
        raiseChangedEvent();
    }

    public void setOnStackChangedListener(OnStackChangedListener onStackChangedListener) {
        this.onStackChangedListener = onStackChangedListener;
    }

    public int stackSize() {
        return this.snapshots.size();
    }
}

package runnables;

import com.galvano.spoch.utils.layout.TabletEditVideoLayoutUpdater;

/**
 * Runs after a tablet edit-layout switch: kind 0 puts the annotations list into the edit panel's
 * annotation container, kind 1 puts it back into the root container.
 */
public final class EditLayoutRunnable implements Runnable {
    public final TabletEditVideoLayoutUpdater updater;
    public final int kind;

    public EditLayoutRunnable(TabletEditVideoLayoutUpdater updater, int kind) {
        this.updater = updater;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                updater.annotationContainer.addView(updater.annotationsController);
                break;
            default:
                updater.rootContainer.addView(updater.annotationsController);
        }
    }
}

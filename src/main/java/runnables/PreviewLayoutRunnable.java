package runnables;

import android.view.View;
import android.view.ViewGroup;

import com.galvano.spoch.utils.layout.PhonePreviewVideoLayoutUpdater;

/**
 * Runs after a phone preview layout switch, once the new layout params are set: kind 1
 * (compact) hides the bottom bar, kind 0 (expanded) shows it at tab height.
 */
public final class PreviewLayoutRunnable implements Runnable {
    public final PhonePreviewVideoLayoutUpdater updater;
    public final int tabHeight;
    public final int kind;

    public PreviewLayoutRunnable(PhonePreviewVideoLayoutUpdater updater, int tabHeight, int kind) {
        this.updater = updater;
        this.tabHeight = tabHeight;
        this.kind = kind;
    }

    @Override
    public void run() {
        View bottomBar = updater.placeholderView;
        if (kind == 1) {
            bottomBar.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams barParams = bottomBar.getLayoutParams();
            barParams.height = tabHeight;
            bottomBar.setLayoutParams(barParams);
            bottomBar.setVisibility(View.VISIBLE);
        }
    }
}

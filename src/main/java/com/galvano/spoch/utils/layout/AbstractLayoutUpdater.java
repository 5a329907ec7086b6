/*
 * Gives layout updaters a shared click helper and a setLayoutMode dispatcher that calls the
 * subclass's compact or expanded method. Any mode other than 1 or 2 changes nothing.
 */
package com.galvano.spoch.utils.layout;

import android.view.View;

public abstract class AbstractLayoutUpdater implements LayoutUpdater {
    public static void setViewClickable(View view, boolean clickable) {
        view.setClickable(clickable);
        view.setClickable(clickable);
    }

    // 1: compact layout, 2: expanded layout
    public final void setLayoutMode(int layoutMode) {
        switch (layoutMode) {
            case 1:
                applyCompactLayout();
                break;
            case 2:
                applyExpandedLayout();
                break;
        }
    }
}

/*
 * Immutable popup menu entry holding a key, a display title and an enabled flag, all fixed at
 * construction.
 */
package com.galvano.spoch.models.popupmenu;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class PopupMenuItem implements Serializable {

    public final String key;
    public final String menuItemTitle;
    public final boolean isEnabled;

    public PopupMenuItem(@NonNull String key, @NonNull String menuItemTitle, boolean isEnabled) {
        this.menuItemTitle = menuItemTitle;
        this.isEnabled = isEnabled;
        this.key = key;
    }

}

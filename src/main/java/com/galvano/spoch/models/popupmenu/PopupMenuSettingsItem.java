/*
 * Serializable holder of one settings menu label, set once in the constructor and read only
 * through its getter.
 */
package com.galvano.spoch.models.popupmenu;

import java.io.Serializable;

public class PopupMenuSettingsItem implements Serializable {
    private String menuItemLabel;

    public PopupMenuSettingsItem(String menuItemLabel) {
        this.menuItemLabel = menuItemLabel;
    }

    public String getMenuItemLabel() {
        return menuItemLabel;
    }
}

/*
 * Forwards a click on an offset row to TagOffsetSettingsAdapter.toggleExpansion for that row's
 * holder. Bind registers mode 0 on the header and mode 1 on the body. Both modes do the same
 * thing, so tapping either part expands or collapses the row.
 */
package com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.tagoffsetsettings;

import android.view.View;

public final class TagOffsetClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final TagOffsetSettingsAdapter adapter;
    public final TagOffsetSettingsAdapter.PopupMenuTagOffsetItemHolder holder;

    public TagOffsetClickListener(TagOffsetSettingsAdapter adapter, TagOffsetSettingsAdapter.PopupMenuTagOffsetItemHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override public void onClick(View view) {
        switch (mode) {
            case 0:
                adapter.toggleExpansion(holder);
                return;
            default:
                adapter.toggleExpansion(holder);
                return;
        }
    }
}

/*
 * Header row that adds nothing to HeaderViewHolder beyond giving this list its own holder type.
 */
package com.galvano.spoch.screens.dialog.edittag;

import android.view.View;

import com.galvano.spoch.views.widgets.HeaderViewHolder;

public class TagHeaderViewHolder extends HeaderViewHolder {

    public TagHeaderViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Group header row whose name TextView is optional: text stays null when the item layout lacks
 * textview_header_name, so callers check it before use.
 */
package com.galvano.spoch.screens.dialog.edittag;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvano.spoch.R;
import com.galvano.spoch.views.widgets.HeaderGroupViewHolder;

public class TagHeaderGroupViewHolder extends HeaderGroupViewHolder {

    @BindView(R.id.textview_header_name)
    @Nullable
    public TextView text;

    public TagHeaderGroupViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }
}

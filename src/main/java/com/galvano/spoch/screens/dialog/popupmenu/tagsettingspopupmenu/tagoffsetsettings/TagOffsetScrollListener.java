/*
 * Draws an outline on an offset row's card while its number picker moves. The holder is stored as
 * a plain ViewHolder and cast to PopupMenuTagOffsetItemHolder on each event, so it must come from
 * TagOffsetSettingsAdapter.
 */
package com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.tagoffsetsettings;

import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.SpochApplication;

public final class TagOffsetScrollListener implements NumberPicker.OnScrollListener {
    public final RecyclerView.ViewHolder holder;

    public TagOffsetScrollListener(RecyclerView.ViewHolder viewHolder) { holder = viewHolder;
    }

    // Highlights the card outline while the picker is being scrolled.
    @Override public void onScrollStateChange(NumberPicker numberPicker, int scrollState) {
        RecyclerView.ViewHolder viewHolder;
        switch (scrollState) {
            // State 0 is NumberPicker's idle state, so the outline is removed once scrolling
            // stops.
            case 0:
                viewHolder = this.holder;
                ((TagOffsetSettingsAdapter.PopupMenuTagOffsetItemHolder) viewHolder).card.setStrokeWidth(0);
                return;
            // States 1 and 2 are touch scrolling and flinging. The stroke width comes from the
            // default_corner_radius dimension in pixels. Any other state leaves the card
            // unchanged.
            case 1:
            case 2:
                viewHolder = this.holder;
                ((TagOffsetSettingsAdapter.PopupMenuTagOffsetItemHolder) viewHolder).card.setStrokeWidth(SpochApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.default_corner_radius));
                return;
            default:
        }
    }
}

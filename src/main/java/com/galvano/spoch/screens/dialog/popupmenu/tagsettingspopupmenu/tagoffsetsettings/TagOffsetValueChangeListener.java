/*
 * Handles a number picker change for one of two adapters, chosen by mode. Mode 0 serves
 * TagOffsetSettingsAdapter: it shows the new value in the row's label and stores it as the row's
 * offset. It then recomputes offsetChanged against originalOptions and refreshes the save button
 * through updateDialogState. Any other mode serves PauseTimerPopupMenuAdapter: it shows the value,
 * stores it as the item's autoplayTime, enables the header text and runs the save callback. The
 * holder is cast to the matching adapter's holder type, so the mode must agree with the adapter
 * and holder passed in.
 */
package com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.tagoffsetsettings;

import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.models.tags.offsetSettings.FrameOptionsParams;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings.AutoplayTimeExtended;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings.PauseTimerPopupMenuAdapter;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings.SaveButtonStateCallable;

public final class TagOffsetValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final int mode;
    public final int position;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;


    public TagOffsetValueChangeListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        switch(mode) {
            case 0:
                TagOffsetSettingsAdapter adapter = (TagOffsetSettingsAdapter) this.adapter;
                TextView textView = ((TagOffsetSettingsAdapter.PopupMenuTagOffsetItemHolder) holder).valueLabel;
                if (textView != null) {
                    textView.setText(String.valueOf(newVal));
                }
                ((FrameOptionsParams) adapter.options.get(position)).setOffset(newVal);
                // The flag is reset first and set again only on a mismatch, so moving a value back
                // clears it. For example, with baseline offsets 5 and 10, setting row 1 to 12
                // makes it true, and setting it back to 10 makes it false.
                adapter.offsetChanged = false;
                for (int i = 0; i < adapter.options.size(); i++) {
                    if (((FrameOptionsParams) adapter.options.get(i)).getOffset() != ((FrameOptionsParams) adapter.originalOptions.get(i)).getOffset()) {
                        adapter.offsetChanged = true;
                        break;
                    }
                }
                adapter.updateDialogState();
                return;
            default:
                PauseTimerPopupMenuAdapter pausePopupMenuAdapter = ((PauseTimerPopupMenuAdapter) this.adapter);
                TextView valueText = ((PauseTimerPopupMenuAdapter.PopupMenuPauseTimerItemHolder) holder).valueText;
                if (valueText != null) {
                    valueText.setText(Integer.toString(newVal));
                }
                ((AutoplayTimeExtended) pausePopupMenuAdapter.items.get(position)).autoplayTime = newVal;
                TextView headerText = pausePopupMenuAdapter.headerText;
                if (headerText != null) {
                    headerText.setEnabled(true);
                }
                SaveButtonStateCallable selectedItem = pausePopupMenuAdapter.saveCallback;
                if (selectedItem != null) {
                    // Exceptions from the callback are printed and swallowed, and the method
                    // returns either way.
                    try {
                        selectedItem.call();
                        return;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        return;
                    }
                }
        }
    }
}

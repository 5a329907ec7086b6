/*
 * Reacts to a switch toggle for one of two adapters, chosen by mode. Mode 0 serves
 * TagOffsetSettingsAdapter: it writes the new state into the row's FrameOptionsParams and
 * recomputes enabledChanged against originalOptions. It then asks the adapter to refresh the
 * dialog's save button. Any other mode serves PauseTimerPopupMenuAdapter: it stores the state on
 * the row's AutoplayTimeExtended, enables the header text and runs the save callback. The position
 * is fixed when the listener is built in bind, so the listener has to be replaced on every rebind.
 */
package com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.tagoffsetsettings;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.models.tags.offsetSettings.FrameOptionsParams;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings.AutoplayTimeExtended;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings.PauseTimerPopupMenuAdapter;
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings.SaveButtonStateCallable;

public final class TagOffsetCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final int position;
    public final RecyclerView.Adapter adapter;


    public TagOffsetCheckedChangeListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0:
                TagOffsetSettingsAdapter adapter = (TagOffsetSettingsAdapter) this.adapter;
                ((FrameOptionsParams) adapter.options.get(position)).setEnabled(isChecked);
                // Every position is compared, so the flag stays true while any row differs from
                // its original state.
                boolean enabledChanged = false;
                // The loop ends at the first mismatch. For example, baseline enabled flags
                // true,false against current true,true stop at i = 1 with the flag true.
                for (int i = 0; i < adapter.options.size() && !enabledChanged; i++) {
                    enabledChanged =
                            ((FrameOptionsParams) adapter.originalOptions.get(i)).isEnabled() != ((FrameOptionsParams) adapter.options.get(i)).isEnabled();
                }
                adapter.enabledChanged = enabledChanged;
                adapter.updateDialogState();
                return;
            default:
                // The adapter cast assumes that a listener with any mode other than 0 was built
                // with a PauseTimerPopupMenuAdapter.
                PauseTimerPopupMenuAdapter pausePopupMenuAdapter = ((PauseTimerPopupMenuAdapter) this.adapter);
                ((AutoplayTimeExtended) pausePopupMenuAdapter.items.get(position)).isEnabled = isChecked;
                TextView headerText = pausePopupMenuAdapter.headerText;
                if (headerText != null) {
                    headerText.setEnabled(true);
                }
                SaveButtonStateCallable selectedItem = pausePopupMenuAdapter.saveCallback;
                if (selectedItem != null) {
                    // Exceptions from the callback are printed and swallowed, so a failing
                    // callback does not break the toggle handling.
                    try {
                        selectedItem.call();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
        }
    }
}

/*
 * Relays a switch's checked-state change to the view holder's switch-change callback. It passes
 * the new state together with the SwitchOption this listener was built for, so the callback knows
 * which option changed.
 */
package com.galvano.spoch.screens.fragment.notificationssettings.subscreens.settingslist;

import android.widget.CompoundButton;

import com.galvano.spoch.screens.fragment.notificationssettings.model.MenuItemUiState;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final RecyclerMenuItemAdapter.MenuItemViewHolder viewHolder;

    public final MenuItemUiState.SwitchOption option;

    public SwitchCheckedListener(RecyclerMenuItemAdapter.MenuItemViewHolder menuItemViewHolder, MenuItemUiState.SwitchOption switchOption) {
        this.viewHolder = menuItemViewHolder;
        this.option = switchOption;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The callback is read on every change rather than stored at construction, so whatever
        // callback the holder has at that moment is used.
        this.viewHolder.getOnSwitchOptionChange().invoke(isChecked, this.option);
    }
}

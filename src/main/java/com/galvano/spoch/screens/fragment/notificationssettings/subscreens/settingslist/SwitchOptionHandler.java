/*
 * Turns a (checked, option) pair from a view holder's switch callback into one
 * OptionCheckedChanged event on the adapter's click subject. Its argument order matches the order
 * in which SwitchCheckedListener invokes the callback.
 */
package com.galvano.spoch.screens.fragment.notificationssettings.subscreens.settingslist;

import com.galvano.spoch.screens.fragment.notificationssettings.model.MenuItemUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchOptionHandler implements Function2 {
    public final RecyclerMenuItemAdapter adapter;

    public SwitchOptionHandler(RecyclerMenuItemAdapter recyclerMenuItemAdapter) {
        this.adapter = recyclerMenuItemAdapter;
    }

    @Override
    public final Object invoke(Object checked, Object option) {
        // The first argument must be a Boolean; a null value fails here when it is unboxed, with
        // NullPointerException.
        boolean isChecked = (Boolean) checked;
        MenuItemUiState.SwitchOption switchOption = (MenuItemUiState.SwitchOption) option;
        // Every switch change becomes one OptionCheckedChanged emitted on the adapter's
        // clickSubject.
        this.adapter.getClickSubject().onNext(new OptionCheckedChanged(isChecked, switchOption));
        return Unit.INSTANCE;
    }
}

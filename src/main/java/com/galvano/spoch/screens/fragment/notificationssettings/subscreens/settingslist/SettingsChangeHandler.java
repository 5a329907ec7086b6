/*
 * Reacts to list-screen events for a NotificationsSettingsListChildFragment, with the branch
 * chosen by variant. Variant 0 turns an option toggle into a view-model update. Any other variant
 * ignores its event, shows the header and clears the fragment's progress subscription.
 */
package com.galvano.spoch.screens.fragment.notificationssettings.subscreens.settingslist;

import android.view.View;


import com.galvano.spoch.screens.fragment.notificationssettings.model.NotificationsSettingsUiState;



import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class SettingsChangeHandler implements Function1 {
    public final int variant;

    public final NotificationsSettingsListChildFragment fragment;

    public SettingsChangeHandler(NotificationsSettingsListChildFragment notificationsSettingsListChildFragment, int variant) {
        this.variant = variant;
        this.fragment = notificationsSettingsListChildFragment;
    }

    @Override
    public final Object invoke(Object event) {
        switch (this.variant) {
            case 0:
                // For variant 0 the event must be an OptionCheckedChanged, or this cast throws
                // ClassCastException.
                OptionCheckedChanged optionCheckedChanged = (OptionCheckedChanged) event;
                // The item id must exactly match the name of a Properties constant, since valueOf
                // throws IllegalArgumentException for any other string.
                NotificationsSettingsUiState.Properties properties = NotificationsSettingsUiState.Properties.valueOf(optionCheckedChanged.getItem().getId());
                this.fragment.getViewModel().onOptionCheckedChanged(properties, optionCheckedChanged.isChecked());
                return Unit.INSTANCE;
            default:
                this.fragment.getBinding().headerLayout.setVisibility(View.VISIBLE);
                // Clearing this leaves the fragment without a reference to the progress
                // subscription.
                this.fragment.setProgressSubscription(null);
                return Unit.INSTANCE;
        }
    }
}

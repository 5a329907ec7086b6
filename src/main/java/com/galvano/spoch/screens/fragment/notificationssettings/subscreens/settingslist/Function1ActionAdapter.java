/*
 * Adapts a Kotlin Function1 to an Rx Action1, so that each item an Observable delivers is passed
 * to a SettingsChangeHandler.
 */
package com.galvano.spoch.screens.fragment.notificationssettings.subscreens.settingslist;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

/**
 * Forwards Rx emissions to a {@link SettingsChangeHandler}; every variant does the same.
 */
public final class Function1ActionAdapter implements Action1 {
    public final int variant;

    /**
     * Must be a SettingsChangeHandler, because call casts it to one; any other Function1 throws
     * ClassCastException on the first item.
     */
    public final Function1 function;

    public Function1ActionAdapter(Function1 function1, int variant) {
        this.variant = variant;
        this.function = function1;
    }

    @Override
    public final void call(Object item) {
        // The handler's Unit result is dropped, because Action1.call returns nothing.
        switch (this.variant) {
            case 0:
                ((SettingsChangeHandler) this.function).invoke(item);
                return;
            default:
                ((SettingsChangeHandler) this.function).invoke(item);
                return;
        }
    }
}

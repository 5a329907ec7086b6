/*
 * Wraps an Rx Subscription as a Kotlin Function0, so that a caller can cancel it by invoking the
 * function. Whatever the variant, each call unsubscribes and returns Unit.
 */
package com.galvano.spoch.screens.fragment.notificationssettings.subscreens.settingslist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.Subscription;

public final class SubscriptionUnsubscriber implements Function0 {
    public final int variant;

    public final Subscription subscription;

    public SubscriptionUnsubscriber(Subscription subscription, int variant) {
        this.variant = variant;
        this.subscription = subscription;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.subscription.unsubscribe();
                // Unit is returned because Function0 must yield a value.
                return Unit.INSTANCE;
            default:
                this.subscription.unsubscribe();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Cancels both requests of a chained load at once. The second request is read from the shared ref
 * at cancel time, so it is skipped if it has not started yet.
 */
package com.galvano.spoch.screens.fragment.notification

import kotlin.jvm.internal.Ref
import rx.Subscription
import rx.functions.Cancellable

class SubscriptionCanceller(private val subscription: Subscription,
                            private val subscriptionRef: Ref.ObjectRef<Subscription>):
    Cancellable {
    override fun cancel() {
        subscription.unsubscribe()
        subscriptionRef.element?.unsubscribe()
    }
}

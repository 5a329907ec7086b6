/*
 * Holds the state for tracking a video combine job by trackingId. isActive reports only on
 * progressSubscription. statusSubscription is the latest status request, which
 * CombineVideoProgressPollSubscriber replaces. cancel stops that request only while
 * progressSubscription is still active, and listener receives failures.
 */
package com.galvano.spoch.utils.upload;

import com.galvano.core.networks.RetrofitException;

import rx.Subscription;

class CombineVideoProgressTracker {

    public final String trackingId;
    public Subscription progressSubscription;
    public Subscription statusSubscription;
    public CombineVideoProgressListener listener;

    public CombineVideoProgressTracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public final boolean isActive() {
        return progressSubscription != null && !progressSubscription.isUnsubscribed();
    }

    public final void cancel() {
        if (isActive()) {
            progressSubscription.unsubscribe();
            if (statusSubscription != null && !statusSubscription.isUnsubscribed()) {
                statusSubscription.unsubscribe();
            }
        }
    }

    public interface CombineVideoProgressListener {
        void onFailure(RetrofitException e);
    }
}

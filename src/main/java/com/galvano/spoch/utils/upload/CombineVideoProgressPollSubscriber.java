package com.galvano.spoch.utils.upload;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.networks.ServiceGenerator;

import rx.Subscriber;

class CombineVideoProgressPollSubscriber extends Subscriber<Long> {
    public final CombineVideoProgressTracker tracker;

    public CombineVideoProgressPollSubscriber(CombineVideoProgressTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable error) {
        final CombineVideoProgressTracker.CombineVideoProgressListener listener = tracker.listener;
        if (listener != null) {
            // Reported with null instead of an exception, so onFailure must accept null.
            listener.onFailure(null);
        }
    }

    @Override
    public void onNext(Long tick) {
        // Each emission starts a new status request and replaces the stored subscription. A tick
        // that comes while the previous request is still pending is skipped.
        if (tracker.statusSubscription != null && !tracker.statusSubscription.isUnsubscribed()) {
            return;
        }
        tracker.statusSubscription = CommonNetworkService.subscribe(ServiceGenerator.getApiResource().fetchUploadTracker(tracker.trackingId), new CombineVideoProgressStatusHandler(this));
    }
}

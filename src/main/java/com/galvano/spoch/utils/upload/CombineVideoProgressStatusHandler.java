/*
 * Interprets one upload-tracker response for each poll request that
 * CombineVideoProgressPollSubscriber issues, and reaches the shared tracker through that
 * subscriber. The response decides whether polling ends: a storage-full code or finished
 * conversion first notifies the upload task's status listener, then cancels the tracker. onSuccess
 * adds nothing, so every decision is made in onNext.
 */
package com.galvano.spoch.utils.upload;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.uploads.UploadTracker;

class CombineVideoProgressStatusHandler implements NetworkResultHandler<Void, UploadTracker, RetrofitException> {

    /**
     * Only its tracker field is used here, both for the listener and for cancel.
     */
    public final CombineVideoProgressPollSubscriber parent;

    public CombineVideoProgressStatusHandler(CombineVideoProgressPollSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public Void onSuccess() {
        return null;
    }

    @Override
    public Void onNext(UploadTracker result) {
        // The error code is matched case-insensitively; the listener hears onStorageExceeded and
        // the tracker is cancelled.
        if (result.getErrorCode() != null && result.getErrorCode().equalsIgnoreCase("STORAGE_EXCEEDED")) {
            CombineVideoProgressTracker.CombineVideoProgressListener listener = parent.tracker.listener;
            if (listener != null) {
                // The listener must be an UploadVideoProgressFailureListener.
                UploadVideoTask task = ((UploadVideoProgressFailureListener) listener).task;
                if (UploadVideoTask.getStatusListener(task) != null) {
                    UploadVideoTask.getStatusListener(task).onStorageExceeded();
                }
            }
            // Runs even when no listener is set, so polling stops either way.
            parent.tracker.cancel();
        } else if (result.getConvertProgress() == 100) {
            // Reached only for exactly 100 when no storage error is present; a progress of 99, for
            // example, keeps polling.
            CombineVideoProgressTracker.CombineVideoProgressListener listener = parent.tracker.listener;
            if (listener != null) {
                UploadVideoTask task = ((UploadVideoProgressFailureListener) listener).task;
                if (UploadVideoTask.getFakeProcessingUpdater(task) != null) {
                    // The fake processing updater is finished before onCompleted is reported.
                    UploadVideoTask.getFakeProcessingUpdater(task).finish();
                }
                if (UploadVideoTask.getStatusListener(task) != null) {
                    UploadVideoTask.getStatusListener(task).onCompleted();
                }
            }
            parent.tracker.cancel();
        }
        // Any other result leaves the tracker running.
        return null;
    }

    @Override
    public Void onError(RetrofitException error) {
        // Errors go to the listener but do not cancel the tracker.
        CombineVideoProgressTracker.CombineVideoProgressListener listener = parent.tracker.listener;
        if (listener != null) {
            // The RetrofitException is passed on as received, unlike the poll subscriber's own
            // onError, which reports null.
            listener.onFailure(error);
        }
        return null;
    }
}

/*
 * Receives the result of the commit request for an UploadVideoTask. onNext stores the returned
 * tracker and marks the task committed. onSuccess and onError both clear the committing flag
 * first, report to the status listener, and then carry out a cancel that the user asked for while
 * the request was running. On success with no cancel, progress tracking starts once a tracker is
 * present.
 */
package com.galvano.spoch.utils.upload;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.uploads.UploadTracker;

class UploadVideoCommitObserver implements NetworkResultHandler<Void, UploadTracker, RetrofitException>
{
    public final UploadVideoTask task;

    public UploadVideoCommitObserver(UploadVideoTask task)
    {
        this.task = task;
    }

    @Override
    public Void onSuccess()
    {
        // Must come before cancel(), because cancel returns without doing anything while the
        // committing flag is still set.
        UploadVideoTask.clearCommitting(this.task);
        if (UploadVideoTask.getStatusListener(this.task) != null)
        {
            UploadVideoTask.getStatusListener(this.task).onSucceeded();
        }
        if (UploadVideoTask.isUserCanceled(this.task))
        {
            this.task.cancel();
        } else if (UploadVideoTask.getUploadTracker(this.task) != null)
        {
            // Runs only when onNext stored a tracker; startProgressTracking then skips committing
            // because onNext already marked the task committed.
            this.task.startProgressTracking();
        }
        return null;
    }

    @Override
    public Void onError(RetrofitException error)
    {
        UploadVideoTask.clearCommitting(this.task);
        if (UploadVideoTask.getStatusListener(this.task) != null)
        {
            UploadVideoTask.getStatusListener(this.task).onError(error);
        }
        if (UploadVideoTask.isUserCanceled(this.task))
        {
            // Only the flag was cleared, so cancel decides between local and remote cancelling
            // from whether onNext marked the task committed.
            this.task.cancel();
        }
        return null;
    }

    @Override
    public Void onNext(UploadTracker uploadTracker)
    {
        // The tracker is stored before the committed flag is set, so onSuccess and
        // startProgressTracking find both in place.
        UploadVideoTask.setUploadTracker(this.task, uploadTracker);
        UploadVideoTask.markCommitted(this.task);
        return null;
    }
}

/*
 * Bridges the combine-progress tracker to the upload task, passing each RetrofitException it
 * reports to whatever status listener the task holds at that moment.
 */
package com.galvano.spoch.utils.upload;

import com.galvano.core.networks.RetrofitException;

/**
 * Polling failures are forwarded as errors. Polling itself is not stopped here.
 */
class UploadVideoProgressFailureListener implements CombineVideoProgressTracker.CombineVideoProgressListener
{
    public final UploadVideoTask task;

    public UploadVideoProgressFailureListener(UploadVideoTask task)
    {
        this.task = task;
    }

    @Override
    public void onFailure(RetrofitException error)
    {
        // With no listener set, the failure is dropped and nothing else reports it.
        if (UploadVideoTask.getStatusListener(this.task) != null)
        {
            UploadVideoTask.getStatusListener(this.task).onError(error);
        }
    }
}

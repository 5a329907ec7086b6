/*
 * Reports the upload's state after a failed cancel, based on the single tracker fetch made by
 * UploadVideoCancelHandler. Each outcome maps to one status-listener call: storage exceeded,
 * completed, or processing progress. Processing progress is also reported when the fetch itself
 * fails. No path here reports the cancel itself.
 */
package com.galvano.spoch.utils.upload;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.uploads.UploadTracker;

class UploadVideoCancelStatusHandler implements NetworkResultHandler<Void, UploadTracker, RetrofitException>
{
    /**
     * Used only to reach the task whose status listener receives each report.
     */
    public final UploadVideoCancelHandler cancelHandler;

    public UploadVideoCancelStatusHandler(UploadVideoCancelHandler cancelHandler)
    {
        this.cancelHandler = cancelHandler;
    }

    @Override
    public Void onNext(UploadTracker uploadTracker)
    {
        // The STORAGE_EXCEEDED check ignores case and takes precedence over the conversion
        // progress.
        if (uploadTracker.getErrorCode() != null && uploadTracker.getErrorCode().equalsIgnoreCase("STORAGE_EXCEEDED"))
        {
            if (UploadVideoTask.getStatusListener(this.cancelHandler.task) != null)
            {
                UploadVideoTask.getStatusListener(this.cancelHandler.task).onStorageExceeded();
            }
        } else if (uploadTracker.getConvertProgress() == 100)
        {
            // Only exactly 100 counts as done; 99 falls through to the processing-progress branch
            // below.
            if (UploadVideoTask.getStatusListener(this.cancelHandler.task) != null)
            {
                UploadVideoTask.getStatusListener(this.cancelHandler.task).onCompleted();
                return null;
            }
            return null;
        } else if (UploadVideoTask.getStatusListener(this.cancelHandler.task) != null)
        {
            // Reached for any other state, such as a different error code with progress 40, which
            // is reported as still processing.
            UploadVideoTask.getStatusListener(this.cancelHandler.task).onProcessingProgress();
            return null;
        }
        return null;
    }

    @Override
    public Void onError(RetrofitException error)
    {
        // A failed status fetch is also reported as processing progress, not as an error.
        if (UploadVideoTask.getStatusListener(this.cancelHandler.task) != null)
        {
            UploadVideoTask.getStatusListener(this.cancelHandler.task).onProcessingProgress();
        }
        return null;
    }

    @Override
    public Void onSuccess()
    {
        return null;
    }
}

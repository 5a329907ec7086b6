/*
 * Reacts to the server's reply to a remote cancel of an upload task, and finishes the fake
 * processing updater in both cases. Only a successful reply reports the cancel. A failed reply
 * instead fetches the upload tracker once and hands the result to UploadVideoCancelStatusHandler,
 * which reports whatever state it finds.
 */
package com.galvano.spoch.utils.upload;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.networks.ServiceGenerator;

/**
 * Handles the result of a remote cancel request.
 */
class UploadVideoCancelHandler implements NetworkResultHandler<Void, Void, RetrofitException>
{
    /**
     * Read only through UploadVideoTask's static accessors, which give its fake processing
     * updater, status listener and tracking URL.
     */
    public final UploadVideoTask task;

    public UploadVideoCancelHandler(UploadVideoTask task)
    {
        this.task = task;
    }

    @Override
    public Void onSuccess()
    {
        // On success, fake progress updates stop and the cancel is reported.
        if (UploadVideoTask.getFakeProcessingUpdater(this.task) != null)
        {
            UploadVideoTask.getFakeProcessingUpdater(this.task).finish();
        }
        if (UploadVideoTask.getStatusListener(this.task) != null)
        {
            UploadVideoTask.getStatusListener(this.task).onCanceled();
        }
        return null;
    }

    @Override
    public Void onError(RetrofitException error)
    {
        // Finished before the status fetch, so fake progress stops whatever state that fetch
        // reports.
        if (UploadVideoTask.getFakeProcessingUpdater(this.task) != null)
        {
            UploadVideoTask.getFakeProcessingUpdater(this.task).finish();
        }
        // cancel failed, check the current state of the upload instead
        CommonNetworkService.execute(ServiceGenerator.getApiResource().fetchUploadTracker(UploadVideoTask.getTrackingUrl(this.task)), new UploadVideoCancelStatusHandler(this));
        return null;
    }

    @Override
    public Void onNext(Void aVoid)
    {
        return null;
    }
}

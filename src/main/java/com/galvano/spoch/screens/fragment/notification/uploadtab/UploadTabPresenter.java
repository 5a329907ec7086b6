/*
 * Holds the upload tab's view until stop() sets it to null. start() does nothing, so callers check
 * view for null.
 */
package com.galvano.spoch.screens.fragment.notification.uploadtab;

public class UploadTabPresenter implements UploadTabContract.Presenter {
    public UploadTabContract.View view;

    public UploadTabPresenter(UploadTabContract.View view) {
        this.view = view;
    }


    @Override
    public void start() {
    }

    @Override
    public void stop() {
        this.view = null;
    }
}

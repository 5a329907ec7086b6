/*
 * Human-readable upload status texts, each constant holding a string resource looked up through
 * the application instance. The strings are read once, when the enum class is initialized, so
 * SpochApplication.getInstance() must return an instance by then, and the texts keep the language
 * active at that moment. rawValue returns the stored text.
 */
package com.galvano.spoch.utils.upload;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.SpochApplication;

import java.io.Serializable;

public enum UploadStatusMessage implements Serializable {
    ERROR(SpochApplication.getInstance().getString(R.string._upload_status_error_message)),
    FAILED(SpochApplication.getInstance().getString(R.string._upload_status_failed_message)),
    ERROR_STORAGE(SpochApplication.getInstance().getString(R.string._upload_status_error_storage)),
    UPLOADING(SpochApplication.getInstance().getString(R.string._upload_status_uploading)),
    PROCESSING(SpochApplication.getInstance().getString(R.string._upload_status_processing)),
    DONE(SpochApplication.getInstance().getString(R.string._upload_status_done)),
    RETRYING(SpochApplication.getInstance().getString(R.string._upload_status_retrying)),
    CANCEL_FAILED(SpochApplication.getInstance().getString(R.string._upload_cancel_failed_message)),
    CANCELLED(SpochApplication.getInstance().getString(R.string._upload_cancelled)),
    CANCELLING(SpochApplication.getInstance().getString(R.string._upload_cancelling)),
    /**
     * SUCCESS has no matching constant in UploadStatusType.
     */
    SUCCESS(SpochApplication.getInstance().getString(R.string._upload_status_success_message));

    private String value;
    UploadStatusMessage(String value) {
        this.value = value;
    }
    public String rawValue() {
        return this.value;
    }
}

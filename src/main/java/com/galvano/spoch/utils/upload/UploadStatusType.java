/*
 * Upload status codes, each constant mapped to a fixed string returned by rawValue so the status
 * can be stored or compared as text.
 */
package com.galvano.spoch.utils.upload;

import java.io.Serializable;

public enum UploadStatusType implements Serializable {
    ERROR("error"),
    FAILED("failed"),
    ERROR_STORAGE("errorStorage"),
    UPLOADING("uploading"),
    PROCESSING("processing"),
    DONE("done"),
    RETRYING("retrying"),
    CANCEL_FAILED("cancelFailed"),
    CANCELLED("cancelled"),
    CANCELLING("cancelling");


    private String value;
    UploadStatusType(String value) {
        this.value = value;
    }
    public String rawValue() {
        return this.value;
    }
}

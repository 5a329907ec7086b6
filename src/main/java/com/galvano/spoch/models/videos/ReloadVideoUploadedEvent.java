/*
 * Carries one message string, set once in the constructor and only read afterwards.
 */
package com.galvano.spoch.models.videos;

import com.galvano.spoch.models.BaseModel;

public class ReloadVideoUploadedEvent extends BaseModel {

    private final String message;

    public ReloadVideoUploadedEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

/*
 * Gson-mapped error response body: the JSON "errors" array becomes a list of ResponseErrorDetail
 * entries.
 */
package com.galvano.spoch.models.customs;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.List;

public class ResponseError extends BaseModel {

    /**
     * Nothing initialises this list, so it stays null when the JSON has no errors key.
     */
    @SerializedName("errors")
    private List<ResponseErrorDetail> errors;

    public List<ResponseErrorDetail> getErrors() {
        return errors;
    }

    public void setErrors(List<ResponseErrorDetail> errors) {
        this.errors = errors;
    }
}

/*
 * Gson-mapped single error entry carrying code, httpCode and message, each read as a string from
 * the JSON key of the same name.
 */
package com.galvano.spoch.models.customs;

import com.google.gson.annotations.SerializedName;

public class ResponseErrorDetail {

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @SerializedName("code")
    private String code;

    /**
     * Held as text, so a caller that needs a numeric status must parse it.
     */
    @SerializedName("httpCode")
    private String httpCode;

    @SerializedName("message")
    private String message;


}

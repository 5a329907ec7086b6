/*
 * Gson model of the extra data a notification carries: a canvas id, the next renewal date, the
 * remaining seconds and a request form URL.
 */
package com.galvano.spoch.models.response.getNotifications;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.Date;

public class Data extends BaseModel {
    @SerializedName("nextRenewal")      private Date nextRenewal;
    @SerializedName("canvasId")         private String canvasId;
    /**
     * Declared as a primitive int, so a response without remainingSeconds reads as 0 rather than
     * null.
     */
    @SerializedName("remainingSeconds") private int remainingSeconds;
    @SerializedName("requestFormUrl")   private String requestFormUrl;

    /**
     * The nullable getters cover fields that a response may leave out, which Gson then leaves
     * null.
     */
    @Nullable
    public String getCanvasId() {
        return canvasId;
    }

    @Nullable
    public Date getNextRenewal() {
        return nextRenewal;
    }

    public int getRemainingSeconds() {
        return remainingSeconds;
    }

    @Nullable
    public String getRequestFormUrl() {
        return requestFormUrl;
    }

    public void setCanvasId(String canvasId) {
        this.canvasId = canvasId;
    }

    public void setNextRenewal(Date nextRenewal) {
        this.nextRenewal = nextRenewal;
    }

    public void setRemainingSeconds(int remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
    }

    public void setRequestFormUrl(String requestFormUrl) {
        this.requestFormUrl = requestFormUrl;
    }
}

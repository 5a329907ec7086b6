/*
 * Describes a storage plan period with start and end dates and a trial flag, each bound to a JSON
 * key by @SerializedName.
 */
package com.galvano.spoch.models.common;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.Date;

public class StoragePlan extends BaseModel {

    @SerializedName("endDate")
    private Date endDate;

    /**
     * Primitive boolean, so it reads false when never set, unlike the dates, which stay null.
     */
    @SerializedName("isTrial")
    private boolean isTrial;

    @SerializedName("startDate")
    private Date startDate;

    public Date getEndDate() {
        return endDate;
    }

    public boolean getIsTrial() {
        return isTrial;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setIsTrial(boolean isTrial) {
        this.isTrial = isTrial;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
}

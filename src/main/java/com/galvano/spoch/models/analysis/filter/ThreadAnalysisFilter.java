/*
 * Base of the thread-analysis filters: it holds the type string, stored under JSON key "type",
 * which each subclass constructor sets.
 */
package com.galvano.spoch.models.analysis.filter;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public abstract class ThreadAnalysisFilter extends BaseModel {
    @SerializedName("type")
    protected String type;

    public String getType() {
        return type;
    }
}

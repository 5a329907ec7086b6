/*
 * Base for thread-analysis filters, holding the serialized "type" string that each subclass
 * constructor fills from TagAnalysisResourceType.
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public abstract class ThreadAnalysisFilterResource extends BaseModel {

    @SerializedName("type")
    protected String type;
}

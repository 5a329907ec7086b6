/*
 * Pairs an id with a type string under the JSON keys id and type; TYPE_THREAD supplies the
 * constant "Thread".
 */
package com.galvano.spoch.models.videos;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class CreatedFor extends BaseModel {
    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public String type;

    public static final String TYPE_THREAD = "Thread";
}

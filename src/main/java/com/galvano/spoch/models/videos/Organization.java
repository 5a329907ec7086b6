/*
 * Gson-mapped pair of a public id and name, both null when their keys are missing.
 */
package com.galvano.spoch.models.videos;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class Organization extends BaseModel {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;
}

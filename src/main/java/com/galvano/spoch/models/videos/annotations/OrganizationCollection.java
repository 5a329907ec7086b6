/*
 * Gson model that wraps a list of organizations received under the JSON key "items" and adds no
 * behaviour to BaseModel.
 */
package com.galvano.spoch.models.videos.annotations;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.videos.Organization;

import java.util.List;

public class OrganizationCollection extends BaseModel {
    @SerializedName("items")
    public List<Organization> items;
}

/*
 * Request body sending a list of permission strings that is fixed at construction.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.ArrayList;

public class UpdatePrivacyRequest extends BaseModel {
    @SerializedName("permissions") final ArrayList<String> permissions;

    /**
     * Keeps the caller's list itself, so later changes to that list show up in the body.
     */
    public UpdatePrivacyRequest(ArrayList<String> data) {
        permissions = data;
    }
}

/*
 * Request body for editing a room's name, details and permissions list without a picture; the
 * picture variant extends it. All three fields are final and taken as given.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.ArrayList;

public class EditRoomRequest extends BaseModel {

    @SerializedName("name")
    final
    String name;
    @SerializedName("details")
    final
    String details;
    @SerializedName("permissions")
    final
    ArrayList<String> permissions;

    public EditRoomRequest(String name, String details, ArrayList<String> permissions) {
        this.name = name;
        this.details = details;
        this.permissions = permissions;
    }
}

/*
 * Request body whose public list of permission strings is filled in by the caller after
 * construction.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.ArrayList;

public class UpdateRoomPermissionRequest extends BaseModel {
    @SerializedName("permissions") public ArrayList<String> permissions;
}

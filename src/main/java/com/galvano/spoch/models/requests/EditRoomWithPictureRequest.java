/*
 * Room edit request that also sends a new picture as a data URL, with name, details and
 * permissions handled by the parent.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EditRoomWithPictureRequest extends EditRoomRequest {

    @SerializedName("pictureDataUrl")
    String pictureDataUrl;

    public EditRoomWithPictureRequest(String name, String details, String pictureDataUrl, ArrayList<String> permissions) {
        super(name, details, permissions);
        this.pictureDataUrl = pictureDataUrl;
    }
}

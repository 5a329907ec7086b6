/*
 * Profile edit request that adds a picture data URL to the name sent by the parent request.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;

public class EditProfileWithPictureRequest extends EditProfileRequest {

    @SerializedName("pictureDataUrl")
    public String pictureDataUrl;

    public EditProfileWithPictureRequest(String name, String pictureDataUrl) {
        super(name);
        this.pictureDataUrl = pictureDataUrl;
    }
}

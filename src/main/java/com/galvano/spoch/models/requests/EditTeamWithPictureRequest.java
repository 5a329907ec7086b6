/*
 * Team edit request that adds a picture data URL; like its parent, it throws NullPointerException
 * if hideEditorNames is null.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class EditTeamWithPictureRequest extends EditTeamRequest {

    @SerializedName("pictureDataUrl")
    final
    String pictureDataUrl;

    public EditTeamWithPictureRequest(String name, String pictureDataUrl, Date goalDate, String goalTitle, Boolean hideEditorNames) {
        super(name, goalDate, goalTitle, hideEditorNames);
        this.pictureDataUrl = pictureDataUrl;
    }
}

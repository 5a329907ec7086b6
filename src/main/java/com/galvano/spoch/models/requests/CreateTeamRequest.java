/*
 * Request body for creating a team with a name, a picture data URL and a goal date and title; all
 * fields are final and set only by the constructor.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.Date;

public class CreateTeamRequest extends BaseModel {

    @SerializedName("name")
    final
    String name;
    @SerializedName("pictureDataUrl")
    final String pictureDataUrl;
    @SerializedName("goalDate")
    final
    Date goalDate;
    @SerializedName("goalTitle")
    final
    String goalTitle;

    public CreateTeamRequest(String name, String pictureDataUrl, Date goalDate, String goalTitle) {
        this.name = name;
        this.pictureDataUrl = pictureDataUrl;
        this.goalDate = goalDate;
        this.goalTitle = goalTitle;
    }
}

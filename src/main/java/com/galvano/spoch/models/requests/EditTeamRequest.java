/*
 * Request body for editing a team's name, goal date, goal title and whether editor names are
 * hidden.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.Date;

public class EditTeamRequest extends BaseModel {

    @SerializedName("name")
    final
    String name;
    @SerializedName("goalDate")
    final
    Date goalDate;
    @SerializedName("goalTitle")
    final
    String goalTitle;
    @SerializedName("hideEditorNames")
    final
    boolean hideEditorNames;

    /**
     * hideEditorNames is a boxed Boolean unboxed into a primitive, so passing null throws
     * NullPointerException.
     */
    public EditTeamRequest(String name, Date goalDate, String goalTitle, Boolean hideEditorNames) {
        this.name = name;

        this.goalDate = goalDate;
        this.goalTitle = goalTitle;
        this.hideEditorNames = hideEditorNames;
    }
}

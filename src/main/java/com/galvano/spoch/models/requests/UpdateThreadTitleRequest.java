/*
 * Request body that changes a thread's title and its description.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.threads.Description;

public class UpdateThreadTitleRequest extends BaseModel {
    @SerializedName("title") public String title;
    @SerializedName("description") public Description description;

    /**
     * The plain description string is wrapped in a Description object, and that object is what
     * gets serialized under description.
     */
    public UpdateThreadTitleRequest(String title, String description) {
        this.title = title;
        this.description = new Description(description);
    }
}

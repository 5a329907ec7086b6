/*
 * Holds a thread's description text together with its full length.
 */
package com.galvano.spoch.models.threads;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class Description extends BaseModel {
    @SerializedName("fullLength")
    private Integer fullLength;

    @SerializedName("text")
    private String text ;

    public Description() {
    }

    /**
     * Derives fullLength from the text, so "Hello" gives 5; a null text throws
     * NullPointerException here, while the no-argument constructor and the setters leave the two
     * fields independent.
     */
    public Description(String text) {
        this.text = text;
       this.fullLength = text.length();
    }

    public Integer getFullLength() {
        return fullLength;
    }

    public String getText() {
        return text;
    }

    public void setFullLength(Integer fullLength) {
        this.fullLength = fullLength;
    }

    public void setText(String text) {
        this.text = text;
    }
}

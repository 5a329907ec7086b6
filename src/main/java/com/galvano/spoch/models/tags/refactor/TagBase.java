/*
 * Common base for tags: an id, a display text and a type kept as the string form of a TagType.
 * Base equality and hashing combine type and text, both null-tolerant; subclasses replace them
 * with their own keys.
 */
package com.galvano.spoch.models.tags.refactor;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class TagBase extends BaseModel {
    @SerializedName("id")
    public String id;
    @SerializedName("text")
    public String text;
    @SerializedName("type")
    String type;
    @SerializedName("orderRank")
    private double orderRank;

    public TagBase() {
        this.type = TagType.Unknown.toString();
    }

    /**
     * type is first set to Unknown and then overwritten by the argument, so a null argument leaves
     * type null.
     */
    public TagBase(String type, String text) {
        this.type = TagType.Unknown.toString();
        this.type = type;
        this.text = text;
    }

    public TagBase(TagType eType) {
        this.type = TagType.Unknown.toString();
        this.type = eType.toString();
    }

    /**
     * Any TagBase subclass can compare equal here, since the check is instanceof rather than an
     * exact class match; two tags with null type and null text are equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TagBase)) {
            return false;
        } else {
            TagBase tagBase = (TagBase)o;
            if (this.getType() != null) {
                if (!this.getType().equals(tagBase.getType())) {
                    return false;
                }
            } else if (tagBase.getType() != null) {
                return false;
            }

            if (this.getText() != null) {
                return this.getText().equals(tagBase.getText());
            } else {
                return tagBase.getText() == null;
            }
        }
    }

    public double getOrderRank() {
        return this.orderRank;
    }

    public String getText() {
        return this.text;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Matches equals: for example type "A" (hash 65) with null text gives 31 * 65 + 0 = 2015.
     */
    public int hashCode() {
        int result = this.getType() != null ? this.getType().hashCode() : 0;
        result = 31 * result + (this.getText() != null ? this.getText().hashCode() : 0);
        return result;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * A null TagType throws NullPointerException from toString.
     */
    public void setType(TagType type) {
        this.type = type.toString();
    }
}

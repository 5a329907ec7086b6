/*
 * Wraps one tag for display with its type string, a selection flag, a background colour and a
 * random uuid per instance. Equality and hash use only tag and type, so two wrappers of equal tags
 * match even with different uuids, colours or selection. The distinct merges and removals in the
 * tag collections rely on this.
 */
package com.galvano.spoch.models.tags.application;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.galvano.spoch.models.tags.refactor.TagType;

import java.util.UUID;

public class TagInfoT<T extends TagBase> extends BaseModel {
    @SerializedName("tag")
    private T tag;
    @SerializedName("type")
    private String type;
    @SerializedName("isSelected")
    private boolean isSelected = false;
    @SerializedName("mHexBackGround")
    private String mHexBackGround = "#957745";
    @SerializedName("uuid")
    private final String uuid = UUID.randomUUID().toString();


    /**
     * The type is read from the tag once here and setTag does not refresh it; a null tag throws
     * NullPointerException.
     */
    public TagInfoT(T myModel) {
        tag = myModel;
        type = myModel.getType();
    }


    public void getTitle(boolean isValueIn) {

    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TagInfoT<?> other = (TagInfoT<?>) o;
        {
            if (!tag.equals(other.tag)) return false;
        }
        return type.equals(other.type);
    }

    public T getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public String getmHexBackGround() {
        return mHexBackGround;
    }

    /**
     * Combines the same two fields as equals (31 * tag hash + type hash), so equal wrappers hash
     * alike.
     */
    @Override
    public int hashCode() {
        int result = tag.hashCode();
        result = 31 * result + (type.hashCode());
        return result;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTag(T tag) {
        this.tag = tag;
    }

    /**
     * Stores the enum's toString form because type is kept as a String.
     */
    public void setType(TagType type) {
        this.type = type.toString();
    }

    public void setmHexBackGround(String color) {
        this.mHexBackGround = color;
    }

    @Override
    public String toString() {
        return getTag().toString();
    }
}

/*
 * A list item for a tag shown under a group, made both serializable and parcelable. The Parcel
 * constructor and writeToParcel must keep the same order: item, group key, group name. Neither
 * sort index is written, so both come back as 0 after a parcel round trip.
 */
package com.galvano.spoch.models.adapter.grouptag;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvano.spoch.models.tags.application.TagInfo;
import com.galvano.spoch.models.tags.refactor.GroupTag;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.galvano.spoch.models.tags.refactor.UserTag;

import java.io.Serializable;

public class TagAdapterItem implements Serializable, Parcelable
{
    public TagInfo item;
    public String groupKey;
    public String groupName;
    public int groupSortIndex = 0;
    public int tagSortIndex = 0;

    public TagAdapterItem(TagInfo item, String groupKey, String groupName)
    {
        this.item = item;
        this.groupKey = groupKey;
        this.groupName = groupName;
    }

    public TagAdapterItem()
    {

    }

    /**
     * Reads fields in the order writeToParcel writes them; changing one without the other shifts
     * every later field.
     */
    public TagAdapterItem(Parcel in) {
        item = (TagInfo) in.readSerializable();
        groupKey = in.readString();
        groupName = in.readString();
    }

    /**
     * Group keys must match first, and this side's groupKey must be non-null. Then two group tags
     * match on their toString text, and two user tags match on user id. If neither shortcut
     * returns true, the tags' own equals decides. For example, two user tags with the same user id
     * under the same key are equal even if their other tag fields differ.
     */
    @Override
    public boolean equals(Object obj)
    {
        if(obj instanceof TagAdapterItem)
        {
            TagAdapterItem otherObj = (TagAdapterItem)obj;

            if(!this.groupKey.equals(otherObj.groupKey))
            {
                return false;
            }

            if(item != null && item.getTag() instanceof GroupTag)
            {
                String thisTag = ((GroupTag)item.getTag()).toString();

                TagBase otherTag = otherObj.item != null ? otherObj.item.getTag() : null;
                if(otherObj.item != null && otherTag instanceof GroupTag)
                {
                    String otherTagStr = otherTag.toString();
                    if(thisTag!=null && thisTag.equals(otherTagStr))
                    {
                        return true;
                    }
                }
            }



            if(item != null && item.getTag() instanceof UserTag)
            {
                String thisTag = ((UserTag)item.getTag()).getUserId();

                if(otherObj.item != null && otherObj.item.getTag() instanceof UserTag)
                {
                    String otherTag = ((UserTag)otherObj.item.getTag()).getUserId();
                    if(thisTag!=null&&thisTag.equals(otherTag))
                    {
                        return true;
                    }
                }
            }

            // Reached when the type-specific checks did not return true, so mixed tag types, such
            // as a group tag against a user tag, fall through to the tag's own equals.
            if(item!=null)
            {
                TagBase otherTag = otherObj.item != null ? otherObj.item.getTag() : null;
                return item.getTag().equals(otherTag);
            }



        }

        // Arguments of another class, and items whose tag info is null, fall back to identity
        // comparison.
        return super.equals(obj);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.item);
        dest.writeString(this.groupKey);
        dest.writeString(this.groupName);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<TagAdapterItem> CREATOR = new Parcelable.Creator<TagAdapterItem>() {
        @Override
        public TagAdapterItem createFromParcel(Parcel in) {
            return new TagAdapterItem(in);
        }

        @Override
        public TagAdapterItem[] newArray(int size) {
            return new TagAdapterItem[size];
        }
    };
}

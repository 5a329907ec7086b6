/*
 * A list item for an annotation filter entry that holds a user, a team id or free text. It also
 * records whether the entry comes from a canvas and how it was added.
 */
package com.galvano.spoch.models.adapter;

import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.members.User;

public class
AnnotationAdapterItem extends BaseModel
{
    public User user;
    public String teamId;
    public String text;
    public boolean isCanvas = false;

    /**
     * How the item entered the list's filter: picked as a tag (the default) or as the creator
     * filter, which is cleared with its CREATOR entries.
     */
    public enum ADD_ACTION {
        TAGGED,
        CREATOR
    }

    public ADD_ACTION type = ADD_ACTION.TAGGED;

    /**
     * Two items match when both are canvas (or both are not) and they share a user id, or else
     * when their team ids match, or else when their texts match. The type is never compared. For
     * example, a canvas item and a non-canvas item with the same user id are equal only if their
     * teamId or text also match.
     */
    @Override
    public boolean equals(Object obj)
    {
        if(obj instanceof AnnotationAdapterItem)
        {
            AnnotationAdapterItem otherObj = (AnnotationAdapterItem)obj;
            if(isCanvas && otherObj.isCanvas)
            {
                if(user != null && otherObj.user != null && user.getId().equals(otherObj.user.getId()))
                {
                    return true;
                }
            }

            if(!isCanvas && !otherObj.isCanvas)
            {
                if(user != null && otherObj.user != null && user.getId().equals(otherObj.user.getId()))
                {
                    return true;
                }
            }

            if(teamId != null && otherObj.teamId != null && teamId.equals(otherObj.teamId))
            {
                return true;
            }

            if(text != null && otherObj.text != null && text.equals(otherObj.text))
            {
                return true;
            }

        }

        return false;
    }
}

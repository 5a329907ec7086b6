/*
 * Holds one room-member row for an adapter (enabled flag, id, image, name, type) and treats two
 * rows as equal when both their id and their type match.
 */
package com.galvano.spoch.models.adapter.roommember;

import com.galvano.spoch.models.BaseModel;

public class RoomMemberAdapterItem extends BaseModel {
    public boolean enable;
    public String id;
    public String image;
    public String name;
    public String type;

    @Override
    public boolean equals(Object obj) {
        if (obj != null && (obj instanceof RoomMemberAdapterItem)) {
            RoomMemberAdapterItem roomMemberAdapterItem = (RoomMemberAdapterItem) obj;
            String otherId = roomMemberAdapterItem.id;
            if (otherId != null && otherId.equals(this.id)) {
                String otherType = roomMemberAdapterItem.type;
                if (otherType != null && otherType.equals(this.type)) {
                    return true;
                }
            }
        }
        // When either id or type differs, or the other row's value is null, the result comes from
        // BaseModel's equals instead.
        return super.equals(obj);
    }
}

package com.galvano.spoch.models.customs;

import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Picture;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.tags.refactor.TagType;

/**
 * One avatar in a thread's list of tagged users: its kind, id and picture. Two items are equal
 * when kind and id are.
 */
public class TaggedItem extends BaseModel {
    private final TagType type;
    private final String id;
    private final Picture picture;

    public TaggedItem(User user) {
        this.type = TagType.User;
        this.id = user.getId();
        this.picture = user.getPicture();
    }

    public TagType getType() {
        return type;
    }

    public Picture getPicture() {
        return picture;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TaggedItem)) {
            return false;
        }
        TaggedItem other = (TaggedItem) o;
        return type == other.type && (id != null ? id.equals(other.id) : other.id == null);
    }

    @Override
    public int hashCode() {
        return 31 * type.hashCode() + (id != null ? id.hashCode() : 0);
    }
}

/*
 * A tag of type User keyed by a user id, optionally holding the User object itself. Equality needs
 * the same runtime class and matches type and user id ignoring case.
 */
package com.galvano.spoch.models.tags.refactor;

import java.util.Locale;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.members.User;

public class UserTag extends TagBase {
    @SerializedName("userId")
    private String userId = "";
    @SerializedName("user")
    private transient User user;

    public UserTag() {
        super(TagType.User);
    }

    public UserTag(User user) {
        super(TagType.User);
        // user must be non-null; its id becomes both userId and the tag id.
        this.userId = user.getId();
        this.user = user;
        this.id = user.getId();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            UserTag userTag = (UserTag)obj;
            if (!this.type.equalsIgnoreCase(userTag.type)) {
                return false;
            } else {
                return this.userId.equalsIgnoreCase(userTag.userId);
            }
        } else {
            return false;
        }
    }

    public User getUser() {
        return this.user;
    }

    public String getUserId() {
        return this.userId;
    }

    public int hashCode() {
        int result = this.type.hashCode();
        // Upper- then lower-casing the id makes ids such as "AbC" and "abc" hash the same, in line
        // with the case-insensitive check in equals.
        result = 31 * result + this.userId.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
        return result;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

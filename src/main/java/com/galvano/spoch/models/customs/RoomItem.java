/*
 * Flattens a RoomResource into final fields once, at construction, taking only the picture's url
 * instead of the Picture itself.
 */
package com.galvano.spoch.models.customs;

import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.room.RoomResource;

import java.util.ArrayList;
import java.util.List;

/**
 * A room as the screens show it: id, title, description, picture url and the user's permissions
 * in it.
 */
public class RoomItem extends BaseModel {
    private final String id;
    private final String title;
    private final String description;
    private final String imageUrl;
    private final List<String> permissions;

    /**
     * room must not be null, since its getters are called directly.
     */
    public RoomItem(RoomResource room) {
        this.id = room.getId();
        this.title = room.getTitle();
        this.description = room.getDescription();
        // A room without a picture gets a null imageUrl instead of throwing.
        this.imageUrl = room.getPicture() != null ? room.getPicture().getUrl() : null;
        // A null permissions list becomes an empty one, so getPermissions never returns null; a
        // non-null list is kept as the same object, not copied.
        this.permissions = room.getPermissions() != null ? room.getPermissions() : new ArrayList<>();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getPermissions() {
        return permissions;
    }
}

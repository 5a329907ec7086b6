/*
 * Lazily creates one shared holder for a TagList. Nothing here assigns tagList, so it reads null
 * until a caller sets it.
 */
package com.galvano.spoch.applications.singletons;

import com.galvano.spoch.models.tags.list.TagList;

public class TagListManager {

    public static TagListManager instance;
    public TagList tagList;

    private TagListManager() {
    }

    public static synchronized TagListManager getInstance() {
        if (instance == null) {
            instance = new TagListManager();
        }
        return instance;
    }
}

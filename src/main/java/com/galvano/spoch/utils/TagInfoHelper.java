/*
 * Wraps each tag in a TagInfoT labeled with a TagType chosen by its runtime class, keeps the input
 * order, and returns the wrappers in a new TagInfoCollection.
 */
package com.galvano.spoch.utils;

import com.galvano.spoch.models.tags.application.TagInfoCollection;
import com.galvano.spoch.models.tags.application.TagInfoT;
import com.galvano.spoch.models.tags.refactor.GroupTag;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.galvano.spoch.models.tags.refactor.TagType;
import com.galvano.spoch.models.tags.refactor.TeamTag;
import com.galvano.spoch.models.tags.refactor.TeamUserTag;
import com.galvano.spoch.models.tags.refactor.UserTag;

import java.util.ArrayList;

public class TagInfoHelper {
    public static TagInfoCollection buildTagInfoCollection(ArrayList<TagBase> tags) {
        var tagInfoCollection = new TagInfoCollection();
        var list = new ArrayList<TagInfoT>();

        // tags must not be null; an empty list yields a collection with an empty item list.
        for (var tag : tags) {
            var tagInfo = new TagInfoT<>(tag);
            // The first matching check wins, so this order decides the type of any tag that is an
            // instance of more than one of these classes; tags matching none, null included,
            // become Unknown.
            if (tag instanceof TeamUserTag) {
                tagInfo.setType(TagType.TeamUser);
            } else if (tag instanceof UserTag) {
                tagInfo.setType(TagType.User);
            } else if (tag instanceof GroupTag) {
                tagInfo.setType(TagType.Group);
            } else if (tag instanceof TeamTag) {
                tagInfo.setType(TagType.Team);
            } else {
                tagInfo.setType(TagType.Unknown);
            }

            list.add(tagInfo);
        }

        tagInfoCollection.setItems(list);
        return tagInfoCollection;
    }
}

/*
 * TagInfoT fixed to TagBase, printing as the wrapped tag's own string.
 */
package com.galvano.spoch.models.tags.application;

import com.galvano.spoch.models.tags.refactor.TagBase;

public class TagInfo extends TagInfoT<TagBase> {

    public TagInfo(TagBase model) {
        super(model);
    }

    @Override
    public String toString() {
        return getTag().toString();
    }
}

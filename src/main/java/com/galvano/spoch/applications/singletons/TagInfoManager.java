/*
 * Lazily creates one shared manager whose constructor builds a TagInfoProvider. The field is not
 * final, so callers may replace the provider on the shared instance.
 */
package com.galvano.spoch.applications.singletons;

import com.galvano.spoch.utils.TagInfoProvider;

public class TagInfoManager {

    public static TagInfoManager instance;
    public TagInfoProvider tagInfoProvider;

    private TagInfoManager() {
        tagInfoProvider = new TagInfoProvider();
    }

    public static synchronized TagInfoManager getInstance() {
        if (instance == null) {
            instance = new TagInfoManager();
        }
        return instance;
    }
}

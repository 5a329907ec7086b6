package com.galvano.spoch.utils;

import com.galvano.spoch.models.videos.annotations.Annotation;

import java.util.ArrayList;

/**
 * An annotation list that is also kept in a cache file of SerializableManager, under cacheKey
 * (SerializableManager.getCacheFile(context, cacheKey)); the editors delete that file when an edit
 * is saved, so the cached list is not reused.
 */
public class SavableList extends ArrayList<Annotation> {
    public final String cacheKey;

    public SavableList(String cacheKey) {
        this.cacheKey = cacheKey;
    }
}

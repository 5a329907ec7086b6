/*
 * Gson-mapped tag collection holding a key, a name, its tags and its links. Both lists start
 * empty, so an instance built through the no-argument constructor, as Gson does, keeps empty lists
 * when the JSON lacks those fields. Getters hand out the live lists, and setters store the given
 * reference as is, null included.
 */
package com.galvano.spoch.models.tags;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.tags.refactor.TagBase;

import java.util.ArrayList;
import java.util.List;

public class TagCollection extends BaseModel {
    @SerializedName("key")
    private String key;
    @SerializedName("name")
    private String name;
    @SerializedName("tags")
    private List<TagBase> tagBases = new ArrayList<>();
    @SerializedName("links")
    private List<Link> links = new ArrayList<>();

    public String getKey() {
        return key;
    }

    public List<Link> getLinks() {
        return links;
    }

    public String getName() {
        return name;
    }

    public List<TagBase> getTagBases() {
        return tagBases;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTagBases(List<TagBase> tagBases) {
        this.tagBases = tagBases;
    }
}

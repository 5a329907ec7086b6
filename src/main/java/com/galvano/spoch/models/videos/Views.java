/*
 * Gson wrapper holding a list of View items plus links; ViewInfo reads the items to build its
 * request.
 */
package com.galvano.spoch.models.videos;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;

import java.util.ArrayList;
import java.util.List;

public class Views extends BaseModel
{
    /**
     * Both lists start empty, so the getters return a usable list until a setter replaces it,
     * possibly with null.
     */
    @SerializedName("items")
    private List<View> items = new ArrayList<View>();
    @SerializedName("links")
    private List<Link> links = new ArrayList<Link>();

    public List<View> getItems()
    {
        return this.items;
    }

    public List<Link> getLinks()
    {
        return this.links;
    }

    public void setItems(List<View> items)
    {
        this.items = items;
    }

    public void setLinks(List<Link> links)
    {
        this.links = links;
    }
}

/*
 * Holds one page of teams as Gson reads it: the raw TeamResource items and the page links, with no
 * logic of its own; TeamItem's TeamResource constructor turns an item into the display model.
 */
package com.galvano.spoch.models.teams;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;

import java.util.List;

public class Teams extends BaseModel {
    //region properties
    @SerializedName("items")
    public List<TeamResource> items;
    @SerializedName("links")
    public List<Link> links;

    //endregion
}

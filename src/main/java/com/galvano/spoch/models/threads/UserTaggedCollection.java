/*
 * Gson model for a page of TaggedUser entries with links, paging values and tag totals. The
 * constructor gives an empty items list, while links stays null when the JSON lacks it. The int
 * counts read 0 when absent, and pageSize and skip have no getters or setters in this class.
 */
package com.galvano.spoch.models.threads;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;

import java.util.ArrayList;
import java.util.List;

public class UserTaggedCollection extends BaseModel {

  @SerializedName("items")
  protected List<TaggedUser> items;

  @SerializedName("links")
  protected List<Link> links;

  @SerializedName("pageSize")
  protected int pageSize;

  @SerializedName("skip")
  protected int skip;

  @SerializedName("total")
  protected int total;

  @SerializedName("totalTags")
  protected int totalTags;

  @SerializedName("totalPendingTags")
  protected int totalPendingTags;

  @SerializedName("isUserDetailRedacted")
  protected Boolean isUserDetailRedacted;

  public UserTaggedCollection() {
    items = new ArrayList<>();
  }

  public List<TaggedUser> getItems() {
    return items;
  }

  public List<Link> getLinks() {
    return links;
  }

  public int getTotal() {
    return total;
  }

  public int getTotalTags() {
    return totalTags;
  }

  public int getTotalPendingTags() {
    return totalPendingTags;
  }

  /**
   * Reports a missing or null value as false, so the result is never null even though the field
   * itself may hold null.
   */
  public Boolean getUserDetailRedacted() {
    return isUserDetailRedacted == null ? false : isUserDetailRedacted;
  }

  public void setItems(List<TaggedUser> items) {
    this.items = items;
  }

  public void setLinks(List<Link> links) {
    this.links = links;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  public void setTotalTags(int totalTags) {
    this.totalTags = totalTags;
  }

  public void setTotalPendingTags(int totalPendingTags) {
    this.totalPendingTags = totalPendingTags;
  }

  /**
   * Accepts null, which getUserDetailRedacted then reports as false.
   */
  public void setUserDetailRedacted(Boolean userDetailRedacted) {
    isUserDetailRedacted = userDetailRedacted;
  }
}

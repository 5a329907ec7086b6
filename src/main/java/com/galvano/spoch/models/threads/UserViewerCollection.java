/*
 * Gson model for a page of ReadUser entries with links and view totals. The constructor gives an
 * empty items list, links stays null when the JSON lacks it, and the three int totals read 0 when
 * absent.
 */
package com.galvano.spoch.models.threads;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;

import java.util.ArrayList;
import java.util.List;

public class UserViewerCollection extends BaseModel {

  @SerializedName("items")
  protected List<ReadUser> items;

  @SerializedName("links")
  protected List<Link> links;

  @SerializedName("total")
  protected int total;

  @SerializedName("totalPendingViews")
  protected int totalPendingViews;

  @SerializedName("totalViews")
  protected int totalViews;

  public UserViewerCollection() {
    items = new ArrayList<>();
  }


  public List<ReadUser> getItems() {
    return items;
  }

  public List<Link> getLinks() {
    return links;
  }

  public int getTotal() {
    return total;
  }

  public int getTotalPendingViews() {
    return totalPendingViews;
  }

  public int getTotalViews() {
    return totalViews;
  }


  /**
   * Stores the caller's list itself and accepts null, so getItems can return null after this call.
   */
  public void setItems(List<ReadUser> items) {
    this.items = items;
  }

  public void setLinks(List<Link> links) {
    this.links = links;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  public void setTotalPendingViews(int totalPendingViews) {
    this.totalPendingViews = totalPendingViews;
  }

  public void setTotalViews(int totalViews) {
    this.totalViews = totalViews;
  }
}

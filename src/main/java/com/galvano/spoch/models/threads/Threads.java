/*
 * Gson model for one page of threads with links, a max value and start and end strings. The
 * constructor makes both lists non-null, and setItems keeps that same items list object while
 * replacing its contents.
 */
package com.galvano.spoch.models.threads;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;

import java.util.ArrayList;
import java.util.List;

public class Threads extends BaseModel {

  @SerializedName("items")
  public List<Thread> items;

  @SerializedName("links")
  public List<Link> links;

  @SerializedName("max")
  public int max;

  @SerializedName("start")
  public String start;

  @SerializedName("end")
  public String end;

  public Threads() {
    this.items = new ArrayList<>();
    this.links = new ArrayList<>();
  }

  public List<Thread> getItems() {
    return items;
  }

  public List<Link> getLinks() {
    return links;
  }

  /**
   * Copies the argument first, so passing the held list itself, as returned by getItems, is not
   * emptied by the clear before addAll.
   */
  public void setItems(List<Thread> items) {
    List<Thread> copy = new ArrayList<>(items);
    this.items.clear();
    this.items.addAll(copy);
  }

  public void setLinks(List<Link> links) {
    this.links = links;
  }


}

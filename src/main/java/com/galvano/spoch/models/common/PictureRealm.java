/*
 * Stores a picture's url and the href of its "self" link as a Realm object, built either empty or
 * by copying from a Picture. All reads and writes go through the realmGet$/realmSet$ accessors so
 * that a Realm proxy subclass can redirect them to the stored record.
 */
package com.galvano.spoch.models.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;
import io.realm.com_galvano_spoch_models_common_PictureRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class PictureRealm extends RealmObject implements com_galvano_spoch_models_common_PictureRealmRealmProxyInterface
{

  private String selfLinkUrl;
  private String url;

  /**
   * Realm needs a no-argument constructor. The proxy check injects the object context only when
   * this instance is a proxy.
   */
  public PictureRealm() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public PictureRealm(@NonNull Picture picture) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    setUrl(picture.getUrl());

    // Picks a link whose rel equals "self"; if several match, findAny may return any one of them.
    // If none match, selfLinkUrl stays null, hence @Nullable on its getter. The links list must
    // not be null, or stream() throws.
    Link selfLink = picture.getLinks()
      .stream()
      .filter(PictureRealm::isSelfLink)
      .findAny()
      .orElse(null);

    if (selfLink != null)
      setSelfLinkUrl(selfLink.getHref());
  }

  private static boolean isSelfRel(Link link) {
    return "self".equals(link.getRel());
  }

  private static boolean isSelfLink(Link link) {
    return isSelfRel(link);
  }

  public void setSelfLinkUrl(String url) {
    realmSet$selfLinkUrl(url);
  }

  public void setUrl(String url) {
    realmSet$url(url);
  }

  @Nullable
  public String getSelfLinkUrl() {
    return realmGet$selfLinkUrl();
  }

  public String getUrl() {
    return realmGet$url();
  }

  @Override
  public String realmGet$selfLinkUrl() {
    return selfLinkUrl;
  }

  @Override
  public String realmGet$url() {
    return url;
  }

  public void realmSet$selfLinkUrl(String selfLinkUrl) {
    this.selfLinkUrl = selfLinkUrl;
  }

  public void realmSet$url(String url) {
    this.url = url;
  }
}

/*
 * Exposes one static GsonFireBuilder that every user of this field shares.
 */
package com.galvano.sso.core;

import io.gsonfire.GsonFireBuilder;

public class GsonFactory {
  public static final GsonFireBuilder gsonFireBuilder = new GsonFireBuilder();
}

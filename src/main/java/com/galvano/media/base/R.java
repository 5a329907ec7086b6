package com.galvano.media.base;

public final class R {

  private R() {}

  public static final class string {
    private string() {}
  }

  public static final class drawable {
    private drawable() {}
  }

  public static final class style {
    private style() {}
  }

  public static final class color {
    private color() {}
  }
}

package com.galvano.media.player;

public final class R {

  private R() {}

  /** Drawable resources. */
  public static final class drawable {
    private drawable() {}
  }

  /** Layout resources. */
  public static final class layout {
    private layout() {}
  }

  /** Color resources. */
  public static final class color {
    private color() {}
  }

  /** ID resources. */
  public static final class id {
    private id() {}
  }
}

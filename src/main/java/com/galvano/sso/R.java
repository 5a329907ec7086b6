package com.galvano.sso;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}
  }

  public static final class attr {
    private attr() {}
  }

  public static final class bool {
    private bool() {}
  }

  public static final class color {
    private color() {}
  }

  public static final class dimen {
    private dimen() {}
  }

  public static final class drawable {
    private drawable() {}
  }

  public static final class font {
    private font() {}
  }

  public static final class id {
    private id() {}
  }

  public static final class layout {
    private layout() {}
  }

  public static final class string {
    private string() {}
  }

  public static final class style {
    private style() {}
  }

  public static final class styleable {
    public static final int[] attributeIds = {
      0x01010095,
      0x01010097,
      0x01010098,
      0x010100d4,
      0x0101016f,
      0x010103ac,
      0x7f0404a2,
      0x7f0404a3,
      0x7f0404a4
    };

    private styleable() {}
  }
}

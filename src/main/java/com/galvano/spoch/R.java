package com.galvano.spoch;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}
  }

  public static final class array {
    private array() {}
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

  public static final class integer {
    private integer() {}
  }

  public static final class layout {
    private layout() {}
  }

  public static final class menu {
    private menu() {}
  }

  public static final class mipmap {
    private mipmap() {}
  }

  public static final class raw {
    private raw() {}
  }

  public static final class string {
    private string() {}
  }

  public static final class style {
    private style() {}
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] attrIdsFirst = { 
        2130968817, 2130968818, 2130968819, 2130968820 
    };

    public static final int[] attrIdsEmpty = {  };

    public static final int[] attrIdsThird = { 
        2130969684, 2130969685, 2130969686, 2130969687, 2130969688 
    };

    public static final int[] attrIdsFourth = { 
        2130968851, 2130968858 
    };
  }

  public static final class xml {
    private xml() {}
  }
}

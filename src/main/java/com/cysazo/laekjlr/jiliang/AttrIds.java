/*
 * Holds a fixed table of nine integer constants shared through one public array.
 */
package com.cysazo.laekjlr.jiliang;

public final class AttrIds {
  public static final int[] ATTR_IDS = {
      2130903171,
      2130903172,
      2130903173,
      2130903174,
      2130903175,
      2130903458,
      2130903583,
      2130903584,
      2130903585
  };
}

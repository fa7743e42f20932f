/*
 * Holds four fixed groups of integer attribute identifiers, sized three, eight, three and one, as
 * shared static arrays for callers to read.
 */
package app.di;

public abstract class AttrIds {
  public static final int[] attrGroupOne = new int[] { 2130969257, 2130969512, 2130969753 };

  public static final int[] attrGroupTwo = new int[] { 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761 };

  public static final int[] attrGroupThree = new int[] { 2130968653, 2130969002, 2130969737 };

  public static final int[] attrGroupFour = new int[] { 2130968743 };
}

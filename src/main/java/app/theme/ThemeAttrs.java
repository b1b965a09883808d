package app.theme;

/**
 * Abstract and holding only a static table, so it is never instantiated.
 */
public abstract class ThemeAttrs {
    // Attribute ids of a styleable, in resource order
    public static final int[] attrIds = {16842948, 16842987, 16842993, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969221, 2130969527, 2130969606, 2130969618};
}

/*
 * Seven of the ten arrays hold no ids. toolbarAttrs and sliderAttrs hold five ids each and
 * spinnerAttrs holds two, and spinnerAttrs and sliderAttrs share one id.
 */
package unnamed;

// Styleable attribute id arrays.
public abstract class ThemeStyleables {
    public static final int[] pagerAttrs = {};
    public static final int[] chipAttrs = {};
    public static final int[] cardAttrs = {};
    public static final int[] dialogAttrs = {};
    public static final int[] fabAttrs = {};
    public static final int[] gridAttrs = {};
    public static final int[] toolbarAttrs = {16842972, 16843551, 2130903864, 2130904109, 2130904638};
    public static final int[] spinnerAttrs = {16842960, 2130903389};
    public static final int[] tabAttrs = {};
    public static final int[] sliderAttrs = {2130903389, 2130904234, 2130904235, 2130904236, 2130904237};
}

/*
 * Holds integer resource identifiers for attributes, one public constant per name.
 */
package app.res.ids;

public final class AttrIds {
    public static final int alpha = 2130968631;
    /**
     * Declared blank and set in the static initializer, so unlike its neighbours it is not a
     * compile-time constant. Other classes read it from this class at run time instead of inlining
     * the number.
     */
    public static final int drawerLayoutStyle;
    public static final int elevation = 2130969032;
    public static final int font = 2130969147;
    public static final int fontProviderAuthority = 2130969149;
    public static final int fontProviderCerts = 2130969150;
    public static final int fontProviderFetchStrategy = 2130969151;
    public static final int fontProviderFetchTimeout = 2130969152;
    public static final int fontProviderPackage = 2130969153;
    public static final int fontProviderQuery = 2130969154;
    public static final int fontStyle = 2130969156;
    public static final int fontVariationSettings = 2130969157;
    public static final int fontWeight = 2130969158;
    public static final int ttcIndex = 2130969946;

    static {
        drawerLayoutStyle = 2130969021;
    }
}

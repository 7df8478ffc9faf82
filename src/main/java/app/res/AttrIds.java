/*
 * Integer resource identifiers for attributes. The fields with inline literals are compile-time
 * constants, while the three set in the static block are not, so their values are read at run time
 * instead of being copied into callers.
 */
package app.res;

public final class AttrIds {

	public static final int alpha;

	public static final int font = 2130969147;

	public static final int fontProviderAuthority = 2130969149;

	public static final int fontProviderCerts = 2130969150;

	public static final int fontProviderFetchStrategy = 2130969151;

	public static final int fontProviderFetchTimeout = 2130969152;

	public static final int fontProviderPackage = 2130969153;

	public static final int fontProviderQuery = 2130969154;

	public static final int fontProviderSystemFontFamily = 2130969155;

	public static final int fontStyle = 2130969156;

	public static final int fontVariationSettings = 2130969157;

	public static final int fontWeight = 2130969158;

	public static final int lStar;

	public static final int nestedScrollViewStyle;

	public static final int queryPatterns = 2130969611;

	public static final int shortcutMatchRequired = 2130969671;

	public static final int ttcIndex = 2130969946;

	static {
		// Because these fields are assigned here and not at their declaration, they are not
		// constant expressions and cannot be used as switch case labels.
		alpha = 2130968631;
		lStar = 2130969268;
		nestedScrollViewStyle = 2130969527;
	}
}

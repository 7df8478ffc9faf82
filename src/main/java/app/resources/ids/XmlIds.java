/*
 * Integer id for one XML resource, held as a compile-time constant.
 */
package app.resources.ids;

public final class XmlIds {
    public static final int preference_editor = 2132082692;

}

/*
 * Integer ids for three layouts, held as compile-time constants.
 */
package app.resources.ids;

public final class LayoutIds {

    public static final int fragment_editor_theme = 2131492926;
    public static final int list_item_suggest = 2131492949;
    public static final int list_item_theme = 2131492950;


}

/*
 * Holds three int tag ids. Because they are compile-time constants, code compiled against them
 * embeds the numbers directly.
 */
package app.view.tags;

public final class ViewTags {
    public static final int fragment_container_view_tag = 2131296630;
    public static final int special_effects_controller_view_tag = 2131296949;
    public static final int visible_removing_fragment_view_tag = 2131297099;
}

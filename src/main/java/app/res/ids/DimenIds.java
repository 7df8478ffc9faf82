/*
 * Holds integer resource identifiers for dimension values, one public constant per name, grouped
 * by compat-button and notification prefixes. Most are compile-time constants that the compiler
 * copies into the classes that use them.
 */
package app.res.ids;

public final class DimenIds {
    public static final int compat_button_inset_horizontal_material = 2131165272;
    public static final int compat_button_inset_vertical_material = 2131165273;
    public static final int compat_button_padding_horizontal_material = 2131165274;
    public static final int compat_button_padding_vertical_material = 2131165275;
    public static final int compat_control_corner_material = 2131165276;
    public static final int compat_notification_large_icon_max_height = 2131165277;
    public static final int compat_notification_large_icon_max_width = 2131165278;
    /**
     * Declared blank and set in the static initializer, so it is not a compile-time constant. A
     * read from another class loads this class and takes the value at run time rather than
     * inlining it.
     */
    public static final int def_drawer_elevation;
    public static final int notification_action_icon_size = 2131165968;
    public static final int notification_action_text_size = 2131165969;
    public static final int notification_big_circle_margin = 2131165970;
    public static final int notification_content_margin_start = 2131165971;
    public static final int notification_large_icon_height = 2131165972;
    public static final int notification_large_icon_width = 2131165973;
    public static final int notification_main_column_padding_top = 2131165974;
    public static final int notification_media_narrow_margin = 2131165975;
    public static final int notification_right_icon_size = 2131165976;
    public static final int notification_right_side_padding_top = 2131165977;
    public static final int notification_small_icon_background_padding = 2131165978;
    public static final int notification_small_icon_size_as_large = 2131165979;
    public static final int notification_subtext_size = 2131165980;
    public static final int notification_top_pad = 2131165981;
    public static final int notification_top_pad_large_text = 2131165982;

    static {
        // Runs once, when the class is initialized. A blank final field must be assigned exactly
        // once here, or the class does not compile.
        def_drawer_elevation = 2131165279;
    }
}

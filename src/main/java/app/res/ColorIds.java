/*
 * Integer resource identifiers for colors. The two call notification colors are assigned in the
 * static block, so they are not compile-time constants.
 */
package app.res;

public final class ColorIds {

	public static final int androidx_core_ripple_material_light = 2131099675;

	public static final int androidx_core_secondary_text_default_material_light = 2131099676;

	public static final int call_notification_answer_color;

	public static final int call_notification_decline_color;

	public static final int notification_action_color_filter = 2131100425;

	public static final int notification_icon_bg_color = 2131100426;

	static {
		call_notification_answer_color = 2131099693;
		call_notification_decline_color = 2131099694;
	}
}

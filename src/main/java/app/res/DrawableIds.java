/*
 * Integer resource identifiers for drawables. The fields with inline values are compile-time
 * constants, while the three call icons are assigned in the static block and read at run time.
 */
package app.res;

public final class DrawableIds {

	public static final int ic_call_answer;

	public static final int ic_call_answer_low = 2131230915;

	public static final int ic_call_answer_video;

	public static final int ic_call_answer_video_low = 2131230917;

	public static final int ic_call_decline;

	public static final int ic_call_decline_low = 2131230919;

	public static final int notification_action_background = 2131231201;

	public static final int notification_bg = 2131231202;

	public static final int notification_bg_low = 2131231203;

	public static final int notification_bg_low_normal = 2131231204;

	public static final int notification_bg_low_pressed = 2131231205;

	public static final int notification_bg_normal = 2131231206;

	public static final int notification_bg_normal_pressed = 2131231207;

	public static final int notification_icon_background = 2131231208;

	public static final int notification_oversize_large_icon_bg = 2131231209;

	public static final int notification_template_icon_bg = 2131231210;

	public static final int notification_template_icon_low_bg = 2131231211;

	public static final int notification_tile_bg = 2131231212;

	public static final int notify_panel_notification_icon_bg = 2131231213;

	static {
		// These assignments make the three fields non-constant, so code using them reads the field
		// rather than an inlined literal, and they cannot be switch labels.
		ic_call_answer = 2131230914;
		ic_call_answer_video = 2131230916;
		ic_call_decline = 2131230918;
	}
}

/*
 * Integer resource identifiers for strings. Only the overflow string has an inline constant; the
 * call notification strings are set in the static block.
 */
package app.res;

public final class StringIds {

	public static final int call_notification_answer_action;

	public static final int call_notification_answer_video_action;

	public static final int call_notification_decline_action;

	public static final int call_notification_hang_up_action;

	public static final int call_notification_incoming_text;

	public static final int call_notification_ongoing_text;

	public static final int call_notification_screening_text;

	public static final int status_bar_notification_info_overflow = 2131886620;

	static {
		// These values are read at run time, unlike the inline constant above, and cannot be used
		// where a constant expression is required.
		call_notification_answer_action = 2131886148;
		call_notification_answer_video_action = 2131886149;
		call_notification_decline_action = 2131886150;
		call_notification_hang_up_action = 2131886151;
		call_notification_incoming_text = 2131886152;
		call_notification_ongoing_text = 2131886153;
		call_notification_screening_text = 2131886154;
	}
}

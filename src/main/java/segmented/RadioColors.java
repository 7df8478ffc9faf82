package segmented;

/**
  * Color resource ids of the segmented radio buttons.
  */
public final class RadioColors {
	/**
	 * These are compile-time constants, so other classes may hold inlined copies.
	 */
	public static final int radio_button_selected_color = 0x7f060316;
	public static final int radio_button_unselected_color = 0x7f060317;
}

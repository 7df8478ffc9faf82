package segmented;

/**
  * Dimension resource ids of the segmented radio buttons.
  */
public final class RadioDimens {
	/**
	 * These are compile-time constants, so other classes may hold inlined copies.
	 */
	public static final int radio_button_conner_radius = 0x7f070324;
	public static final int radio_button_stroke_border = 0x7f070325;
}

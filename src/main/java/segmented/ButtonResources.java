package segmented;

/**
  * Drawable resource ids of the segmented radio buttons.
  */
public final class ButtonResources {
	/**
	 * These are compile-time constants, so other classes may hold inlined copies.
	 */
	public static final int button_text_color = 0x7f0800a1;
	public static final int radio_checked = 0x7f0801f3;
	public static final int radio_unchecked = 0x7f0801f4;
}

/*
 * Holds the attribute id array for SegmentedGroup and the position of each attribute within it.
 * For example, SegmentedGroup_sc_tint_color is 3, which selects the fourth entry.
 */
package segmented;

/**
  * Styleable attribute ids of the SegmentedGroup view.
  */
public final class SegmentedGroupAttrs {
	public static final int[] SegmentedGroup = new int[]{
		0x7f0400d5,
		0x7f040421,
		0x7f040422,
		0x7f040423,
		0x7f040424,
		};
	public static final int SegmentedGroup_checked_text_color = 0;
	public static final int SegmentedGroup_sc_border_width = 1;
	public static final int SegmentedGroup_sc_corner_radius = 2;
	public static final int SegmentedGroup_sc_tint_color = 3;
	public static final int SegmentedGroup_sc_unchecked_tint_color = 4;
}

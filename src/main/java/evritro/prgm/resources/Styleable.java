/*
 * Pairs each int array with index constants: a constant named Array_attr holds the position of
 * that attribute inside the int[] named Array. For example, NativeLatexView_latex is 5, which
 * selects the sixth entry, 0x7f0402bc, of NativeLatexView.
 */
package evritro.prgm.resources;

public final class Styleable {
    public static final int   FactorDiagramView_color               = 0x00000000;
    public static final int   FactorDiagramView_number              = 0x00000001;
    public static final int[] FactorDiagramView                    = { 0x7f04010d, 0x7f0403b9 };
    public static final int   NativeLatexView_alignHorizontal       = 0x00000003;
    public static final int   NativeLatexView_alignVertical         = 0x00000004;
    public static final int   NativeLatexView_android_gravity       = 0x00000002;
    public static final int   NativeLatexView_android_textColor     = 0x00000001;
    public static final int   NativeLatexView_android_textSize      = 0x00000000;
    public static final int   NativeLatexView_latex                 = 0x00000005;
    /**
     * Indices 0 to 2 select the three 0x0101 values, which come before the 0x7f values. Each array
     * lists its values in ascending order, so inserting a value shifts every later position, and
     * the index constants for those positions must change with it.
     */
    public static final int[] NativeLatexView                      = { 0x01010095, 0x01010098, 0x010100af, 0x7f040030, 0x7f040032, 0x7f0402bc };
    public static final int   EvritroEditor_lineNumberVisible         = 0x00000000;
    public static final int   EvritroEditor_maxCompletionPopupHeight  = 0x00000001;
    public static final int[] EvritroEditor                          = { 0x7f040315, 0x7f040365 };
    public static final int   evritro_prgm_BoundedLinearLayout_boundedHeight = 0x00000000;
    public static final int   evritro_prgm_BoundedLinearLayout_boundedWidth = 0x00000001;
    public static final int[] evritro_prgm_BoundedLinearLayout       = { 0x7f04008c, 0x7f04008d };
    public static final int   evritro_prgm_DragButton_textSize        = 0x00000000;
    public static final int[] evritro_prgm_DragButton                = { 0x7f040504 };
}

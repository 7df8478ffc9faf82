/*
 * Maps each layout name to a fixed int identifier, so code can refer to a layout by a named
 * compile-time constant instead of a bare number. The class has no methods and no instance state,
 * and every member is a public static final int. Java inlines such constants into the code that
 * uses them, so a changed value takes effect there only after that code is recompiled.
 */
package evritro.prgm.resources;

/**
 * Final, so it cannot be subclassed; callers read the constants straight off the class, for
 * example Layout.evritro_prgm_popup_menu.
 */
public final class Layout {
    /**
     * The values run from 0x7f0c00b9 to 0x7f0c00d8 in steps of one, giving 32 distinct
     * identifiers, one for each constant: 0xd8 minus 0xb9 is 31, plus one for the first.
     */
    public static final int evritro_prgm_activity_internal_webview                   = 0x7f0c00b9;
    public static final int evritro_prgm_activity_programming_document               = 0x7f0c00ba;
    public static final int evritro_prgm_activity_with_fragment_content              = 0x7f0c00bb;
    public static final int evritro_prgm_direction_button                            = 0x7f0c00bc;
    public static final int evritro_prgm_direction_button_content                    = 0x7f0c00bd;
    public static final int evritro_prgm_document_layout_markdown_view               = 0x7f0c00be;
    public static final int evritro_prgm_document_navigation_item                    = 0x7f0c00bf;
    public static final int evritro_prgm_editor_completion_result_item               = 0x7f0c00c0;
    public static final int evritro_prgm_fragment_markdown                           = 0x7f0c00c1;
    public static final int evritro_prgm_fragment_programming_console                = 0x7f0c00c2;
    public static final int evritro_prgm_fragment_programming_document               = 0x7f0c00c3;
    /**
     * The sequence follows line order, not name order: this entry takes 0x7f0c00c4, between the
     * programming document fragment at 0x7f0c00c3 and the webview include at 0x7f0c00c5.
     */
    public static final int evritro_prgm_fragment_evritro_talk                         = 0x7f0c00c4;
    public static final int evritro_prgm_include_layout_webview                      = 0x7f0c00c5;
    public static final int evritro_prgm_list_item_markdown_codeblock                = 0x7f0c00c6;
    public static final int evritro_prgm_list_item_markdown_item                     = 0x7f0c00c7;
    public static final int evritro_prgm_list_item_markdown_mathview                 = 0x7f0c00c8;
    public static final int evritro_prgm_list_item_markdown_quote                    = 0x7f0c00c9;
    public static final int evritro_prgm_list_item_popup_menu                        = 0x7f0c00ca;
    public static final int evritro_prgm_list_item_suggest                           = 0x7f0c00cb;
    public static final int evritro_prgm_popup_menu                                  = 0x7f0c00cc;
    public static final int evritro_prgm_programming_include_input                   = 0x7f0c00cd;
    public static final int evritro_prgm_programming_list_item_document              = 0x7f0c00ce;
    public static final int evritro_prgm_programming_list_item_markdown              = 0x7f0c00cf;
    public static final int evritro_prgm_programming_list_item_result_factor_diagram = 0x7f0c00d0;
    public static final int evritro_prgm_programming_list_item_result_footer         = 0x7f0c00d1;
    public static final int evritro_prgm_programming_list_item_result_header         = 0x7f0c00d2;
    public static final int evritro_prgm_programming_list_item_result_latex          = 0x7f0c00d3;
    public static final int evritro_prgm_programming_list_item_result_mathcell       = 0x7f0c00d4;
    public static final int evritro_prgm_programming_list_item_result_text           = 0x7f0c00d5;
    public static final int evritro_prgm_programming_list_item_result_web            = 0x7f0c00d6;
    public static final int evritro_prgm_programming_list_item_space                 = 0x7f0c00d7;
    /**
     * This is the last and highest value in the run, so the next value, 0x7f0c00d9, is unused
     * within this class.
     */
    public static final int evritro_prgm_programming_markdown_document_activity      = 0x7f0c00d8;
}

/*
 * Assigns an int identifier to each named text entry, grouped by the word after the evritro_prgm
 * prefix: buttons, an error, labels, menu entries, messages, settings keys, tab titles and titles.
 * Like the other classes in this package, it holds only public static final int constants, which
 * are inlined wherever they are used.
 */
package evritro.prgm.resources;

/**
 * Despite its name, the class holds no strings; each member is a number, and the 51 values run
 * from 0x7f120221 to 0x7f120253 without gaps, in line order.
 */
public final class Strings {
    public static final int evritro_prgm_button_copy                   = 0x7f120221;
    public static final int evritro_prgm_button_input                  = 0x7f120222;
    public static final int evritro_prgm_button_paste                  = 0x7f120223;
    public static final int evritro_prgm_button_redo                   = 0x7f120224;
    public static final int evritro_prgm_button_remove                 = 0x7f120225;
    public static final int evritro_prgm_button_run                    = 0x7f120226;
    public static final int evritro_prgm_button_share                  = 0x7f120227;
    public static final int evritro_prgm_button_submit                 = 0x7f120228;
    public static final int evritro_prgm_button_undo                   = 0x7f120229;
    /**
     * This is the only error entry. It sits between the button group, which ends at 0x7f120229,
     * and the labels, which start at 0x7f12022b, so the numbering continues straight across group
     * boundaries.
     */
    public static final int evritro_prgm_error_unknown                 = 0x7f12022a;
    public static final int evritro_prgm_label_calculation_result      = 0x7f12022b;
    public static final int evritro_prgm_label_format_latex            = 0x7f12022c;
    public static final int evritro_prgm_label_format_text             = 0x7f12022d;
    public static final int evritro_prgm_label_need_more_help_contact_us = 0x7f12022e;
    public static final int evritro_prgm_label_search                  = 0x7f12022f;
    public static final int evritro_prgm_label_view_output_error       = 0x7f120230;
    /**
     * The menu and message entries continue the same count; nothing in a value marks which group
     * its constant belongs to, only the name does.
     */
    public static final int evritro_prgm_menu_clear_all_input          = 0x7f120231;
    public static final int evritro_prgm_menu_clear_all_items          = 0x7f120232;
    public static final int evritro_prgm_menu_copy_as_latex            = 0x7f120233;
    public static final int evritro_prgm_menu_copy_input_as            = 0x7f120234;
    public static final int evritro_prgm_menu_copy_result_as           = 0x7f120235;
    public static final int evritro_prgm_menu_import_text_file         = 0x7f120236;
    public static final int evritro_prgm_message_cannot_import_file    = 0x7f120237;
    public static final int evritro_prgm_message_clear_all_items       = 0x7f120238;
    public static final int evritro_prgm_message_copied                = 0x7f120239;
    public static final int evritro_prgm_message_drag_to_select_symbol = 0x7f12023a;
    public static final int evritro_prgm_message_empty_result          = 0x7f12023b;
    public static final int evritro_prgm_message_file_too_large        = 0x7f12023c;
    public static final int evritro_prgm_message_symjatalk_loading     = 0x7f12023d;
    /**
     * The pref_key constants name entries ending in setting names such as iteration_limit or
     * max_output_size, yet each holds an int like every other member, not the key text itself.
     */
    public static final int evritro_prgm_pref_key_dominant_implicit_times = 0x7f12023e;
    public static final int evritro_prgm_pref_key_explicit_times_operator = 0x7f12023f;
    public static final int evritro_prgm_pref_key_integrate_recursion_limit = 0x7f120240;
    public static final int evritro_prgm_pref_key_iteration_limit      = 0x7f120241;
    public static final int evritro_prgm_pref_key_last_edited_document = 0x7f120242;
    public static final int evritro_prgm_pref_key_lhospital_limit      = 0x7f120243;
    public static final int evritro_prgm_pref_key_max_ast_size         = 0x7f120244;
    public static final int evritro_prgm_pref_key_max_output_size      = 0x7f120245;
    public static final int evritro_prgm_pref_key_programming_relaxed_syntax = 0x7f120246;
    public static final int evritro_prgm_pref_key_recursion_limit      = 0x7f120247;
    public static final int evritro_prgm_pref_key_show_symbol_bar      = 0x7f120248;
    public static final int evritro_prgm_pref_key_symjatalk_offline_mode = 0x7f120249;
    public static final int evritro_prgm_pref_key_symjatalk_server     = 0x7f12024a;
    /**
     * The four tab titles take the consecutive values 0x7f12024b to 0x7f12024e.
     */
    public static final int evritro_prgm_tab_title_catalog             = 0x7f12024b;
    public static final int evritro_prgm_tab_title_console             = 0x7f12024c;
    public static final int evritro_prgm_tab_title_document            = 0x7f12024d;
    public static final int evritro_prgm_tab_title_tutorials           = 0x7f12024e;
    public static final int evritro_prgm_title_expression_details      = 0x7f12024f;
    public static final int evritro_prgm_title_menu_copy_code          = 0x7f120250;
    public static final int evritro_prgm_title_programming             = 0x7f120251;
    public static final int evritro_prgm_title_settings                = 0x7f120252;
    /**
     * This is the highest value in the class. With 0x7f120221 as the lowest, 0x253 minus 0x221
     * gives 50, so the class covers 51 identifiers, matching its 51 constants.
     */
    public static final int evritro_prgm_title_symjatalk               = 0x7f120253;
}

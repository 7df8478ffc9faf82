/*
 * Table of attribute ids for CodeEditor, plus named indexes into that table.
 */
package app.resources.ids;

public final class CodeEditorStyleable {

    /**
     * The index constants below point at positions in this array, so its entries can't be moved or
     * inserted without renumbering them. Its 17 values are in ascending order.
     */
    public static final int[] CodeEditor = {
            16842852,
            16842853,
            16842854,
            16842855,
            2130968648,
            2130968956,
            2130969005,
            2130969189,
            2130969272,
            2130969365,
            2130969383,
            2130969384,
            2130969643,
            2130969765,
            2130969799,
            2130969860,
            2130969968
    };

    /**
     * Each index selects one entry of CodeEditor, from 0 to 16. For example, CodeEditor_text = 14
     * picks the fifteenth value.
     */
    public static final int CodeEditor_android_scrollbarThumbHorizontal = 0;
    public static final int CodeEditor_android_scrollbarThumbVertical = 1;
    public static final int CodeEditor_android_scrollbarTrackHorizontal = 2;
    public static final int CodeEditor_android_scrollbarTrackVertical = 3;
    public static final int CodeEditor_autoCompleteEnabled = 4;
    public static final int CodeEditor_cursorBlinkPeriod = 5;
    public static final int CodeEditor_dividerWidth = 6;
    public static final int CodeEditor_horizontalScrollbarEnabled = 7;
    public static final int CodeEditor_language = 8;
    public static final int CodeEditor_lineNumberVisible = 9;
    public static final int CodeEditor_lnPanelPosition = 10;
    public static final int CodeEditor_lnPanelPositionMode = 11;
    public static final int CodeEditor_scrollbarsEnabled = 12;
    public static final int CodeEditor_symbolCompletionEnabled = 13;
    public static final int CodeEditor_text = 14;
    public static final int CodeEditor_textSize = 15;
    public static final int CodeEditor_verticalScrollbarEnabled = 16;
}

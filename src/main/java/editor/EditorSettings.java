/*
 * Declares reading the editor's theme item and setting an initial line-number value.
 */
package editor;

import color.cache.ThemeItem;

public interface EditorSettings {
   public ThemeItem getEditorTheme();

   public void setInitLineNumber(int lineNumberPad);
}

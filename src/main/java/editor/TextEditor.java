/*
 * Adds Android text-change listeners and access to the editable text on top of the editor
 * settings.
 */
package editor;

import android.text.Editable;
import android.text.TextWatcher;

public interface TextEditor extends EditorSettings {
   public void addTextChangedListener(TextWatcher twa);

   public Editable getEditableText();
}

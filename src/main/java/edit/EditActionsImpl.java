/*
 * Implements the empty EditActions interface by holding the editor it was built with.
 */
package edit;

import com.soltavik.ide.editor.view.EditActionSupportEditor;

public class EditActionsImpl implements EditActions {
    private final EditActionSupportEditor editor;

    public EditActionsImpl(EditActionSupportEditor editor) {
        this.editor = editor;
    }
}

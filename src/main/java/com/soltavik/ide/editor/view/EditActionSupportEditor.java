/*
 * Editor layer that adds volume-key cursor movement, tab insertion, clipboard paste that replaces
 * the selection, and a read-only switch. Key handling reads the inherited settings object, and
 * paste goes through the clipboard helper created at construction. Read-only mode detaches the key
 * listener and keeps it aside for later restoring. Tab handling treats a detached listener as
 * read-only.
 */
package com.soltavik.ide.editor.view;

import android.content.Context;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.KeyEvent;

import edit.ClipboardUtils;
import edit.EditActions;
import edit.EditActionsImpl;

/**
 * Editor with paste, tab insertion and read-only support
 */
public abstract class EditActionSupportEditor extends GestureSupportEditor {
    private EditActions editActions;
    private ClipboardUtils clipboard;
    /**
     * The key listener held aside while read-only, or null while editable.
     */
    private KeyListener savedKeyListener;

    public EditActionSupportEditor(Context context) {
        super(context);
        initHelpers(context);
    }

    public EditActionSupportEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelpers(context);
    }

    public EditActionSupportEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelpers(context);
    }

    private void initHelpers(Context context) {
        this.editActions = new EditActionsImpl(this);
        this.clipboard = new ClipboardUtils(context);
    }

    private String normalizeNewlines(CharSequence text) {
        String str = text.toString();
        // Windows line endings become single newlines; lone carriage returns are kept.
        str = str.replace("\r\n", "\n");
        return str;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Volume up moves the caret one character right and volume down one left; at
                // either end of the text, or with the setting off, the key falls through to normal
                // handling.
                if (settings.isVolumeKeyCursorEnabled() && getSelectionEnd() < length()) {
                    setSelection(getSelectionEnd() + 1);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (settings.isVolumeKeyCursorEnabled() && getSelectionStart() > 0) {
                    setSelection(getSelectionStart() - 1);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_TAB:
                // A null key listener means read-only, so the tab is consumed without inserting
                // anything.
                if (getKeyListener() == null) {
                    return true;
                }
                if (settings.useSpacesForTabs()) {
                    // With a tab width of 4 this inserts four spaces.
                    int tabWidth = settings.getTabWidth();
                    StringBuilder spaces = new StringBuilder();
                    for (int i = 0; i < tabWidth; i++) {
                        spaces.append(" ");
                    }
                    insertText(spaces);
                } else {
                    insertText("\t");
                }
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        switch (id) {
            case android.R.id.paste:
                return pasteFromClipboard();
            default:
                return super.onTextContextMenuItem(id);
        }
    }

    public boolean pasteFromClipboard() {
        CharSequence text = clipboard.getClipboardText();
        //only paste if there's something to paste...
        if (text != null) {
            //delete the selection so the pasted text replaces it
            int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
            int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
            // Start and end are put in order because the selection start may lie after its end,
            // and they are clamped at 0 because a missing selection reports -1.
            getText().delete(start, end);
            getText().insert(start, normalizeNewlines(text));
            return true;
        }
        return false;
    }

    public void insertText(CharSequence sequence) {
        // Inserts at the selection start without removing any selection, then puts the caret after
        // the inserted text; inserting four spaces at 10 leaves the caret at 14.
        int position = Math.max(0, getSelectionStart());
        getText().insert(position, sequence);
        setSelection(position + sequence.length());
    }

    @Override
    public void setReadOnly(boolean isReadOnly) {
        if (isReadOnly) {
            // The first saved listener is kept, so a second call with true doesn't overwrite it
            // with the null already set.
            if (savedKeyListener == null) {
                savedKeyListener = getKeyListener();
            }
            setKeyListener(null);
        } else if (savedKeyListener != null) {
            setKeyListener(savedKeyListener);
            savedKeyListener = null;
        }
    }
}

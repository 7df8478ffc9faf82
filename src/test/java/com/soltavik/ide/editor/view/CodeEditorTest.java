/*
 * Exercises CodeEditor directly: its word tokenizer, Tab handling, paste, volume-key cursor moves
 * and read-only mode. Preferences are written to the default SharedPreferences and take effect on
 * the next key press without recreating the editor.
 */
package com.soltavik.ide.editor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.preference.PreferenceManager;
import android.text.method.KeyListener;
import android.view.KeyEvent;

import com.soltavik.ide.editor.EditorPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CodeEditorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private CodeEditor editor(String text, int start, int end) {
        CodeEditor editor = new CodeEditor(context);
        editor.setText(text);
        editor.setSelection(start, end);
        return editor;
    }

    private boolean press(CodeEditor editor, int keyCode) {
        return editor.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    /**
     * commit writes synchronously, so the value is in place before the next key event reads it.
     */
    private void setPreference(String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    @Test
    public void wordTokenizerFindsWordBounds() {
        CodeEditor.WordTokenizer tokenizer = new CodeEditor.WordTokenizer();
        // Scanning back from 6 in a+sin2 stops after the plus, so digits count as part of a word
        // and the token starts at 2.
        assertEquals(2, tokenizer.findTokenStart("a+sin2", 6));
        assertEquals(0, tokenizer.findTokenStart("sin", 3));
        // Scanning forward from 0 stops at the parenthesis, index 3. In cos2 it runs to the end,
        // 4.
        assertEquals(3, tokenizer.findTokenEnd("sin(x)", 0));
        assertEquals(4, tokenizer.findTokenEnd("cos2", 1));
    }

    @Test
    public void tabInsertsSpacesOrATab() {
        CodeEditor editor = editor("ab", 1, 1);
        assertTrue(press(editor, KeyEvent.KEYCODE_TAB));
        // By default Tab inserts four spaces at caret 1 and leaves the caret after them, at 5.
        assertEquals("a    b", editor.getText().toString());
        assertEquals(5, editor.getSelectionStart());

        setPreference(EditorPreferences.KEY_SPACES_FOR_TABS, false);
        assertTrue(press(editor, KeyEvent.KEYCODE_TAB));
        // With spaces turned off, a single tab character goes in at caret 5.
        assertEquals("a    \tb", editor.getText().toString());
    }

    @Test
    public void pasteNormalisesLineEndsAndReplacesTheSelection() {
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "x\r\ny\rz"));
        CodeEditor editor = editor("one two", 4, 7);
        assertTrue(editor.onTextContextMenuItem(android.R.id.paste));
        // The pasted text replaces "two" at 4 to 7. CRLF becomes LF while the lone CR is kept.
        assertEquals("one x\ny\rz", editor.getText().toString());

        clipboard.clearPrimaryClip();
        // With nothing on the clipboard, paste reports false and leaves the text alone.
        assertFalse(editor.onTextContextMenuItem(android.R.id.paste));
        assertEquals("one x\ny\rz", editor.getText().toString());
    }

    @Test
    public void volumeKeysMoveTheCursorOnlyWhenEnabledAndInsideTheText() {
        CodeEditor editor = editor("abc", 1, 1);
        press(editor, KeyEvent.KEYCODE_VOLUME_UP);
        // Volume keys do nothing until the preference is turned on.
        assertEquals(1, editor.getSelectionStart());

        setPreference(EditorPreferences.KEY_VOLUME_KEY_CURSOR, true);
        assertTrue(press(editor, KeyEvent.KEYCODE_VOLUME_UP));
        // Up moves the caret right by one and down moves it left, and neither goes below 0 or past
        // the text length of 3.
        assertEquals(2, editor.getSelectionEnd());
        assertTrue(press(editor, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertTrue(press(editor, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(0, editor.getSelectionStart());
        press(editor, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(0, editor.getSelectionStart());
        editor.setSelection(3);
        press(editor, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(3, editor.getSelectionEnd());
    }

    @Test
    public void readOnlyDropsAndRestoresTheKeyListener() {
        CodeEditor editor = editor("abc", 0, 0);
        KeyListener listener = editor.getKeyListener();
        assertNotNull(listener);
        editor.setReadOnly(true);
        // Calling setReadOnly(true) twice must still keep the original listener for the later
        // restore.
        editor.setReadOnly(true);
        assertNull(editor.getKeyListener());
        // In read-only mode Tab is still consumed but inserts nothing.
        assertTrue(press(editor, KeyEvent.KEYCODE_TAB));
        assertEquals("abc", editor.getText().toString());
        editor.setReadOnly(false);
        assertSame(listener, editor.getKeyListener());
    }
}

package code;

import android.content.Context;

import com.soltavik.ide.editor.view.CodeEditor;

/**
 * The text of one CodeEditor and the language it is written in.
 */
public class CodeDocument {
    private final Context context;
    private final CodeEditor editor;
    private String language = "text";

    public CodeDocument(Context context, CodeEditor editor) {
        this.context = context;
        this.editor = editor;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}

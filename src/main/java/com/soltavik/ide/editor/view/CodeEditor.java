/*
 * Editor view that owns a code document bound to itself, sets its language from an XML attribute
 * when one is given, and splits text for autocompletion with a letter-and-digit tokenizer. init
 * runs from each constructor, so the document exists as soon as the view is built and getDocument
 * returns it.
 */
package com.soltavik.ide.editor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

import app.resources.ids.CodeEditorStyleable;
import code.CodeDocument;

public class CodeEditor extends EditActionSupportEditor {
    private CodeDocument document;

    public CodeEditor(Context context) {
        super(context);
        init(null);
    }

    public CodeEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CodeEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    private void init(AttributeSet attrs) {
        document = new CodeDocument(getContext(), this);
        // Views built in code pass null attrs and keep the document's default language, and an
        // empty attribute is ignored as well.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, CodeEditorStyleable.CodeEditor);
            String language = ta.getString(CodeEditorStyleable.CodeEditor_language);
            ta.recycle();
            if (language != null && !language.isEmpty()) {
                document.setLanguage(language);
            }
        }
        setTokenizer(new WordTokenizer());
    }

    public CodeDocument getDocument() {
        return document;
    }

    /**
     * simple tokeniser that splits text into words (continuous digits/letters)
     */
    public static class WordTokenizer implements MultiAutoCompleteTextView.Tokenizer {
        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            //move backwards from cursor until reach a char that is not a letter or digit
            int i = cursor;
            // Example: for text "a foo1" with cursor 6, the scan steps back over "foo1" and stops
            // at index 2 because index 1 is a space.
            while (i > 0 && Character.isLetterOrDigit(text.charAt(i - 1))) {
                i--;
            }
            //skip leading spaces
            while (i < cursor && text.charAt(i) == ' ') {
                i++;
            }
            return i;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            //scan forward until a char that is not a letter or digit
            int i = cursor;
            int len = text.length();
            // Example: in "foo1+2" from cursor 0 the scan stops at the plus sign and returns 4;
            // with no separator after the cursor it returns the text length.
            while (i < len) {
                if (!Character.isLetterOrDigit(text.charAt(i))) {
                    return i;
                } else {
                    i++;
                }
            }
            return len;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            // The completion is returned unchanged, so no separator is appended after a chosen
            // word.
            return text;
        }
    }
}

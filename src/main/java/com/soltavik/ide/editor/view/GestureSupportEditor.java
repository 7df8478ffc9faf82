/*
 * Base class for editor text views: each of the three standard view constructors gets the same
 * preferences setup, and subclasses must support a read-only mode.
 */
package com.soltavik.ide.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

import com.soltavik.ide.editor.EditorPreferences;

/**
 * Base of the editor views: a completing text field that carries the editor preferences.
 */
public abstract class GestureSupportEditor extends MultiAutoCompleteTextView {
    /**
     * Set in every constructor from the view's context, so subclasses can read it once super
     * returns.
     */
    protected final EditorPreferences settings;

    public GestureSupportEditor(Context context) {
        super(context);
        settings = new EditorPreferences(context);
    }

    public GestureSupportEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        settings = new EditorPreferences(context);
    }

    public GestureSupportEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        settings = new EditorPreferences(context);
    }

    public abstract void setReadOnly(boolean isReadOnly);
}

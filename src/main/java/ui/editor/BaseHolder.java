/*
 * Shared base for the editors: holds the root view, supplies an empty default saveState, and
 * offers syntax checking of text fields for the subclasses' validate methods.
 */
package ui.editor;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.EditText;

import engine.EngineConfigurator;
import json.JsonException;
import json.JsonObject;

public abstract class BaseHolder<T> implements InputHolder<T> {
    private final View itemView;

    /**
     * @param itemView root view of the holder
     */
    protected BaseHolder(View itemView) {
        this.itemView = itemView;
    }


    @Override
    public View getView() {
        return itemView;
    }

    /**
     * Stores nothing; subclasses call it first and then add their own keys.
     */
    @Override
    public void saveState(JsonObject data) throws JsonException {
    }

    /**
     * Checks the fields in argument order and stops at the first syntax error. That field gets the
     * error message in a monospace span and takes focus if it is visible, and false is returned.
     * True means every field passed the check.
     */
    protected final boolean validateFields(EditText... editTexts) {
        for (EditText editText : editTexts) {
            // check syntax
            Throwable syntaxError = EngineConfigurator.INSTANCE.checkSyntax(editText.getText().toString());
            if (syntaxError != null) {
                SpannableString spannableString = new SpannableString(syntaxError.getMessage());
                spannableString.setSpan(new TypefaceSpan("monospace"), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                editText.setError(spannableString);
                if (editText.isShown()) {
                    editText.requestFocus();
                }
                return false;
            }
        }
        return true;
    }
}

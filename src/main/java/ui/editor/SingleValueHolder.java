/*
 * Edits one argument value in a single text field with a floating hint. bind fills the field from
 * saved JSON or from the argument's default, forwards each edit to the current listener, and
 * limits integer arguments to signed number input. getValue returns the raw text.
 */
package ui.editor;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.ViewCompat;

import com.soltavik.calculator.free.R;
import com.google.android.material.textfield.TextInputLayout;

import app.calc.argument.AnyArgument;
import app.calc.argument.Argument;
import app.calc.argument.ListArgument;
import app.docs.ArgumentType;
import json.JsonException;
import json.JsonObject;
import text.TextWatcherAdapter;

public class SingleValueHolder extends BaseHolder<AnyArgument> implements InputHolder<AnyArgument> {
    private EditText valueField;
    private TextInputLayout hintLayout;
    private AnyArgument model;
    private ValueListener listener;

    public SingleValueHolder(View itemView) {
        super(itemView);
        hintLayout = (TextInputLayout) itemView.findViewById(R.id.txt_hint);
        valueField = (EditText) itemView.findViewById(R.id.txt_value);
        hintLayout.setId(ViewCompat.generateViewId());
        valueField.setId(ViewCompat.generateViewId());
    }

    @Override
    public boolean validate() {
        return validateFields(valueField);
    }

    @Override
    public void saveState(JsonObject data) throws JsonException {
        super.saveState(data);
        data.put("value", valueField.getText().toString());
    }

    @Override
    public void clear() {
        // bind must run first, since model is read here without a null check; a null or empty
        // default clears the field to empty text.
        String defaultValue = model.getDefaultValue();
        if (defaultValue != null && defaultValue.length() > 0) {
            valueField.setText(defaultValue);
        } else {
            valueField.setText("");
        }
    }

    @Override
    public String getValue() {
        Argument model = this.model;
        if (model instanceof ListArgument) {
            // When the model is a ListArgument, its text is wrapped in braces, so "1,2" becomes
            // "{1,2}".
            return "{" + valueField.getText().toString() + "}";
        }
        return valueField.getText().toString();
    }

    @Override
    public void setListener(ValueListener listener) {
        this.listener = listener;
    }

    public void bind(final AnyArgument model, JsonObject savedState) {
        this.model = model;

        hintLayout.setHint(model.getHint());
        valueField.setContentDescription(model.getHint());
        // A saved value takes precedence over the default; a failed read leaves the field
        // unchanged.
        if (savedState != null && savedState.has("value")) {
            try {
                valueField.setText(savedState.getString("value"));
            } catch (JsonException e) {
                e.printStackTrace();
            }
        } else {
            valueField.setText(model.getDefaultValue());
        }
        valueField.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The listener is read on each change, so a setListener call after bind also takes
                // effect.
                if (listener != null) {
                    listener.onValueChanged(SingleValueHolder.this, s.toString());
                }
            }

        });
        // INTEGER arguments get a signed numeric keyboard; other types keep the layout's input
        // type.
        if (model.getType() == ArgumentType.INTEGER) {
            valueField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }
    }
}

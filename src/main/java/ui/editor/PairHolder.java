/*
 * Edits an infix-operator argument as a left and a right text field with the operator shown
 * between them. bind fills each field from saved JSON or from the argument's defaults and attaches
 * watchers that report edits to the current listener. getValue joins the two sides with the
 * operator's ASCII form unless the model matches the pair.
 */
package ui.editor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.soltavik.calculator.free.R;
import com.google.android.material.textfield.TextInputLayout;

import app.calc.argument.InfixOperatorArgument;
import json.JsonException;
import json.JsonObject;
import text.TextWatcherAdapter;

public class PairHolder extends BaseHolder<InfixOperatorArgument> implements InputHolder<InfixOperatorArgument> {
    private TextInputLayout lhsHintLayout;
    private TextInputLayout rhsHintLayout;
    private EditText lhsField;
    private EditText rhsField;
    private TextView operatorView;
    private InfixOperatorArgument model;
    private ValueListener listener;

    public PairHolder(View itemView) {
        super(itemView);

        lhsHintLayout = (TextInputLayout) itemView.findViewById(R.id.lhs_hint_view);
        rhsHintLayout = (TextInputLayout) itemView.findViewById(R.id.rhs_hint_view);
        lhsField = (EditText) itemView.findViewById(R.id.txt_lhs_value);
        rhsField = (EditText) itemView.findViewById(R.id.txt_rhs_value);
        operatorView = (TextView) itemView.findViewById(R.id.txt_operator);

        lhsHintLayout.setId(ViewCompat.generateViewId());
        rhsHintLayout.setId(ViewCompat.generateViewId());
        lhsField.setId(ViewCompat.generateViewId());
        rhsField.setId(ViewCompat.generateViewId());
        operatorView.setId(ViewCompat.generateViewId());
    }

    @Override
    public boolean validate() {
        // Both sides are syntax-checked; the right side is checked only if the left one passes.
        return validateFields(lhsField, rhsField);
    }

    @Override
    public void saveState(JsonObject data) throws JsonException {
        // These keys match the ones bind reads back.
        data.put("lhsValue", lhsField.getText().toString());
        data.put("rhsValue", rhsField.getText().toString());
    }

    @Override
    public void clear() {
        // Resets both fields from the model, or to empty text before any bind.
        lhsField.setText(model != null ? model.getDefaultLhsValue() : "");
        rhsField.setText(model != null ? model.getDefaultRhsHint() : "");
    }

    @Override
    public String getValue() {
        String lhs = lhsField.getText().toString();
        String rhs = rhsField.getText().toString();
        // With no bound model, or when the model's matches returns true for the pair, the value is
        // empty. Otherwise "x" and "5" with an ASCII form of "=" give "x=5".
        if (model == null || model.matches(lhs, rhs)) {
            return "";
        }
        return lhs + model.getOperator().getAsciiForm() + rhs;
    }

    @Override
    public void setListener(ValueListener listener) {
        // The watchers read this field on every change, so a listener set after bind still
        // receives edits.
        this.listener = listener;
    }

    public void bind(InfixOperatorArgument infixOperatorArgument, JsonObject savedState) {
        this.model = infixOperatorArgument;

        lhsHintLayout.setHint(infixOperatorArgument.getLhsHint());
        // A saved lhsValue takes precedence over the default; if reading it fails, the field keeps
        // its previous text.
        if (savedState != null && savedState.has("lhsValue")) {
            try {
                lhsField.setText(savedState.getString("lhsValue"));
            } catch (JsonException e) {
                e.printStackTrace();
            }
        } else {
            lhsField.setText(infixOperatorArgument.getDefaultLhsValue());
        }

        // Each edit reports the whole holder together with only this field's new text, and the
        // listener is checked for null on every change.
        lhsField.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (listener != null) {
                    listener.onValueChanged(PairHolder.this, s.toString());
                }
            }

        });
        // The label shown is the Unicode form, while getValue joins the two sides with the ASCII form.
        operatorView.setText(infixOperatorArgument.getOperator().getUnicodeForm());

        rhsHintLayout.setHint(infixOperatorArgument.getRhsHint());
        // The same restore rule as the left side, using rhsValue.
        if (savedState != null && savedState.has("rhsValue")) {
            try {
                rhsField.setText(savedState.getString("rhsValue"));
            } catch (JsonException e) {
                e.printStackTrace();
            }
        } else {
            rhsField.setText(infixOperatorArgument.getDefaultRhsHint());
        }
        rhsField.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (listener != null) {
                    listener.onValueChanged(PairHolder.this, s.toString());
                }
            }
        });
    }
}

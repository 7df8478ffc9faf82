package keyview;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.soltavik.calculator.free.R;
import com.soltavik.ncalc.view.NativeLatexView;

import app.calc.keyboard.KeyboardButton;
import export.ExportContent;

/**
 * A key drawn from one of the include_button_* layouts: the label of its first bound layer (Main
 * before Shift, Alpha, Ext1, Ext2) as LaTeX, HTML or text, or its icon. The key's index, when set
 * (not 0), becomes the view id.
 */
public class KeyButtonViewHolder implements KeyViewHolder {
    private final View view;
    private final NativeLatexView labelView;
    private final ImageView iconView;

    public KeyButtonViewHolder(View view) {
        this.view = view;
        this.labelView = view.findViewById(R.id.txt_key_label);
        this.iconView = view.findViewById(R.id.img_key_icon);
    }

    @Override
    public void bind(KeyboardButton button) {
        if (button.getIndex() != null && button.getIndex() != 0) {
            view.setId(button.getIndex());
        }
        KeyboardButton.KeyInfo info = null;
        for (KeyboardButton.Layer layer : KeyboardButton.Layer.values()) {
            if (info == null) {
                info = button.getAction(layer);
            }
        }
        labelView.setText("");
        iconView.setVisibility(View.GONE);
        if (info == null) {
            return;
        }
        ExportContent label = info.getLabel();
        switch (label.getFormat()) {
            case LATEX:
                labelView.setLatex(label.getText());
                break;
            case HTML:
                labelView.setText(Html.fromHtml(label.getText(), Html.FROM_HTML_MODE_LEGACY));
                break;
            case NULL:
                if (info.getPosition() != null) {
                    iconView.setImageResource(info.getPosition());
                    iconView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                labelView.setText(label.getText());
                break;
        }
    }

    @Override
    public View getView() {
        return view;
    }
}

package keyview;

import android.view.View;

import app.calc.keyboard.KeyboardButton;

/**
 * Holds the view of one keyboard key and shows a button on it.
 */
public interface KeyViewHolder {
    void bind(KeyboardButton button);

    View getView();
}

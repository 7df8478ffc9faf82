package app.calculator.ui;

import app.calc.keyboard.KeyboardButton;

/**
 * Listen keyboard button click
 */
public interface KeyCommandListener {
    /**
     * Called once per key command, from a main key press or a popup entry.
     */
    void onKeyCommand(KeyboardButton.KeyInfo commandInfo);
}

/*
 * Collects layer bindings, a group and an index; build() then makes a KeyboardButton from them.
 */
package app.calc.keyboard;

import java.util.HashMap;
import java.util.Map;

public class KeyboardButtonBuilder {
    private final Map<KeyboardButton.Layer, KeyboardButton.KeyInfo> bindings = new HashMap<KeyboardButton.Layer, KeyboardButton.KeyInfo>();
    /**
     * Defaults to 0, so built buttons get index 0 unless setIndex is called.
     */
    private Integer index = 0;
    private KeyGroup group;

    public KeyboardButton build() {
        // The map is passed, not copied, so use one builder per button; later bind calls would
        // change buttons already built.
        KeyboardButton keyboardButton = new KeyboardButton(group, bindings);
        keyboardButton.setIndex(index);
        return keyboardButton;
    }

    public KeyboardButtonBuilder bind(KeyboardButton.Layer layer, KeyboardButton.KeyInfo keyInfo) {
        // Binding the same layer twice keeps the last KeyInfo.
        bindings.put(layer, keyInfo);
        return this;
    }

    public KeyboardButtonBuilder bindWithIndex(KeyboardButton.Layer layer, KeyboardButton.KeyInfo keyInfo, int index) {
        keyInfo.setSecondaryPosition(index);
        bindings.put(layer, keyInfo);
        return this;
    }

    public KeyboardButtonBuilder setIndex(int index) {
        this.index = index;
        return this;
    }

    public KeyboardButtonBuilder setGroup(KeyGroup group) {
        this.group = group;
        return this;
    }
}

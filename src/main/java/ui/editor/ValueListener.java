package ui.editor;

/**
 * Notified on every text change in an argument editor's fields.
 */
public interface ValueListener {
    /**
     * @param holder holder
     * @param s      new Value
     */
    void onValueChanged(InputHolder<?> holder, String s);
}

package app.calculator.ui;

/**
 * A keyboard that reports its key commands to one listener.
 */
public interface KeyboardHost {
    void setKeyListener(KeyCommandListener listener);
}

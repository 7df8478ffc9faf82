/*
 * Groups that classify keys; every DefaultKeyboard button is given one.
 */
package app.calc.keyboard;

/**
 * Group of keys
 */
public enum KeyGroup {
    Main,
    Secondary,
    Operator,
    Shift, Alpha, Delete, Clear, Navigation, Enter
}

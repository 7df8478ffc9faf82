package app.model;

/**
 * A held value.
 */
public interface Value {
}

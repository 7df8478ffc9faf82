/*
 * Categories of value that an argument descriptor can declare.
 */
package app.docs;

public enum ArgumentType {
    ANY,
    INTEGER,
    LIST,
    OPERATOR,
    SYMBOL,
    MATRIX
}

/*
 * Declares getName2, the name accessor BaseExpression implements and compares by.
 */
package mathexpr;

public interface Named<T> {
    String getName2();
}

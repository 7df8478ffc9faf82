/*
 * Base type for solver expressions whose toString returns the text built by the subclass's format.
 */
package solver;

public abstract class Expression {
    @Override
    public String toString() {
        return format();
    }

    public abstract String format();
}

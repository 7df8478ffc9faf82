/*
 * Abstract measure whose type parameter is bound to its own subclass; it declares no members.
 */
package measure;

public abstract class SelfBoundMeasure<T extends SelfBoundMeasure<T>> extends Measure {
}

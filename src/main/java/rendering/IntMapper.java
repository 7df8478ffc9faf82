/*
 * A single-method interface that maps one int to another int.
 */
package rendering;

public interface IntMapper {
    public int map(int input);
}

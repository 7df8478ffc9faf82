package array;

/**
 * Allocates arrays of one kind by size.
 */
public abstract class ArrayFactory<T> {

    public abstract T create(int size);

    /** A new array of the given component type and length. */
    public static Object newArray(final Class<?> componentType, final int length) {
        return java.lang.reflect.Array.newInstance(componentType, length);
    }
}

package app.util2;

public class NullableComparisons {

    /**
     * Compare 2 values of the same type with comparable, gracefully handling nulls
     * If a and b are equal or both null, the result is 0
     * If a or b are null, the one with null value will yield a lower result
     * If a and b are both not null, they are compared with compareTo
     */
    public static <T extends Comparable<T>> int compareNullable(T a, T b) {

        // The a == b branch is reached only when at least one side is null, so it returns 0 only
        // when both are null. Nulls sort first: (null, 5) gives -1.
        if (a != null && b != null) return a.compareTo(b);
        else if (a == b) return 0;
        else if (a == null) return -1;
        return 1;
    }
}

package iterators;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Interleaves iterators: one element from each in turn, skipping those that have ended.
 */
public final class IteratorUtils {

    private IteratorUtils() {
    }

    public static <T> Iterator<T> merge(Iterator<T> first, Iterator<T> second) {
        return mergeAll(Arrays.asList(first, second));
    }

    public static <T> Iterator<T> mergeAll(List<Iterator<T>> iterators) {
        final List<Iterator<T>> open = new ArrayList<>(iterators);
        return new Iterator<T>() {
            private int turn = 0;

            @Override
            public boolean hasNext() {
                open.removeIf(it -> !it.hasNext());
                return !open.isEmpty();
            }

            @Override
            public T next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                turn = turn % open.size();
                return open.get(turn++).next();
            }
        };
    }
}

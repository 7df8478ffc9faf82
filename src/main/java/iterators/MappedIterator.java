/*
 * Lazily applies a function to each element of another iterator, and ends when the source ends.
 */
package iterators;

import java.util.Iterator;
import java.util.function.Function;

public class MappedIterator<T, R> implements Iterator<R> {
    private final Iterator<T> source;
    private final Function<? super T, ? extends R> mapping;

    public MappedIterator(Iterator<T> source, Function<? super T, ? extends R> mapping) {
        this.source = source;
        this.mapping = mapping;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public R next() {
        // The mapping runs on each call, so values are made only when asked for; over BaseMapping,
        // which never ends, this iterator never ends either.
        return mapping.apply(source.next());
    }
}

package app.collections;

import java.util.ArrayDeque;

/**
 * Keeps the last items added, up to a fixed number; adding beyond it drops the oldest.
 */
public final class RingBuffer<T> {
    private final int capacity;
    private final ArrayDeque<T> items;

    public RingBuffer(int capacity) {
        this.capacity = capacity;
        this.items = new ArrayDeque<>(capacity);
    }

    public synchronized void add(T item) {
        if (items.size() == capacity) {
            items.removeFirst();
        }
        items.addLast(item);
    }

    public synchronized boolean isEmpty() {
        return items.isEmpty();
    }

    public synchronized T last() {
        return items.peekLast();
    }
}

/*
 * Stores a segment's records in parallel item and key arrays, with the live range running from
 * start up to end. A gate from the pool fixes where dispatch begins and where reposition moves
 * records. compact slides the live range back to index zero and rewrites each record's stored
 * index; add, dispatch and reposition call it when start is above zero.
 */
package app.node;

import core.Scope;

import data.Record;

import output.Sink;

import java.util.Arrays;

import util.ArrayOps;

import pool.Gate;
import pool.Pool;

final class Bucket implements Segment {
    final Gate gate;
    int end;
    int start;
    private int capacity;
    Record<?>[] items;
    int[] keys;

    Bucket(Pool pool) {
        gate = pool.gate(0);
        end = 0;
        start = 0;
        capacity = 1;
        items = new Record[1];
        keys = new int[1];
    }

    private void compact() {
        int seg=0;
        // Moves each live entry down by start, updating its stored index, then clears the vacated
        // tail; with start 2 and end 5, entries 2 to 4 move to 0 to 2, cells 3 and 4 are cleared
        // and end becomes 3.
        while (seg<end-start) {
            items[seg]=items[seg+start];
            keys[seg]=keys[seg+start];
            items[seg].setIndex(keys[seg],seg);
            seg++;
        }
        while (seg<end) {
            items[seg]=null;
            keys[seg]=0;
            seg++;
        }
        end-=start;
        start=0;
    }

    @Override
    public void dispatch(Scope scope,Sink sink, int subtypes) {
        // Emission begins at the gate count, not at start, and compaction is allowed here only
        // when that count is zero.
        int seg=gate.count();
        if (start>0) {
            if (seg!=0)
                throw new UnsupportedOperationException();
            compact();
        }
        while (seg<end) {
            Record<?> data=items[seg];
            // Records that are not live, or that are the same object as the scope, are not
            // emitted.
            if (data.isLive()&&scope!=data)
                sink.emit(data,keys[seg],subtypes);
            seg++; }
    }

    @Override
    public int add(Record<?> record, int key) {
        if (start>0&& gate.count()==0)
            compact();
        // Grows when one free cell remains, so after an append capacity stays above end.
        if (end==capacity-1) {
            capacity= ArrayOps.newCapacity(capacity,capacity<<1);
            items= Arrays.copyOf(items,capacity);
            keys=Arrays.copyOf(keys,capacity); }
        items[end]=record;
        keys[end]=key;
        return end++;
    }

    @Override
    public void reposition(Record<?> record,int key,AbstractNode sink) {
        int t=record.position(key);
        // tail is the gate's limit for 1 minus one; records beyond it get moved back to it.
        int tail= gate.limit(1)-1;
        if (start>0) {
            if (tail!=0)
                throw new UnsupportedOperationException();
            compact();
            t=record.position(key);
        }
        // A record past tail swaps places and keys with the item at tail, and both indexes are
        // rewritten; a record at 3 with tail 1 moves to 1, and the item from 1 moves to 3.
        if (tail<t) {
            items[t]=items[tail];
            items[tail]=record;
            int swapped=keys[t];
            keys[t]=keys[tail];
            keys[tail]=swapped;
            items[t].setIndex(keys[t],t);
            items[tail].setIndex(keys[tail],tail); }
    }
    @Override
    public Record<?> get(int index) {
        return items[index];
    }

    @Override
    public int getFirst() {
        return start;
    }

    @Override
    public int getLast() {
        return end;
    }
}

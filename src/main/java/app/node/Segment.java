package app.node;

import core.Scope;

import data.Record;

import output.Sink;

/**
 * A run of records inside a vertex, one per layout slot. A new vertex starts with the shared
 * {@link #EMPTY} segment in each place, which addItem replaces by a {@link Bucket} on first use.
 */
interface Segment {
  /** Holds nothing: dispatches nothing, and its range [getFirst(), getLast()) is empty. */
  Segment EMPTY = new Segment() {
    @Override
    public void dispatch(Scope scope, Sink sink, int subtypes) {
    }

    @Override
    public int add(Record<?> record, int key) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void reposition(Record<?> record, int key, AbstractNode sink) {
    }

    @Override
    public Record<?> get(int index) {
      throw new IndexOutOfBoundsException(index);
    }

    @Override
    public int getFirst() {
      return 0;
    }

    @Override
    public int getLast() {
      return 0;
    }
  };

  static Segment create() {
    return EMPTY;
  }

  void dispatch(Scope scope, Sink sink, int subtypes);

  int add(Record<?> record, int key);

  void reposition(Record<?> record, int key, AbstractNode sink);

  Record<?> get(int index);

  int getFirst();

  int getLast();
}

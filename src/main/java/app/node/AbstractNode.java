/*
 * Holds a graph vertex's records, output slots and listeners. Records enter through addItem, which
 * picks a segment with the layout cursor and creates a Bucket the first time that segment is used;
 * they leave through removeItem. update handles an event in a fixed sequence: it refreshes the
 * order, records the event with the tracker, notifies listeners and then fires the slots.
 * Separately, mergeScope gathers pending flag bits and a scope, which propagate later hands to the
 * matching segments before reset clears them.
 */
package app.node;

import core.Context2;
import core.Scope;
import core.Scopes;

import slot.Slot;

import data.Record;

import output.Sink;

import layout.Cursor2;

import java.util.Arrays;
import java.util.Spliterator;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import util.ArrayOps;

import error.Failure;

import graph.Branch;
import graph.Leaf;
import graph.Listener;
import graph.Vertex;

import event.Event;

/**
 * Base implementation for nodes in the graph.
 * Provides common utilities for registration, slot reset, and event evaluation.
 */
public abstract class AbstractNode implements Vertex {
  /**
   * Number of filled entries in slots and slotIndexes; the arrays themselves can be longer.
   */
  private int slotCount;
  /**
   * Number of filled entries in listeners, which is likewise grown ahead of use.
   */
  protected int childCount;
  /**
   * Bits OR-ed together by mergeScope, read by propagate and zeroed by reset.
   */
  private int pendingFlags;
  /**
   * The single scope merged since the last reset, or Scopes.Null once two different scopes have
   * been merged.
   */
  private Scope pendingScope;

  protected final String name;
  protected final Context2 engine;

  /**
   * Parallel with slotIndexes: slotIndexes[i] is the state index passed to slots[i].fire; both
   * stay null until the first addSlot.
   */
  private Slot<?>[] slots;
  private int[] slotIndexes;
  protected Listener[] listeners;

  private final Cursor2<?> layout;
  final Segment[] segments;
  private int size;
  private final int id;
  private int order;
  public boolean dirty;

  /**
   * Creates a vertex with the given name and engine context.
   */

  protected AbstractNode(String name, Context2 engine) {
    this.name = name;
    this.engine = engine;

    slots = null;
    slotIndexes = null;
    listeners = null;

    // The segment count is one more than the slot the layout gives key 0; for example, if
    // slotFor(0) returns 3, four segments are made.
    layout = createLayout();
    int count = layout.slotFor(0) + 1;
    segments = new Segment[count];
    for (int i = 0; i < count; i++)
      segments[i] = Segment.create();

    size = 0;
    // This engine-issued id alone drives equals, hashCode and compareTo.
    id = engine.nextId();
    engine.register(this);
    order = 0;
    dirty = false;
  }

  @Override
  public final void addItem(Record<?> record, int key) {
    final int seg = layout.slotFor(record.key(key));
    size++;
    // A segment still holding the shared EMPTY placeholder gets a real Bucket from the engine pool
    // when its first record arrives.
    if (segments[seg] == Segment.EMPTY)
      segments[seg] = new Bucket(engine.pool());
    // The bucket position is stored on the record under the same key, and Bucket.reposition reads
    // it back through record.position.
    record.setIndex(key, segments[seg].add(record,key));
  }

  @Override
  public void removeItem(Record<?> record, int key) {
    final int seg = layout.slotFor(record.key(key));
    size--;
    // The bucket keeps the entry; reposition only moves it relative to the gate limit, while size
    // drops here.
    segments[seg].reposition(record,key,this);
  }


  @Override
  public final int getSize() {
    return size;
  }

  @Override
  public void forEachItem(BiConsumer<Vertex, Record<?>> consumer) {
    // Visits segments in array order, each from getFirst up to but not including getLast, loading
    // the next segment's first index when one runs out.
    int index=0;
    int seg = segments[0].getFirst();
    do {
      if (seg<segments[index].getLast()) {
        consumer.accept(this,segments[index].get(seg));
        seg++;
      } else if (++index<segments.length)
        seg=segments[index].getFirst();
    } while (index<segments.length);
  }

  @Override
  public int compareTo(Vertex vertex) {
    return getId() - vertex.getId();
  }

  @Override
  public int getOrder() {
    // Vertices without an order report Integer.MAX_VALUE, so ascending sorts place them after
    // ordered ones.
    return hasOrder() ? order : Integer.MAX_VALUE;
  }

  @Override
  public Branch asBranch() {
    return (Branch) this;
  }

  @Override
  public void propagate(Sink sink) {
    // With no flags merged since the last reset nothing is dispatched, but reset still runs.
    if (pendingFlags>0) {
      final Cursor2<?> layout = getLayout();
      // The layout, positioned by the pending flags, yields pairs of a first segment and an
      // exclusive end; every segment in each range receives the merged scope and flags.
      layout.seek(pendingFlags);
      while (layout.hasNext()) {
        int seg = layout.next();
        int end = layout.next();
        for (; seg < end; seg++)
          segments[seg].dispatch(pendingScope,sink,pendingFlags);
      }
    }
    // Clearing afterwards means each merged contribution is propagated once.
    reset();
  }

  /**
   * Sends a signal to a specific slot under the given scope.
   */
  public final void send(Scope scope, String slot) throws Failure {
    engine.dispatcher().deliver(scope, this, slot);
  }

  @Override
  public Leaf asLeaf() {
    return (Leaf) this;
  }

  /**
   * Adds a slot with a corresponding index and increments slot count.
   */
  @Override
  public void addSlot(Slot<?> slot, int stateIdx) {
    // Both arrays start at one entry and, when full, grow to the same capacity so entry i of each
    // stays paired.
    if (slots == null) {
      slots = new Slot[1];
      slotIndexes = new int[1];
    }
    if (slotCount == slots.length) {
      slots = Arrays.copyOf(slots, ArrayOps.newCapacity(slots.length, 16));
      slotIndexes = Arrays.copyOf(slotIndexes, ArrayOps.newCapacity(slotIndexes.length, 16));
    }
    slots[slotCount] = slot;
    slotIndexes[slotCount] = stateIdx;
    slotCount++;
  }

  @Override
  public void reset() {
    pendingFlags = 0;
    pendingScope = null;
    clearDirty();
  }

  @Override
  /**
   * Registers a listener for this vertex.
   */
  public void addListener(Listener<?> listener) {
    if (listeners == null)
      listeners = new Listener[1];

    // Duplicates are rejected only when the settings are enabled; otherwise a listener added twice
    // is notified once per registration.
    if (engine.settings().enabled()) {
      for (int i = 0; i < childCount; i++)
        if (listeners[i] == listener)
          return;
    }

    if (childCount == listeners.length)
      listeners = Arrays.copyOf(listeners, ArrayOps.newCapacity(listeners.length, 16));
    listeners[childCount++] = listener;
  }

  @Override
  public void markDirty() {
    dirty = true;
  }

  @Override
  public Stream<Record<?>> stream() {
    // Walks records in the same order as forEachItem; trySplit returns null, so the stream never
    // splits, and estimateSize reports the node's record count.
    return StreamSupport.stream(new Spliterator<>() {
      int index = 0;
      int cursor = segments[index].getFirst();

      @Override
      public Spliterator<Record<?>> trySplit() {
        return null;
      }

      @Override
      public long estimateSize() {
        return size;
      }

      @Override
      public int characteristics() {
        return Spliterator.CONCURRENT | Spliterator.NONNULL | Spliterator.ORDERED | Spliterator.DISTINCT;
      }

      @Override
      public boolean tryAdvance(Consumer<? super Record<?>> action) {
        // Skips empty or exhausted segments and ends the traversal once the last segment is
        // passed.
        while (cursor >= segments[index].getLast())
          if (++index < segments.length)
            cursor = segments[index].getFirst();
          else
            return false;
        action.accept(segments[index].get(cursor++));
        return true;
      }
    }, false);
  }

  /** Retrieves the slot at the specified index. */
  @Override
  public Slot<?> getSlot(int slot) {
    return slots[slot];
  }

  public final Cursor2<?> getLayout() {
    return layout;
  }

  @Override
  public boolean equals(Object object) {
    return this == object || (object instanceof AbstractNode &&  id == ((AbstractNode) object).id);
  }

  @Override
  public void removeListener(Listener<?> listener) {
    // Searches from the newest registration backwards, shifts later entries left so the rest keep
    // their order, then nulls the freed last cell.
    int index = childCount - 1;
    while (index >= 0 && listeners[index] != listener)
      index--;
    if (index < childCount - 1)
      System.arraycopy(listeners, index + 1, listeners, index, childCount - index - 1);
    listeners[--childCount] = null;
  }

  @Override
  public final int getId() {
    return id;
  }

  /** Returns the name assigned to this vertex. */
  @Override
  public final String getName() {
    return name;
  }

  @Override
  public int hashCode() {
    return id;
  }

  @Override
  public final Context2 getEngine() {
    return engine;
  }

  @Override
  public void update(Event event, Scope scope) {
    // Only ordered vertices take a fresh order from the pool, and they do so before tracking,
    // listeners and slots see the event.
    if (hasOrder())
      computeOrder();
    engine.dispatcher().tracker().record(this, event, scope);
    notifyListeners(event);
    dispatch(event, scope);
  }

  /**
   * Notifies registered listeners of an event.
   */
  public void notifyListeners(Event event) {
    // Listeners are notified newest first.
    for (int i = childCount - 1; i >= 0; i--)
      listeners[i].onEvent(this, event);
  }

  @Override
  public void mergeScope(int idx, Scope scope) {
    // Merging scope A then A keeps A; A then B gives Scopes.Null, which later merges keep. Flag
    // bits accumulate, so idx 1 then 4 leaves 5.
    if (pendingScope == null)
      pendingScope = scope;
    else if (pendingScope != scope)
      pendingScope = Scopes.Null;

    pendingFlags |= idx;
  }

  public void dispatch(Event event, Scope scope) {
    // With Scopes.Null every slot fires; otherwise a slot that is the very object passed as scope
    // is skipped. Slots fire newest first.
    if (scope == Scopes.Null) {
      for (int i = slotCount - 1; i >= 0; i--)
        slots[i].fire(event, slotIndexes[i]);
    } else {
      for (int i = slotCount - 1; i >= 0; i--)
        if (slots[i] != scope)
          slots[i].fire(event, slotIndexes[i]);
    }
  }

  /** Returns true if the flag bits under mask 0x3f8 equal 24. */
  public final boolean isLeafKind() {
    return (flags() & 0x3f8) == 24;
  }

  /** Computes the order for this vertex from the engine pool. */
  public void computeOrder() {
    // Each call overwrites the previous order with a new value from the pool.
    order = engine.pool().nextOrder();
  }

  @Override
  public boolean isDirty() {
    return dirty;
  }

  /** Returns the number of slots referenced. */
  @Override
  public int getSlotCount() {
    return slotCount;
  }

  @Override
  public String toString() {
    return getName();
  }

  /** Creates the layout cursor defining how records are segmented. */
  protected abstract Cursor2<?> createLayout();

  public void clearDirty() {
    this.dirty = false;
  }

  /** Returns true if the lowest three flag bits equal 2. */
  @Override
  public final boolean isComposite() {
    return (flags() & 7) == 2;
  }
}

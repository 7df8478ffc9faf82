// Stand-in for the solver library's graph vertex type (the library is not available here).
package graph;

import core.Context2;
import core.Scope;
import data.Record;
import event.Event;
import java.util.function.BiConsumer;
import java.util.stream.Stream;
import output.Sink;
import slot.Slot;

public interface Vertex extends Comparable<Vertex> {
  void addItem(Record<?> record, int key);

  void removeItem(Record<?> record, int key);

  int getSize();

  void forEachItem(BiConsumer<Vertex, Record<?>> consumer);

  int getOrder();

  boolean hasOrder();

  int flags();

  Branch asBranch();

  Leaf asLeaf();

  void propagate(Sink sink);

  void addSlot(Slot<?> slot, int stateIdx);

  Slot<?> getSlot(int slot);

  int getSlotCount();

  void addListener(Listener<?> listener);

  void removeListener(Listener<?> listener);

  void reset();

  void markDirty();

  boolean isDirty();

  Stream<Record<?>> stream();

  int getId();

  String getName();

  Context2 getEngine();

  void update(Event event, Scope scope);

  void mergeScope(int idx, Scope scope);

  boolean isComposite();
}

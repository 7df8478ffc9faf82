// Stand-in for the graph library's slot, fired with an event and its state index (the library is not available here).
package slot;

import event.Event;

public interface Slot<T> {
  void fire(Event event, int stateIdx);
}

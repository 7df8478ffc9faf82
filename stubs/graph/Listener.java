// Stand-in for the graph library's vertex listener (the library is not available here).
package graph;

import event.Event;

public interface Listener<T> {
  void onEvent(Vertex vertex, Event event);
}

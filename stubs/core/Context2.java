// Stand-in for the graph library's engine context (the library is not available here).
package core;

import error.Failure;
import event.Event;
import graph.Vertex;
import pool.Pool;

public interface Context2 {
  int nextId();

  void register(Vertex vertex);

  Pool pool();

  Dispatcher dispatcher();

  Settings settings();

  interface Dispatcher {
    void deliver(Scope scope, Vertex vertex, String slot) throws Failure;

    Tracker tracker();
  }

  interface Tracker {
    void record(Vertex vertex, Event event, Scope scope);
  }

  interface Settings {
    boolean enabled();
  }
}

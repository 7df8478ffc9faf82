// Stand-in for the graph library's event type (the library is not available here).
package event;

public interface Event {
}

// Stand-in for the graph library's scope: the cause an event is sent under (the library is not available here).
package core;

public interface Scope {
}

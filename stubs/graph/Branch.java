// Stand-in for the graph library's branch vertex (the library is not available here).
package graph;

public interface Branch {
}

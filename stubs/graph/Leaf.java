// Stand-in for the graph library's leaf vertex (the library is not available here).
package graph;

public interface Leaf {
}

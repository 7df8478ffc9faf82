// Stand-in for the solver library's graph vertex type (the library is not available here).
package graph;

public interface Vertex {
}

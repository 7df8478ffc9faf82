// Stand-in for the graph library's gate that bounds a segment's visible entries (the library is not available here).
package pool;

public interface Gate {
  int count();

  int limit(int level);
}

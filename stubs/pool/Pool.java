// Stand-in for the graph library's pool of gates and orders (the library is not available here).
package pool;

public interface Pool {
  Gate gate(int level);

  int nextOrder();
}

// Stand-in for the graph library's record, kept in a vertex's segments under a key (the library is not available here).
package data;

public interface Record<T> {
  int key(int key);

  void setIndex(int key, int index);

  int position(int key);

  boolean isLive();
}

// Stand-in for the graph library's layout cursor over segment indexes (the library is not available here).
package layout;

public interface Cursor2<T> {
  int slotFor(int key);

  void seek(int flags);

  boolean hasNext();

  int next();
}

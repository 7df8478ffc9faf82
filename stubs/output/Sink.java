// Stand-in for the graph library's sink that propagation emits records into (the library is not available here).
package output;

import data.Record;

public interface Sink {
  void emit(Record<?> record, int key, int subtypes);
}

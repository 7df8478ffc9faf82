// Stand-in for the graph library's shared scopes (the library is not available here).
package core;

public enum Scopes implements Scope {
  /** The scope that excludes nobody. */
  Null
}

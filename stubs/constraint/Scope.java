// Stand-in for the solver library's scope type (the library is not available here).
package constraint;

public interface Scope {
}

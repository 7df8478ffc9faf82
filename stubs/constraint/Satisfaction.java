// Stand-in for the solver library's satisfaction state (the library is not available here).
package constraint;

public enum Satisfaction {
    SATISFACTION
}

package app.constraint;

import org.chocosolver.solver.constraints.Constraint;

/**
 * A comparison that builds its own Constraint. solve builds a fresh model on every call.
 */
public interface Comparison {

    default void solve() {
        buildModel().post();
    }

    Constraint buildModel();

    enum Operator2 {
        LT, LE, GE, GT, EQ,
    }
}

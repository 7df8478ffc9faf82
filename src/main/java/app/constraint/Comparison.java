package app.constraint;

import model.Problem;

/**
 * A comparison that builds its own Problem. solve builds a fresh model on every call.
 */
public interface Comparison {

    default void solve() {
        buildModel().solve();
    }

    Problem buildModel();

    enum Operator2 {
        LT, LE, GE, GT, EQ,
    }
}

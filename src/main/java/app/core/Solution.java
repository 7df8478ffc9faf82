/*
 * Outcome and scope that exposes a vertex value, can be reset and reports whether it is bounded.
 */
package app.core;

import graph.Vertex;

public interface Solution<V extends Vertex> extends Outcome, constraint.Scope {

    void reset();

    V getValue();

    boolean isBounded();

}

/*
 * Factory that hands callers the shared always-satisfied solution, whose class is package-private.
 */
package app.core;

import graph.Vertex;

public final class Solutions {

    public static Solution<Vertex> satisfied() {
        return SatisfiedSolution.getInstance();
    }

}

/*
 * One shared, stateless solution that always reports satisfied, holds no vertex value and is not
 * bounded. It is reached through the private constructor and getInstance. reset therefore has
 * nothing to clear.
 */
package app.core;

import constraint.Satisfaction;

import graph.Vertex;

final class SatisfiedSolution implements Solution<Vertex> {

    private static final SatisfiedSolution INSTANCE = new SatisfiedSolution();

    private SatisfiedSolution() {
    }

    public static SatisfiedSolution getInstance() {
        return INSTANCE;
    }

    @Override
    public void reset() {

    }

    @Override
    public Vertex getValue() {
        // No vertex is held, so callers get null here.
        return null;
    }

    @Override
    public boolean isSatisfied() {
        return true;
    }

    @Override
    public Satisfaction getSatisfaction() {
        return Satisfaction.SATISFACTION;
    }

    @Override
    public String toString() {
        return "SAT";
    }

    @Override
    public boolean isBounded() {
        return false;
    }

}

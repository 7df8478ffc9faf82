/*
 * Serializable result that reports a satisfaction value and counts as satisfied unless overridden.
 */
package app.core;

import constraint.Satisfaction;

import java.io.Serializable;

public interface Outcome extends Serializable {

    default boolean isSatisfied() {
        return true;
    }

    Satisfaction getSatisfaction();

}

/*
 * Exercises comparison constraints on Choco real variables: each ComparisonImpl is built and its
 * solve() called, then one solver propagation either narrows the variable bounds or fails with a
 * contradiction.
 */
package app.constraint;

import static org.junit.Assert.assertEquals;

import org.chocosolver.solver.Model;
import org.chocosolver.solver.exception.ContradictionException;
import org.chocosolver.solver.expression.continuous.arithmetic.RealIntervalConstant;
import org.chocosolver.solver.variables.RealVar;
import org.junit.Test;

public class ComparisonImplTest {

    private final Model model = new Model();
    private final RealVar x = model.realVar("x", -10, 10, 1e-6);
    private final RealVar y = model.realVar("y", 0, 2, 1e-6);

    @Test
    public void propagationNarrowsTheVariables() throws ContradictionException {
        new ComparisonImpl(Comparison.Operator2.EQ, x.add(y), new RealIntervalConstant(10, 10)).solve();
        new ComparisonImpl(Comparison.Operator2.LE, x.mul(x), new RealIntervalConstant(81, 81)).solve();
        model.getSolver().propagate();
        // x+y=10 with y in [0,2] gives x in [8,10]; x*x<=81 caps x at 9, and y=10-x then rises to
        // at least 1.
        assertEquals(8, x.getLB(), 1e-3);
        assertEquals(9, x.getUB(), 0.05);
        assertEquals(1, y.getLB(), 0.05);
    }

    @Test(expected = ContradictionException.class)
    public void unsatisfiableComparisonFails() throws ContradictionException {
        // y only spans [0,2], so y>5 has no solution and propagation must raise a contradiction.
        new ComparisonImpl(Comparison.Operator2.GT, y, new RealIntervalConstant(5, 5)).solve();
        model.getSolver().propagate();
    }
}

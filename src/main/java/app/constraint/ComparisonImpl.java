/*
 * Holds an operator and two continuous expressions and turns them into a fresh Constraint whenever
 * buildModel is called.
 */
package app.constraint;

import org.chocosolver.solver.constraints.Constraint;
import org.chocosolver.solver.constraints.Propagator;
import org.chocosolver.solver.expression.continuous.arithmetic.CArExpression;
import org.chocosolver.solver.variables.RealVar;

import java.util.TreeSet;

public class ComparisonImpl implements Comparison {

    private final Operator2 operator;
    private final CArExpression left;
    private final CArExpression right;

    public ComparisonImpl(Operator2 operator, CArExpression left, CArExpression right) {
        this.operator = operator;
        this.left = left;
        this.right = right;

    }

    @Override
    public Constraint buildModel() {
        // The propagator compares left minus right with a range around 0, so GE(x, 3) becomes x -
        // 3 in [0, +inf).
        CArExpression f = left.sub(right);
        // The TreeSet removes duplicate variables and sorts them, so RealVar must be comparable.
        TreeSet<RealVar> vars = new TreeSet<>();
        f.collectVariables(vars);
        RealVar[] varArray = vars.toArray(new RealVar[0]);
        // Each call creates a new propagator wrapped in a single-propagator Constraint named
        // Equation.
        return new Constraint(
                "Equation",
                new Propagator[]{
                        new ComparisonConstraint(varArray, f, operator)
                });
    }

    @Override
    public String toString() {
        return operator.name() + "(" + left.toString() + "," + right.toString() + ")";
    }

}

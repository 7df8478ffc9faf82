package app.constraint;

import expression.Expression;
import model.Problem;
import model.Record;

import java.util.TreeSet;

import variables.Variable;

public class ComparisonImpl implements Comparison {

    private final Operator2 operator;
    private final Expression left;
    private final Expression right;

    public ComparisonImpl(Operator2 operator, Expression left, Expression right) {
        this.operator = operator;
        this.left = left;
        this.right = right;

    }

    @Override
    public Problem buildModel() {
        // left op right is modelled as (left - right) op 0, which matches the zero-based bounds in
        // ComparisonConstraint.
        Expression f = left.subtract(right);
        // The TreeSet removes duplicate variables and sorts them, so Variable must be comparable.
        TreeSet<Variable> vars = new TreeSet<>();
        f.collectVariables(vars);
        Variable[] varArray = vars.toArray(new Variable[0]);
        return new Problem(
                "Equation",
                new Record[]{
                        new ComparisonConstraint(varArray, f, operator)
                });
    }

    @Override
    public String toString() {
        return operator.name() + "(" + left.toString() + "," + right.toString() + ")";
    }

}

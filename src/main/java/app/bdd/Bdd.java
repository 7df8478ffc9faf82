package app.bdd;

import engine.AndOps;
import engine.BddFactory;
import engine.QuantOps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import logic.Expression;
import logic.Literal;
import logic.Variable;

import visitors.SimplifyAllVisitor;
import visitors.SimplifyVisitor;
import visitors.Visitor;

/**
 * Wraps one node index of a factory. Two instances are equal only when both the index and the
 * factory are equal, so the same index taken from two factories counts as different.
 */
public class Bdd {

    private final int level;

    protected final BddFactory factory;

    protected final AndOps andOps;

    protected final QuantOps quantOps;

    public Bdd(int level, BddFactory factory) {
        this.level = level;
        this.factory = factory;
        andOps = new AndOps(factory);
        quantOps = new QuantOps(factory);
    }

    public <T> T apply(Visitor<T> visitor) {
        return visitor.apply(this);
    }

    public Expression simplify() {
        return apply(SimplifyVisitor.create());
    }

    public Expression simplifyAll() {
        return apply(SimplifyAllVisitor.create());
    }

    public List<Variable> getVariables() {
        List<Variable> result = new ArrayList<>();
        for (int idx : factory.variableIndices()) {
            result.add(factory.variable(idx));
        }
        return result;
    }

    /**
     * Returns the node index that is stored under the name level.
     */
    public int getNode() {
        return level;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Bdd)) {
            return false;
        }
        Bdd bdd = (Bdd) o;
        return level == bdd.level && Objects.equals(factory, bdd.factory);
    }

    /**
     * Index 0 is the constant false node, matching what BddBuilder returns for FALSE.
     */
    public boolean isFalse() {
        return level == 0;
    }

    /**
     * Index 1 is the constant true node.
     */
    public boolean isTrue() {
        return level == 1;
    }

    /**
     * The literals are first built into a cube in this factory, with no budget, and then used to
     * restrict this node. The result is a new instance, and this one is left unchanged.
     */
    public Bdd restrict(Collection<Literal> literals) {
        Bdd cube = BddBuilder.build(factory.expressionFactory().restrict(literals), factory, null);
        return new Bdd(andOps.restrict(level, cube.level), factory);
    }

    @Override
    public int hashCode() {
        return Objects.hash(level, factory);
    }

    public Expression toExpression() {
        return quantOps.toExpression(level, true);
    }

    public BddFactory getFactory() {
        return factory;
    }

    @Override
    public String toString() {
        return "BDD{" + level + '}';
    }
}

/*
 * Wraps one node index of a LogicNG BDD kernel and routes every operation through that kernel.
 * Conversions to formulas go through LogicNG's BDD functions or a BDDOperations instance. restrict
 * builds its cube with BddBuilder on the same kernel, so both node indices refer to the same node
 * table. Two instances are equal only when the index and the kernel both match.
 */
package app.bdd;

import org.logicng.formulas.Formula;
import org.logicng.formulas.Literal;
import org.logicng.formulas.Variable;
import org.logicng.knowledgecompilation.bdds.BDD;
import org.logicng.knowledgecompilation.bdds.functions.BDDCNFFunction;
import org.logicng.knowledgecompilation.bdds.functions.BDDDNFFunction;
import org.logicng.knowledgecompilation.bdds.functions.BDDFunction;
import org.logicng.knowledgecompilation.bdds.jbuddy.BDDConstruction;
import org.logicng.knowledgecompilation.bdds.jbuddy.BDDKernel;
import org.logicng.knowledgecompilation.bdds.jbuddy.BDDOperations;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class Bdd extends BDD {

    /**
     * Node index inside the kernel; isFalse and isTrue treat 0 as the false constant and 1 as the
     * true constant.
     */
    private final int level;

    protected final BDDKernel factory;

    protected final BDDConstruction andOps;

    protected final BDDOperations quantOps;

    /**
     * Each instance builds its own BDDConstruction and BDDOperations on the given kernel, so every
     * operation acts on that kernel's nodes.
     */
    public Bdd(int level, BDDKernel factory) {
        super(level, factory);
        this.level = level;
        this.factory = factory;
        andOps = new BDDConstruction(factory);
        quantOps = new BDDOperations(factory);
    }

    public <T> T apply(BDDFunction<T> visitor) {
        return visitor.apply(this);
    }

    /**
     * The result is a CNF formula built by BDDCNFFunction; simplifyAll gives the DNF form through
     * BDDDNFFunction instead.
     */
    public Formula simplify() {
        return apply(BDDCNFFunction.get());
    }

    public Formula simplifyAll() {
        return apply(BDDDNFFunction.get());
    }

    /**
     * Lists every variable in the kernel's current order, not only the variables this node depends
     * on.
     */
    public List<Variable> getVariables() {
        List<Variable> result = new ArrayList<>();
        for (int idx : factory.getCurrentVarOrder()) {
            result.add(factory.getVariableForIndex(idx));
        }
        return result;
    }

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
        // The same index in two different kernels gives unequal objects, and hashCode hashes the
        // same two fields to stay consistent.
        return level == bdd.level && Objects.equals(factory, bdd.factory);
    }

    public boolean isFalse() {
        return level == 0;
    }

    public boolean isTrue() {
        return level == 1;
    }

    /**
     * The literals are joined into one conjunction and built on this kernel with no handler; the
     * restricted node is wrapped in a new Bdd.
     */
    public Bdd restrict(Collection<Literal> literals) {
        Bdd cube = BddBuilder.build(factory.factory().and(literals), factory, null);
        return new Bdd(andOps.restrict(level, cube.level), factory);
    }

    @Override
    public int hashCode() {
        return Objects.hash(level, factory);
    }

    public Formula toExpression() {
        return quantOps.toFormula(level, true);
    }

    public BDDKernel getFactory() {
        return factory;
    }

    @Override
    public String toString() {
        return "BDD{" + level + '}';
    }
}

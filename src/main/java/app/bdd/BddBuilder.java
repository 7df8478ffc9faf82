/*
 * Compiles a LogicNG formula into a node of a BDD kernel by recursing over the formula tree. If no
 * kernel is given, one is created and sized from the formula's variable count. Every new
 * intermediate node is referenced with addRef before its inputs are released with delRef, so the
 * kernel holds on to what is still in use. A child result of -1 is treated as failure and passed
 * straight up without further work.
 */
package app.bdd;

import java.util.Iterator;

import org.logicng.formulas.And;
import org.logicng.formulas.BinaryOperator;
import org.logicng.formulas.Equivalence;
import org.logicng.formulas.Formula;
import org.logicng.formulas.Literal;
import org.logicng.formulas.Not;
import org.logicng.handlers.BDDHandler;
import org.logicng.handlers.Handler;
import org.logicng.knowledgecompilation.bdds.jbuddy.BDDConstruction;
import org.logicng.knowledgecompilation.bdds.jbuddy.BDDKernel;

public final class BddBuilder {

    public static Bdd build(Formula expression, BDDKernel factory, BDDHandler budget) {
        Handler.start(budget);
        int varCount = expression.variables().size();
        if (factory == null) {
            // Sizes grow with the variable count; for example, 4 variables give 120 and 80, and a
            // formula with no variables gives 0 for both.
            factory = new BDDKernel(expression.factory(), varCount,
                    varCount * 30, varCount * 20);
        }
        return new Bdd(buildNode(expression, factory, new BDDConstruction(factory), budget), factory);
    }

    private static int buildNode(Formula expression, BDDKernel factory, BDDConstruction andOps, BDDHandler budget) {
        switch (expression.type()) {
        case FALSE:
            return 0;
        case TRUE:
            return 1;
        case LITERAL:
            Literal literal = (Literal) expression;
            // The variable gets a kernel index the first time it is seen; a positive literal
            // becomes ithVar and a negative one becomes nithVar.
            final int level = factory.getOrAddVarIndex(literal.variable());
            return literal.phase() ? andOps.ithVar(level) : andOps.nithVar(level);
        case NOT:
            int child = buildNode(((Not) expression).operand(), factory, andOps, budget);
            if (child == -1) {
                return -1;
            }
            // The negation is referenced before the child is released, so it is never left without
            // a reference.
            int negated = factory.addRef(andOps.not(child), budget);
            factory.delRef(child);
            return negated;
        case IMPL:
        case EQUIV: {
            BinaryOperator binaryExpression = (BinaryOperator) expression;
            int leftChild = buildNode(binaryExpression.left(), factory, andOps, budget);
            if (leftChild == -1) {
                return -1;
            }
            int rightChild = buildNode(binaryExpression.right(), factory, andOps, budget);
            if (rightChild == -1) {
                return -1;
            }
            // IMPL and EQUIV share one path, and the concrete class decides which kernel operation
            // to use.
            int result = expression instanceof Equivalence ? andOps.equivalence(leftChild, rightChild)
                    : andOps.implication(leftChild, rightChild);
            result = factory.addRef(result, budget);
            factory.delRef(leftChild);
            factory.delRef(rightChild);
            return result;
        }
        case AND:
        case OR: {
            // The operands are folded left to right: a AND b AND c becomes (a AND b) AND c. Each
            // step references the combined node and releases both of its inputs, and the first
            // next() call expects at least one operand.
            Iterator<Formula> iterator = expression.iterator();
            int result = buildNode(iterator.next(), factory, andOps, budget);
            if (result == -1) {
                return -1;
            }
            while (iterator.hasNext()) {
                int left = buildNode(iterator.next(), factory, andOps, budget);
                if (left == -1) {
                    return -1;
                }
                int combined = factory.addRef(expression instanceof And ? andOps.and(result, left)
                        : andOps.or(result, left), budget);
                factory.delRef(result);
                factory.delRef(left);
                result = combined;
            }
            return result;
        }
        case PBC:
            // A pseudo-Boolean constraint is compiled through its negation normal form instead of
            // directly.
            return buildNode(expression.nnf(), factory, andOps, budget);
        default:
            // Any formula type not listed above is rejected.
            throw new IllegalArgumentException("Unsupported operator for BDD generation: " + expression.type());
        }
    }
}

package app.bdd;

import engine.AndOps;
import engine.BddFactory;

import java.util.Iterator;

import logic.Conjunction;
import logic.BinaryExpression;
import logic.Equivalence;
import logic.Expression;
import logic.Literal;
import logic.Negation;

import control.Budget;
import control.Checks;

public final class BddBuilder {

    public static Bdd build(Expression expression, BddFactory factory, Budget budget) {
        Checks.checkBudget(budget);
        int varCount = expression.variables().size();
        if (factory == null) {
            // A missing factory is created from the expression's size. For 4 variables the last
            // two arguments are 120 and 80.
            factory = new BddFactory(expression.variableCount(), varCount,
                    varCount * 30, varCount * 20);
        }
        return new Bdd(buildNode(expression, factory, new AndOps(factory), budget), factory);
    }

    /**
     * Returns a node index, or -1 as soon as any sub-build yields -1. Each new result is ref'd
     * before its inputs are deref'd, so the inputs stay referenced while they are combined.
     */
    private static int buildNode(Expression expression, BddFactory factory, AndOps andOps, Budget budget) {
        switch (expression.getKind()) {
        case FALSE:
            return 0;
        case TRUE:
            return 1;
        case LITERAL:
            Literal literal = (Literal) expression;
            // A literal becomes the single-variable node at its variable's level, negated when the
            // literal is not positive.
            final int level = factory.levelOf(literal.getVariable());
            return literal.isPositive() ? andOps.positive(level) : andOps.negative(level);
        case NOT:
            int child = buildNode(((Negation) expression).getOperand(), factory, andOps, budget);
            if (child == -1) {
                return -1;
            }
            // The negation is ref'd first; only then is the child released.
            int negated = factory.ref(andOps.not(child), budget);
            factory.deref(child);
            return negated;
        case IMPL:
        case EQUIV: {
            BinaryExpression binaryExpression = (BinaryExpression) expression;
            int leftChild = buildNode(binaryExpression.getLeft(), factory, andOps, budget);
            if (leftChild == -1) {
                return -1;
            }
            int rightChild = buildNode(binaryExpression.getRight(), factory, andOps, budget);
            if (rightChild == -1) {
                return -1;
            }
            int result = expression instanceof Equivalence ? andOps.equivalence(leftChild, rightChild)
                    : andOps.implication(leftChild, rightChild);
            result = factory.ref(result, budget);
            factory.deref(leftChild);
            factory.deref(rightChild);
            return result;
        }
        case AND:
        case OR: {
            Iterator<Expression> iterator = expression.iterator();
            // AND and OR need at least one operand, because next() on an empty iterator throws
            // NoSuchElementException.
            int result = buildNode(iterator.next(), factory, andOps, budget);
            if (result == -1) {
                return -1;
            }
            while (iterator.hasNext()) {
                int left = buildNode(iterator.next(), factory, andOps, budget);
                if (left == -1) {
                    return -1;
                }
                // Operands are folded from left to right: a, b, c gives (a op b) op c. The running
                // result and the new operand are released only after the combined node is ref'd.
                int combined = factory.ref(expression instanceof Conjunction ? andOps.and(result, left)
                        : andOps.or(result, left), budget);
                factory.deref(result);
                factory.deref(left);
                result = combined;
            }
            return result;
        }
        case PBC:
            // A PBC node is built from the expression it wraps.
            return buildNode(expression.unwrap(), factory, andOps, budget);
        default:
            throw new IllegalArgumentException("Unsupported operator for BDD generation: " + expression.getKind());
        }
    }
}

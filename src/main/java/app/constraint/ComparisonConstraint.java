package app.constraint;

import domain.Interval;
import errors.Failure;
import expression.Expression;
import expression.Range;
import model.ConstraintType;
import model.Record;
import status.Satisfaction;
import util.Bisection;

import java.util.ArrayList;
import java.util.List;

import variables.Variable;

/**
 * Keeps expr within bounds by propagating through its flattened nodes and by a bisection search on
 * each variable's domain.
 */
public class ComparisonConstraint extends Record<Variable> {

    protected Expression expr;
    protected int termCount = 0;
    protected Range bounds;
    protected Variable[] vars;
    protected Expression[][] firstTerms;
    protected Expression[][] secondTerms;
    protected Expression[] nodes;
    /**
     * Maximum number of recursive branches the bound calculation is allowed to make
     */
    protected int maxBranches = 6;
    /**
     * stack is sized from maxBranches at construction, so raising maxBranches later needs a larger
     * stack. Phase one holds at most maxBranches pieces, and phase two can push nearly as many
     * more on top, hence the factor 2.
     */
    Interval[] stack = new Interval[maxBranches * 2];

    /**
     * Creates a comparison constraint of the specified expression.
     *
     * @param vs   the variables participating in the constraint
     * @param e    the equation that represents this constraint
     * @param op   the comparison operator for the equation
     */
    public ComparisonConstraint(Variable[] vs, Expression e, Comparison.Operator2 op) {
        super(vs, ConstraintType.LINEAR, false);

        expr = e;

        switch (op) {

            // Strict operators move the bound off 0 by Bisection.nextUp(0) so that 0 itself is
            // excluded. EQ is the single point 0.
            case LT -> bounds = new Range(Double.NEGATIVE_INFINITY, -Bisection.nextUp(0));
            case LE -> bounds = new Range(Double.NEGATIVE_INFINITY, 0);
            case GE -> bounds = new Range(0, Double.POSITIVE_INFINITY);
            case GT -> bounds = new Range(Bisection.nextUp(0), Double.POSITIVE_INFINITY);
            case EQ -> bounds = new Range(0, 0);
        }

        // The term arrays hold vs.length entries, and addTerm fills one per call. More calls than
        // variables overrun them.
        vars = new Variable[vs.length];
        firstTerms = new Expression[vs.length][];
        secondTerms = new Expression[vs.length][];

        // find all variables and construct terms
        for (int i = 0; i < vs.length; i++) {
            addTerm(vs[i]);
        }

        // preprocess the expression
        expr.prepare();

        List<Expression> list = new ArrayList<Expression>();
        expr.flatten(list);
        // propagate treats the last element as the whole expression.
        nodes = list.toArray(new Expression[0]);
    }

    /**
     * Returns the satisfaction of the constraint once all its variables are
     * instantiated, and undefined otherwise.
     */
    @Override
    public Satisfaction getStatus() {
        if (isInstantiated()) {
            return Satisfaction.of(isSatisfied(nodes));
        }
        return Satisfaction.UNDEFINED;
    }


    /*
     * Returns true if the equation may be satisfied, i.e. the range of the
     * expression overlaps the constraint bounds.
     */
    private boolean isSatisfied(Expression[] nodes) {
        // A node with an empty range makes this return false instead of throwing.
        boolean result = false;
        try {
            prepareNodes(nodes);
        } catch (Failure f) {
            return result;
        }

        // Whichever nodes were prepared, the overlap test reads the bounds of expr.
        if (expr.getMin() <= bounds.getMax() && expr.getMax() >= bounds.getMin()) {
            result = true;
        }

        return result;
    }


    @Override
    public void enforce(int i) throws Failure {
        // prepare the nodes
        prepareNodes(nodes);

        // propagate bound changes
        propagate();

        // narrow the bounds of each variable
        for (int j = 0; j < termCount; j++) {
            // Every term is narrowed, whatever i is.
            updateTermBounds(vars[j], firstTerms[j], secondTerms[j]);
        }

    }

    @Override
    public String toString() {
        return expr.toString() + " = " + bounds.toString();
    }

    public void addTerm(Variable var) {
        // find all proper subexpressions in which var appears
        List<Expression> fNodes = new ArrayList<>();
        List<Expression> gNodes = new ArrayList<>();
        expr.collectDependents(var, fNodes, gNodes);

        // initialize this variable's components
        vars[termCount] = var;
        firstTerms[termCount] = fNodes.toArray(new Expression[0]);
        secondTerms[termCount] = gNodes.toArray(new Expression[0]);
        termCount++;
    }

    /*
     * Narrows the bounds of v by bisecting its domain at most maxBranches levels deep.
     * The first phase descends to the lowest piece for which <code>firstNodes</code> are
     * satisfied and fails if there is none; the second phase searches the remaining pieces
     * for the highest satisfied one. <code>secondNodes</code> are prepared once beforehand.
     */
    protected void updateTermBounds(Variable v, Expression[] firstNodes, Expression[] secondNodes) throws Failure {
        // delta keeps the branching depth of each stacked piece
        int[] delta = new int[maxBranches * 2];
        // The search replaces v's domain piece by piece, so the original bounds are saved for the
        // final narrowing.
        double[] saveBounds = new double[2];
        saveBounds[0] = v.getMin();
        saveBounds[1] = v.getMax();

        // prepare the second nodes
        prepareNodes(secondNodes);

        double max = 0;
        double min = 0;
        // flag denoting the end of the search
        boolean inf = false;
        // initialize the stack of pieces to traverse plus their corresponding delta's
        int tp = 0;
        // Branching depth of the current piece.
        int counter = 0;
        while (!inf) {
            // while the first nodes are satisfied, explore further
            if (isSatisfied(firstNodes)) {
                // if the max branching depth is reached, take the bounds of the current piece
                if (maxBranches <= counter) {
                    min = v.getMin();
                    max = v.getMax();
                    inf = true;
                } else {
                    // traverse the lower half
                    Interval t = Bisection.lowerHalf(v);
                    // Both halves are taken from the same domain before it is replaced.
                    Interval t1 = Bisection.upperHalf(v);
                    v.setDomain(t);
                    counter++;
                    // and put the upper half on stack to be traversed later
                    stack[tp] = t1;
                    delta[tp] = counter;
                    tp++;
                }
            } else {
                // if there is nothing else to traverse, the constraint cannot be satisfied
                if (tp == 0) {
                    fail();
                }
                // if there is a piece to traverse, set the interval accordingly
                else {
                    tp--;
                    v.setDomain(stack[tp]);
                    // A resumed piece gets back its own depth, so the limit always counts from the
                    // full domain.
                    counter = delta[tp];
                }
            }
        }

        // reverse the remaining stack
        int maxSPos = maxBranches;
        // Phase one leaves the deepest, lowest upper half on top. Reversing puts the highest piece
        // on top, so phase two starts there.
        Interval[] reversed = new Interval[maxSPos * 2];
        int[] reversedDelta = new int[maxSPos * 2];
        for (int i = 0; i < tp; i++) {
            int j = tp - i - 1;
            reversed[i] = stack[j];
            reversedDelta[i] = delta[j];
        }
        stack = reversed;
        delta = reversedDelta;
        if (tp != 0) {
            tp--;
            v.setDomain(stack[tp]);
            counter = delta[tp];
            // the second phase searches for the highest satisfied piece
            inf = false;
            while (!inf) {
                // while the first nodes are satisfied, explore further
                if (isSatisfied(firstNodes)) {
                    // if the max branching depth is reached, take the upper bound of the current piece
                    if (maxBranches <= counter) {
                        // Only max changes here, and min keeps phase one's result. If phase two
                        // finds nothing, max stays at phase one's piece.
                        max = v.getMax();
                        inf = true;
                    } else {
                        // traverse the upper half
                        final Interval t = Bisection.lowerHalf(v);
                        final Interval t1 = Bisection.upperHalf(v);
                        v.setDomain(t1);
                        counter++;
                        // and put the lower half on stack to be traversed later
                        stack[tp] = t;
                        delta[tp] = counter;
                        tp++;
                    }
                } else {
                    // if there is nothing else to traverse, the search ends
                    if (tp == 0) {
                        inf = true;
                    }
                    // if there is a piece to traverse, set the interval accordingly
                    else {
                        tp--;
                        v.setDomain(stack[tp]);
                        counter = delta[tp];
                    }
                }
            }
        }
        // restore the saved bounds, then narrow them to the found range
        v.setBounds(saveBounds[0], saveBounds[1]);
        v.narrow(min, max, this);
    }


    /**
     * Restricts the last node to the bounds and propagates the change
     * back through the other nodes.
     */
    public void propagate() throws Failure {

        // Index 0 never gets propagateDown.
        nodes[nodes.length - 1].restrict(bounds, this);

        for (int i = nodes.length - 1; i > 0; i--) {
            nodes[i].propagateDown(this);
        }
    }


    /**
     * Computes the bounds of the given nodes, failing on an empty range.
     */
    public void prepareNodes(Expression[] nodes)
            throws Failure {

        for (Expression n : nodes) {
            n.computeBounds();
            // An inverted range means no value fits.
            if (n.getMin() > n.getMax())
                fail();
        }
    }

}

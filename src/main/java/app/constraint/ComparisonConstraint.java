package app.constraint;

import org.chocosolver.solver.constraints.Propagator;
import org.chocosolver.solver.constraints.PropagatorPriority;
import org.chocosolver.solver.exception.ContradictionException;
import org.chocosolver.solver.expression.continuous.arithmetic.CArExpression;
import org.chocosolver.solver.expression.continuous.arithmetic.RealIntervalConstant;
import org.chocosolver.solver.variables.RealVar;
import org.chocosolver.util.ESat;
import org.chocosolver.util.objects.RealInterval;
import org.chocosolver.util.tools.RealUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps expr within bounds by propagating through its flattened nodes and by a bisection search on
 * each variable's domain.
 */
public class ComparisonConstraint extends Propagator<RealVar> {

    protected CArExpression expr;
    protected int termCount = 0;
    protected RealIntervalConstant bounds;
    protected RealVar[] vars;
    protected CArExpression[][] firstTerms;
    protected CArExpression[][] secondTerms;
    protected CArExpression[] nodes;
    /**
     * Maximum number of recursive branches the bound calculation is allowed to make
     */
    protected int maxBranches = 6;
    /**
     * stack is sized from maxBranches at construction, so raising maxBranches later needs a larger
     * stack. Phase one holds at most maxBranches pieces, and phase two can push nearly as many
     * more on top, hence the factor 2.
     */
    RealInterval[] stack = new RealInterval[maxBranches * 2];

    /**
     * Creates a comparison constraint of the specified expression.
     *
     * @param vs   the variables participating in the constraint
     * @param e    the equation that represents this constraint
     * @param op   the comparison operator for the equation
     */
    public ComparisonConstraint(RealVar[] vs, CArExpression e, Comparison.Operator2 op) {
        super(vs, PropagatorPriority.LINEAR, false);

        expr = e;

        switch (op) {

            // Strict operators move the bound off 0 by RealUtils.nextFloat(0) so that 0 itself is
            // excluded. EQ is the single point 0.
            case LT -> bounds = new RealIntervalConstant(Double.NEGATIVE_INFINITY, -RealUtils.nextFloat(0));
            case LE -> bounds = new RealIntervalConstant(Double.NEGATIVE_INFINITY, 0);
            case GE -> bounds = new RealIntervalConstant(0, Double.POSITIVE_INFINITY);
            case GT -> bounds = new RealIntervalConstant(RealUtils.nextFloat(0), Double.POSITIVE_INFINITY);
            case EQ -> bounds = new RealIntervalConstant(0, 0);
        }

        // The term arrays hold vs.length entries, and addTerm fills one per call. More calls than
        // variables overrun them.
        vars = new RealVar[vs.length];
        firstTerms = new CArExpression[vs.length][];
        secondTerms = new CArExpression[vs.length][];

        // find all variables and construct terms
        for (int i = 0; i < vs.length; i++) {
            addTerm(vs[i]);
        }

        // preprocess the expression
        expr.init();

        List<CArExpression> list = new ArrayList<CArExpression>();
        expr.subExps(list);
        // propagate treats the last element as the whole expression.
        nodes = list.toArray(new CArExpression[0]);
    }

    /**
     * Returns the satisfaction of the constraint once all its variables are
     * instantiated, and undefined otherwise.
     */
    @Override
    public ESat isEntailed() {
        if (isCompletelyInstantiated()) {
            return ESat.eval(isSatisfied(nodes));
        }
        return ESat.UNDEFINED;
    }


    /*
     * Returns true if the equation may be satisfied, i.e. the range of the
     * expression overlaps the constraint bounds.
     */
    private boolean isSatisfied(CArExpression[] nodes) {
        // A node with an empty range makes this return false instead of throwing.
        boolean result = false;
        try {
            prepareNodes(nodes);
        } catch (ContradictionException f) {
            return result;
        }

        // Whichever nodes were prepared, the overlap test reads the bounds of expr.
        if (expr.getLB() <= bounds.getUB() && expr.getUB() >= bounds.getLB()) {
            result = true;
        }

        return result;
    }


    @Override
    public void propagate(int i) throws ContradictionException {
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

    public void addTerm(RealVar var) {
        // find all proper subexpressions in which var appears
        List<CArExpression> fNodes = new ArrayList<>();
        List<CArExpression> gNodes = new ArrayList<>();
        expr.isolate(var, fNodes, gNodes);

        // initialize this variable's components
        vars[termCount] = var;
        firstTerms[termCount] = fNodes.toArray(new CArExpression[0]);
        secondTerms[termCount] = gNodes.toArray(new CArExpression[0]);
        termCount++;
    }

    /*
     * Narrows the bounds of v by bisecting its domain at most maxBranches levels deep.
     * The first phase descends to the lowest piece for which <code>firstNodes</code> are
     * satisfied and fails if there is none; the second phase searches the remaining pieces
     * for the highest satisfied one. <code>secondNodes</code> are prepared once beforehand.
     */
    protected void updateTermBounds(RealVar v, CArExpression[] firstNodes, CArExpression[] secondNodes) throws ContradictionException {
        // delta keeps the branching depth of each stacked piece
        int[] delta = new int[maxBranches * 2];
        // The search replaces v's domain piece by piece, so the original bounds are saved for the
        // final narrowing.
        double[] saveBounds = new double[2];
        saveBounds[0] = v.getLB();
        saveBounds[1] = v.getUB();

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
                    min = v.getLB();
                    max = v.getUB();
                    inf = true;
                } else {
                    // traverse the lower half
                    RealInterval t = RealUtils.firstHalf(v);
                    // Both halves are taken from the same domain before it is replaced.
                    RealInterval t1 = RealUtils.secondHalf(v);
                    v.silentlyAssign(t);
                    counter++;
                    // and put the upper half on stack to be traversed later
                    stack[tp] = t1;
                    delta[tp] = counter;
                    tp++;
                }
            } else {
                // if there is nothing else to traverse, the constraint cannot be satisfied
                if (tp == 0) {
                    fails();
                }
                // if there is a piece to traverse, set the interval accordingly
                else {
                    tp--;
                    v.silentlyAssign(stack[tp]);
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
        RealInterval[] reversed = new RealInterval[maxSPos * 2];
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
            v.silentlyAssign(stack[tp]);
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
                        max = v.getUB();
                        inf = true;
                    } else {
                        // traverse the upper half
                        final RealInterval t = RealUtils.firstHalf(v);
                        final RealInterval t1 = RealUtils.secondHalf(v);
                        v.silentlyAssign(t1);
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
                        v.silentlyAssign(stack[tp]);
                        counter = delta[tp];
                    }
                }
            }
        }
        // restore the saved bounds, then narrow them to the found range
        v.silentlyAssign(saveBounds[0], saveBounds[1]);
        v.updateBounds(min, max, this);
    }


    /**
     * Restricts the last node to the bounds and propagates the change
     * back through the other nodes.
     */
    public void propagate() throws ContradictionException {

        // Index 0 never gets propagateDown.
        nodes[nodes.length - 1].intersect(bounds, this);

        for (int i = nodes.length - 1; i > 0; i--) {
            nodes[i].project(this);
        }
    }


    /**
     * Computes the bounds of the given nodes, failing on an empty range.
     */
    public void prepareNodes(CArExpression[] nodes)
            throws ContradictionException {

        for (CArExpression n : nodes) {
            n.tighten();
            // An inverted range means no value fits.
            if (n.getLB() > n.getUB())
                fails();
        }
    }

}

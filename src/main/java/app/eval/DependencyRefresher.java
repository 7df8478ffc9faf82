/*
 * Finds the sequence variables an expression depends on and passes them to SequenceCodeWriter. A
 * recursive walk gathers function variables from the expression itself, from the stored value of
 * each named expression it meets, and from each cell of any matrix. The refresh step then keeps
 * only those variables that are also sequence variables.
 */
package app.eval;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.convert.ExpressionUtils;
import app.expr.ExpressionList;
import app.matrix.MatrixToken;
import app.config.EvaluationConfig;
import calc.engine.SequenceCodeWriter;
import calc.token.Token;
import evaluation.Result;
import mathexpr.BaseExpression;
import mathexpr.Variable;

/**
 *
 * Rewrites the sequence variables referenced by an expression.
 *
 */
public class DependencyRefresher {


    public static void onEvaluated(MathEvaluator engine, Result result) {


    }

    public static void refreshDependents(MathEvaluator engine, ExpressionList infix, EvaluationConfig config) {

        List<Variable> dependentVariables = collectNodes(infix);

        ArrayList<BaseExpression> expressions = new ArrayList<>();
        for (Variable variable : dependentVariables) {
            // Only variables already gathered as function variables reach this test, so a variable
            // must be both kinds to be written.
            if(variable.isSequenceVariable()) {
                expressions.add(variable);
            }
        }

        // Skipped when nothing qualifies, so the writer is never called with an empty list.
        if(!expressions.isEmpty())
            SequenceCodeWriter.writeSequences(engine, expressions, config);

    }

    /**
     * Collects the function variables referenced by the expression, following nested expressions and matrices.
     */
    private static List<Variable> collectNodes(ExpressionList expression) {

         List<Variable> nodes = new ArrayList<>();
         collectRecursive(expression, nodes, new ArrayList<>());
         return nodes;

    }

    /**
     * visited holds the names of expressions and matrices already walked. It is shared across the
     * whole recursion, so a definition that refers back to itself, directly or through others, is
     * expanded once and the walk ends.
     */
    private static void collectRecursive(ExpressionList expression, List<Variable> nodes, List<String> visited) {

        for (Token token : expression) {

            if (token instanceof Variable) {
                final Variable variable = (Variable) token;
                // Duplicates are filtered through containsNameIgnoreCase against the list gathered
                // so far, and the first occurrence is kept.
                if (variable.isFunctionVariable() && !ExpressionUtils.containsNameIgnoreCase(nodes, variable)) {
                    nodes.add(variable);
                }
            }

            if(token instanceof BaseExpression) {
                final BaseExpression expr = (BaseExpression) token;
                // Named expressions are keyed by getName2. Their global value is walked before the
                // remaining tokens of the current list.
                if(!visited.contains(expr.getName2())) {
                    visited.add(expr.getName2());
                    ExpressionList nested = expr.getGlobalValue();
                    collectRecursive(nested, nodes, visited);
                }
            } else if(token instanceof MatrixToken) {
                final MatrixToken matrixToken = (MatrixToken) token;
                if(visited.contains(matrixToken.getName())) {
                    continue;
                }
                // Unnamed matrices share the empty name, so only named ones are marked.
                if(!matrixToken.getName().isEmpty()) {
                    visited.add(matrixToken.getName());
                }
                matrixToken.getMatrix().forEachCell(new Consumer<ExpressionList>() {
                    @Override
                    public void accept(ExpressionList node) {
                        collectRecursive(node, nodes, visited);
                    }
                });
            }

        }

    }


}

/*
 * Debug self-check that renders an expression list as text through the symbolic tree printer and
 * stops hard if that fails. It does nothing unless Logger.throwErrors and the static enabled flag
 * are both set and the list is non-empty. A LoopVariableException is ignored. Any other exception
 * prints the list and its token string to stderr, then goes to Logger.throwCause.
 */
package debug.testing;

import app.util.Logger;

import app.expr.ExpressionList;

import app.convert.ExpressionConverter;

import app.parser.error.LoopVariableException;


import calc.token.Token;

import mathexpr.MemoryRepository;

import calc.symbolic.TreeNode;

import app.config.EvaluationConfig;

public class ExpressionDumper {

    /**
     * Off by default, so dump returns at once until a caller sets this to true.
     */
    public static boolean enabled = false;

    public static void dump(ExpressionList expressionList) {

        if (!Logger.throwErrors) return;

        if (!enabled) return;


        // Skip test on empty expression
        if (expressionList == null || expressionList.isEmpty()) return;

        try {
            TreeNode<? extends Token> treeNode = converter.ExpressionConverter.buildTreeNoContext(expressionList);

            EvaluationConfig config = EvaluationConfig.create();
            config.setPrinter(MemoryRepository.readOnlyOf(MemoryRepository.globalScope));
            treeNode.toExpressionString(config);

        } catch (LoopVariableException ignored) {

        } catch (Exception e) {
            System.err.println(expressionList);
            // This should not fail
            System.err.println(ExpressionConverter.tokensToString(expressionList));

            // This is a build-in test: Cause immediate crash to fix the problem
            Logger.throwCause(e);
        }
    }
}

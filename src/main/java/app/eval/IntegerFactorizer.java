/*
 * Factors an integer into primes with the symbolic engine and rebuilds the answer as calculator
 * tokens. The input is rendered to text, wrapped in FactorInteger and evaluated. The reply must be
 * a list of integer {prime, exponent} pairs, otherwise a MathException is thrown. Each pair
 * becomes a number token, followed by a power group when the exponent is not 1, and pairs are
 * joined by explicit times signs.
 */
package app.eval;

import components.ComponentFactory;
import components.ExponentNode;

import operators.ConstantFactory;
import operators.TimesOperator;

import app.config.EvaluationConfig;
import app.convert.ExpressionConverter;
import app.expr.ExpressionList;
import calc.token.Token;
import tokens.numeric.NumberToken;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.parser.client.math.MathException;

public final class IntegerFactorizer {
    /**
     * Factors given expression into primes.
     *
     * @param expression to be factored into primes.
     */
    public static ExpressionList factorInteger(MathEvaluator engine, ExpressionList expression, EvaluationConfig config) {
        String s = "FactorInteger(" + ExpressionConverter.toStringWithContext(expression, config) + ")";
        IExpr factorization = engine.parseAndExpand(s);
        // A result whose head is still FactorInteger means the engine left the call unevaluated,
        // so the input could not be factored.
        if (factorization.head().equals(F.FactorInteger)) {
            throw new MathException("Cannot factor integer into prime.");
        }
        if (!(factorization instanceof IAST)) {
            throw new MathException("Cannot factor integer into prime.");
        }
        IAST ast = (IAST) factorization;
        ExpressionList result = new ExpressionList();
        // Arguments start at 1 because index 0 of an IAST is its head.
        for (int i = 1; i <= ast.argSize(); i++) {
            if (!(ast.getAt(i) instanceof IAST)) {
                throw new MathException("Cannot factor integer into prime.");
            }
            IAST element = (IAST) ast.getAt(i);
            if (!element.isList() || element.argSize() != 2) {
                throw new MathException("Cannot factor integer into prime.");
            }
            if (!element.arg1().isInteger() || !element.arg2().isInteger()) {
                throw new MathException("Cannot factor integer into prime.");
            }
            IExpr factor = element.arg1();
            IExpr exponent = element.arg2();
            result.add(new NumberToken(ExpressionConverter.toOutputString(factor)));
            // For example, 12 comes back as {{2,2},{3,1}} and yields 2, times, power, 2, exponent
            // close, explicit times, 3; an exponent of 1 adds no power group.
            if (!exponent.equals(F.ZZ(1))) {
                TimesOperator timesOp = ConstantFactory.newTimes();
                result.add(timesOp);
                Token powOp = ComponentFactory.newPower();
                result.add(powOp);
                result.add(new NumberToken(ExpressionConverter.toOutputString(exponent)));
                ExponentNode exponentClose = ComponentFactory.newExponent();
                result.add(exponentClose);
                // The power token takes the times operator and the exponent close as children,
                // which ties the exponent span to its base.
                powOp.addChildren(timesOp, exponentClose);
            }
            if (i != ast.argSize()) {
                result.add(ConstantFactory.newExplicitTimes());
            }
        }
        return result;
    }
}

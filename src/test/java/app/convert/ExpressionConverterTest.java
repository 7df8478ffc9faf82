/*
 * Exercises conversion between text, token lists, LaTeX and Symja expressions. parseDecimal or
 * parseWithFormat lexes text into an ExpressionList. toDefaultString writes that list back as
 * grouped infix text, and toLatex writes it as LaTeX. convertFromExpr turns Symja results back
 * into tokens. The answer test swaps a shared global value in and restores it in finally.
 */
package app.convert;

import static org.junit.Assert.assertEquals;

import app.config.EvaluationConfig;
import app.expr.ExpressionList;
import app.parser.tokens.TokenType;
import calc.token.Token;
import formatting.FormatSettings;
import math.numeral.Radix;
import mathexpr.BaseExpression;
import mathexpr.VariableFactory;
import operators.OperatorToken;
import org.junit.Test;
import org.matheclipse.core.expression.F;
import tokens.numeric.NumberToken;

public class ExpressionConverterTest {

    /**
     * Joins the token types with single spaces, so a whole token sequence can be compared as one
     * string.
     */
    private static String types(ExpressionList tokens) {
        StringBuilder sb = new StringBuilder();
        for (Token t : tokens) {
            sb.append(t.getType()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void plainTextIsParsedToInfixTokens() {
        ExpressionList tokens = ExpressionConverter.parseDecimal("2x+sin(30)");
        // Implicit multiplication between 2 and x appears as its own OPERATOR_MUL token, and sin
        // becomes a function token followed by its brackets.
        assertEquals("NUMBER OPERATOR_MUL EXPR_VARIABLE OPERATOR_PLUS FUN_SIN B_PARENTHESES_OPEN NUMBER B_PARENTHESES_CLOSE", types(tokens));
        assertEquals("(2*x)+Sin(30)", ExpressionConverter.toDefaultString(tokens));
        // A semicolon separates statements, so 1/2;3 becomes a CompoundExpression of the two
        // parts.
        assertEquals("CompoundExpression(1/2,3)", ExpressionConverter.toDefaultString(ExpressionConverter.parseDecimal("1/2;3")));
        // In hexadecimal FF reads as 255, and the default string writes it back in decimal.
        assertEquals("255+1", ExpressionConverter.toDefaultString(ExpressionConverter.parseWithFormat("FF+1", Radix.HEXADECIMAL)));
        // A leading decimal point reads as a zero value, so .0 comes out as 0.
        assertEquals("0+1", ExpressionConverter.toDefaultString(ExpressionConverter.parseDecimal(".0+1")));
    }

    @Test
    public void operatorsGroupByPrecedenceAndAssociativity() {
        EvaluationConfig config = EvaluationConfig.create();
        assertEquals("1+2*3", converter.ExpressionConverter.buildTree(ExpressionConverter.parseDecimal("1+2*3"), config).toExpressionString(config));
        assertEquals("-2^2", ExpressionConverter.toDefaultString(ExpressionConverter.parseDecimal("-2^2")));
        // A number before a bracket is multiplied by it, and the sum keeps its brackets.
        assertEquals("2*(3+4)", ExpressionConverter.toDefaultString(ExpressionConverter.parseDecimal("2(3+4)")));
        assertEquals("f(a,b)", ExpressionConverter.toDefaultString(ExpressionConverter.parseDecimal("f(a,b)")));
        assertEquals("List(1,2)", ExpressionConverter.toDefaultString(ExpressionConverter.parseDecimal("1,2")));
        assertEquals("Factorial(3)", ExpressionConverter.toDefaultString(ExpressionConverter.parseDecimal("3!")));
        // The /. and -> operators become a ReplaceAll call with the rule as its second argument.
        assertEquals("ReplaceAll[x,x->2]", ExpressionConverter.toDefaultString(ExpressionConverter.parseDecimal("x/.x->2")));
    }

    @Test
    public void tokensAreWrittenAsLatex() {
        assertEquals("\\frac{ 1 }{ 2 } + x^{ 2 }", ExpressionConverter.toLatex(ExpressionConverter.parseDecimal("1/2+x^2")));
        // A function call keeps its brackets, so the LaTeX reads back as the same call.
        String tex = ExpressionConverter.toLatex(ExpressionConverter.parseDecimal("f(a,b)"));
        assertEquals("f(a,b)", ExpressionConverter.toDefaultString(
                ExpressionConverter.parseWithParser(tex, FormatSettings.DEFAULT, EvaluationConfig.create())));
    }

    @Test
    public void symjaResultsBecomeTokens() {
        assertEquals("3/4", ExpressionConverter.toDefaultString(ExpressionConverter.convertFromExpr(F.QQ(3, 4), null)));
        // A negative power is written as a reciprocal: x to the power -3 comes out as 1/x^3.
        assertEquals("1/x^3", ExpressionConverter.toDefaultString(ExpressionConverter.convertFromExpr(F.Power(F.x, F.CN3), null)));
        // A negative number becomes a separate negation token followed by the unsigned number.
        assertEquals("OPERATOR_NEGATIVE NUMBER", types(ExpressionConverter.convertFromExpr(F.num(-2.5), null)));
        assertEquals("Sqrt(x)", ExpressionConverter.toOutputString(F.Sqrt(F.x)));
    }

    @Test
    public void answerIsReplacedInParentheses() {
        BaseExpression ans = VariableFactory.createAns();
        ExpressionList saved = ans.getGlobalValue();
        ans.setGlobalValue(ExpressionConverter.parseDecimal("1+2"));
        try {
            // The ans token after 3* is replaced by the stored 1+2 wrapped in brackets, so the
            // product reads 3*(1+2) rather than 3*1+2.
            ExpressionList replaced = converter.ExpressionConverter.replaceAnswers(
                    ExpressionList.of(new NumberToken(3), OperatorToken.multiply(), VariableFactory.createAns()), EvaluationConfig.create());
            assertEquals("3*(1+2)", ExpressionConverter.toDefaultString(replaced));
            // Index 2 is the token right after 3 and *, so the replacement must start with an
            // opening bracket.
            assertEquals(TokenType.B_PARENTHESES_OPEN, replaced.get(2).getType());
        } finally {
            ans.setGlobalValue(saved);
        }
    }
}

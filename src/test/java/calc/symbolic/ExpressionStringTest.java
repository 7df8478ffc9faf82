/*
 * Parses typed input into tokens with app.convert.ExpressionConverter.parseDecimal, builds a
 * TreeNode with converter.ExpressionConverter.buildTree, and checks the engine text that
 * toExpressionString writes under an EvaluationConfig. The config sets the angle unit and which
 * variables keep their names. Stored variable values are global, so tests that set x or the f
 * variable reset them in finally blocks. Further cases cover user functions, argument-count errors
 * and LaTeX rendering of the tree.
 */
package calc.symbolic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.config.AngleUnit;
import app.config.EvaluationConfig;
import app.expr.ExpressionList;
import app.latex2.MathEngine;
import app.parser.error.ArgumentSizeException;
import app.parser.error.ParseException;
import app.parser.error.ParserErrorCode;
import function.VariableFunctions;
import mathexpr.BaseExpression;
import mathexpr.VariableFactory;
import org.junit.Test;
import tokens.numeric.NumberToken;

/**
 * Typed input through the lexer and the tree, as MathEvaluator turns it into engine input.
 */
public class ExpressionStringTest {

    /**
     * Both ExpressionConverter classes are named in full because they share a simple name.
     */
    private static TreeNode<?> tree(String input, EvaluationConfig config) {
        ExpressionList tokens = app.convert.ExpressionConverter.parseDecimal(input);
        return converter.ExpressionConverter.buildTree(tokens, config);
    }

    private static String text(String input, EvaluationConfig config) {
        return tree(input, config).toExpressionString(config);
    }

    @Test
    public void inputBecomesEngineText() {
        EvaluationConfig radian = EvaluationConfig.create();
        // Decimals become exact fractions, so 2.5 is written as 25/10.
        assertEquals("(25/10)+1", text("2.5+1", radian));
        // A percent after a sum is taken of the left operand: 50+10% becomes 50 plus 50 times
        // Percent(10).
        assertEquals("((50)+(50)*Percent(10))", text("50+10%", radian));
        assertEquals("Factorial(5)", text("5!", radian));
        // Pol(3,4) is written as the complex number 3+4*I.
        assertEquals("(3+(4)*I)", text("Pol(3,4)", radian));
        // iSurd takes the index and then the radicand, while RealSurd takes them in the reverse
        // order.
        assertEquals("RealSurd(8,3)", text("iSurd(3,8)", radian));
    }

    @Test
    public void logicUnitsAndListsBecomeFunctionCalls() {
        EvaluationConfig radian = EvaluationConfig.create();
        assertEquals("Or(x,y)", text("x||y", radian));
        assertEquals("Not(x)", text("!x", radian));
        assertEquals("List(1,2)", text("{1,2}", radian));
        ExpressionList degrees = app.convert.ExpressionConverter.parseDecimal("30");
        // A degree sign after a number in radian mode converts that number with DegreeToRadian.
        degrees.add(operators.ConstantFactory.degree());
        assertEquals("DegreeToRadian(30)", converter.ExpressionConverter.buildTree(degrees, radian).toExpressionString(radian));
    }

    @Test
    public void primeIsTheDerivativeTakenAtTheArgument() {
        ExpressionList tokens = app.convert.ExpressionConverter.parseDecimal("f");
        // The prefix D token after f marks a prime; applied to (3), the tree differentiates f(x)
        // in x and then substitutes x->3.
        tokens.add(operators.ConstantFactory.newPrefixD());
        tokens.addAll(app.convert.ExpressionConverter.parseDecimal("(3)"));
        assertEquals("ReplaceAll[D[f(x),x],{x->3}]", converter.ExpressionConverter.buildTree(tokens, EvaluationConfig.create()).toExpressionString(EvaluationConfig.create()));
    }

    @Test
    public void degreeModeUsesTheDegreeFunctionsButIntegralsStayInRadians() {
        EvaluationConfig degree = EvaluationConfig.create().setAngleUnit(AngleUnit.DEGREE);
        assertEquals("SinDegree(30)", text("sin(30)", degree));
        assertEquals("ArcSinDegree(1)", text("arcsin(1)", degree));
        // Rec(2,30) becomes r·cos θ + r·sin θ·I, using the degree form of both functions.
        assertEquals("(2)*CosDegree(30)+((2)*SinDegree(30))*I", text("Rec(2,30)", degree));
        // Integrate gets no degree-named function and is written as UndefinedIntegrate.
        assertEquals("UndefinedIntegrate(x,x)", text("Integrate(x,x)", degree));
    }

    @Test
    public void storedVariableGivesItsValueUnlessKept() {
        // The value set here is what the tree reads for q, so q becomes (5) unless keepVariables
        // names it.
        VariableFactory.createVariable("q").setGlobalValue(new ExpressionList(new NumberToken(5)));
        assertEquals("(5)+1", text("q+1", EvaluationConfig.create()));
        assertEquals("q+1", text("q+1", EvaluationConfig.create().keepVariables("q")));
        // pi becomes the constant Pi rather than a variable lookup.
        assertEquals("Pi+1", text("pi+1", EvaluationConfig.create()));
    }

    @Test
    public void keepingTheIntegrationVariableLeavesTheCallersConfigAlone() {
        VariableFactory.createVariable("x").setGlobalValue(new ExpressionList(new NumberToken(5)));
        try {
            // Inside the integral x stays as the integration variable, yet the x after it still
            // becomes (5), so keeping x applies only to the integral's own part.
            assertEquals("UndefinedIntegrate(x,x)+(5)", text("Integrate(x,x)+x", EvaluationConfig.create()));
        } finally {
            // Resetting x to an empty list keeps the stored 5 from reaching other tests.
            VariableFactory.createVariable("x").setGlobalValue(new ExpressionList());
        }
    }

    @Test
    public void userFunctionIsDefinedThenCalledAndMustHaveABody() {
        BaseExpression f = VariableFunctions.getFVariable();
        f.setGlobalValue(new ExpressionList());
        try {
            // Calling fx880fx(3) while the f variable holds an empty list is expected to fail with
            // FX_FUNCTION_NOT_DEFINED.
            text("fx880fx(3)", EvaluationConfig.create());
            fail();
        } catch (ParseException e) {
            assertEquals(ParserErrorCode.FX_FUNCTION_NOT_DEFINED, e.getErrorCode());
        }
        f.setGlobalValue(app.convert.ExpressionConverter.parseDecimal("x^2"));
        try {
            // The output defines a numbered function with the pattern parameter x_ and the stored
            // body, then calls it with 3; the digits of the name are matched by \d+.
            assertTrue(text("fx880fx(3)", EvaluationConfig.create()).matches("\\(fx880fx\\d+\\(x_\\):=\\(x\\^2\\);fx880fx\\d+\\(3\\)\\)"));
            // a stored x is passed by value; only the body keeps x as the parameter
            VariableFactory.createVariable("x").setGlobalValue(new ExpressionList(new NumberToken(5)));
            assertTrue(text("fx880fx(x)", EvaluationConfig.create()).matches("\\(fx880fx\\d+\\(x_\\):=\\(x\\^2\\);fx880fx\\d+\\(\\(5\\)\\)\\)"));
        } finally {
            VariableFactory.createVariable("x").setGlobalValue(new ExpressionList());
            f.setGlobalValue(new ExpressionList());
        }
    }

    @Test(expected = ArgumentSizeException.class)
    public void wrongArgumentCountIsRejected() {
        // sin takes one argument, so two arguments raise ArgumentSizeException.
        text("sin(1,2)", EvaluationConfig.create());
    }

    @Test
    public void treeRendersAsLatex() {
        // Keeping all variables leaves x as a name, so the square root renders as \sqrt{x}.
        EvaluationConfig config = EvaluationConfig.create().setKeepAllVariable(true);
        assertTrue(tree("sqrt(x)", config).acceptVisitor(MathEngine.STANDARD).contains("\\sqrt{x}"));
        // 2/3 renders as a \frac with a space on each side of each argument.
        assertEquals("\\frac{ 2 }{ 3 }", tree("2/3", config).acceptVisitor(MathEngine.STANDARD));
    }
}

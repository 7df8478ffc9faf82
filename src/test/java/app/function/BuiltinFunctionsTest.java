/*
 * Tests the built-in function layer from four sides: TeX input in a dialect becomes tokens, names
 * resolve to display names, special functions are looked up by name, and linear-algebra input maps
 * to the operation that handles it. The two parse helpers are the shared path. They flatten each
 * token to "symbol:type" and join the tokens with spaces, so one string comparison checks both
 * what each token shows and how it is classified. Each call builds its own settings and parser, so
 * nothing carries over between assertions.
 */
package app.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.config.EvaluationConfig;
import app.convert.ExpressionConverter;
import app.error2.CalcException;
import app.expr.ExpressionList;
import app.expr.nodes.TeXParser;
import app.latex2.MathEngine;
import app.linalg.LinearAlgebraFactory;
import app.linalg.ops.EigenvalueOperation;
import app.tex2.MarkableStringReader;
import formatting.FormatSettings;
import function.FunctionFactory;
import function.SpecialFunctions;

public class BuiltinFunctionsTest {

    /** Parses with the NCalcFx dialect and lists each token as symbol:type. */
    private static String parse(String tex) {
        return parse(MathEngine.NCALCFX, tex);
    }

    /**
     * The parser takes the style created for the dialect, a reader over the text and the same
     * settings, and parseAll returns every token. No space goes before the first token, so
     * "\\eulerE\\imaginaryI" gives exactly "e:CONST_E i:CONST_I".
     */
    private static String parse(MathEngine dialect, String tex) {
        FormatSettings settings = new FormatSettings(dialect);
        ExpressionList tokens = new TeXParser(settings.getStyle().create(), new MarkableStringReader(tex), settings).parseAll();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < tokens.size(); i++) {
            text.append(i == 0 ? "" : " ").append(tokens.get(i).getSymbol()).append(':').append(tokens.get(i).getType());
        }
        return text.toString();
    }

    @Test
    public void dialectCommandsBecomeTokens() {
        // Three braced groups become three term groups split by TERM_SEPARATOR, all inside one
        // pair of int brackets after the function token.
        assertEquals("MixedFraction:FUN_MIXED_FRACTION (:B_INT_OPEN (:B_TERM_OPEN 1:DIGIT_1 ):B_TERM_CLOSE ,:TERM_SEPARATOR"
                + " (:B_TERM_OPEN 2:DIGIT_2 ):B_TERM_CLOSE ,:TERM_SEPARATOR (:B_TERM_OPEN 3:DIGIT_3 ):B_TERM_CLOSE ):B_INT_CLOSE",
                parse("\\mixfraction{1}{2}{3}"));
        assertEquals("0:DIGIT_0 .:DECIMAL_SEPARATOR 1:DIGIT_1 (:B_REPEAT_DECIMAL_OPEN 6:DIGIT_6 ):B_REPEAT_DECIMAL_CLOSE",
                parse("0.1\\repeatingpart{6}"));
        assertEquals("5:DIGIT_5 P:OPERATOR_PERMUTATION 2:DIGIT_2", parse("5\\npr 2"));
        assertEquals("f:EXPR_VARIABLE /@:OPERATOR_MAP x:EXPR_VARIABLE", parse("f\\opmap x"));
        assertEquals("2:DIGIT_2 E:POW_TEN_NOTATION 3:DIGIT_3", parse("2\\exponentialE 3"));
        assertEquals("e:CONST_E i:CONST_I", parse("\\eulerE\\imaginaryI"));
        assertEquals("1:DIGIT_1 °:DEGREE 2:DIGIT_2 ':MINUTE", parse("1\\degree 2\\minute"));
        // The \lfloor ... \rfloor pair becomes a Floor call whose argument sits between int
        // brackets.
        assertEquals("Floor:FUNCTION (:B_INT_OPEN 2:DIGIT_2 ):B_INT_CLOSE", parse("\\lfloor 2 \\rfloor"));
    }

    @Test
    public void standardCommandsOfThisArea() {
        // Under STANDARD, \variable keeps an ordinary name such as x1 as a variable, while
        // randreal comes out as the Ran# constant.
        assertEquals("x1:EXPR_VARIABLE Ran#:CONSTANT", parse(MathEngine.STANDARD, "\\variable{x1}\\variable{randreal}"));
        assertEquals("Ceil:FUNCTION (:B_INT_OPEN 2:DIGIT_2 ):B_INT_CLOSE", parse(MathEngine.STANDARD, "\\lceil 2 \\rceil"));
        // The list function token has an empty symbol, which is why the expected text starts with
        // a bare colon.
        assertEquals(":FUN_LIST (:B_INT_OPEN 1:DIGIT_1 ):B_INT_CLOSE", parse(MathEngine.STANDARD, "\\{1\\}"));
    }

    @Test
    public void functionNamesAreLookedUp() {
        // Aliases resolve to their display names, and a name with no alias keeps its own spelling.
        assertEquals("ArcSin", FunctionFactory.lookupFunction("asin").getDisplayName());
        assertEquals("Ln", FunctionFactory.lookupFunction("log").getDisplayName());
        assertEquals("myFunc", FunctionFactory.lookupFunction("myFunc").getDisplayName());
        // The name is given in upper case here and still resolves.
        assertEquals("fx880fxvar", SpecialFunctions.forName("FX880FX").getName2());
    }

    @Test(expected = CalcException.class)
    public void onlyTheTwoSpecialFunctionsHaveVariables() {
        // Any other name must end in CalcException, which the annotation expects.
        SpecialFunctions.forName("fx880hx");
    }

    @Test
    public void linearAlgebraResultsGetTheirOperation() {
        EvaluationConfig config = EvaluationConfig.create();
        // buildTree comes from the converter package and parseDecimal from app.convert. forInput
        // gives the matching operation for Eigenvalues and null for a call that is not linear
        // algebra, such as Sin.
        assertTrue(LinearAlgebraFactory.forInput(converter.ExpressionConverter.buildTree(
                ExpressionConverter.parseDecimal("Eigenvalues({{1,2},{3,4}})"), config)) instanceof EigenvalueOperation);
        assertNull(LinearAlgebraFactory.forInput(converter.ExpressionConverter.buildTree(
                ExpressionConverter.parseDecimal("Sin(2)"), config)));
    }
}

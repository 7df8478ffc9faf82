/*
 * Runs three debug checks on one valid expression and on one each should refuse: the LaTeX
 * conversion round trip, the token JSON round trip and the expression tree dump. The checks throw
 * only while the static Logger.throwErrors is on, so each test sets it first. quiet resets it and
 * ExpressionDumper.enabled afterwards because both are static and shared with the other tests.
 */
package debug.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.convert.ExpressionBuilder;
import app.error2.ConversionException;
import app.eval.MathEvaluator;
import app.expr.ExpressionList;
import app.latex.LatexDebugger;
import app.parser.tokens.TokenType;
import app.util.Logger;
import app.util.LoggerError;
import calc.token.Token;
import operators.ConstantFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import tokens.numeric.TokenFactory;

/**
 * The debug checkers run only with Logger.throwErrors set; each throws when its check fails.
 */
public class DebugCheckersTest {

    private static ExpressionList list(Token... tokens) {
        ExpressionList list = new ExpressionList();
        for (Token t : tokens) {
            list.add(t);
        }
        return list;
    }

    private static ExpressionList half() {
        // A script pair built from 1 and 2 is the valid expression that every check must pass.
        return ExpressionBuilder.buildScriptPair(list(TokenFactory.digit1()), list(TokenFactory.digit2()));
    }

    /** 2 and a token of a class no writer knows. */
    private static ExpressionList unknown() {
        // The anonymous subclass gives a token whose class is not StringToken, so a round trip
        // cannot bring back the same class.
        return list(TokenFactory.digit2(), new Token("q", TokenType.STRING) {});
    }

    @Before
    public void throwErrors() {
        Logger.throwErrors = true;
    }

    @After
    public void quiet() {
        // Both statics are reset after every test, including the one that turns the dumper on.
        Logger.throwErrors = false;
        ExpressionDumper.enabled = false;
    }

    @Test
    public void latexRoundTripPassesAKeptValueAndRefusesWhatItCannotCarry() {
        LatexDebugger.debugConversion(half(), MathEvaluator.getInstance());
        assertThrows(ConversionException.class, () -> LatexDebugger.debugConversion(unknown(), MathEvaluator.getInstance()));
    }

    @Test
    public void roundTripCheckFindsATokenTheJsonLoses() {
        ExpressionTestHelper.checkRoundTrip(half());
        RuntimeException e = assertThrows(RuntimeException.class, () -> ExpressionTestHelper.checkRoundTrip(unknown()));
        // The message pairs the anonymous class with StringToken, the class the JSON read-back
        // yields at index 1, so the helper compares token classes position by position.
        assertEquals(unknown().get(1).getClass() + " not equal to class calc.token.StringToken", e.getMessage());
    }

    @Test
    public void dumperRefusesATreeItCannotBuild() {
        ExpressionDumper.enabled = true;
        ExpressionDumper.dump(half());
        // A 1 followed by a bare plus has no right operand, so no tree can be built and dump
        // throws LoggerError.
        assertThrows(LoggerError.class, () -> ExpressionDumper.dump(list(TokenFactory.digit1(), ConstantFactory.newPlus())));
    }
}

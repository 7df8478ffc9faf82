package debug.testing;

import app.convert.ExpressionBuilder;
import app.eval.MathEvaluator;
import app.expr.ExpressionList;
import app.latex.LatexDebugger;
import app.util.Logger;
import calc.token.Token;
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
        return ExpressionBuilder.buildScriptPair(list(TokenFactory.digit1()), list(TokenFactory.digit2()));
    }

    @Before
    public void throwErrors() {
        Logger.throwErrors = true;
    }

    @After
    public void quiet() {
        Logger.throwErrors = false;
        ExpressionDumper.enabled = false;
    }

    @Test
    public void latexRoundTripKeepsTheValue() {
        LatexDebugger.debugConversion(half(), MathEvaluator.getInstance());
        LatexDebugger.debugConversion(ExpressionBuilder.buildWrapped(list(TokenFactory.digit4())), MathEvaluator.getInstance());
    }

    @Test
    public void tokensSurviveTheJsonFile() {
        ExpressionTestHelper.verifySerialization(half());
    }

    @Test
    public void dumperBuildsAndPrintsTheTree() {
        ExpressionDumper.enabled = true;
        ExpressionDumper.dump(half());
    }
}

/*
 * Creates Variable and AnonymousVariable tokens: create rebuilds one from a serialized map by
 * token type and returns null for any other type, and the create* helpers build named variables
 * through newVariable, with name and symbol equal unless given separately. createAns also seeds
 * the global "Ans" value with 0 when it finds it empty.
 */
package mathexpr;

import app.expr.ExpressionList;
import jsonmodel.AttributeMap;
import app.parser.tokens.TokenType;
import calc.token.Token;
import tokens.numeric.NumberToken;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class VariableFactory implements Serializable {

    /**
     * Thirty names: the letters a to z followed by Ans, PreAns, varepsilon and theta.
     */
    public final static String[] symbolNames = { "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s",
            "t", "u", "v", "w", "x", "y", "z", "Ans", "PreAns", "varepsilon", "theta" };

    /**
     * Fixed-size list from Arrays.asList: set can replace an element, but add or remove throws
     * UnsupportedOperationException.
     */
    public static List<String> reservedNames = Arrays.asList("Ans", "PreAns");

    public static Token create(TokenType tokenType, AttributeMap attrs) {
        switch (tokenType) {
            case EXPR_VARIABLE: return new Variable(attrs);
            case ANONYMOUS_VARIABLE: return new AnonymousVariable(attrs);
            default:
                return null;
        }
    }

    public static BaseExpression createAns() {
        // getGlobalValue on an unset "Ans" first stores an empty list in the global scope, so this
        // check then sees it empty and replaces it with a single 0; once "Ans" holds anything
        // non-empty it is left alone.
        BaseExpression ans = VariableFactory.createVariable("Ans");
        if (ans.getGlobalValue().isEmpty()) {
            Token[] tokens = { new NumberToken(0) };
            ans.setGlobalValue(new ExpressionList(tokens));
        }
        return ans;
    }

    public static Variable createVariable(String varName) {
        return newVariable(varName, varName);
    }

    public static Variable createVariable(String varName, String symbol) {
        return newVariable(varName, symbol);
    }

    public static BaseExpression createBlock() {
        return createVariable("varblock", "\u2588");
    }

    public static BaseExpression createDelta() {
        return createVariable("vardelta", "\u2206");
    }

    public static BaseExpression createEpsilon() {
        return createVariable("varepsilon", "ε");
    }

    public static BaseExpression createTheta() {
        return createVariable("theta", "θ");
    }

    private static Variable newVariable(String varName, String symbol) {
        return new Variable(varName, symbol);
    }

    public static BaseExpression createA() {
        return createVariable("a");
    }

    public static BaseExpression createB() {
        return createVariable("b");
    }

    public static BaseExpression createC() {
        return createVariable("c");
    }

    public static BaseExpression createD() {
        return createVariable("d");
    }

    public static BaseExpression createE() {
        return createVariable("e");
    }

    public static BaseExpression createF() {
        return createVariable("f");
    }

    public static BaseExpression createT() {
        return createVariable("t");
    }

    public static BaseExpression createVarE() {
        return createVariable("varE", "E");
    }

    public static BaseExpression createX() {
        return createVariable("x");
    }

    public static BaseExpression createXBar() {
        // Keeps the symbol "x" but a separate repository name, so it never shares a value with
        // plain x; drawing adds an overline and the Unicode form is x with a combining macron.
        Variable var = createVariable("varXBar", "x");
        var.getAttrs().setDrawOverline(true);
        var.setUnicodeSymbol("x\u0304");
        return var;
    }

    public static BaseExpression createY() {
        return createVariable("y");
    }

    public static BaseExpression createYBar() {
        Variable var = createVariable("varYBar", "y");
        var.getAttrs().setDrawOverline(true);
        var.setUnicodeSymbol("y\u0304");
        return var;
    }
}

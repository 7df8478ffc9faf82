/*
 * Builds the predefined constants, each from a token type, a descriptive name, a display symbol
 * and a machine expression, plus deserialize, which rebuilds a Constant only from maps tagged
 * tokenClass "constant" and returns null otherwise, including when the tag is missing. Every
 * factory here goes through the public Constant constructor, so each result yields its machine
 * expression as a string token, e.g. createPi() gives the string "Pi".
 */
package mathexpr;

import jsonmodel.AttributeMap;
import app.parser.tokens.TokenType;

public class ConstantFactory {
    public static Constant deserialize(TokenType tokenType, AttributeMap attrs) {
        String tokenClass = attrs.getString("tokenClass");
        if (tokenClass != null && tokenClass.equals("constant")) {
            return new Constant(attrs);
        } else {
            return null;
        }
    }

    public static Constant createComplexInfinity() {
        return new Constant(TokenType.CONST_COMPLEX_INFINITY, "Complex Infinity", "ComplexInfinity", "ComplexInfinity");
    }

    public static Constant createComplexes() {
        return new Constant(TokenType.CONSTANT, "Complexes", "ℂ", "Complexes");
    }

    public static Constant createDirectedInfinity() {
        // Shares type and symbol with createInfinity; only the machine expression, and so the
        // display name, differs.
        return new Constant(TokenType.CONST_INFINITY, "DirectedInfinity", "∞", "DirectedInfinity");
    }

    public static Constant createEuler() {
        return new Constant(TokenType.CONST_E, "Euler", "e", "E");
    }

    public static Constant createFalse() {
        return new Constant(TokenType.CONST_FALSE, "False", "False", "False");
    }

    public static Constant createImaginary() {
        return createImaginary("i");
    }

    /**
     * Lets the imaginary unit be shown with another symbol while its machine expression stays "I".
     */
    public static Constant createImaginary(String symbol) {
        return new Constant(TokenType.CONST_I, "Imaginary", symbol, "I");
    }

    public static Constant createIndeterminate() {
        return new Constant(TokenType.CONST_INDETERMINATE, "Indeterminate", "Indeterminate", "Indeterminate");
    }

    public static Constant createInfinity() {
        return new Constant(TokenType.CONST_INFINITY, "Infinity", "∞", "Infinity");
    }

    public static Constant createIntegers() {
        return new Constant(TokenType.CONSTANT, "Integers", "ℤ", "Integers");
    }

    public static Constant createPi() {
        return new Constant(TokenType.CONST_PI, "Pi", "π", "Pi");
    }

    public static Constant createReals() {
        return new Constant(TokenType.CONSTANT, "Reals", "ℝ", "Reals");
    }

    public static Constant createConstant(String constantName) {
        return new Constant(TokenType.CONSTANT, constantName, constantName, constantName);
    }

    /**
     * The second argument becomes the machine expression; name and symbol both take the first.
     */
    public static Constant createConstant(String name, String addDefaultConstant) {
        return new Constant(TokenType.CONSTANT, name, name, addDefaultConstant);
    }

    public static Constant createTrue() {
        return new Constant(TokenType.CONST_TRUE, "True", "True", "True");
    }
}

/*
 * Builds the operator tokens for the parser and rebuilds one from a saved attribute map. The
 * precedence constants run from assignment, the loosest, to slots, the tightest, and each factory
 * pairs a symbol and a token type with one of those levels. Binary tokens go through binary(),
 * which makes them left-associative and sets a shown form only when one is given.
 * Right-associative, prefix and postfix tokens call their constructors directly.
 */
package operators;

import app.parser.tokens.Associativity;
import app.parser.tokens.TokenType;
import calc.token.Token;
import conversion.ExpressionGroups;
import elements.EngineerElement;
import elements.Operator;
import elements.UnitElement;
import jsonmodel.AttributeMap;

/**
 * Creates the operator tokens, by the name of what they do, and restores them from maps. The
 * symbol is the engine's syntax; the unicode symbol, when it differs, is what the display shows.
 * Higher precedence binds tighter.
 */
public class OperatorToken {
    /**
     * In 2+3*4, MULTIPLICATIVE at 120 beats ADDITIVE at 100, so 3*4 groups first, and assignment
     * at 20 binds loosest of all.
     */
    static final int ASSIGN = 20;
    static final int REPLACE = 25;
    static final int RULE = 30;
    /**
     * OR sits below AND, so a||b&&c groups as a||(b&&c). NOT at 50 is above both, and RELATION at
     * 60 is above NOT, so !a<b negates the whole comparison.
     */
    static final int OR = 40;
    static final int AND = 45;
    static final int NOT = 50;
    static final int RELATION = 60;
    static final int ADDITIVE = 100;
    static final int MULTIPLICATIVE = 120;
    /**
     * NEGATIVE is below POWER at 200, so -2^2 reads as -(2^2) = -4.
     */
    static final int NEGATIVE = 140;
    /** Implicit multiplication, as in 2x; the tree puts it in parentheses. */
    static final int IMPLICIT = 155;
    static final int FRACTION = 160;
    static final int APPLY = 170;
    static final int ROOT = 190;
    static final int POWER = 200;
    static final int POSTFIX = 250;
    static final int SLOT = 280;

    /**
     * Restores an operator token: prefix, postfix or binary by its stored associativity, and the
     * LaTeX prefix operators by their class marker. Null for a type that is not an operator.
     */
    public static Token createOperator(TokenType type, AttributeMap json) {
        // The class marker is checked first, so a saved LaTeX, conversion or engineer token is
        // rebuilt by its own class whatever its type. The null check is needed because a switch on
        // a null String throws.
        String tokenClass = json.getString("tokenClass");
        if (tokenClass != null) {
            switch (tokenClass) {
                case "latexPrefixOperator": return new PrefixOperator(json);
                case "derivativePrefixLatexOperator": return new DerivativeOperator(json);
                case "limPrefixLatexOperator": return new LimitOperator(json);
                case "logPrefixLatexOperator": return new LogOperator(json);
                case "loopPrefixLatexOperator": return new LoopOperator(json);
                case "metricConversionOperator": return new ExpressionGroups(json);
                case "engineerOperator": return new EngineerElement(json);
            }
        }
        // An absent or unknown marker falls through to here. Only OPERATOR or a type named
        // OPERATOR_ goes on; any other type gives null.
        if (type != TokenType.OPERATOR && !type.name().startsWith("OPERATOR_")) {
            return null;
        }
        // The stored associativity picks the class. PREFIX gives an Operator, POSTFIX gives a
        // UnitElement, and any other value, left or right, gives a binary TimesOperator.
        Associativity associativity = Associativity.fromSymbol(json.getString("associative"));
        if (associativity == Associativity.PREFIX) {
            return new Operator(json);
        } else if (associativity == Associativity.POSTFIX) {
            return new UnitElement(json);
        }
        return new TimesOperator(json);
    }

    /**
     * Tokens made here are left-associative through the three-argument constructor, and a null
     * shown form leaves the unicode symbol untouched.
     */
    private static TimesOperator binary(String symbol, String shown, TokenType type, int precedence) {
        TimesOperator token = new TimesOperator(symbol, type, precedence);
        if (shown != null) {
            token.setUnicodeSymbol(shown);
        }
        return token;
    }

    public static TimesOperator plus() {
        return binary("+", null, TokenType.OPERATOR_PLUS, ADDITIVE);
    }

    public static TimesOperator minus() {
        return binary("-", "\u2212", TokenType.OPERATOR_SUBTRACT, ADDITIVE);
    }

    public static TimesOperator plusMinus() {
        return binary("\u00b1", null, TokenType.OPERATOR_PLUS_MINUS, ADDITIVE);
    }

    public static TimesOperator multiply() {
        return binary("*", "\u00d7", TokenType.OPERATOR_MUL, MULTIPLICATIVE);
    }

    /**
     * The multiplication written by juxtaposition, as in 2x.
     */
    public static TimesOperator implicitMultiply() {
        // This shares * and OPERATOR_MUL with multiply but ranks at 155, above MULTIPLICATIVE, so
        // a/2x groups as a/(2x). An empty string is not null, so it is stored as the shown form.
        return binary("*", "", TokenType.OPERATOR_MUL, IMPLICIT);
    }

    public static TimesOperator divide() {
        return binary("/", "\u00f7", TokenType.OPERATOR_DIV, MULTIPLICATIVE);
    }

    /**
     * The bar between numerator and denominator.
     */
    public static TimesOperator fraction() {
        // This uses the same / as divide but has its own type and level 160, which keeps a
        // fraction bar apart from a division sign.
        return binary("/", null, TokenType.OPERATOR_FRACTION, FRACTION);
    }

    public static TimesOperator integerDivide() {
        return binary("//", null, TokenType.OPERATOR_QUOTIENT, MULTIPLICATIVE);
    }

    public static TimesOperator mod() {
        return binary("mod", null, TokenType.OPERATOR_MOD, MULTIPLICATIVE);
    }

    /** The centre dot: a dot product of two vectors, otherwise a product. */
    public static TimesOperator centerDot() {
        return binary("*", "\u22c5", TokenType.OPERATOR_MUL_DOT_AUTO, MULTIPLICATIVE);
    }

    public static TimesOperator newDotOperator() {
        return binary(".", "\u22c5", TokenType.OPERATOR_DOT_PRODUCT, MULTIPLICATIVE);
    }

    public static TimesOperator combination() {
        return binary("C", null, TokenType.OPERATOR_COMBINATION, MULTIPLICATIVE);
    }

    public static TimesOperator permutation() {
        return binary("P", null, TokenType.OPERATOR_PERMUTATION, MULTIPLICATIVE);
    }

    /**
     * The angle of a polar form, r∠θ.
     */
    public static TimesOperator angle() {
        return binary("\u2220", null, TokenType.OPERATOR_POLAR, MULTIPLICATIVE);
    }

    public static TimesOperator power() {
        // Right-associative, so 2^3^2 is 2^(3^2) = 2^9 = 512, not (2^3)^2 = 64.
        return new TimesOperator("^", TokenType.OPERATOR_POWER, POWER, Associativity.RIGHT_ASSOCIATIVE);
    }

    public static TimesOperator map() {
        return binary("/@", null, TokenType.OPERATOR_MAP, APPLY);
    }

    public static TimesOperator apply() {
        return binary("@@", null, TokenType.OPERATOR_APPLY, APPLY);
    }

    public static TimesOperator applyPrefix() {
        return new TimesOperator("@", TokenType.OPERATOR_APPLY_HEAD, APPLY, Associativity.RIGHT_ASSOCIATIVE);
    }

    public static TimesOperator replaceAll() {
        return binary("/.", null, TokenType.OPERATOR_REPLACE_ALL, REPLACE);
    }

    public static TimesOperator rightArrow() {
        // Rules and delayed rules share level 30 and group from the right, so a->b->c is
        // a->(b->c).
        return new TimesOperator("->", TokenType.OPERATOR_RULE, RULE, Associativity.RIGHT_ASSOCIATIVE);
    }

    public static TimesOperator replaceRule() {
        return new TimesOperator(":>", TokenType.OPERATOR_RULE_DELAYED, RULE, Associativity.RIGHT_ASSOCIATIVE);
    }

    public static TimesOperator assign() {
        // This is the lowest level, so in f:=a+b->c the whole right side (a+b)->c becomes the
        // value, since ADDITIVE and RULE both outrank it.
        return new TimesOperator(":=", TokenType.OPERATOR_SET_DELAYED, ASSIGN, Associativity.RIGHT_ASSOCIATIVE);
    }

    public static TimesOperator elementOf() {
        return binary("\u2208", null, TokenType.OPERATOR_ELEMENT, RELATION);
    }

    public static TimesOperator relation(String symbol, String shown, TokenType type) {
        return binary(symbol, shown, type, RELATION);
    }

    public static TimesOperator logic(String symbol, TokenType type) {
        // Only OPERATOR_LOGIC_OR gets 40; any other type given here gets AND's 45.
        return binary(symbol, null, type, type == TokenType.OPERATOR_LOGIC_OR ? OR : AND);
    }

    public static Operator negative() {
        // This shares - with minus; the prefix class and OPERATOR_NEGATIVE keep the two apart.
        return new Operator("-", TokenType.OPERATOR_NEGATIVE, NEGATIVE);
    }

    public static Operator not() {
        // This shares ! with factorial, and the two are told apart by prefix versus postfix class
        // and by type.
        return new Operator("!", TokenType.OPERATOR_LOGIC_NOT, NOT);
    }

    public static Operator squareRoot() {
        return new Operator("\u221a", TokenType.OPERATOR_SQRT, ROOT);
    }

    public static Operator slot() {
        // At 280 this is the highest level here, so # binds before every other operator made in
        // this class.
        return new Operator("#", TokenType.OPERATOR_SLOT, SLOT);
    }

    public static UnitElement factorial() {
        return new UnitElement("!", TokenType.OPERATOR_FACTORIAL, POSTFIX);
    }

    public static UnitElement percent() {
        return new UnitElement("%", TokenType.OPERATOR_PERCENT, POSTFIX);
    }

    public static UnitElement degree() {
        return new UnitElement("\u00b0", TokenType.OPERATOR_DEGREE, POSTFIX);
    }

    /**
     * The prime of a derivative, f'.
     */
    public static UnitElement prime() {
        return new UnitElement("'", TokenType.OPERATOR_POSTFIX_D, POSTFIX);
    }

    /**
     * A prime standing on its own in LaTeX, y'.
     */
    public static UnitElement primeSymbol() {
        return new UnitElement("'", TokenType.PRIME, POSTFIX);
    }
}

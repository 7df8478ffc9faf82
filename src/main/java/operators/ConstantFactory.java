package operators;

import calc.token.Token;
import elements.Operator;
import elements.UnitElement;

/**
 * The operator tokens that the converters and result builders insert themselves.
 */
public class ConstantFactory {

    public static TimesOperator newPlus() {
        return OperatorToken.plus();
    }

    public static TimesOperator createPlus() {
        return OperatorToken.plus();
    }

    public static TimesOperator createTimes() {
        return OperatorToken.multiply();
    }

    public static TimesOperator newMinus() {
        return OperatorToken.minus();
    }

    public static TimesOperator newSubtract() {
        return OperatorToken.minus();
    }

    public static TimesOperator minus() {
        return OperatorToken.minus();
    }

    public static TimesOperator newExplicitTimes() {
        return OperatorToken.multiply();
    }

    public static TimesOperator multiply() {
        return OperatorToken.multiply();
    }

    /**
     * The call of a function variable on the bracket that follows it, as in U(3).
     */
    public static TimesOperator newImplicitTimes() {
        return new TimesOperator("", app.parser.tokens.TokenType.OPERATOR_FUNCTION_CALL, OperatorToken.POSTFIX);
    }

    public static TimesOperator newImplicitMul() {
        return OperatorToken.implicitMultiply();
    }

    /**
     * The multiplication put between an operand and a prefix operator after it, as in 2 sin x.
     */
    public static TimesOperator newMultiply() {
        return OperatorToken.multiply();
    }

    /**
     * The multiplication written as a space, as in "a b".
     */
    public static TimesOperator newSpacedTimes() {
        TimesOperator token = OperatorToken.implicitMultiply();
        token.setUnicodeSymbol(" ");
        return token;
    }

    /**
     * The power operator, written before an exponent group.
     */
    public static TimesOperator newTimes() {
        return OperatorToken.power();
    }

    /**
     * The power operator, written before an exponent group.
     */
    public static TimesOperator newPowerOperator() {
        return OperatorToken.power();
    }

    public static TimesOperator timesOperator() {
        return OperatorToken.power();
    }

    public static TimesOperator power() {
        return OperatorToken.power();
    }

    public static TimesOperator newDefaultParent() {
        return OperatorToken.power();
    }

    /**
     * The bar of a fraction: between the two cells of a script pair, or in a fractional exponent.
     */
    public static TimesOperator newFraction() {
        return OperatorToken.fraction();
    }

    public static TimesOperator separator() {
        return OperatorToken.fraction();
    }

    /**
     * The angle sign between radius and angle of a polar form.
     */
    public static TimesOperator createSeparator() {
        return OperatorToken.angle();
    }

    public static TimesOperator newModulo() {
        return OperatorToken.mod();
    }

    public static TimesOperator newCombination() {
        return OperatorToken.combination();
    }

    public static TimesOperator newPermutation() {
        return OperatorToken.permutation();
    }

    public static TimesOperator setDelayed() {
        return OperatorToken.assign();
    }

    public static TimesOperator ruleArrow() {
        return OperatorToken.rightArrow();
    }

    public static Operator newNegative() {
        return OperatorToken.negative();
    }

    public static Operator unaryMinus() {
        return OperatorToken.negative();
    }

    public static Operator createNegative() {
        return OperatorToken.negative();
    }

    /**
     * The sign before the infinity of negative infinity.
     */
    public static Operator createNegativeInfinity() {
        return OperatorToken.negative();
    }

    /**
     * The prime between a function and the bracket of its argument, f'(x): the derivative of the
     * function taken at the argument.
     */
    public static TimesOperator newPrefixD() {
        return new TimesOperator("'", app.parser.tokens.TokenType.OPERATOR_INFIX_D, OperatorToken.POSTFIX);
    }

    public static UnitElement factorial() {
        return OperatorToken.factorial();
    }

    /**
     * A value followed by this is in degrees.
     */
    public static UnitElement degree() {
        return OperatorToken.degree();
    }

    public static UnitElement newDerivativePrime() {
        return OperatorToken.prime();
    }

    public static Token newAssignment() {
        return OperatorToken.rightArrow();
    }
}

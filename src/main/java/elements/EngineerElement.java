package elements;

import app.parser.tokens.TokenType;

/**
 * A postfix engineering-notation operator, such as k or m, that multiplies its operand.
 */
public class EngineerElement extends UnitElement {

    private final String multiplier;

    public EngineerElement(String symbol, int precedence, String multiplier) {
        super(symbol, TokenType.OPERATOR_ENGINEER, precedence);
        this.multiplier = multiplier;
    }

    /** The multiplier as engine input text, e.g. "10^3". */
    public String getMultiplier() {
        return multiplier;
    }
}

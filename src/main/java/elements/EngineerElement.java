package elements;

import app.parser.tokens.TokenType;
import jsonmodel.AttributeMap;

/**
 * A postfix engineering-notation operator, such as k or m, that multiplies its operand.
 */
public class EngineerElement extends UnitElement {

    private final String multiplier;

    public EngineerElement(String symbol, int precedence, String multiplier) {
        super(symbol, TokenType.OPERATOR_ENGINEER, precedence);
        this.multiplier = multiplier;
    }

    public EngineerElement(AttributeMap attrs) {
        super(attrs);
        multiplier = attrs.getString("multiplier");
    }

    @Override
    public void writeTo(AttributeMap attrs) {
        super.writeTo(attrs);
        attrs.put("multiplier", multiplier);
        attrs.put("tokenClass", "engineerOperator");
    }

    /** The multiplier as engine input text, e.g. "10^3". */
    public String getMultiplier() {
        return multiplier;
    }
}

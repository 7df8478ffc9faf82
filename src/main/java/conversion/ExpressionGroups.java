package conversion;

import app.parser.tokens.TokenType;
import elements.UnitElement;

/**
 * A postfix metric-conversion operator. It scales its operand by a factor, or names one of the
 * temperature conversions (C_to_F, F_to_C, C_to_K, K_to_C), which have an offset.
 */
public class ExpressionGroups extends UnitElement {

    private final String conversionName;

    private final String factor;

    public ExpressionGroups(String symbol, int precedence, String conversionName, String factor) {
        super(symbol, TokenType.OPERATOR_METRIC_CONVERSION, precedence);
        this.conversionName = conversionName;
        this.factor = factor;
    }

    /** The temperature conversion's name, or null for a plain scale. */
    public String getConversionName() {
        return conversionName;
    }

    /** The scale factor as decimal text. */
    public String getFactor() {
        return factor;
    }
}

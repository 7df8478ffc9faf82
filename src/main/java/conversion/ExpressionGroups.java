package conversion;

import app.parser.tokens.TokenType;
import elements.UnitElement;
import jsonmodel.AttributeMap;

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

    public ExpressionGroups(AttributeMap attrs) {
        super(attrs);
        conversionName = attrs.getString("conversionName");
        factor = attrs.getString("factor");
    }

    @Override
    public void writeTo(AttributeMap attrs) {
        super.writeTo(attrs);
        attrs.put("conversionName", conversionName);
        attrs.put("factor", factor);
        attrs.put("tokenClass", "metricConversionOperator");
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

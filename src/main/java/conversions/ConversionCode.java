package conversions;

import app.parser.tokens.TokenType;
import calc.token.Formattable;
import elements.UnitElement;

/**
 * The token of \conversion{code}: a conversion applied to the value before it, named by its code
 * and shown by its label.
 */
public class ConversionCode extends UnitElement implements Formattable {

    private final String code;

    private final String label;

    public ConversionCode(String code, String label) {
        super(label, TokenType.OPERATOR_METRIC_CONVERSION, 250);
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}

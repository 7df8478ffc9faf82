package conversion;

import app.parser.tokens.Associativity;
import app.parser.tokens.TokenType;
import operators.ContainerElement;

/**
 * A result-format conversion written after an expression, such as ►Frac. The code names it in
 * TeX (\conversion{code}); the label is the text shown, its arrow written as ►.
 */
public class ConversionToken extends ContainerElement {
    private final String code;

    public ConversionToken(String code, String label, TokenType type) {
        super(label, type, 0, Associativity.LEFT_ASSOCIATIVE);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return code;
    }

    public String getLabel() {
        return getSymbol();
    }
}

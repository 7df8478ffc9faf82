package elements;

import app.parser.tokens.Associativity;
import app.parser.tokens.TokenType;
import jsonmodel.AttributeMap;
import operators.ContainerElement;

/**
 * A postfix operator token, such as the factorial, the percent sign or an angle unit.
 */
public class UnitElement extends ContainerElement {

    public UnitElement(String symbol, TokenType type, int precedence) {
        super(symbol, type, precedence, Associativity.POSTFIX);
    }

    public UnitElement(AttributeMap map) {
        super(map);
    }
}

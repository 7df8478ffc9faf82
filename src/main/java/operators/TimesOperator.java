/*
 * Binary operator token: isBinary answers true, and the three-argument constructor supplies left
 * associativity, so a-b-c groups as (a-b)-c. The map constructor only passes the map up.
 */
package operators;

import app.parser.tokens.Associativity;
import app.parser.tokens.TokenType;
import jsonmodel.AttributeMap;

/**
 * A binary (infix) operator token.
 */
public class TimesOperator extends ContainerElement {

    public TimesOperator(String symbol, TokenType type, int precedence, Associativity associativity) {
        super(symbol, type, precedence, associativity);
    }

    public TimesOperator(String symbol, TokenType type, int precedence) {
        this(symbol, type, precedence, Associativity.LEFT_ASSOCIATIVE);
    }

    public TimesOperator(AttributeMap map) {
        super(map);
    }

    @Override
    public boolean isBinary() {
        return true;
    }
}

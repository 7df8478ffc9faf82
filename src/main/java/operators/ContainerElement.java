package operators;

import app.parser.tokens.Associativity;
import app.parser.tokens.TokenType;
import calc.token.Token;
import jsonmodel.AttributeMap;

/**
 * Base of the operator tokens: binary (TimesOperator), prefix (elements.Operator) and postfix
 * (elements.UnitElement). The symbol is the form the engine reads; the unicode symbol, when set,
 * is the form shown.
 */
public class ContainerElement extends Token {

    public ContainerElement(String symbol, TokenType type, int precedence, Associativity associativity) {
        super(symbol, type);
        this.precedence = precedence;
        this.associativity = associativity;
    }

    public ContainerElement(AttributeMap map) {
        super(map);
    }

    @Override
    public boolean isOperator() {
        return true;
    }

    /**
     * The name an operator without a type of its own is written with.
     */
    public String getOperatorName() {
        return getSymbol();
    }
}

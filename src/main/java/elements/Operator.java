package elements;

import app.parser.tokens.Associativity;
import app.parser.tokens.TokenType;
import jsonmodel.AttributeMap;
import operators.ContainerElement;

/**
 * A prefix (unary) operator token, such as the negative sign, Not, or a named LaTeX operator.
 */
public class Operator extends ContainerElement {

    private final String id;

    public Operator(String id, TokenType type, int precedence) {
        super(id, type, precedence, Associativity.PREFIX);
        this.id = id;
    }

    public Operator(AttributeMap map) {
        super(map);
        this.id = map.has("id") ? map.getString("id") : getSymbol();
    }

    public String getId() {
        return id;
    }

    @Override
    public void writeTo(AttributeMap map) {
        serializeTo(map);
    }

    /**
     * Subclasses add their own entries after calling this.
     */
    public void serializeTo(AttributeMap map) {
        super.writeTo(map);
        map.put("id", id);
    }
}

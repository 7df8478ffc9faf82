/*
 * Keeps its expression list in the object, not in a repository: setValue and getValue ignore the
 * repository argument, so every scope sees one list. The list is parsed from the required "value"
 * attribute and written back under that key as a nested map.
 */
package mathexpr;

import app.expr.ExpressionList;
import jsonmodel.AttributeMap;
import tokens.json.TokenParser;
import tokens.json.TokenWriter;

public class AnonymousVariable extends BaseExpression {
    private ExpressionList value = new ExpressionList();

    AnonymousVariable(AttributeMap attrs) {
        super(attrs);
        attrs.requireKeys("value");
        value = TokenParser.readTokenList(attrs.getObject("value"));
    }

    @Override
    public void setValue(ExpressionList value, VariableRepository repo) {
        this.value = value;
    }

    @Override
    public void writeTo(AttributeMap attrs) {
        super.writeTo(attrs);
        AttributeMap valueAttrs = new AttributeMap();
        TokenWriter.fillJson(this.value, valueAttrs);
        attrs.put("value", valueAttrs);
    }

    @Override
    public ExpressionList getValue(VariableRepository repo) {
        return value;
    }
}

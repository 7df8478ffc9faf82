/*
 * Fixed-value named token whose value is built fresh on each getValue call from its
 * machineExpression text and never stored in a repository, so setValue always throws. It carries
 * three strings: a descriptive name, the display symbol held by Token, and machineExpression,
 * which getDisplayName returns. writeTo tags the map with tokenClass "constant", the marker
 * ConstantFactory.deserialize checks before rebuilding one.
 */
package mathexpr;

import app.expr.ExpressionList;
import app.error2.CalcException;
import jsonmodel.AttributeMap;
import app.parser.tokens.TokenType;
import calc.token.StringToken;
import calc.token.Token;
import tokens.numeric.NumberToken;

public class Constant extends BaseExpression {
    private String name;
    private String machineExpression;
    private boolean stringConstant;

    public Constant(TokenType tokenType, String name, String symbol, String machineExpression) {
        super(symbol, tokenType);
        this.name = name;
        this.machineExpression = machineExpression;
        // The public constructor always sets this to true, so only a constant deserialized with a
        // stored false reaches the numeric branch of getValue.
        stringConstant = true;
        precedence = 300;
    }

    @Override
    public boolean isConstant() {
        return true;
    }

    @Override
    public void setValue(ExpressionList value, VariableRepository repo) {
        throw new CalcException("Constant can't change value");
    }

    public boolean isStringConstant() {
        return stringConstant;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return machineExpression;
    }

    @Override
    public void writeTo(AttributeMap attrs) {
        super.writeTo(attrs);
        attrs.put("stringConstant", stringConstant);
        attrs.put("name", name);
        attrs.put("machineExpression", machineExpression);
        attrs.put("tokenClass", "constant");
    }

    @Override
    public ExpressionList getValue(VariableRepository repo) {
        if (isStringConstant()) {
            // For example machineExpression "Pi" yields a one-token list holding the string token
            // "Pi".
            Token[] tokens = { new StringToken(machineExpression) };
            return new ExpressionList(tokens);
        } else {
            NumberToken number = new NumberToken(machineExpression);
            // magnitudes below 1e-17 are kept in high precision instead of being rationalized
            boolean rationalize = Math.abs(number.toDouble()) < 1e-17;
            number.setRationalize(!rationalize);
            number.setHighPrecision(rationalize);
            Token[] tokens = { number };
            return new ExpressionList(tokens);
        }
    }

    public Constant(AttributeMap attrs) {
        super(attrs);
        // All three keys must be present before any is read.
        attrs.requireKeys("stringConstant", "name", "machineExpression");
        stringConstant = attrs.getBoolean("stringConstant");
        name = attrs.getString("name");
        machineExpression = attrs.getString("machineExpression");
    }

}

/*
 * Holds a function token plus lower and upper bound lists for a prefix operator whose id is the
 * function's symbol. It defines no formatting of its own and prints through the inherited body. It
 * always serializes both bounds and the function, and its map constructor requires all three keys.
 */
package operators;

import app.expr.ExpressionList;
import jsonmodel.AttributeMap;
import calc.token.Token;
import tokens.json.TokenParser;
import tokens.json.TokenWriter;

public class LoopOperator extends PrefixOperator {

    private ExpressionList upperBound;
    private ExpressionList lowerBound;
    private Token function;

    public LoopOperator(Token function,ExpressionList lowerBound,ExpressionList upperBound,int precedence){
        // The symbol is read from function before any field is set, so a null function throws
        // NullPointerException here.
        super(function.getSymbol(),precedence);
        this.function=function;
        this.lowerBound=lowerBound;
        this.upperBound=upperBound;
    }

    public Token getFunction() {
        return this.function;
    }

    public ExpressionList getLowerBound() {
        return this.lowerBound;
    }

    public ExpressionList getUpperBound() {
        return this.upperBound;
    }

    @Override
    public void serializeTo(AttributeMap map) {
        super.serializeTo(map);
        map.put("tokenClass","loopPrefixLatexOperator");
        map.put("upperBound",TokenWriter.fillJson(upperBound,new AttributeMap()));
        map.put("lowerBound",TokenWriter.fillJson(lowerBound,new AttributeMap()));
        map.put("function",TokenWriter.tokenToJson(function));

    }
    public LoopOperator(AttributeMap map){
        super(map);
        // These three keys are required because serializeTo writes each of them on every call.
        map.requireKeys("upperBound","lowerBound","function");
        this.upperBound=TokenParser.readTokenList(map.getObject("upperBound"));
        this.lowerBound=TokenParser.readTokenList(map.getObject("lowerBound"));
        this.function=TokenParser.fromJson(map.getObject("function"));
    }
}

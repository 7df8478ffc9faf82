/*
 * Defines a prefix operator with id "D" that stores the variable to differentiate by. It prints as
 * D(operand,variable) and writes that variable to an attribute map. When read back, the map
 * constructor rejects any variable that does not parse as a BaseExpression.
 */
package operators;

import app.config.EvaluationConfig;
import jsonmodel.AttributeMap;
import calc.symbolic.LogicOperatorNode;
import calc.token.Token;
import mathexpr.BaseExpression;
import tokens.json.JsonFormatException;
import tokens.json.TokenParser;
import tokens.json.TokenWriter;

public class DerivativeOperator extends PrefixOperator {
    private BaseExpression variable;

    public DerivativeOperator(BaseExpression variable,int precedence){
        super("D",precedence);
        this.variable=variable;

    }

    @Override
    protected String formatBody(EvaluationConfig context, LogicOperatorNode self) {
        // This replaces the base body, so the inherited derivative flag does not change the text.
        // formatWithPower still appends any power after it.
        return "D("+self.getOperand().toExpressionString(context)+","+variable.getDisplayName()+")";
    }

    public BaseExpression getVariable(){
        return variable;
    }

    @Override
    public void serializeTo(AttributeMap map) {
        super.serializeTo(map);
        // Put after the superclass call, so this tag comes after the base class's own tokenClass
        // entry.
        map.put("tokenClass","derivativePrefixLatexOperator");
        map.put("variable", TokenWriter.tokenToJson(variable));
    }

    public DerivativeOperator(AttributeMap map){
        super(map);
        map.requireKeys("variable");
        Token tok = TokenParser.fromJson(map.getObject("variable"));
        // A variable token of any other type fails here with JsonFormatException.
        if(!(tok instanceof BaseExpression)){
            throw new JsonFormatException(map);
        }
        variable=(BaseExpression) tok;
    }
}

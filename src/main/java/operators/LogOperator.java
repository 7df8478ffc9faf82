/*
 * Defines a logarithm prefix operator whose base is optional and set after construction. Without a
 * base it prints Log(operand); with one it prints Log(base,operand). The base is written under
 * "base" only when present and read only when that key exists, so a missing key leaves it null.
 */
package operators;

import app.config.EvaluationConfig;
import app.expr.ExpressionList;
import jsonmodel.AttributeMap;
import calc.symbolic.LogicOperatorNode;
import tokens.json.TokenParser;
import tokens.json.TokenWriter;

public class LogOperator extends PrefixOperator {

    private ExpressionList base;

    /**
     * The base starts as null, so the printed form omits it until setBase is called.
     */
    public LogOperator(int precedence){
        super("LogOp",precedence);

    }

    @Override
    protected String formatBody(EvaluationConfig context, LogicOperatorNode self) {
        StringBuilder b=new StringBuilder();
        b.append("Log");
        b.append("(");
        // A null base gives the one-argument form, for example Log(x) instead of Log(b,x).
        if(base!=null){
            b.append(app.convert.ExpressionConverter.toStringWith(base,context));
            b.append(",");
        }
        b.append(self.getOperand().toExpressionString(context));
        b.append(")");
        return b.toString();

    }

    public ExpressionList getBase(){
        return this.base;
    }
    public void setBase(ExpressionList exp){
        this.base=exp;
    }
    @Override
    public void serializeTo(AttributeMap map) {
        super.serializeTo(map);
        if(base!=null){
            map.put("base",TokenWriter.fillJson(base,new AttributeMap()));
        }
        map.put("tokenClass","logPrefixLatexOperator");
    }
    public LogOperator(AttributeMap map){
        super(map);
        if(map.has("base")){
            this.base=TokenParser.readTokenList(map.getObject("base"));
        }
    }


}

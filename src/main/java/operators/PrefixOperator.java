/*
 * Base class for prefix operators that stores an optional power list and a derivative flag.
 * formatWithPower renders the body through the overridable formatBody, then appends ^power. The
 * power gets parentheses when its tree binds looser than unary minus. Serialization writes the
 * power only when it is set and always writes the flag; the map constructor reads both back.
 */
package operators;

import app.config.EvaluationConfig;
import app.expr.ExpressionList;
import app.parser.tokens.TokenType;
import jsonmodel.AttributeMap;
import calc.symbolic.LogicOperatorNode;
import calc.symbolic.TreeNode;
import calc.symbolic.VariableNode;
import calc.token.Token;
import converter.ExpressionConverter;
import mathexpr.VariableFactory;
import operators.ConstantFactory;
import elements.Operator;
import tokens.json.TokenParser;
import tokens.json.TokenWriter;

public class PrefixOperator extends Operator {
    /**
     * Null means no exponent, and then formatWithPower returns the body unchanged.
     */
    private ExpressionList power;
    /**
     * Only the map constructor sets this flag; otherwise it stays false.
     */
    private boolean derivative=false;

    public PrefixOperator(String id,int precedence){
        super(id,TokenType.OPERATOR,precedence);
    }
    public final String formatWithPower(EvaluationConfig context, LogicOperatorNode self){
        String body=formatBody(context,self);
        if(power!=null){
            Token uMinus =ConstantFactory.unaryMinus();
            // The tree is built only to read its top precedence; the text itself comes from the
            // original list.
            TreeNode tree= ExpressionConverter.buildTree(power,context);
            //if the power binds looser than unary minus, group it with parentheses
            if(tree.getPrecedence()<uMinus.getPrecedence()){
                body+="^("+app.convert.ExpressionConverter.toStringWithContext(power,context)+")";
            }else{
                body+="^"+app.convert.ExpressionConverter.toStringWithContext(power,context);
            }
        }
        return body;
    }

    protected String formatBody(EvaluationConfig context, LogicOperatorNode self){
        if(isDerivative()){
            TreeNode operand = self.getOperand();
            TreeNode variable;
            // A variable operand is also the differentiation variable. Otherwise a variable from
            // VariableFactory.createX is used, giving D(id(operand),that variable).
            if(operand instanceof VariableNode){
                variable=operand;
            }else{
                variable=new VariableNode(VariableFactory.createX());
            }
            // The cast holds because both branches above leave a VariableNode in variable.
            EvaluationConfig c2=context.clone().keepVariables(((VariableNode)variable).getElement().getName2());
            return "D("+getId()+"("+operand.toExpressionString(c2)+"),"+variable.toExpressionString(c2)+")";
        }else{
            return getId()+"("+self.getOperand().toExpressionString(context)+")";
        }
    }

    @Override
    public void serializeTo(AttributeMap map) {
        super.serializeTo(map);
        if(power!=null){
            map.put("pow",TokenWriter.fillJson(power,new AttributeMap()));
        }
        map.put("derivative",derivative);
        map.put("tokenClass","latexPrefixOperator");
    }

    public ExpressionList getPower(){
        return this.power;
    }
    public boolean isDerivative(){
        return derivative;
    }
    public void setPower(ExpressionList l){
        this.power=l;
    }
    public PrefixOperator(AttributeMap map){
        super(map);
        if(map.has("pow")){
            this.power= TokenParser.readTokenList(map.getObject("pow"));
        }
        this.derivative=map.getBoolean("derivative");

    }
}

/*
 * Prints and serializes a limit-style prefix operator that holds a named function, the limit
 * variable and the approach value, each list as a token list. formatBody builds a tree from the
 * variable list and requires it to be a variable. It then formats operand, variable and approach
 * with a cloned config that keeps that variable's name. The map constructor reads the three values
 * back from the keys serializeTo writes.
 */
package operators;

import app.config.EvaluationConfig;
import app.expr.ExpressionList;
import jsonmodel.AttributeMap;
import calc.symbolic.LogicOperatorNode;
import calc.symbolic.TreeNode;
import converter.ExpressionConverter;
import function.NamedFunction;
import mathexpr.BaseExpression;
import tokens.json.TokenParser;
import tokens.json.TokenWriter;

public class LimitOperator extends PrefixOperator {
    private final NamedFunction limitFunction;
    private final ExpressionList variable;
    private final ExpressionList approach;

    public LimitOperator(NamedFunction limitFunction, ExpressionList variable, ExpressionList approach, int precedence){
        super("LimOp",precedence);
        this.limitFunction=limitFunction;
        this.variable=variable;
        this.approach=approach;

    }

    @Override
    protected String formatBody(EvaluationConfig context, LogicOperatorNode self) {
        TreeNode limVar=ExpressionConverter.buildTreeNoContext(getVariable());
        // The cast to BaseExpression on the next line relies on this check.
        limVar.requireVariable();
        BaseExpression var=(BaseExpression) limVar.getElement();
        // Cloning keeps the variable-retention setting local, so the caller's context is left
        // unchanged.
        EvaluationConfig c2=context.clone().keepVariables(var.getName2());
        return limitFunction.displayName()+"("+self.getOperand().toExpressionString(c2)+","+limVar.toExpressionString(c2)+","+ app.convert.ExpressionConverter.toStringWithContext(approach,c2)+")";
    }
    public ExpressionList getApproach(){
        return this.approach;
    }
    public NamedFunction getLimitFunction(){
        return this.limitFunction;
    }
    public ExpressionList getVariable(){
        return this.variable;
    }

    @Override
    public void serializeTo(AttributeMap map) {
        super.serializeTo(map);
        map.put("tokenClass","limPrefixLatexOperator");
        map.put("limitFunc",TokenWriter.tokenToJson(limitFunction));
        map.put("approach", TokenWriter.toJson(approach));
        map.put("variable",TokenWriter.toJson(variable));
    }

    public LimitOperator(AttributeMap map){
        super(map);
       map.requireKeys("approach","variable");
        // The stored token is cast to NamedFunction; a token of another type throws
        // ClassCastException here.
        this.limitFunction=(NamedFunction) TokenParser.fromJson(map.getObject("limitFunc"));
        this.approach=TokenParser.readTokenList(map.getObject("approach"));
        this.variable=TokenParser.readTokenList(map.getObject("variable"));
    }
}

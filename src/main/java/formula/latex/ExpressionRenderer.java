/*
 * Declares one method per symbolic node kind, each turning that node into a string. The LaTeX
 * renderers in this package implement it, and the factory hands them out under this common type.
 */
package formula.latex;

import calc.symbolic.FunctionNode;
import calc.symbolic.ListNode;
import calc.symbolic.LogicOperatorNode;
import calc.symbolic.NumberNode;
import calc.symbolic.OperatorNode;
import calc.symbolic.SimpleNode;
import calc.symbolic.UnitOperatorNode;
import calc.symbolic.VariableNode;

@Deprecated
public interface ExpressionRenderer {

    String renderMatrix(ListNode listNode);

    String renderUnary(LogicOperatorNode node);

    String renderBinary(OperatorNode node);

    String renderNumber(NumberNode node);

    String renderFunction(FunctionNode node);

    String renderVariable(VariableNode node);

    String renderText(SimpleNode simpleNode);

    String renderPostfix(UnitOperatorNode node);
}

/*
 * TeX command base for large operators that turns the operator and its limits into one loop
 * operator token. evaluate resolves the next node, skipping an optional limits reference, then
 * accepts the limits in either order: a char command (upper part) followed by a group (lower
 * part), or a group followed by any node evaluated as the upper part. Any other shape raises an
 * EvalError. Subclasses supply only the operator symbol.
 */
package app.tex.ops;

import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.ReferenceToken;
import app.expr.nodes.TeXParser;
import app.latex.commands.CharCommand;
import app.tex2.ParseException;
import calc.token.Token;
import errors.EvalError;
import operators.LoopOperator;
import operators2.GroupParser;

public abstract class LargeOperator extends Command
{
	LargeOperator(String name)
	{
		super(name);
	}

	@Override
	public ExpressionList evaluate(TeXParser tp, NodeList nl2) throws ParseException
	{
		ExpressionList result = new ExpressionList();
		Token sigma = createSymbol(tp);
		app.expr.nodes.Token node = nl2.resolve(tp);

		// an optional \limits marker may precede the sub/superscripts
		if (node instanceof ReferenceToken && ((ReferenceToken) node).getName().equals("limits")) {
			node = nl2.resolve(tp);
		}

		ExpressionList upperComponent = null;
		ExpressionList lowerComponent;

		if (node instanceof CharCommand) {
			// The char command is evaluated against the same node list, so it consumes its own
			// argument before the group is resolved.
			upperComponent = node.evaluate(tp, nl2);

			app.expr.nodes.Token group = nl2.resolve(tp);
			if (group instanceof GroupParser) {
				lowerComponent = ((GroupParser) group).parseGroup(tp, nl2, false);
			} else {
				throw new EvalError("Expected TeXSuperscript but found " + group.format(tp));
			}
		} else if (node instanceof GroupParser) {
			lowerComponent = ((GroupParser) node).parseGroup(tp, nl2, false);

			app.expr.nodes.Token n3 = nl2.resolve(tp);
			upperComponent = n3.evaluate(tp, nl2);
		} else {
			throw new EvalError("Expected TeXSuperscript but found " + node.format(tp));
		}

		// Loop options are read from the parser's context at evaluation time.
		LoopOperator loop = new LoopOperator(sigma, upperComponent, lowerComponent, tp.getContext().getOptions());
		result.add(loop);
		return result;
	}

	@Override
	public ExpressionList evaluateTop(TeXParser tp) throws ParseException
	{
		// At top level the parser itself serves as the node list being read.
		return evaluate(tp, tp);
	}

	protected abstract Token createSymbol(TeXParser tp);
}

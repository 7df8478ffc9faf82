/*
 * TeX sum command: a large operator whose loop symbol is the sum function token, and clone returns
 * a new instance.
 */
package app.tex.ops;

import app.expr.nodes.TeXParser;
import calc.token.Token;
import function.FunctionFactory;

public class SumOperator extends LargeOperator
{
	public SumOperator()
	{
		super("sum");
	}

	@Override
	public Object clone()
	{
		return new SumOperator();
	}

	@Override
	protected Token createSymbol(TeXParser tp)
	{
		return FunctionFactory.newDSum();
	}
}

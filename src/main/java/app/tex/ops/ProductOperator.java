/*
 * TeX prod command: a large operator whose loop symbol is the product function token, and clone
 * returns a new instance.
 */
package app.tex.ops;

import app.expr.nodes.TeXParser;
import calc.token.Token;
import function.FunctionFactory;

public class ProductOperator extends LargeOperator
{
	public ProductOperator()
	{
		super("prod");
	}

	@Override
	public Object clone()
	{
		return new ProductOperator();
	}

	@Override
	protected Token createSymbol(TeXParser tp)
	{
		return FunctionFactory.newDProduct();
	}
}

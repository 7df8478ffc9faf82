/*
 * Builds a three-operand expression for the mixed-fraction command by evaluating three arguments
 * and passing them to ExpressionBuilder.buildTernary.
 */
package app.functions;

import app.convert.ExpressionBuilder;
import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import app.tex2.ParseException;

public class MixedFraction extends Command {
    public MixedFraction() 
    {
        // The name of the TeX command
        super(SymbolNames.mixFraction);
    }

    @Override
    public ExpressionList evaluate(TeXParser tp, NodeList n) throws ParseException
    {
        // Java evaluates these arguments left to right, so the operands reach buildTernary in the
        // order the three reads run; swapping these lines would swap operands.
        return ExpressionBuilder.buildTernary(
                n.resolve(tp).evaluate(tp, n),
                n.resolve(tp).evaluate(tp, n),
                n.resolve(tp).evaluate(tp, n)
        );
    }
    @Override
    public MixedFraction clone() 
    {
    	return new MixedFraction();
    }

    @Override
    public ExpressionList evaluateTop(TeXParser parser) throws ParseException {
        // The same ordering holds here, with each operand read straight from the parser through
        // readRaw.
        return ExpressionBuilder.buildTernary(
                parser.readRaw().evaluateTop(parser),
                parser.readRaw().evaluateTop(parser),
                parser.readRaw().evaluateTop(parser)
        );
    }


}

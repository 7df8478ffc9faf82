/*
 * Maps a blackboard-bold command's argument to a number-set constant. The argument token is
 * resolved and formatted to text. R, C and Z select the reals, complexes and integers, and any
 * other text goes to the decimal parser instead. The top-level entry passes the parser as the node
 * list, so both entry points share one path.
 */
package app.latex.commands;

import app.convert.ExpressionConverter;
import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import app.expr.nodes.Token;
import app.tex2.ParseException;
import mathexpr.ConstantFactory;

public class MathbbCommand extends Command {
    public MathbbCommand() {
        super("mathbb");
    }

    private ExpressionList buildMathbb(TeXParser parser, NodeList nodeList) throws ParseException {
        Token t = nodeList.resolve(parser);
        String arg = t.format(parser);
         // built-in short format
        if (arg.equals("R")) {
            return ExpressionList.fromValue(ConstantFactory.createReals());
        } else if (arg.equals("C")) {
            return ExpressionList.fromValue(ConstantFactory.createComplexes());
        } else if (arg.equals("Z")) {
            return ExpressionList.fromValue(ConstantFactory.createIntegers());
        }
        else {
            // Other letters, such as N or Q, have no special case and reach this parse as well.
            return ExpressionConverter.parseDecimal(arg);
        }
    }

    @Override
    public ExpressionList evaluate(TeXParser parser, NodeList nodeList) throws ParseException {

        return this.buildMathbb(parser, nodeList);
    }

    @Override
    public MathbbCommand clone() {
        return new MathbbCommand();
    }

    @Override
    public ExpressionList evaluateTop(TeXParser parser)  throws ParseException {
        return this.buildMathbb(parser, parser);
    }
}

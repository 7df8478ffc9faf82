/*
 * Implements the repeating-part command by evaluating one argument and returning its expression
 * list between start and end markers from ComponentFactory. The argument's elements keep their
 * order inside the markers.
 */
package app.functions;

import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import components.ComponentFactory;
import app.tex2.ParseException;

public class RepeatingPart extends Command {
    public RepeatingPart() 
    {
        // The name of the TeX command
        super(SymbolNames.repeatingPart);
    }
    
    /**
     * Builds a new list instead of changing x, so an argument of two elements yields a list of
     * four: start marker, both elements, end marker.
     */
    private ExpressionList wrapRepeating(ExpressionList x)
    {
        ExpressionList result = new ExpressionList();
        
        result.add(ComponentFactory.repeatingStart());
        result.addAll(x);
        result.add(ComponentFactory.repeatingEnd());
        
        return result;        
    }

    @Override
    public ExpressionList evaluate(TeXParser tp, NodeList n) throws ParseException
    {
        return wrapRepeating(n.resolve(tp).evaluate(tp, n));
    }
    
    @Override
    public RepeatingPart clone() 
    {
    	return new RepeatingPart();
    }

    @Override
    public ExpressionList evaluateTop(TeXParser parser) throws ParseException {
        
        return wrapRepeating(parser.readRaw().evaluateTop(parser));
    }
}

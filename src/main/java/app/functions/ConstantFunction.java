/*
 * Looks up the argument of the \constant command in a shared static registry and returns the
 * matching constant as a value. Both entry points get a token, render it to text and pass it to
 * one lookup. That lookup first compares the text with each entry's LaTeX form and then, if
 * allowed, with each expression's name. The first hit in list order wins.
 */
package app.functions;

import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import app.expr.nodes.Token;
import app.expression.LatexExpression;
import errors.EvalError;
import mathexpr.Constant;
import app.tex2.ParseException;
import tokens.json.TokenParser;

import java.util.ArrayList;
import java.util.List;

public class ConstantFunction extends Command {

	/**
	 * Shared by every instance and searched in insertion order, so when two entries share a name
	 * the earlier one is returned.
	 */
	public static List<LatexExpression> constants = new ArrayList<LatexExpression>();
	/**
	 * When false, only the LaTeX form is compared and name matches are never tried.
	 */
	public static boolean fallbackEnabled = true;
	
    public ConstantFunction()
    {
        super("constant");
    }
    
    private ExpressionList lookupConstant(TeXParser parser, Token table) 
    {
        String constantName = table.format(parser);
        if (constantName.isEmpty())
        {
        	throw new EvalError("Invalid constant name in \\constant command");
        }
        
        LatexExpression match = null;
        // The comparison is exact, so case and spacing must match.
        for (LatexExpression c : constants)
        {
        	if (constantName.equals(c.getLatex()))
        	{
        		match = c;
        		break;
        	}
        }
        
        // Fall back to matching the text of each constant's expression
        if (fallbackEnabled && (null == match))
        {
        	for (LatexExpression c : constants)
        	{
        		// A null expression in any entry scanned before a match aborts the whole lookup
        		// instead of skipping that entry.
        		Constant e = c.getExpression();
        		if (null == e)
        		{
        			// error!
        			throw new EvalError("Internal error");
        		}
        		
        		String text = e.getName();
        		if (constantName.equals(text))
        		{
        			match = c;
        			break;
        		}
        	}
        }
        
        if (null == match)
        {
        	throw new EvalError("Constant not found: " + constantName);
        }
        
        if (null == match.getExpression())
        {
        	// error!
			throw new EvalError("Internal error");
        }
        
        // The result wraps what TokenParser.copyToken returns for the stored expression, not the
        // registry's own object.
        return ExpressionList.fromValue((Constant)TokenParser.copyToken(match.getExpression()));
    }


    @Override
    public ExpressionList evaluate(TeXParser tp, NodeList n) throws ParseException
    {
        return lookupConstant(tp, n.resolve(tp));
    }
    
    @Override
    public Object clone() 
    {
    	return new ConstantFunction();
    }

    @Override
    public ExpressionList evaluateTop(TeXParser parser) throws ParseException {
        return lookupConstant(parser, parser.nextNonEmpty());
    }
}

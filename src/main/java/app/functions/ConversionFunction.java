/*
 * Resolves the argument of the \conversion command to a conversion token from a shared static
 * list. The argument token is rendered to text and compared exactly with each entry's code. If
 * nothing matches and the fallback is on, the text is compared with each entry's label after an
 * arrow substitution.
 */
package app.functions;

import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import app.expr.nodes.Token;
import conversion.ConversionToken;
import errors.EvalError;
import app.tex2.ParseException;
import tokens.json.TokenParser;

import java.util.ArrayList;
import java.util.List;

public class ConversionFunction extends Command {

	/**
	 * Searched in insertion order, so the first entry whose code or label matches wins.
	 */
	public static List<ConversionToken> conversions = new ArrayList<ConversionToken>();
	public static boolean fallbackEnabled = true;
	
    public ConversionFunction() 
    {
        super("conversion");
    }
    
    private ExpressionList lookupConversion(TeXParser parser, Token table) 
    {
        String conversionCode = table.format(parser);
        if (conversionCode.isEmpty())
        {
        	throw new EvalError("Invalid conversion code name in \\conversion command");
        }
        
        ConversionToken match = null;
        for (ConversionToken c : conversions)
        {
        	if (conversionCode.equals(c.getCode()))
        	{
        		match = c;
        		break;
        	}
        }
        
        // Fall back to matching the label, with arrows written as the label's symbol
        if (fallbackEnabled && (null == match))
        {
            // Only the fallback pass sees the substituted text, so an argument "a→b" is compared
            // with labels as "a►b".
            conversionCode = conversionCode.replace( "→", "►");
        	for (ConversionToken c : conversions)
        	{
        		if (conversionCode.equals(c.getLabel()))
        		{
        			match = c;
        			break;
        		}
        	}
        }
        
        if (null == match)
        {
        	// After a fallback pass the message shows the substituted text rather than the
        	// argument as written.
        	throw new EvalError("Conversion code not found: " + conversionCode);
        }
        
        // The cast throws ClassCastException if copyToken returns anything other than a
        // ConversionToken.
        return ExpressionList.fromValue((ConversionToken)TokenParser.copyToken(match));
    }


    @Override
    public ExpressionList evaluate(TeXParser tp, NodeList n) throws ParseException
    {
    	// evaluate takes its argument from the node list, while evaluateTop reads the next
    	// non-empty token from the parser; both then share the same lookup.
    	return lookupConversion(tp, n.resolve(tp));
    }
    
    @Override
    public Object clone() 
    {
    	return new ConversionFunction();
    }

    @Override
    public ExpressionList evaluateTop(TeXParser parser) throws ParseException {
        return lookupConversion(parser, parser.nextNonEmpty());
    }
}

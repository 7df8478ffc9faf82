package app.expr.nodes;

import app.expr.ExpressionList;
import app.tex2.ParseException;

/**
 * Generic interface to extend for classes which represent how to interpret a
 * symbol, a single NodeList node.
 *
 */
public interface Token extends Cloneable {
	
	/**
	 * Evaluates this Token, possibly requiring NodeList information.
	 * @param parser Requesting TeXParser
	 * @param list Current NodeList
	 * @return ExpressionList
	 */
	ExpressionList evaluate(TeXParser parser, NodeList list) 
			throws ParseException;
	
	/**
	 * Evaluates this Token without a separate NodeList.
	 * @param parser Requesting TeXParser
	 * @return ExpressionList
	 */
	ExpressionList evaluateTop(TeXParser parser) throws ParseException;
	
	/**
	 * Formats this Token as a String. 
	 * @param parser TeXParser for potential formatting configuration
	 * @return String
	 */
	String format(TeXParser parser);
	
	/**
	 * Redeclared so any Token can be cloned through this interface. evaluate may consume nodes
	 * from the list it is given, so list contents after the call depend on the token.
	 */
	Object clone();
}

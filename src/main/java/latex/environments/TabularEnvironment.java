/*
 * Starts a tabular environment: it reads an optional braced column specification, switches the
 * parser into table mode with a new table group, then evaluates the body as a fresh group and
 * returns its elements. applyTo appends the close marker that ends the table.
 */
package latex.environments;

import app.expr.ExpressionList;
import app.expr.nodes.Expandable;
import app.expr.nodes.MutatingToken;
import app.expr.nodes.NodeList;
import app.expr.nodes.ParenGroup;
import app.expr.nodes.TeXParser;
import app.expr.nodes.Token;
import app.tex2.ParseException;
import app.expr.brackets.BracketOpenToken;
import app.tex2.state.GroupStack;
import app.parser.MathParser;
import table.TableGroup;
import table.TableMode;
import components.ComponentFactory;

public class TabularEnvironment extends MutatingToken implements Expandable {

	public TabularEnvironment() {
		this("tabular");
	}

	/**
	 * Requires the parser's factory to be a MathParser; any other factory fails the cast.
	 */
	public static void beginTable(TeXParser tp, Token specToken, ExpressionList elist) throws ParseException {
		GroupStack gs = tp.getGroupStack();
		((MathParser) tp.getFactory()).setMode(new TableMode());
		// The group holds the column specification, which is null when no braced argument was
		// found.
		gs.push(new TableGroup(tp, specToken));
		gs.enter();
	}

	public static ExpressionList parseTabular(TeXParser tp, NodeList remainingNodes) throws ParseException {
		Token colSpecToken = null;
		Token tok = remainingNodes.firstVisible();

		// a braced argument holds the column specification: an opening brace in the input, or a
		// group already read inside an enclosing group
		if (tok instanceof BracketOpenToken || tok instanceof ParenGroup) {
			colSpecToken = remainingNodes.resolve(tp);

			// If expanding the argument gives a node list, that expansion replaces the raw token;
			// a null result keeps the resolved token as the specification.
			if (colSpecToken instanceof Expandable) {
				NodeList nl = ((Expandable) colSpecToken).expand(tp);

				if (nl != null) {
					colSpecToken = nl;
				}
			}
		}

		ExpressionList elist = new ExpressionList();
		beginTable(tp, colSpecToken, elist);

		// beginTable has already run, so the body is evaluated with the table mode and group in
		// place.
		elist.addAll(((MathParser) tp.getFactory()).newGroup(tp).evaluate(tp, remainingNodes));

		return elist;
	}

	@Override
	public ExpressionList evaluate(TeXParser tp, NodeList remainingNodes) throws ParseException {
		return parseTabular(tp, remainingNodes);
	}

	@Override
	public Object clone() {
		return new TabularEnvironment(getName());
	}

	@Override
	public NodeList expand(TeXParser tp) {
		return null;
	}

	@Override
	public void applyTo(TeXParser tp, ExpressionList expl) {
		expl.add(ComponentFactory.closeMarker());
	}

	@Override
	public NodeList expandInto(TeXParser tp, NodeList nl) {
		return null;
	}

	@Override
	public ExpressionList evaluateTop(TeXParser tp) throws ParseException {
		return parseTabular(tp, tp);
	}

	public TabularEnvironment(String name) {
		super(name);
	}
}

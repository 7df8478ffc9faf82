package app.expr.nodes;

import app.expr.ExpressionList;
import app.parser.ParserCore;
import app.tex2.ParseException;
import app.expr.brackets.BracketCloseToken;
import app.expr.brackets.BracketOpenToken;

/**
 * NodeList with brackets around its contents, evaluated as a group.
 */
public class ParenGroup extends NodeList {

    /**
	 * Creates a new ParenGroup with an initial capacity.
	 * @param initialCapacity Initial ArrayList capacity
	 */
	public ParenGroup(int initialCapacity) {
		super(initialCapacity);
	}
	
	/**
	 * Creates a new ParenGroup with no nodes.
	 */
	public ParenGroup() {
		super();
	}
	
	/**
	 * Creates a new ParenGroup from the given ParserCore and String.
	 */
	public ParenGroup(ParserCore parserCore, String str) {
		super(parserCore, str);
	}
	
	@Override
	public ExpressionList evaluate(TeXParser parser, NodeList list)
            throws ParseException {
		ExpressionList expr;
		NodeList copy;
        IndexedNode guard;

		// Inside another list, the nodes that follow are moved behind a guard so tokens here can
		// consume them as arguments. Evaluation stops at the guard. With the parser itself as the
		// list, no guard is used and evaluation runs to the end.
		if (list != parser) {
			guard = new IndexedNode();
			add(guard);
			addAll(list);
            list.clear();
		} else {
            guard = null;
        }
		
		parser.pushGroup();
		expr = evaluateUntil(parser, guard);
		parser.popGroup();
		
		// Nodes left after the guard go back to the caller's list in order, and this group is left
		// empty.
		if (!isEmpty()) {
			copy = this;
			list.addAll(copy);
			clear();
		}
		
		return expr;
	}

    /**
     * Returns a plain NodeList with the same nodes, so format no longer adds brackets.
     */
    public NodeList copy() {
		NodeList success = new NodeList(size());
		success.addAll(this);
		
		return success;
	}
	
	@Override
	public NodeList expand(TeXParser parser) throws ParseException {
		NodeList list = new NodeList();
		list.add(prefixToken(parser));
		list.addAll(this);
		list.add(suffixToken(parser));

		return list.expand(parser);
	}

    /**
	 * Expands the contents of this ParenGroup, enclosed in a pair of brackets and
	 * followed by the nodes taken from list.
	 * @param parser controlling TeXParser
	 * @return NodeList with Expandable nodes expanded
	 * @throws ParseException on parsing error
	 */
	@Override
	public NodeList expandInto(TeXParser parser, NodeList list) throws ParseException {
		NodeList expansion = new NodeList();
		expansion.add(prefixToken(parser));
		expansion.addAll(this);
        expansion.add(suffixToken(parser));
		
		// Following nodes are moved after the closing bracket. The parser is never drained.
		if (list != null && list != parser) {
			while (list.size() > 0)
				expansion.add(list.remove(0));
		}

		return expansion.expand(parser);
	}
	
	private Token prefixToken(TeXParser parser) {
		return new BracketOpenToken(parser.beginGroupChar());
	}
	
	private Token suffixToken(TeXParser parser) {
		return new BracketCloseToken(parser.endGroupChar());
	}
	
	@Override
	public NodeList newEmpty() {
		// Keeps the ParenGroup type and current capacity.
		return new ParenGroup(capacity());
	}
	
	/**
	 * Removes and evaluates nodes until the guard node or the end is reached.
	 */
	private ExpressionList evaluateUntil(TeXParser parser, IndexedNode guard)
            throws ParseException {
		ExpressionList elist = new ExpressionList();
		Token node;
		
		while (size() != 0) {
            node = remove(0);

            if (node.equals(guard))
                break;

            // References are resolved first, so a reference to a mutating command is also
            // deferred.
            if (node instanceof ReferenceToken)
                node = parser.getFactory().findSymbol(((ReferenceToken) node).getSymbol());

            if (node instanceof MutatingToken)
                defer((MutatingToken) node);
            // Passing this lets the node consume the nodes after it. Deferred tokens are still
            // evaluated here.
            elist.addAll(node.evaluate(parser, this));
        }
		
		runDeferred(parser, elist);
		
		return elist;
	}
	
	@Override
	public ExpressionList evaluateTop(TeXParser parser) throws ParseException {
		parser.pushGroup();
		ExpressionList elist = evaluateUntil(parser, null);
		parser.popGroup();
		
		return elist;
	}
	
	@Override
	public String format(TeXParser parser) {
		return String.format("%s%s%s", 
				prefixToken(parser).format(parser), 
				super.format(parser), 
				suffixToken(parser).format(parser));
	}
	
	@Override
	public String toString() {
		String name = getClass().getSimpleName();
		return String.format("%s{%s}", name, super.toString());
	}
}

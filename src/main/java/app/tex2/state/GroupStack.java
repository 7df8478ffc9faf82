package app.tex2.state;

import app.expr.nodes.TeXParser;
import table.TableGroup;

/**
 * One group scope of the parser; each brace group pushes a new one and pops it at its end.
 */
public class GroupStack {

	private final GroupStack parent;
	private final TeXParser parser;
	private TableGroup table;
	private boolean inTable;

	public GroupStack(TeXParser parser) {
		this(null, parser);
	}

	public GroupStack(GroupStack parent, TeXParser parser) {
		this.parent = parent;
		this.parser = parser;
	}

	/**
	 * Opens a table in this scope; its body is read once the table is entered.
	 */
	public void push(TableGroup table) {
		this.table = table;
		this.inTable = false;
	}

	public void enter() {
		this.inTable = table != null;
	}

	public GroupStack getParent() {
		return parent;
	}

	/**
	 * The category code of a character in this scope: the parser's table.
	 */
	public int categoryOf(char c) {
		return parser.categoryOf(c);
	}

	/**
	 * Ends the input: the scopes still open are left.
	 */
	public void close() {
		while (parser.getGroupStack().getParent() != null) {
			parser.popGroup();
		}
	}
}

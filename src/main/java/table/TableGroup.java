package table;

import app.expr.nodes.TeXParser;
import app.expr.nodes.Token;

/**
 * A table opened in a group scope, with its column specification (null when none is given).
 */
public class TableGroup {

	private final TeXParser parser;
	private final Token columnSpec;

	public TableGroup(TeXParser parser, Token columnSpec) {
		this.parser = parser;
		this.columnSpec = columnSpec;
	}
}

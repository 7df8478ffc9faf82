/*
 * Turns the nodes of a table body into a flat token list of rows and cells. evaluate pops nodes
 * until the source runs out or \end is met. It sends & to addCell, sends row breaks to addCell and
 * then addRow, and evaluates any other node into the current cell. Both helpers wrap their content
 * in start and end tokens and put a term separator before every entry but the first.
 */
package app.latex.atoms;

import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.ReferenceToken;
import app.expr.nodes.TeXParser;
import app.expr.nodes.Token;
import app.tex2.ParseException;
import calc.token.TokenFactory;
import components.ComponentFactory;

/**
 * The body of a table environment. Its nodes are evaluated cell by cell: & ends a cell, \\ ends a
 * row, and \end ends the table (and is left for the environment). Each cell and each row is put
 * between cell brackets, with term separators between them.
 */
public class MathGroup implements Token {

	private final NodeList children;

	public MathGroup(TeXParser parser, NodeList children) throws ParseException {
		this.children = children;
	}

	@Override
	public ExpressionList evaluate(TeXParser parser, NodeList list) throws ParseException {
		NodeList source = list != null ? list : children;
		Command end = parser.getMacro("end");
		ExpressionList table = new ExpressionList();
		ExpressionList row = new ExpressionList();
		ExpressionList cell = new ExpressionList();
		boolean rowHasCells = false;
		// The loop ends only when pop throws, which is taken as the end of the input, or when \end
		// is met.
		while (true) {
			Token node;
			try {
				node = source.pop();
			} catch (ParseException e) {
				break;
			}
			Token resolved = node instanceof ReferenceToken
					? parser.getFactory().findSymbol(((ReferenceToken) node).getName()) : node;
			if (resolved == end && end != null) {
				// \end is put back at the front of the source so the enclosing environment can
				// still read it.
				source.add(0, node);
				break;
			}
			if (resolved instanceof PlaceholderAtom) {
				addCell(row, cell, rowHasCells);
				rowHasCells = true;
				cell = new ExpressionList();
			} else if (resolved instanceof LineBreakCommand) {
				addCell(row, cell, rowHasCells);
				addRow(table, row);
				row = new ExpressionList();
				cell = new ExpressionList();
				rowHasCells = false;
			} else {
				cell.addAll(resolved.evaluate(parser, source));
			}
		}
		// Closes the last row only when it has cells or content, so a trailing \\ adds no empty
		// row; e.g. "a & b \\ c" gives two rows, the first holding two cells with a term separator
		// between them.
		if (rowHasCells || cell.isNotEmpty()) {
			addCell(row, cell, rowHasCells);
			addRow(table, row);
		}
		return table;
	}

	private static void addCell(ExpressionList row, ExpressionList cell, boolean separate) {
		if (separate) {
			row.add(TokenFactory.newTermSeparator());
		}
		row.add(ComponentFactory.cellStart());
		row.addAll(cell);
		row.add(ComponentFactory.cellEnd());
	}

	private static void addRow(ExpressionList table, ExpressionList row) {
		if (table.isNotEmpty()) {
			table.add(TokenFactory.newTermSeparator());
		}
		table.add(ComponentFactory.newRowStart());
		table.addAll(row);
		table.add(ComponentFactory.newRowEnd());
	}

	@Override
	public ExpressionList evaluateTop(TeXParser parser) throws ParseException {
		return evaluate(parser, parser);
	}

	@Override
	public String format(TeXParser parser) {
		return children.format(parser);
	}

	@Override
	public Object clone() {
		return new MathGroup(null, children);
	}
}

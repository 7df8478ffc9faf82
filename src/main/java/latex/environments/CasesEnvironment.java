/*
 * Handles a \begin command: it reads the environment name, evaluates that environment's body,
 * requires a matching \end, and wraps the result between a matrix function with open and close
 * markers. For the cases environment, the resulting two-column matrix becomes a piecewise function
 * with one piece per row. EndEnvironment pops the group pushed here when the \end token is
 * evaluated, so the two must stay paired.
 */
package latex.environments;

import app.convert.ExpressionBuilder;
import app.convert.ExpressionUtils;
import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.Expandable;
import app.expr.nodes.NodeList;
import app.expr.nodes.ReferenceToken;
import app.expr.nodes.TeXParser;
import app.expr.nodes.Token;
import app.matrix.MatrixToken;
import app.parser.tokens.TokenType;
import app.tex2.ParseException;
import errors.EvalError;
import components.ComponentFactory;
import function.FunctionFactory;
import function.MatrixFunction;

import java.util.ArrayList;
import java.util.List;

public class CasesEnvironment extends Command implements Expandable {
	private String casesName = "cases";

	public CasesEnvironment() {
		this("begin");
	}

	private ExpressionList parseCases(TeXParser tp, NodeList remainingNodes) throws ParseException {
		String name = remainingNodes.resolve(tp).format(tp);
		Token arrayTok = tp.getFactory().findSymbol(name);

		tp.pushGroup();

		ExpressionList elist = new ExpressionList();
		MatrixFunction arrayFun = new MatrixFunction(-1, -1);
		elist.add(arrayFun);
		elist.add(ComponentFactory.openMarker());

		ExpressionList table = arrayTok.evaluate(tp, remainingNodes);
		elist.addAll(table);
		Token tok = remainingNodes.firstVisible();

		// Either an EndEnvironment token or a reference token named end counts as the terminator;
		// anything else raises EvalError.
		if (!(tok instanceof EndEnvironment || tok instanceof ReferenceToken && ((ReferenceToken) tok).getName().equals("end"))) {
			throw new EvalError("Expected \\end{" + name + "} but found " + tok);
		}

		table = remainingNodes.nextToken(tp).evaluate(tp, remainingNodes);
		elist.addAll(table);

		// The name match ignores case, and only a list that starts with a matrix function is
		// reshaped; other environments return the marked list as built.
		if (name.equalsIgnoreCase(casesName)) {
			if (elist.isNotEmpty() && elist.first().getType() == TokenType.FUN_MATRIX) {
				elist = ExpressionUtils.expandMatrixFunctions(elist, false);
				if (elist.size() == 1 && (elist.first() instanceof MatrixToken)) {
					MatrixToken mt = (MatrixToken) elist.first();
					if (mt.columnCount() != 2) {
						throw new EvalError("Expected 2 columns in cases environment");
					}
					List<ExpressionList> rows = new ArrayList<ExpressionList>();
					// Cells are flattened row by row as (column 0, column 1) pairs, so 3 rows give
					// 6 entries and a piecewise function of 6 / 2 = 3 pieces.
					for (int i = 0; i < mt.rowCount(); i++) {
						rows.add(mt.getMatrix().getCell(i, 0));
						rows.add(mt.getMatrix().getCell(i, 1));
					}
					return ExpressionBuilder.buildAlignedRows(FunctionFactory.newCalcPiecewise(rows.size() / 2), rows);
				} else {
					throw new EvalError("Invalid syntax of cases environment");
				}
			}
		}

		return elist;
	}

	@Override
	public ExpressionList evaluate(TeXParser tp, NodeList remainingNodes) throws ParseException {
		return parseCases(tp, remainingNodes);
	}

	@Override
	public Object clone() {
		return new CasesEnvironment(getName());
	}

	@Override
	public NodeList expand(TeXParser tp) {
		return null;
	}

	@Override
	public NodeList expandInto(TeXParser tp, NodeList nl) {
		return null;
	}

	@Override
	public ExpressionList evaluateTop(TeXParser tp) throws ParseException {
		return evaluate(tp, tp);
	}

	private CasesEnvironment(String name) {
		super(name);
	}
}

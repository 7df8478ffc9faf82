/*
 * Base type for evaluation results, with a shared static formatter that turns a token list into
 * its displayed form. evaluateList walks the tokens once, reformats each number through
 * convertNumeric, and recurses into every cell of matrix and vector tokens with the same context.
 * Each instance keeps a source result, set by setSource and returned by simplifyIfPossible, and
 * equals and hashCode compare only that source. Subclasses supply getResult; the default evaluate
 * returns it unformatted, while SimpleResult overrides evaluate to pass its tokens through
 * evaluateList.
 */
package evaluation;

import java.util.Objects;

import components.ComponentFactory;
import operators.ContainerElement;
import app.expr.ArrayExpression;
import app.expr.ExpressionList;
import app.linalg.LinearOperation;
import app.matrix.MatrixTokenFactory;
import app.matrix.MatrixVariable;
import app.vector.NamedVectorToken;
import app.vector.VectorTokenFactory;
import calc.token.Token;
import context.ContextSource;
import debug.testing.ExpressionDumper;
import mathexpr.MemoryRepository;
import numberformat.DisplayFormatter;
import numberformat.FormatMode;
import tokens.numeric.NumberToken;

public abstract class ExprResult implements Result {

	/**
	 * Source result returned by simplifyIfPossible; it is null until setSource is called.
	 */
	private Result parent;
	private LinearOperation context;


	public static ExpressionList evaluateList(ExpressionList input, ContextSource context) {

		// Without a context there are no display settings, so the input list itself is returned
		// unformatted.
		if (context==null) {
			ExpressionDumper.dump(input);
			return input;
		}

		// Decided once for the whole list and then applied to every number in it.
		boolean isRange = input.anyMatch(ExprResult::isWithinRange);

		FormatMode formatter = context.getUnit();

		ExpressionList output = new ExpressionList();

		output.reserve(input.size());
		for (Token s : input) {
			if (s instanceof NumberToken) {
				NumberToken n = (NumberToken) s;
				ExpressionList newTokens = convertNumeric(n, formatter, context);

				// For example, when isRange is true and a number's display tokens include a
				// ContainerElement, the output gets openGroup, those tokens, then closeGroup;
				// otherwise the tokens are appended bare.
				if (isRange && newTokens.anyMatch(ExprResult::isSpecialNode)) {
					output.add(ComponentFactory.openGroup());
					output.addAll(newTokens);
					output.add(ComponentFactory.closeGroup());
				} else {
					output.addAll(newTokens);
				}

			} else if (s instanceof MatrixVariable) {
				MatrixVariable variable = (MatrixVariable) s;
				// Each cell is itself a token list, formatted recursively with the same context;
				// the rebuilt grid is then wrapped back into a single matrix token.
				ArrayExpression arrayExpression = variable.matrixFor(MemoryRepository.anonymousMatrixScope);
				ArrayExpression resultArray = new ArrayExpression(variable.rowCount(), variable.columnCount());

				for (int r = 0; r < resultArray.getRows(); r++) {
					for (int c = 0; c < resultArray.getColumns(); c++) {
						resultArray.set(r, c, evaluateList(arrayExpression.getCell(r, c), context));
					}
				}
				output.add(MatrixTokenFactory.wrapMatrix(resultArray));

			} else if (s instanceof NamedVectorToken && ((NamedVectorToken) s).isEmptyMatrix()) {
				NamedVectorToken variable = (NamedVectorToken) s;

				ArrayExpression matrix = variable.matrixFor(MemoryRepository.anonymousMatrixScope);
				ArrayExpression resultMatrix = new ArrayExpression(variable.rowCount(), variable.columnCount());
				for (int r = 0; r < resultMatrix.getRows(); r++) {
					for (int c = 0; c < resultMatrix.getColumns(); c++) {
						resultMatrix.set(r, c, evaluateList(matrix.getCell(r, c), context));
					}
				}

				// Same cell-by-cell formatting as for matrices, but the grid is rewrapped as a
				// vector token.
				output.add(VectorTokenFactory.ofValues(resultMatrix));
			} else {
				output.add(s);
			}
		}

		ExpressionDumper.dump(output);
		return output;
	}

	public static ExpressionList convertNumeric(NumberToken s, FormatMode formatter, ContextSource source) {
		String o = s.getValue();
		// values longer than the context's limit are shown in scientific notation
		if (o.length() > source.getLimit()) {
			return DisplayFormatter.buildDisplay(s, FormatMode.SCI, source);
		}
		return DisplayFormatter.buildDisplay(s, formatter, source);
	}


	private static boolean isWithinRange(Token token) {
		// Both bounds are exclusive, so only precedences 171 through 289 qualify.
		return token.getPrecedence() < 290 && token.getPrecedence() > 170;

	}

	private static boolean isSpecialNode(Token r) {
		return r instanceof ContainerElement;
	}

	@Override
	public Result simplifyIfPossible() {
		return parent;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ExprResult that = (ExprResult) o;
		return Objects.equals(parent, that.parent);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(parent);
	}

	

	@Override
	public void setSource(Result context) {
		this.parent = context;
	}

	@Override
	public void acceptVisitor(LinearOperation visitor) {
		this.context= visitor;
	}

	public abstract ExpressionList getResult();

	@Override
	public ExpressionList evaluate(ContextSource context) {
		return getResult();
	}

	@Override
	public String toString() {
		return super.toString();
	}
}

/*
 * Wraps a matrix token as a result: getElements and getResult each return a one-token list holding
 * that matrix, while evaluate builds a new matrix by evaluating every cell under a context.
 */
package evaluation;

import app.expr.ArrayExpression;
import app.expr.ExpressionList;
import app.matrix.MatrixToken;
import app.matrix.MatrixTokenFactory;
import calc.token.Token;
import context.ContextSource;
import debug.testing.ExpressionDumper;
import org.matheclipse.core.interfaces.IAST;

public class MatrixResult extends ExprResult {

	/**
	 * The matrix operand.
	 */
	protected final MatrixToken matrix;

	/**
	 * An input expression list generated from the matrix.
	 */
	private final ExpressionList input;

	/**
	 * A list with a single matrix token.
	 */
	private final ExpressionList result;


	/**
	 * An AST that holds the result.
	 */
	private transient IAST ast;

	/**
	 * Constructs a new MatrixResult.
	 *
	 * @param m the matrix under operation.
	 */
	public MatrixResult(final MatrixToken m, final IAST a) {
		this.matrix = m;
		// input and result are separate lists that hold the same token instance, so changes made
		// to the token show through both.
		this.input = new ExpressionList(new Token[] { m });
		this.result = new ExpressionList(new Token[] { m });
		// The AST is transient, so Java serialization skips it and getAst returns null on a
		// deserialized copy.
		this.ast = a;
	}

	@Override
	public ExpressionList getElements() {
		return this.input;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;
		MatrixResult that = (MatrixResult) o;
		return this.matrix.compareTo(that.matrix) == 0
		       && this.result.compareTo(that.result) == 0
		       && this.input.compareTo(that.input) == 0;
	}

	@Override
	public ExpressionList getResult() {
		ExpressionDumper.dump(this.result);
		return this.result;
	}

	public IAST getAst() {
		return this.ast;
	}

	public MatrixToken getMatrix() {
		return this.matrix;
	}

	/**
	 * Returns the same instance as getMatrix.
	 */
	public MatrixToken getMatrixCopy() {
		return this.matrix;
	}

	@Override
	public ExpressionList evaluate(final ContextSource context) {
		final ArrayExpression inM = this.matrix.getMatrix();
		// get matrix result
		final ArrayExpression outM = new ArrayExpression(inM.getRows(), inM.getColumns());

		for (int r = 0; r < inM.getRows(); r++) {
			for (int c = 0; c < inM.getColumns(); c++) {
				// Each cell is evaluated on its own through ExprResult.evaluateList; a matrix with
				// zero rows or columns yields an empty matrix of the same shape.
				outM.set(r, c, ExprResult.evaluateList(inM.getCell(r, c), context));
			}
		}

		// The output matrix is wrapped back into a single token, so callers get the same one-token
		// list shape that getResult gives.
		final Token[] expr = { MatrixTokenFactory.wrapMatrix(outM) };
		final ExpressionList ret = new ExpressionList(expr);
		ExpressionDumper.dump(ret);
		return ret;
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + "{" +
		       "mMatrix=" + this.matrix +
		       ", mResult=" + this.result +
		       ", ast=" + this.ast +
		       ", mInput=" + this.input +
		       '}';
	}
}

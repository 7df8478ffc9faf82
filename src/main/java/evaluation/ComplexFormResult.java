package evaluation;

import app.convert.ExpressionUtils;
import app.expr.ArrayExpression;
import app.expr.ExpressionList;
import app.matrix.MatrixTokenFactory;
import operators.FunctionToken;
import debug.testing.ExpressionDumper;
import mathexpr.ConstantFactory;

public class ComplexFormResult extends ExprResult {

  private final ExpressionList real;
  private final ExpressionList imaginary;

  /**
   * real is passed to a new ExpressionList, while imaginary is stored as the same object given.
   */
  public ComplexFormResult(ExpressionList real, ExpressionList imaginary) {
    super();
    this.real = new ExpressionList(real);
    this.imaginary = imaginary;
  }

  @Override
  public ExpressionList getElements() {
    // Only the real part is exposed as the elements.
    return this.real;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    if (!super.equals(o))
      return false;
    ComplexFormResult that = (ComplexFormResult) o;
    // Both parts must be non-null, since compareTo is called on them directly.
    return this.real.compareTo(that.real) == 0
        && this.imaginary.compareTo(that.imaginary) == 0;
  }

  /**
   * Overriding the {@code getResult} method to provide a matrix format of the
   * complex value.
   *
   * @return an array of terminals that represent the matrix format of this
   *         complex value.
   */
  @Override
  public ExpressionList getResult() {

    // create a new Matrix with one row and two columns
    final ArrayExpression array = new ArrayExpression(1, 2);

    // add the real part to the first cell
    array.set(0, 0, this.real);

    // add the imaginary part to the second cell
    array.set(0, 1, ExpressionUtils.prependPair(ConstantFactory.createConstant("R"),
        FunctionToken.create(), this.imaginary));

    // create expression for result
    final ExpressionList list = new ExpressionList();
    list.add(MatrixTokenFactory.wrapMatrix(array));
    ExpressionDumper.dump(list);
    return list;
  }
}

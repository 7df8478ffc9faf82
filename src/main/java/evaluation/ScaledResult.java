package evaluation;

import app.expr.ExpressionList;
import calc.token.TokenFactory;
import context.ContextSource;
import debug.testing.ExpressionDumper;
import numberformat.FixedFormatter;
import tokens.numeric.NumberToken;

/**
 * Result that is shown in degrees, minutes and seconds.
 */
public class ScaledResult extends ExprResult {

  private final ExpressionList elements;
  /**
   * The degrees.
   */
  private final long numerator;
  /**
   * The minutes.
   */
  private final long denominator;

  /**
   * The seconds.
   */
  private final double value;

  /**
   * numerator is shown before the degree sign, denominator before the minute sign, and value
   * before the second sign.
   */
  public ScaledResult(ExpressionList elements, long numerator, long denominator,
                      double value) {
    super();
    this.elements = new ExpressionList(elements);
    this.numerator = numerator;
    this.denominator = denominator;
    this.value = value;
  }

  @Override
  public ExpressionList getElements() {
    return this.elements;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    if (!super.equals(o))
      return false;
    ScaledResult that = (ScaledResult) o;
    // elements also takes part in equality, so equal numbers with different elements are unequal.
    // value uses Double.compare, so NaN equals NaN.
    return this.numerator == that.numerator
        && this.denominator == that.denominator && Double
        .compare(that.value, this.value) == 0
        && this.elements.compareTo(that.elements) == 0;
  }

  /**
   * Get the value in degrees, minutes, seconds format, with the seconds rounded to two digits
   *
   * @return the tokens of the degrees, minutes, seconds value
   */
  @Override
  public ExpressionList getResult() {
    // decimal number for the degrees
    final NumberToken numerator = new NumberToken(this.numerator);
    // decimal number for the minutes
    final NumberToken denominator = new NumberToken(this.denominator);
    // decimal number for the seconds
    NumberToken nc = new NumberToken(new FixedFormatter().format(this.value, 2));

    // create the expression
    final ExpressionList list = new ExpressionList();
    // For example, 12, 30 and 15.456 give 12 °, 30 ′, then 15.456 written with two fraction
    // digits, then ″.
    list.add(numerator);
    // add a degree symbol token
    list.add(TokenFactory.newDegree());
    list.add(denominator);
    // add a minute symbol token
    list.add(TokenFactory.newMinute());
    list.add(nc);
    // add a second symbol token
    list.add(TokenFactory.newSecond());
    ExpressionDumper.dump(list);
    return list;
  }

  @Override
  public ExpressionList evaluate(final ContextSource context) {
    // Ignores the context; the output depends only on the stored numbers.
    return this.getResult();
  }

  @Override
  public String toString() {
    // Builds and dumps the token list again on every call.
    return this.getResult().toString();
  }
}

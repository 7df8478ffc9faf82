package evaluation;

import app.convert.ExpressionBuilder;
import app.convert.ExpressionUtils;
import app.expr.ExpressionList;
import operators.ConstantFactory;
import debug.testing.ExpressionDumper;
import java.math.BigInteger;
import org.matheclipse.core.interfaces.IFraction;
import tokens.numeric.NumberToken;
import org.hipparchus.fraction.BigFraction;

/**
 * Holds fraction results, a BigInteger numerator and denominator.
 */
public final class FractionResult extends ExprResult {

  /**
   * The fraction.
   */
  private final ExpressionList elements;

  private final BigFraction bigFraction;

  /**
   * The mixedFraction.
   */
  private ExpressionList mixedFraction;

  public FractionResult(final IFraction fraction) {
    this(fraction.toBigFraction());
  }

  /**
   * elements and the optional mixed form are both computed once here. mixedFraction is assigned
   * only in splitMixed.
   */
  public FractionResult(final BigFraction f) {
    // convert the result to tokens
    this.elements = ExpressionUtils.toRange(f);
    this.bigFraction = f;
    // split if it's a mixed fraction
    this.splitMixed(f);
  }

  /**
   * With num 7 and denom 3, q is 2 and mod is 1, giving the parts 2, 1 and 3. A negated input gets
   * the minus on the integer part only, not on the proper fraction.
   */
  private void splitMixed(BigFraction f) {
    // determine whether it's negative and if it is, turn it positive
    final boolean negated = f.compareTo(new BigFraction(BigInteger.ZERO)) < 0;
    if (negated) {
      f = f.negate();
    }

    // get the numerator and denominator
    final BigInteger num = f.getNumerator();
    final BigInteger denom = f.getDenominator();

    // determine int value
    final BigInteger q = num.divide(denom);

    // if improper fraction split into integer and proper fraction
    if (q.compareTo(BigInteger.ONE) >= 0) {

      // get the proper fraction numerator
      final BigInteger mod = num.subtract(q.multiply(denom));

      // mixed fraction ints
      final ExpressionList nl = ExpressionList.fromValue(new NumberToken(q));

      if (negated) {
        nl.prepend(ConstantFactory.createNegative());
      }

      // initialize the numerator
      final ExpressionList n = ExpressionList.fromValue(new NumberToken(mod));

      // initialize the denominator
      final ExpressionList d = ExpressionList.fromValue(new NumberToken(denom));

      // create the mixed fraction expression list
      this.mixedFraction = ExpressionBuilder.buildTernary(nl, n, d);
    }
  }

  @Override public ExpressionList getElements() {
    return this.elements;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || FractionResult.class != o.getClass())
      return false;
    if (!super.equals(o))
      return false;
    FractionResult that = (FractionResult) o;
    if (this.elements.compareTo(that.elements) != 0)
      return false;

    if (this.bigFraction.compareTo(that.bigFraction) != 0)
      return false;

    // Results that both have mixed forms compare them; otherwise they are equal only when both
    // lack one.
    if (this.mixedFraction != null && that.mixedFraction != null) {
      return this.mixedFraction.compareTo(that.mixedFraction) == 0;
    }
    if (that.mixedFraction != this.mixedFraction)
      return false;
    return true;
  }

  @Override
  public ExpressionList getResult() {
    ExpressionDumper.dump(this.elements);
    return this.elements;
  }

  public BigFraction getBigFraction() {
    return this.bigFraction;
  }

  /**
   * Get the mixed fraction version of this fraction result.
   *
   * @return a fraction result that is returned in mixed form.
   */
  public Result toMixedFraction() {
    // Returns null when no mixed form was built, so callers must check.
    if (this.mixedFraction != null) {
      return new MixedFractionResult(this.bigFraction, this.elements,
          this.mixedFraction);
    } else {
      return null;
    }
  }

  @Override
  public String toString() {
    return "FractionResult{" +
            "fraction=" + elements +
            ", bigFraction=" + bigFraction +
            ", mixedFraction=" + mixedFraction +
            '}';
  }
}

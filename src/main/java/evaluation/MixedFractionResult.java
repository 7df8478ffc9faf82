/*
 * Carries a fraction in two token forms: the plain improper one from getElements and the mixed one
 * from getResult. FractionResult.toMixedFraction builds it only when the value's magnitude is at
 * least 1.
 */
package evaluation;

import app.expr.ExpressionList;
import debug.testing.ExpressionDumper;
import org.hipparchus.fraction.BigFraction;

public class MixedFractionResult extends ExprResult {
  private final ExpressionList elements;
  private final ExpressionList mixedFraction;
  private final BigFraction bigFraction;

  public MixedFractionResult(BigFraction bigFraction, ExpressionList elements,
      ExpressionList mixedFraction) {
    // The lists are stored as given, not copied.
    this.elements = elements;
    this.mixedFraction = mixedFraction;
    this.bigFraction = bigFraction;
  }

  @Override public ExpressionList getElements() {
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
    MixedFractionResult that = (MixedFractionResult) o;
    // bigFraction is not compared; equal token forms are enough for equality.
    return this.elements.compareTo(that.elements) == 0
        && this.mixedFraction.compareTo(that.mixedFraction) == 0;
  }

  @Override public ExpressionList getResult() {
    ExpressionDumper.dump(this.mixedFraction);
    return this.mixedFraction;
  }

  @Override
  public String toString() {
    return "MixedFractionResult{" + "mixedFraction=" + mixedFraction + '}';
  }
}

package app.calc.convert;

import app.convert.ExpressionConverter;
import app.eval.MathEvaluator;
import model.Unit;

import java.math.BigDecimal;

import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.parser.client.math.MathException;

public class NumericEvaluator {
  /**
   * Evaluates the input numerically and converts the real part of the result
   * from the source unit to the target unit
   *
   * @param input  the input
   * @param source source unit
   * @param target target unit
   * @return the converted value
   * @throws MathException if the result is not a number
   */
  public static BigDecimal evaluateNumeric(String input, Unit source, Unit target) {
    ExprEvaluator utility = MathEvaluator.getInstance().getEvaluator();
    // Wrapping in F.N forces a numeric result, so a symbolic value like Pi becomes a number.
    IExpr numeric = utility.eval(F.N(utility.parse(input)));
    if (numeric.isNumber()) {
      // Only the real part is kept; any imaginary part is dropped. The output string must be
      // parseable by BigDecimal.
      BigDecimal value = new BigDecimal(ExpressionConverter.toOutputString(numeric.re()));
      return source.getCoreUnit().convert(value, target.getCoreUnit());
    } else {
      throw new MathException("Result is not a real number");
    }
  }
}

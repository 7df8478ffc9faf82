/*
 * Holds a complex number as two doubles plus a token list for its input form, and renders it as
 * display tokens through evaluate, which getResult calls with no context. Finite parts go through
 * the display formatter, while infinite or NaN parts are written as raw number tokens.
 */
package evaluation;

import app.expr.ExpressionList;
import context.ContextSource;
import debug.testing.ExpressionDumper;
import mathexpr.ConstantFactory;
import numberformat.DisplayFormatter;
import numberformat.FormatMode;
import tokens.numeric.NumberToken;

public class DecimalComplexResult extends ExprResult {

    private final ExpressionList elements;
    private final double real;
    private final double imaginary;

    /**
     * A null list is replaced by real, plus, imaginary, times and i tokens built from the doubles,
     * so getElements never returns null.
     */
    public DecimalComplexResult(ExpressionList elements, double real, double imaginary) {
        if(elements == null) {
            elements = new ExpressionList();
            elements.addAll(NumberToken.doubleToTokens(real));
            elements.add(operators.ConstantFactory.createPlus());
            elements.addAll(NumberToken.doubleToTokens(imaginary));
            elements.add(operators.ConstantFactory.createTimes());
            elements.add(ConstantFactory.createImaginary());
        }
        this.elements = new ExpressionList(elements);
        this.real = real;
        this.imaginary = imaginary;
    }


    @Override
    public ExpressionList getElements() {
        return elements;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;
        DecimalComplexResult that = (DecimalComplexResult) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, so equality
        // follows that ordering rather than ==.
        return Double.compare(that.real, real) == 0
                && Double.compare(that.imaginary, imaginary) == 0
                && elements.compareTo(that.elements) == 0;
    }

    @Override
    public ExpressionList getResult() {
        return this.evaluate(null);
    }

    @Override
    public ExpressionList evaluate(ContextSource context) {
        ExpressionList result = new ExpressionList();
         if (ExprUtil.isFinite(this.real)) {
          NumberToken token = new NumberToken(this.real);
            // Without a context the formatter gets FormatMode.NORMAL and a null context.
            result.addAll(DisplayFormatter.buildDisplay(token, context != null ? context.getUnit() : FormatMode.NORMAL, context));
      } else {
        result.addAll(NumberToken.doubleToTokens(this.real));
      }

        if (ExprUtil.isFinite(this.imaginary)) {
            // A negative part's own tokens carry its minus sign, so real 2 and imaginary -3 render
            // as 2, -3, i with no plus; -0.0 passes this test and gets a plus.
            if (imaginary >= 0.0) { // omit positive sign if negative - it will appear on its own
                result.add(operators.ConstantFactory.createPlus());
            }
            NumberToken token = new NumberToken(this.imaginary);
            result.addAll(DisplayFormatter.buildDisplay(token, context != null ? context.getUnit() : FormatMode.NORMAL, context));
            result.add(ConstantFactory.createImaginary());
        } else {
            // A non-finite imaginary part always gets a plus, and neither branch emits the times
            // token that the constructor's default list contains.
            result.add(operators.ConstantFactory.createPlus());
            result.addAll(NumberToken.doubleToTokens(this.imaginary));
            result.add(ConstantFactory.createImaginary());
        }
        ExpressionDumper.dump(result);
        return result;
    }

    @Override
    public String toString() {
        return "DecimalComplexResult{" +
                "real=" + real +
                ", imaginary=" + imaginary +
                '}';
    }
}

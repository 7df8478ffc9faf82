/*
 * Result holding an input token list and a computed token list, formatted on demand through
 * evaluateList. A precision mode set after construction replaces the context's display unit by
 * being applied to a ContextWrapper around the caller's context.
 */
package evaluation;

import app.expr.ExpressionList;
import app.eval.ExpressionUtils;
import app.util.Logger;
import app.util2.NullableComparisons;
import context.ContextSource;
import context.ContextWrapper;
import debug.testing.ExpressionDumper;
import numberformat.FormatMode;

public class SimpleResult extends ExprResult {

	protected final ExpressionList result;
	protected final ExpressionList input;
	private boolean enabled = true;
	/**
	 * Null means the context's own unit is used; ExprUtil sets it to SCI for the numeric
	 * representation of a big integer.
	 */
	private FormatMode precisionMode;

	public SimpleResult(ExpressionList result) {
		super();
		this.result = new ExpressionList(result);
		// With one argument, the input side is built from the result itself.
		this.input = new ExpressionList(result);
		// Under Logger.throwErrors, a token list whose groupBrackets count is above zero is
		// rejected with a RuntimeException; zero or negative passes.
		if (Logger.throwErrors) {
			boolean balanced = ExpressionUtils.groupBrackets(result) <= 0;
			if (!balanced) {
				throw new RuntimeException();
			}
		}
	}

	@Override
	public ExpressionList getElements() {
		return input;
	}

	@Override
	public ExpressionList getResult() {
		return result;
	}

	public void setPrecisionMode(FormatMode precisionMode) {
		this.precisionMode = precisionMode;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		SimpleResult that = (SimpleResult) o;
		// The source is compared via super, then the flag, the mode, and both lists through
		// compareNullable.
		return enabled == that.enabled && precisionMode == that.precisionMode && NullableComparisons.compareNullable(result, that.result) == 0 && NullableComparisons.compareNullable(input, that.input) == 0;
	}

	@Override
	public ExpressionList evaluate(ContextSource context) {
		if (enabled) {
			// Without a mode, or without a context to wrap, formatting uses the context as given.
			if (context == null || precisionMode == null) {
				return evaluateList(result, context);
			}
			ContextSource clone = new ContextWrapper(context);
			clone.setUnit(precisionMode);
			return evaluateList(result, clone);
		} else {
			ExpressionDumper.dump(result);
			return result;
		}
	}

	@Override
	public String toString() {
		return "SimpleResult{" +
						"mResult=" + result +
						", mInput=" + input +
						'}';
	}

	public SimpleResult(ExpressionList stack, ExpressionList result) {
		super();
		this.input = new ExpressionList(stack);
		this.result = new ExpressionList(result);
		if (Logger.throwErrors) {

			boolean balanced = ExpressionUtils.groupBrackets(result) <= 0;
			if (!balanced) {
				throw new RuntimeException();
			}
			// Both lists are checked here, the computed one first.
			balanced = ExpressionUtils.groupBrackets(stack) <= 0;
			if (!balanced) {
				throw new RuntimeException();
			}
		}

	}
}

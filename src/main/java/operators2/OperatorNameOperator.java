/*
 * Handles operatorname. The argument is formatted to text, validated and dispatched: det and lim
 * go to their registered macros, trig names and aliases go through TrigOperator.lookupTrig, four
 * names map to big operators through a table, and anything else becomes a generic PrefixOperator.
 * A single prefix-operator result can then take a superscript group as its power.
 */
package operators2;

import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import app.tex2.ParseException;
import calc.token.Token;
import errors.EvalError;
import function.FunctionFactory;
import java.util.TreeMap;
import java.util.function.Supplier;
import operators.PrefixOperator;

public class OperatorNameOperator extends Command {
	/**
	 * The case-insensitive ordering makes "sum", "Sum" and "SUM" reach the same supplier. Each
	 * lookup creates a fresh token.
	 */
	private static TreeMap<String, Supplier<Token>> operatorTable = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	static {
		operatorTable.put("Integrate", () -> OperatorNameOperator.integralOperator());
		operatorTable.put("Product", () -> OperatorNameOperator.productOperator());
		operatorTable.put("Sum", () -> OperatorNameOperator.sumOperator());
		operatorTable.put("Limit", () -> OperatorNameOperator.limitOperator());
	}

	public OperatorNameOperator() {
		super("operatorname");
	}

	private static Token integralOperator() {
		return FunctionFactory.newIntegrate();
	}

	private static Token productOperator() {
		return FunctionFactory.newProduct();
	}

	private static Token sumOperator() {
		return FunctionFactory.newSum();
	}

	private static Token limitOperator() {
		return FunctionFactory.newLimit();
	}

	@Override
	public ExpressionList evaluate(TeXParser tp, NodeList nl) throws ParseException {
		app.expr.nodes.Token t = nl.resolve(tp);
		ExpressionList result = new ExpressionList();
		String px = t.format(tp);

		// The name must be a letter followed by letters or digits. "sinc2" passes; "2f" and "a_b"
		// throw EvalError.
		if(!(px.matches("^[A-Za-z]([A-Za-z0-9]+)?$")))
			throw new EvalError("Invalid function name: " + px);
		// Det and lim are matched ignoring case and handed to the macros registered under their
		// operator names, which then read their own arguments from the same node list.
		if (px.equalsIgnoreCase("det"))
			return tp.getMacro(DetOperator.operatorName).evaluate(tp, nl);
		else if (px.equalsIgnoreCase("lim"))
			return tp.getMacro(LimitOperator.operatorName).evaluate(tp, nl);
		// Trig names are delegated to their macro so that a superscript is read there, including
		// the Arc form.
		Command trig = TrigOperator.lookupTrig(tp, px);
		if (trig != null)
			return trig.evaluate(tp, nl);
		boolean found = false;
		Supplier<Token> supplier = operatorTable.get(px);
		if (supplier != null) {
			result = ExpressionList.fromValue(supplier.get());
			found = true;
		}
		if (!found) {
			result = ExpressionList.fromValue(new PrefixOperator(px, tp.getContext().getOptions()));
		}
		// Only a single PrefixOperator result takes a following superscript group as its power,
		// parsed without a power operator. Other results leave the group to the caller.
		if (result.size() == 1 && result.get(0) instanceof PrefixOperator) {
			if (nl.firstVisible() instanceof GroupParser) {
				GroupParser gt = (GroupParser) nl.resolve(tp);
				ExpressionList sup = gt.parseGroup(tp, nl, false);
				((PrefixOperator) result.get(0)).setPower(sup);
			}
		}
		return result;
	}

	@Override
	public Object clone() {
		return new OperatorNameOperator();
	}

	@Override
	public ExpressionList evaluateTop(TeXParser tp) throws ParseException {
		return evaluate(tp, tp);
	}
}

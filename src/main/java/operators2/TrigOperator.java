/*
 * Provides macros for trig and hyperbolic functions. registerTrig defines a macro for each name in
 * the two lists, and lookupTrig maps a name or a regional alias to the registered macro.
 * Evaluating a macro produces a PrefixOperator; a superscript of -1 turns it into an Arc-prefixed
 * inverse, and any other superscript becomes its power.
 */
package operators2;

import app.convert.ExpressionConverter;
import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import app.tex2.ParseException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import operators.PrefixOperator;

public class TrigOperator extends Command {
	/**
	 * Name used for the prefix operator when no superscript follows. registerTrig gives it the
	 * same string as the command name.
	 */
	private String name;
	public static final List<String> trigFunctions = Arrays.asList("sin", "cos", "tan", "cot", "sec", "csc");
	public static final List<String> hyperbolicFunctions = Arrays.asList("sinh", "cosh", "tanh", "coth", "sech",
			"csch");

	public TrigOperator(String latex, String s) {
		super(latex);
		name = s;
	}

	public static void registerTrig(TeXParser tp) {
		for (String function : trigFunctions) {
			tp.defineMacro(new TrigOperator(function, function));
		}
		for (String function : hyperbolicFunctions) {
			tp.defineMacro(new TrigOperator(function, function));
		}
	}

	/**
	 * The standard names match only in exact case, while the aliases sen, cosen and tg are
	 * lowercased with Locale.US so casing is locale-independent. Each alias recurses to its
	 * standard name; unknown names return null.
	 */
	public static Command lookupTrig(TeXParser tp, String px) {
		if (trigFunctions.contains(px))
			return tp.getMacro(px);
		if (hyperbolicFunctions.contains(px))
			return tp.getMacro(px);
		switch (px.toLowerCase(Locale.US)) {
		case "sen":
			return lookupTrig(tp, "sin");
		case "cosen":
			return lookupTrig(tp, "cos");
		case "tg":
			return lookupTrig(tp, "tan");
		}
		return null;
	}

	@Override
	public ExpressionList evaluate(TeXParser tp, NodeList nl) throws ParseException {
		if (nl.firstVisible() instanceof GroupParser) {
			GroupParser gt = (GroupParser) nl.resolve(tp);
			ExpressionList sup = gt.parseGroup(tp, nl, false);

			// The superscript comes back bracketed from parseGroup, so -1 formats as "(-1)". For
			// example, sin^{-1} gives "Arc" followed by the command name, while sin^{2} gives a
			// prefix operator with power (2).
			if (ExpressionConverter.toDecimalString(sup).equalsIgnoreCase("(-1)")) {
				return ExpressionList.fromValue(new PrefixOperator("Arc" + getCommandName(), tp.getContext().getOptions()));
			} else {
				PrefixOperator top = new PrefixOperator(getCommandName(), tp.getContext().getOptions());
				top.setPower(sup);
				return ExpressionList.fromValue(top);
			}
		} else {
			return ExpressionList.fromValue(new PrefixOperator(this.name, tp.getContext().getOptions()));
		}
	}

	@Override
	public Object clone() {
		// The clone keeps both the command name and the display name, which can differ when built
		// outside registerTrig.
		return new TrigOperator(getCommandName(), name);
	}

	@Override
	public ExpressionList evaluateTop(TeXParser tp) throws ParseException {
		return evaluate(tp, tp);
	}
}

/*
 * Builds an operators.LogOperator for log. The base comes from a following CharCommand, or from
 * the default supplier when there is none, and a superscript group after the base becomes the
 * power. Because the base is checked first, a superscript placed before the subscript gets the
 * default base and leaves the subscript unread.
 */
package operators2;

import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import app.latex.commands.CharCommand;
import app.tex2.ParseException;
import java.util.function.Supplier;
import tokens.numeric.TokenFactory;

public class LogOperator extends Command {
	private final String logName;
	/**
	 * Supplies the base when none is written. The no-argument constructor uses the digit tokens 1
	 * then 0.
	 */
	private final Supplier<ExpressionList> defaultResult;

	public LogOperator() {
		this("log", () -> createDefault());
	}

	/**
	 * Creates a new list on every call, so each log gets its own default base tokens.
	 */
	private static ExpressionList createDefault() {
		return ExpressionList.of(TokenFactory.digit1(), TokenFactory.digit0());
	}

	@Override
	public ExpressionList evaluate(TeXParser tp, NodeList nl) throws ParseException {
		operators.LogOperator lt = new operators.LogOperator(tp.getContext().getOptions());
		if (nl.firstVisible() instanceof CharCommand) {
			CharCommand command = (CharCommand) nl.resolve(tp);
			// The power group is parsed without a power operator, giving just the bracketed
			// exponent.
			lt.setBase(command.evaluate(tp, nl));
		} else {
			lt.setBase(defaultResult.get());
		}
		if (nl.firstVisible() instanceof GroupParser) {
			GroupParser gt = (GroupParser) nl.resolve(tp);
			lt.setPower(gt.parseGroup(tp, nl, false));
		}
		return ExpressionList.fromValue(lt);
	}

	@Override
	public Object clone() {
		// The clone keeps both the macro name and the default-base supplier.
		return new LogOperator(logName, defaultResult);
	}

	@Override
	public ExpressionList evaluateTop(TeXParser tp) throws ParseException {
		operators.LogOperator lt = new operators.LogOperator(tp.getContext().getOptions());
		if (tp.firstVisible() instanceof CharCommand) {
			// At the top level nodes are read raw from the parser, and the base uses the command's
			// evaluateTop.
			CharCommand command = (CharCommand) tp.readRaw();
			lt.setBase(command.evaluateTop(tp));
		} else {
			lt.setBase(defaultResult.get());
		}
		if (tp.firstVisible() instanceof GroupParser) {
			GroupParser gt = (GroupParser) tp.readRaw();
			lt.setPower(gt.parseGroup(tp, tp, false));
		}
		return ExpressionList.fromValue(lt);
	}

	/**
	 * logName is the same string as the macro name. Among the code shown, only clone reads it.
	 */
	public LogOperator(String name, Supplier<ExpressionList> defaultResult) {
		super(name);
		this.logName = name;
		this.defaultResult = defaultResult;
	}

}

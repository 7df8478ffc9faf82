/*
 * Turns a TeX string into an infix expression list. The string is preprocessed, then tokenized by
 * a TeXParser built from the parser that the format style creates, then post-processed. Conversion
 * is then tried up to three times. ConversionException from the first two attempts is handed to
 * Logger.throwCause, and other exceptions are logged so that the next attempt runs. The last
 * attempt has no catch, so its exceptions reach the caller.
 */
package app.tex2;

import app.config.EvaluationConfig;
import converter.ExpressionConverter;
import app.error2.ConversionException;
import app.expr.ExpressionList;
import formatting.FormatSettings;
import app.expr.nodes.TeXParser;
import app.parser.ParserCore;
import app.util.Logger;

public class TexParserApp {

	/**
	 * Read from Logger once, when the class initializes; later changes to Logger.loggingEnabled do
	 * not affect it, but it can be set directly.
	 */
	public static boolean debug = Logger.loggingEnabled;

	public ExpressionList parse(String inputStr, FormatSettings settings, EvaluationConfig context) {
		if (debug) {
			Logger.logStdout("TeXParserApp", "input                    = " + inputStr);
		}
		inputStr = TexPreprocessor2.convert(inputStr, settings);

		if (debug) {
			Logger.logStdout("TeXParserApp", "input after preprocessor = " + inputStr);
		}
		ParserCore parser = settings.getStyle().create();

		TeXParser texParser = new TeXParser(parser, new MarkableStringReader(inputStr), settings);
		ExpressionList expression = texParser.parseAll();

		if (debug) {
			Logger.logStdout("TeXParserApp", "parsed expression        = " + expression);
			Logger.logStdout("TeXParserApp", "parsed expression types  = " + app.convert.ExpressionConverter.tokensToString(expression));
		}
		TexPostProcessor.process(expression, settings);

		if (debug) {
			Logger.logStdout("TeXParserApp", "post process expr        = " + expression);
			Logger.logStdout("TeXParserApp", "post process expr types  = " + app.convert.ExpressionConverter.tokensToString(expression));
		}
		// An empty token list is returned as it is, before any conversion.
		if (expression.isEmpty()) {
			return expression;
		}
		// The strict flag is set on the value returned by clone, not directly on the argument
		// passed in.
		context = context.clone();
		context.setStrictMode(settings.isAutoUnit());

		//1st attempt
		try {
			// Conversion gets expression.deepCopy(), so the second and third attempts start from
			// the post-processed list.
			ExpressionList result = ExpressionConverter.toInfixWithContext(expression.deepCopy(), context);
			result = TexPreprocessor.convertToInfix(result, settings);

			if (debug) {
				Logger.logStdout("TeXParserApp", "finalExpr                = " + result);
			}
			return result;
		} catch (ConversionException e) {
			Logger.throwCause(e);
		} catch (Exception e) {
			Logger.logStdout("TeXParserApp", "texToInfix 1st try failed: " + e.getMessage());
		}
		//2nd try with expanded matrices
		if (settings.isUseExactDigits()) {
			try {
				ExpressionList expanded = TexPreprocessor.expandMatrices(expression);
				TexPreprocessor.cleanTokens(expanded, settings);

				ExpressionList expressionList = ExpressionConverter.toInfixWithContext(expanded, context);
				expressionList = TexPreprocessor.convertToInfix(expressionList, settings);
				return expressionList;
			} catch (ConversionException e) {
				Logger.throwCause(e);
			} catch (Exception e) {
				Logger.logStdout("TeXParserApp", "texToInfix 2nd try failed: " + e.getMessage());
			}
		}
		//last try with cleaned tokens
		expression = expression.deepCopy();
		TexPreprocessor.cleanTokens(expression, settings);

		expression = ExpressionConverter.toInfixWithContext(expression, context);
		expression = TexPreprocessor.convertToInfix(expression, settings);

		if (debug) {
			Logger.logStdout("TeXParserApp", "finalExpr                = " + expression);
		}
		return expression;
	}
}

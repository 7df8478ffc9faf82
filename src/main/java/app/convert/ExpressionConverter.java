/*
 * Static entry points for turning input into token lists and token lists into text.
 * parseExpression runs a fixed pipeline over a copy of the tokens: repeating decimals, decimal
 * conversion, list openers, bracket grouping, blank trimming, angles, matrix expansion, implicit
 * multiplication, spacing and sign simplification. It may then strip ignored trailing operators.
 * The formatting methods either join token text directly or delegate to the LaTeX, expression-tree
 * or output-form converters, and the parsing methods wrap ExpressionLexer and TexParserApp.
 * Logger.throwErrors decides whether conversion failures are thrown or replaced by a fallback.
 */
package app.convert;

import app.config.AngleUnit;
import app.config.EvalFlag;
import app.config.EvaluationConfig;
import app.decimal.RepeatingDecimalParser;
import app.eval.ExpressionUtils;
import app.eval.MathEvaluator;
import app.error2.ResultTooLongException;
import app.expr.ExpressionList;
import app.latex2.Settings;
import app.cylenia.ExpressionLexer;
import app.tex.LatexConverter;
import app.tex2.TexParserApp;
import app.util.Logger;
import calc.token.Token;
import formatting.FormatSettings;
import function.NamedFunction;
import math.numeral.Radix;
import org.matheclipse.core.form.output.OutputFormFactory;
import org.matheclipse.core.interfaces.IExpr;
import tokens.numeric.NumberToken;
import operators.TimesOperator;

import java.util.List;

public class ExpressionConverter {
    public static boolean enableRewrite = true;
    /**
     * Passed to OutputFormFactory.get in toOutputString; as a mutable static it affects every
     * caller.
     */
    public static boolean outputDebug = false;

    public static String removeEscapesAndWhitespace(String expressionString) {
        // Strips every backslash and every whitespace run, so an escaped \frac{1}{2} followed by a
        // space and a newline becomes frac{1}{2}.
        expressionString = expressionString.replace("\\\\", "");
        expressionString = expressionString.replace("\\", "");
        return expressionString.replaceAll("[\\s\r\n]+", "");
    }

    public static ExpressionList parseExpression(ExpressionList input, EvaluationConfig config, boolean stepGroupingEnabled) {
        // The void steps below act on the list passed to them, so they work on this copy; each
        // returning step hands its list to the next one.
        ExpressionList tokens = new ExpressionList(input);
        tokens = RepeatingDecimalParser.convertRepeatingDecimals(tokens);
        tokens = ExpressionUtils.toDecimal(tokens);
        tokens = ExpressionUtils.insertListOpens(tokens);
        ExpressionUtils.groupBracketsChecked(tokens, config != null && config.isStrictMode());
        ExpressionUtils.trimBlanks(tokens);
        tokens = convertAngles(tokens, config);

        // Fully qualified because the imported ExpressionUtils is app.eval.ExpressionUtils, while
        // this call uses the same-named class in this package.
        tokens = app.convert.ExpressionUtils.expandMatrixFunctions(tokens, stepGroupingEnabled);
        ExpressionUtils.insertImplicitMultiply(tokens);

        ExpressionList merged = ExpressionUtils.simplifySigns(ExpressionUtils.insertSpacing(tokens, config));
        if (config != null && config.hasFlag(EvalFlag.PARSER_IGNORE_INFIX_OPERATOR_AT_THE_END)) {
            // Drop trailing infix operators that the configuration allows to ignore
            while (merged.isNotEmpty() && merged.last() instanceof TimesOperator) {
                Token last = merged.last();
                // Trailing TimesOperator tokens are dropped only while their type is in the
                // ignored set. With * ignored, 2 * * becomes 2, but the first operator that is not
                // ignored stops the loop and is kept.
                if (!config.getIgnoredOperators().contains(last.getType())) {
                    break;
                }
                merged.removeLast();
            }
        }
        // Resets parameter counts on NamedFunction tokens of the caller's input list, after every
        // pipeline step has run.
        finalizeTokens(input);
        return merged;
    }

    public static ExpressionList convertAngles(ExpressionList printStringExpr, EvaluationConfig config) {
        return AngleTransformer.convertAngleTokens(printStringExpr, config);
    }

    public static String toDecimalString(ExpressionList pExp) {
        return toStringWithFormat(pExp, Radix.DECIMAL);
    }

    public static String toStringWithFormat(ExpressionList pExp, Radix format) {
        // Joins tokens with no separator: numbers are written in the given radix, and all other
        // tokens by display name.
        int mc = pExp.size();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mc; i++) {
            Token Token = pExp.get(i);
            if (Token instanceof NumberToken) {
                builder.append(((NumberToken) Token).formatRadix(format));
            } else {
                builder.append(Token.getDisplayName());
            }
        }
        return builder.toString();
    }

    public static ExpressionList parseWithParser(String input, FormatSettings formatSettings, EvaluationConfig config) {
        TexParserApp parser = new TexParserApp();
        return parser.parse(input, formatSettings, config);
    }

    private static void finalizeTokens(ExpressionList pExp) {
        for (Token token : pExp) {
            if (token instanceof NamedFunction) {
                NamedFunction function = (NamedFunction) token;
                function.resetParamsCount();
            }
        }
    }

    public static ExpressionList parseDecimal(String input) {
        return parseWithFormat(input, Radix.DECIMAL);
    }

    public static ExpressionList parseWithFormat(String input, Radix format) {
        return new ExpressionLexer(input, format).tokenize();
    }

    public static ExpressionList parseWithFormatOption(String input, Radix format, boolean preSimplify) {
        return new ExpressionLexer(input, format).tokenizeAndJoin(preSimplify);
    }

    public static ExpressionList convertFromExpr(IExpr expr, MathEvaluator mathEvaluator) {
        return AstToExpressionConverter.convert(expr, mathEvaluator);
    }

    public static String toLatex(ExpressionList pExp) {
        return toLatexWithFormat(pExp, Settings.DEFAULT);
    }

    public static String toLatexWithFormat(ExpressionList pExp, Settings settings) {
        try {
            return LatexConverter.convert(pExp, settings);
        } catch (Exception e) {
            // With Logger.throwErrors set, the converter's failure propagates. Otherwise it is
            // logged and the text is rebuilt from an expression tree of a deep copy, using a fresh
            // config set to radians and keeping all variables. That tree is rendered by the
            // settings' engine.
            if (Logger.throwErrors) {
                throw e;
            }
            Logger.logErrorWithThrowable("ExpressionConverter", "toLatex", e);
            EvaluationConfig config = EvaluationConfig.create();
            config.setAngleUnit(AngleUnit.RADIAN);
            config.setKeepAllVariable(true);
            return converter.ExpressionConverter.buildTree(pExp.deepCopy(), config).acceptVisitor(settings.getEngine());
        }
    }

    public static String toOutputString(IExpr result) {
        StringBuilder buf = new StringBuilder();
        // When convert returns false, ResultTooLongException is thrown if Logger.throwErrors is
        // set; otherwise the literal ResultIsTooLong is returned.
        if (OutputFormFactory.get(true, outputDebug).convert(buf, result)) {
            String uiString = buf.toString();
            return removeEscapesAndWhitespace(uiString);
        }
        if (Logger.throwErrors) {
            throw new ResultTooLongException();
        }
        return "ResultIsTooLong";
    }

    public static String toDefaultString(ExpressionList expr) {
        // Each call creates a fresh default config.
        return toStringWith(expr, EvaluationConfig.create());
    }

    public static String toStringWith(ExpressionList pExp, EvaluationConfig config) {
        // converter.ExpressionConverter is a different class with the same simple name; the tree
        // it builds is rendered with the same config.
        return converter.ExpressionConverter.buildTree(pExp, config).toExpressionString(config);
    }

    public static String toDefaultPlainString(ExpressionList expr) {
        return toStringWith(expr, EvaluationConfig.create());
    }

    public static String toStringWithContext(ExpressionList expr, EvaluationConfig config) {
        return toStringWith(expr, config);
    }

    public static String tokensToString(List<? extends Token> expr) {
        StringBuilder builder = new StringBuilder();
        // Only token types are written, each followed by one space, so a three-token list gives
        // three type names with a trailing space; BracketTokenUtil uses this in its error message.
        for (Token t : expr) {
            builder.append(t.getType());
            builder.append(" ");
        }
        return builder.toString();
    }
}

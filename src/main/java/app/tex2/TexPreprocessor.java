/*
 * Helpers that clean TeX input before and after tokenizing. applyReplacements rewrites raw strings
 * using an ordered regex table plus matrix-environment renames. cleanTokens drops operators that
 * dangle at the ends of the list or of groups, recurses into single-column matrices and, for comma
 * locales, fixes separators. expandMatrices rebuilds matrix tokens as column vectors, and
 * convertToInfix cleans a list and then converts it.
 */
package app.tex2;

import components.ComponentFactory;
import components.ExponentNode;
import converter.ExpressionConverter;
import errors.EvalError;
import app.expr.ExpressionList;
import android.util.Pair;
import formatting.FormatSettings;
import function.MatrixFunction;
import app.matrix.MatrixToken;
import operators2.TrigOperator;
import tokens.numeric.DigitToken;
import operators.TimesOperator;
import calc.token.Token;
import calc.token.TokenFactory;
import app.parser.tokens.TokenType;
import app.convert.BracketTokenUtil;
import app.convert.ExpressionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class TexPreprocessor {

	/**
	 * Ordered table used by applyReplacements; each entry is a pattern and its replacement string,
	 * applied in insertion order.
	 */
	public static final ArrayList<Pair<java.util.regex.Pattern, String>> replacements = new ArrayList<>();

	static {
		replacements.add(new Pair<>(java.util.regex.Pattern.compile("\\\\operatorname\\s*\\{\\s*lim\\s*\\}"),
				"\\\\lim"));

		replacements.add(new Pair<>(java.util.regex.Pattern.compile("\\\\operatorname\\s*\\{\\s*log\\s*\\}"),
				"\\\\log"));
		replacements.add(new Pair<>(java.util.regex.Pattern.compile("\\\\operatorname\\s*\\{\\s*lop\\s*\\}"),
				"\\\\log"));

		// For each hyperbolic name there are two rules: an \operatorname form, which needs at
		// least one whitespace character around the name inside the braces, and a bare name
		// between whitespace, which gets a backslash added.
		for (String function : TrigOperator.hyperbolicFunctions) {
			replacements.add(new Pair<>(
					java.util.regex.Pattern.compile("\\\\operatorname\\s+\\{\\s+" + function + "\\s+\\}"),
					"\\\\" + function));
			replacements.add(new Pair<>(java.util.regex.Pattern.compile("\\s+" + function + "\\s+"),
					" \\\\" + function + " "));
		}
		for (String function : TrigOperator.trigFunctions) {
			replacements.add(new Pair<>(
					java.util.regex.Pattern.compile("\\\\operatorname\\s+\\{\\s+" + function + "\\s+\\}"),
					"\\\\" + function));
			// Trig names also match at the very start of the string: "sin x" becomes " \sin x".
			replacements.add(new Pair<>(
					java.util.regex.Pattern.compile("(\\s+" + function + "\\s+)|(^" + function + "\\s+)"),
					" \\\\" + function + " "));
		}
		// Square brackets written with \left[ and \right] become plain parentheses.
		replacements.add(
				new Pair<>(java.util.regex.Pattern.compile("\\\\left\\["), "("));
		replacements.add(new Pair<>(java.util.regex.Pattern.compile("\\\\right]"),
				")"));
		replacements.add(
				new Pair<>(java.util.regex.Pattern.compile("\\\\longdiv"), "\\\\sqrt"));
		replacements.add(
				new Pair<>(java.util.regex.Pattern.compile("\\\\,"), " "));
	}

	/**
	 * Cleans the list in place first, and any exception thrown during conversion is wrapped in an
	 * EvalError.
	 */
	public static ExpressionList convertToInfix(ExpressionList es, FormatSettings settings) {
		cleanTokens(es, settings);
		try {
			return ExpressionConverter.toInfix(es);
		} catch (Exception e) {
			throw new EvalError(e);
		}
	}

	/**
	 * Copies tokens into a new list. Each FUN_MATRIX token and the bracket group after it are
	 * replaced by a column matrix with one cell per row, holding the row's terms joined together.
	 * For example, a 2x2 matrix with rows a,b and c,d becomes 2x1, with the tokens of a and b in
	 * one cell and those of c and d in the other.
	 */
	public static ExpressionList expandMatrices(ExpressionList es) {
		ExpressionList replacement = new ExpressionList();
		for (int i = 0; i < es.size(); i++) {
			Token t = es.get(i);
			if (t.getType() == TokenType.FUN_MATRIX) {
				MatrixFunction m = (MatrixFunction) t;
				// Groups come back with their bracket tokens included, which is why the loops
				// start at 1 and strip the first and last token.
				ExpressionList matrix = BracketTokenUtil.extractGroupForward(es, i + 1, TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);

				//split matrix into rows
				ExpressionUtils.splitMatrixRows(matrix);

				//this list contains lists of terms, entries are matrix rows
				ArrayList<ExpressionList> rows = new ArrayList<>();
				for (int k = 1; k < matrix.size(); ) {
					ExpressionList row = BracketTokenUtil.extractGroupForward(matrix, k, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
					// Skips the row group plus the one token after it, the separator between rows.
					k += row.size() + 1;

					//split into terms
					ExpressionList terms = new ExpressionList();
					for (int j = 1; j < row.size(); ) {
						CopyOnWriteArrayList<Token> term = BracketTokenUtil.extractGroupForward(row, j, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
						j += term.size() + 1;
						terms.addAll(term.subList(1, term.size() - 1));
					}
					rows.add(terms);
				}
				// The group covered positions i+1 to i+matrix.size(); this lands on its last
				// token, and the loop's i++ steps past it.
				i += matrix.size();

				m.setRow(rows.size());
				m.setCol(1);
				replacement.add(m);
				replacement.add(ComponentFactory.newMatrixHeader());
				for (Iterator<ExpressionList> it = rows.iterator(); it.hasNext(); ) {
					ExpressionList row = it.next();
					// Each row is wrapped in two row-start and two row-end tokens, with a term
					// separator between rows but not after the last.
					replacement.add(ComponentFactory.newRowStart());
					replacement.add(ComponentFactory.newRowStart());
					replacement.addAll(row);
					replacement.add(ComponentFactory.newRowEnd());
					replacement.add(ComponentFactory.newRowEnd());
					if (it.hasNext()) {
						replacement.add(TokenFactory.newDefaultTermSeparator());
					}
				}
				replacement.add(ComponentFactory.newMatrixEnd());
			} else {
				replacement.add(t);
			}
		}
		return replacement;
	}

	/**
	 * Removes a trailing constant only from a string that begins with \int: "\int x dx + C"
	 * becomes "\int x dx ", keeping the space before the plus sign.
	 */
	static String stripIntegralConstant(
			final String authString) {
		if (authString.matches("^\\s*\\\\int\\s*(.*?)\\+\\s*(c|C|const|constant)\\s*$")) {
			return authString.replaceAll("\\+\\s*(c|C|const|constant)\\s*$", "");
		}
		return authString;
	}

	public static void cleanTokens(ExpressionList es, FormatSettings settings) {
		// i advances only when nothing was removed, so after a removal the token that moved into
		// position i is checked again against its new neighbours, and a run of dangling operators
		// is removed one by one.
		for (int i = 0; i < es.size(); ) {
			Token token = es.get(i);
			Token ta = (i > 0 ? es.get(i - 1) : null);
			Token tb = (i < es.size() - 1 ? es.get(i + 1) : null);

			// A first token, or one after an opening bracket, is dropped when it is
			// binary (or prime) or postfix and not prefix. A leading prefix token is kept.
			if (((ta == null) || (ta instanceof ExponentNode && ((ExponentNode) ta).isGroupStart()))
					&& ((ExpressionUtils.isBinaryOperatorOrPrime(token) && !ExpressionUtils.isPrefixOperator(token))
					|| (ExpressionUtils.isPostfixOperator(token) && !ExpressionUtils.isPrefixOperator(token)))) {
				es.remove(i);
			} else if (((tb == null) || (tb instanceof ExponentNode && ((ExponentNode) tb).isGroupEnd()))
					&& ((ExpressionUtils.isBinaryOperatorOrPrime(token) && !ExpressionUtils.isPostfixOperator(token))
					|| (ExpressionUtils.isPrefixOperator(token) && !ExpressionUtils.isPostfixOperator(token)))) {
				// Mirror of the first rule: the last token, or one just before a group end, is
				// dropped when it is binary and not postfix, or prefix and not postfix.
				es.remove(i);
			} else if (token instanceof MatrixToken) {
				// Only single-column matrices are cleaned recursively, cell by cell, with each
				// cell written back; other matrices are skipped.
				MatrixToken matrix = (MatrixToken) token;
				//matrices with 1 column are column vectors
				if (matrix.columnCount() == 1) {
					for (int j = 0; j < matrix.rowCount(); j++) {
						//cells are token lists
						ExpressionList containerJ = matrix.getMatrix().getCell(j, 0);
						cleanTokens(containerJ, settings);
						matrix.getMatrix().set(j, 0, containerJ);
					}
				}
				i++;
			} else {
				i++;
			}
		}
		// Separator fixing runs only after every removal above, so it sees the final neighbours of
		// each token.
		if (settings.hasCommaDecimalSeparator()) {
			fixDecimalSeparators(es);
		}
	}

	/**
	 * Only when scientific formatting is on, every run of digit groups joined by dots or commas
	 * keeps a single dot before the last group: "1,234.5" becomes "1234.5", "1.234.567" becomes
	 * "1234.567", and "1,5" becomes "1.5". After each replacement a new matcher is built on the
	 * changed string, and the search resumes just after the inserted text.
	 */
	static String normalizeDecimals(String arg, FormatSettings settings) {
		if (!settings.isUseScientific()) {
			return arg;
		}
		java.util.regex.Pattern p = java.util.regex.Pattern.compile("([0-9]+)([,.][0-9]+)+");
		java.util.regex.Matcher m = p.matcher(arg);
		int start = 0;
		while (m.find(start)) {
			StringBuilder input = new StringBuilder(arg);
			String s = m.group();
			String[] arr = s.split("[.,]");
			StringBuilder decimal = new StringBuilder();
			for (int k = 0; k < arr.length; k++) {
				if (k == arr.length - 1) {
					decimal.append(".");
				}
				decimal.append(arr[k]);
			}
			int matchStart = m.start(0);
			input.replace(m.start(), m.end(), decimal.toString());
			arg = input.toString();
			start = matchStart + decimal.length();
			m = p.matcher(arg);
		}
		return arg;
	}

	/**
	 * Each pattern is reapplied until it no longer matches, because a replacement can create a new
	 * match; a replacement that matches its own pattern would keep the loop running.
	 * \begin{pmatrix} is renamed before the plain brace renames, so its closing {pmatrix} then
	 * becomes {array}. Line breaks are removed last.
	 */
	public static String applyReplacements(String input) {
		String result = input;
		for (Pair<java.util.regex.Pattern, String> pair : replacements) {
			java.util.regex.Pattern pattern = pair.first;
			result = result.replaceAll(pattern.pattern(), pair.second);
			while (pattern.matcher(result)
					.find()) {
				result = result.replaceAll(pattern.pattern(), pair.second);
			}
		}
		return result.replace("\\begin{pmatrix}", "\\begin{array}{ccc}")
				.replace("{pmatrix}", "{array}")
				.replace("{bmatrix}", "{array}")
				.replace("{matrix}", "{array}")
				.replaceAll("[\r\n]", "");
	}

	/**
	 * A decimal separator with no digit on either side is removed if it follows a times operator
	 * or a space, and otherwise becomes a term separator. For example, the comma in "f(a,b)"
	 * becomes an argument separator. After a removal, i stays the same.
	 */
	private static void fixDecimalSeparators(ExpressionList es) {
		for (int i = 0; i < es.size(); ) {
			Token token = es.get(i);
			Token ta = (i > 0 ? es.get(i - 1) : null);
			Token tb = (i < es.size() - 1 ? es.get(i + 1) : null);
			if (token.getType() == TokenType.DECIMAL_SEPARATOR
					&& !(ta instanceof DigitToken) && !(tb instanceof DigitToken)) {
				if (ta instanceof TimesOperator || (ta != null && ta.isSpace())) {
					es.remove(i);
					continue;
				}
				es.set(i, TokenFactory.newTermSeparator());
			}
			i++;
		}
	}

	/**
	 * Only a leading f, g, h or y directly followed by "(" is wrapped: "f(x)" becomes " \func { f
	 * } (x)".
	 */
	public static String wrapFunctionNames(String input) {
		return input.replaceAll("^\\s*([fhgy])\\s*\\(", " \\\\func { $1 } (");
	}
}

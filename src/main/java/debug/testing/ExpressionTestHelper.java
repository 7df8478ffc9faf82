/*
 * Debug-only round-trip checks on expression lists, run through checkRoundTrip. When
 * Logger.throwErrors is set at class load, one listener is registered that runs
 * verifySerialization and then simplifyAdjacent. verifySerialization writes the tokens to JSON,
 * sends the text through a temporary UTF-8 file, parses it back, and demands the same tokens.
 * simplifyAdjacent wraps each suitable prefix of a copy in a script pair. For the cases it
 * selects, it requires the copy to convert to decimal and plain strings, or to fail only with
 * tolerated errors. Every mismatch prints diagnostics and throws.
 */
package debug.testing;

import app.util.Logger;

import app.expr.ExpressionList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

import jsonmodel.AttributeMap;
import jsonmodel.JsonParseException;
import jsonmodel.JsonDocument;

import calc.token.Formattable;
import calc.token.Token;
import calc.token.TokenFactory;

import app.convert.ExpressionSpans;
import app.convert.ExpressionBuilder;
import app.convert.ExpressionConverter;

import app.parser.error.ParseException;

import io.files.FileTextReader;

import tokens.json.TokenParser;
import tokens.json.TokenWriter;

public class ExpressionTestHelper {


	/**
	 * Filled only by the static block. checkRoundTrip calls each entry with the list and its
	 * context.
	 */
	private final static Set<BiConsumer<ExpressionList, Map<String, Object>>> listeners = new HashSet<>();


	/**
	 * Private and never reassigned in this class, so checkRoundTrip is in practice gated by
	 * Logger.throwErrors alone.
	 */
	private static boolean enabled = true;


	static {
		// Enable test only in debug mode...
		if (Logger.throwErrors) {
			// Logger.throwErrors is read once, when the class initialises. Turning it on later
			// still leaves the set empty.
			listeners.add((expressionList, context) -> ExpressionTestHelper.runChecks(expressionList, context));
		}
	}


	/**
	 * Calls expected.equals, so a null expected value throws NullPointerException instead of a
	 * mismatch. Integer arguments are boxed, so assertEqual(x, 0) compares Integer values.
	 */
	public static void assertEqual(Object expected, Object actual) {
		if (!expected.equals(actual)) {
			System.out.println("s = " + expected);
			System.out.println("s1 = " + actual);
			throw new RuntimeException(expected + " not equal to " + actual);
		}
	}


	/**
	 * The context is not used. Serialization is checked before the rewrite test.
	 */
	private static void runChecks(ExpressionList expressionList, Map<String, Object> context) {
		verifySerialization(expressionList);
		simplifyAdjacent(expressionList);
	}


	/**
	 * simplifyAdjacent skips any list that holds a Formattable token.
	 */
	private static boolean isLiteral(Token t) {
		return t instanceof Formattable;
	}

	/**
	 * simplifyAdjacent also skips any list that holds a SemicolonToken.
	 */
	private static boolean isFunction(Token t) {
		return t instanceof TokenFactory.SemicolonToken;
	}


	/**
	 * Listeners then receive a null context.
	 */
	public static void checkRoundTrip(ExpressionList sourceExpressionList) {
		checkRoundTrip(sourceExpressionList, null);
	}
	
	
	public static void checkRoundTrip(ExpressionList sourceExpressionList, Map<String, Object> context) {

		if (!enabled) return;

		// Checked again at call time. Listeners only exist if the flag was also true at class
		// load.
		if (Logger.throwErrors) {
			for (BiConsumer<ExpressionList, Map<String, Object>> listener : listeners) {
				listener.accept(sourceExpressionList, context);
			}
		}
	}


	/**
	 * Each token must survive the JSON round trip with equal compareTo, equal children and the
	 * exact same class.
	 */
	public static void verifySerialization(ExpressionList sourceExpressionList) {

		if (!Logger.throwErrors) return;

		CopyOnWriteArrayList<Token> generatedExpressionList;

		// Test flat json generator
		AttributeMap attributeMap = new AttributeMap();
		TokenWriter.fillJson(sourceExpressionList, attributeMap);
		JsonDocument json = new JsonDocument(attributeMap);
		String jsonS;
		try {
			// Any IOException from the temp-file round trip is rethrown wrapped in a
			// RuntimeException.
			File tempFile = File.createTempFile("expressionWriterTest", "json");
			FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
			fileOutputStream.write(json.toString().getBytes(Charset.forName("UTF-8")));
			fileOutputStream.close();
			jsonS = FileTextReader.readUtf8(tempFile);
			tempFile.delete();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}

		try {
			generatedExpressionList = TokenParser.readTokenList(new AttributeMap(new JsonDocument(jsonS).toMap()));
		} catch (JsonParseException e) {
			throw new RuntimeException(e);
		}

		// The string and size comparisons run first. After they pass, indexing both lists by the
		// generated size cannot go out of range.
		assertEqual(generatedExpressionList.toString(), sourceExpressionList.toString());
		assertEqual(generatedExpressionList.size(), sourceExpressionList.size());
		for (int i = 0; i < generatedExpressionList.size(); i++) {

			Token lhs = sourceExpressionList.get(i);
			Token rhs = generatedExpressionList.get(i);

			// On any mismatch, both tokens and both whole lists are printed before the original
			// exception is rethrown.
			try {
				assertEqual(lhs.compareTo(rhs), 0);
				assertEqual(lhs.getChildren().compareTo(rhs.getChildren()), 0);
				assertEqual(lhs.getClass(), rhs.getClass());
			} catch (Exception e) {
				System.err.println("lhs = " + lhs);
				System.err.println("rhs = " + rhs);
				System.err.println("original = " + sourceExpressionList);
				System.err.println("restored = " + generatedExpressionList);


				System.err.println("lhs.getDependencies() = " + lhs.getChildren());
				System.err.println("rhs.getDependencies() = " + rhs.getChildren());
				throw e;
			}
		}
	}


	/**
	 * Produces semantically equal expressions and checks if they can be parsed correctly.
	 *
	 * @param sourceExpressionList The expression to be checked.
	 */
	private static void simplifyAdjacent(ExpressionList sourceExpressionList) {

		// Each eligible position deep-copies the whole list, so work grows with the square of the
		// length. Lists over 1000 tokens are skipped.
		if (sourceExpressionList.size() > 1000) return;

		// Replace sourceExpressionList[i] by A or new directly following token
		for (int i = 0; i < sourceExpressionList.size() - 1; i++) {

			Token directlyAfter = null;
			{
				// i stops one before the last index, so next is always in range here.
				int next = i + 1;
				if (next < sourceExpressionList.size()) {
					directlyAfter = sourceExpressionList.get(next);
				}
			}

			Token t = sourceExpressionList.get(i);

			// Only positions after which the cursor can be placed get rewritten.
			if (t.getCanPutCursorAfter()) {

				// u is where the prefix ending at i starts. Removing at u repeatedly takes tokens
				// u..i in order, because each removal shifts the rest left. For example, u=2 and
				// i=4 remove three tokens, each at index 2.
				int u = ExpressionSpans.findPrefixStart(sourceExpressionList, i + 1);
				ExpressionList pattern = sourceExpressionList.deepCopy();
				{
					ExpressionList newParent = new ExpressionList();
					for (int j = u; j <= i; j++) {
						newParent.add(pattern.remove(u));
					}

					// When u is past i, nothing is removed, and digit 0 becomes the base.
					if (newParent.isEmpty()) {
						newParent = ExpressionList.fromValue(tokens.numeric.TokenFactory.digit0());
					}

					// The removed span goes back at u as the base of a script pair whose script is
					// digit 1. The copy differs from the source only there.
					pattern.insertAll(u, ExpressionBuilder.buildScriptPair(newParent, ExpressionList.fromValue(tokens.numeric.TokenFactory.digit1())));
				}


				// Following LEAD tokens
				Predicate<Token> isLiteral = ExpressionTestHelper::isLiteral;
				Predicate<Token> isFunction = ExpressionTestHelper::isFunction;

				// If (afterToken != null) then context is no variable context,
				// if a sequence "a\n.^2\na" but no additional LEAD, FUNCTION, or String tokens will
				// destroy original meaning and is OK.
				if (!t.isUnary() && !t.isBinary() && directlyAfter != null &&
						!directlyAfter.isVariable() && !t.isVariable() &&
						sourceExpressionList.indexWhere(isLiteral) < 0 && sourceExpressionList.indexWhere(isFunction) < 0 &&
						!(t instanceof TokenFactory.PowTenToken)) {

					// Reached only if t is not unary, binary, variable or PowTenToken, the next
					// token is not a variable, and the list holds no Formattable or
					// SemicolonToken. Both conversions are then expected to succeed.
					try {
						System.getenv("GITLAB_CI");
						// This new expression is a full constant expression.
						// Test if it can be converted back to a plain string without failure...
						ExpressionConverter.toDecimalString(pattern);
						ExpressionConverter.toDefaultPlainString(pattern);
					} catch (ParseException e) {
						// These codes count as acceptable results of the rewrite. Any other code
						// is printed, and is tolerated only if its message mentions a list
						// variable.
						switch (e.getErrorCode()) {
							case EXPECTED_VARIABLE_ARG_INDEX_1:
							case EXPECTED_VARIABLE_ARG_INDEX_2:
							case EXPECTED_VARIABLE_ARG_INDEX_3:
							case EXPECTED_VARIABLE_ARG_INDEX_4:
							case EXPECTED_LIST_ARG:
							case NO_VARIABLE_FOUND:
							case EXPECTED_ARG_LIST_OF_VARIABLES:
							case EXPECTED_ARG_1_LIST_OF_VARIABLES:
							case EXPECTED_ARG_2_LIST_OF_VARIABLES:
							case EXPECTED_ARG_VARIABLE_TYPE_LIST:
							case EXPECTED_ARG_1_VARIABLE_TYPE_LIST:
							case EXPECTED_ARG_2_VARIABLE_TYPE_LIST:
							case EXPECTED_SECOND_ARG_VARIABLE:
							case INVALID_NUMBER:
							case EXPECTED_DEGREE_TOKEN:
							case EXPECTED_NUMBER_BEFORE_DEGREE_TOKEN:
							case INVALID_DECIMAL_PLACE:
							case ONLY_DIGIT_ALLOWED_IN_REPEATED_DECIMAL_PART:
							case INVALID_REPEAT_DECIMAL_PART:
								break;
							default:
								System.err.println(e.getErrorCode());
								if (e.getMessage().contains("Expected a list variable")) {
									break;
								}
								// Prints the rewritten copy, the position and the token, then
								// rethrows.
								System.out.println("cloned = " + pattern);
								System.out.println("i = " + i);
								System.out.println("token = " + t);
								throw e;
						}
					} catch (UnsupportedOperationException e) {
						// Only the B_TERM_OPEN message, in any letter case, is tolerated.
						if(!e.getMessage().equalsIgnoreCase("B_TERM_OPEN")) {
							System.out.println("cloned = " + pattern);
							System.out.println("i = " + i);
							System.out.println("token = " + t);
							throw e;
						}
					}
				}
			}
		}
	}


}

/*
 * Rewrites token lists between tokenizing and evaluation. The helpers turn digit runs into number
 * tokens, expanding exponent markers. They also insert the multiplication signs that adjacency
 * implies, add List tokens before list brackets, balance and auto-close brackets, strip grouping
 * tokens from the ends and collapse repeated signs. stringToNumber is the parser that toNumbers
 * uses for mantissas and exponents. insertSpacing, insertListOpens, toNumbers and simplifySigns
 * build new lists, while insertImplicitMultiply, groupBracketsChecked and trimBlanks change the
 * given list in place.
 */
package app.eval;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.Stack;
import java.util.function.Predicate;

import components.ComponentFactory;
import components.ExponentNode;

import function.FunctionFactory;

import operators.ConstantFactory;
import operators.ContainerElement;

import app.config.EngineSettings;
import app.config.EvaluationConfig;
import app.convert.BracketTokenUtil;
import app.convert.ExpressionConverter;
import app.convert.TokenValidator;
import app.error2.WrappedException;
import app.expr.ExpressionList;
import app.parser.error.BracketNotBalancedException;
import app.parser.error.ParseException;
import app.parser.error.ParserErrorCode;
import app.parser.tokens.TokenType;
import app.util.Logger;
import calc.token.Token;
import calc.token.TokenFactory;
import util.ErrorArgs;
import math.numeral.Radix;
import math.numeral.RadixFractions;
import mathexpr.Variable;
import tokens.numeric.DigitToken;
import tokens.numeric.NumberToken;

public class ExpressionUtils {


    /**
     * Inserts a call operator between a function variable and the bracket that follows it.
     */
    public static void insertImplicitMultiply(ExpressionList expression) {

        // Walks from the end so that inserting at i only shifts tokens already visited. The next
        // step looks at i - 1, the variable itself, which never matches again. For example, f ( x
        // ) becomes f, implicit times, ( x ).
        for (int i = expression.size() - 1; i >= 0; i--) {

            Token current = expression.get(i);
            Token previous = i > 0 ? expression.get(i - 1) : null;

            if (current != null && previous != null && current instanceof ExponentNode && current.isOpening()
                    && previous instanceof Variable && ((Variable) previous).isFunctionVariable()) {
                expression.add(i, ConstantFactory.newImplicitTimes());
            }
        }

    }

    /**
     * Inserts multiplication tokens between adjacent terms, converting digit tokens to numbers first.
     */
    public static ExpressionList insertSpacing(ExpressionList expression, EvaluationConfig preferences) {

        // Digit tokens are merged into decimal numbers first, so the checks below mostly see
        // number tokens. A list already converted by toNumbers has no digit tokens left and is not
        // converted again.
        if (expression.anyMatch(token -> isNumericTerm(token))) {
            expression = toDecimal(expression);
        }

        // Without a config, implicit multiplication is assumed on, so spaced times signs are used
        // where the rules allow them.
        final boolean implicitMultiplication = preferences != null ? preferences.isImplicitMultiplication() : true;

        ExpressionList spacedInfix = new ExpressionList();
        spacedInfix.reserve(expression.size() + 10);

        final Iterator<Token> iterator = expression.iterator();

        Token previousToken = null;
        while (iterator.hasNext()) {

            Token token = iterator.next();

            // An opening bracket after a closing bracket, a number, a digit, a variable or an
            // operand gets a times sign, so 2(x) and (a)(b) multiply. A function token is not in
            // this test, so a function keeps the bracket that follows it.
            if (token.isOpening()) {

                if (previousToken != null && (previousToken.isClosing() || previousToken.isNumber()
                        || previousToken.isDigit() || previousToken.isVariable() || previousToken.isOperand())) {
                    spacedInfix.add(implicitMultiplication ? ConstantFactory.newSpacedTimes() : ConstantFactory.newExplicitTimes());
                }

            } else if (token.isVariable() || token.isFunction()) {

                // A variable or function after a number, a digit, a closing bracket, a function, a
                // variable or an operand is multiplied, so 2x becomes 2 × x.
                if (previousToken != null && (previousToken.isNumber() || previousToken.isDigit()
                        || previousToken.isClosing() || previousToken.isFunction() || previousToken.isVariable() || previousToken.isOperand())) {
                    spacedInfix.add(implicitMultiplication ? ConstantFactory.newSpacedTimes() : ConstantFactory.newExplicitTimes());
                }

            } else if (token.isNumber() || token.isDigit()) {

                // Before a number, each of these cases except an operand takes an explicit times
                // sign whatever the setting, so x2 becomes x × 2. Any other previous token, such
                // as an operator, gets nothing.
                if (previousToken != null) {
                    if (previousToken.isNumber() || previousToken.isDigit()) {
                        spacedInfix.add(ConstantFactory.newExplicitTimes());
                    } else if (previousToken.isClosing()) {
                        spacedInfix.add(ConstantFactory.newExplicitTimes());
                    } else if (previousToken.isFunction() || previousToken.isVariable()) {
                        spacedInfix.add(ConstantFactory.newExplicitTimes());
                    } else if (previousToken.isOperand()) {
                        spacedInfix.add(implicitMultiplication ? ConstantFactory.newSpacedTimes() : ConstantFactory.newExplicitTimes());
                    }
                }

            }

            // Each input token is copied exactly once, after any sign inserted before it.
            spacedInfix.add(token);
            previousToken = token;
        }

        return spacedInfix;
    }

    /**
     * Inserts a List function token before each list bracket that doesn't already follow one.
     */
    public static ExpressionList insertListOpens(ExpressionList expression) {

        ExpressionList withOpenLists = new ExpressionList();
        final Iterator<Token> iterator = expression.iterator();
        Token previousToken = null;
        while (iterator.hasNext()) {
            Token token = iterator.next();
            // The test looks at the previous input token, not the output. A bracket already
            // preceded by a FUN_LIST token is left alone, and each list bracket gets at most one
            // List token: {1,2} becomes List, {, 1, 2, }.
            if (token.getType() == TokenType.B_LIST_OPEN
                    && (previousToken == null || previousToken.getType() != TokenType.FUN_LIST)) {
                withOpenLists.add(FunctionFactory.newList());
            }
            withOpenLists.add(token);
            previousToken = token;

        }
        return withOpenLists;
    }


    /**
     * Balances the brackets of the expression, closing any that are left open.
     *
     * @return the number of brackets that were left open
     */
    public static int groupBrackets(ExpressionList infix) {

        // Strict mode: an unmatched closing bracket throws BracketNotBalancedException.
        return groupBracketsChecked(infix, false);
    }

    /*
    When ignoreErrors is true, an unmatched closing bracket gets an opening bracket inserted instead of throwing.
     */
    public static int groupBracketsChecked(ExpressionList infix, boolean ignoreErrors) {

        // The balanced tokens are built here and copied back into infix at the end. If an
        // exception is thrown before then, the caller's list is left as it was.
        ExpressionList expression = new ExpressionList();

        Stack<ExponentNode> brackets = new Stack<>();

        for (int i = 0; i < infix.size(); i++) {

            Token token = infix.get(i);

            if (token instanceof ExponentNode && token.isOpening()) {

                ExponentNode bracket = (ExponentNode) token;

                // Openers that BracketTokenUtil does not count as plain brackets are taken as a
                // whole group by extractGroupForward. The group is balanced on its own by a
                // recursive call and copied with its own opener and closer, so it never touches
                // the stack.
                if (!BracketTokenUtil.isBracket(token.getType())) {

                    TokenType openType = token.getType();
                    TokenType closeType = ExponentNode.getClosingType(openType);

                    if (closeType == null) {
                        throw new WrappedException("This should never happen.");
                    }

                    ExpressionList matchedGroup = BracketTokenUtil.extractGroupForward(infix, i, openType, closeType);
                    // the loop increment moves past the last token of the group
                    i += matchedGroup.size() - 1;

                    // The inner tokens exclude the group's first and last tokens. The nested
                    // call's count of auto-closed brackets is not added to this result.
                    ExpressionList group = new ExpressionList(matchedGroup.subList(1, matchedGroup.size() - 1));
                    groupBracketsChecked(group, ignoreErrors);
                    expression.add(matchedGroup.first());
                    expression.addAll(group);
                    expression.add(matchedGroup.last());
                    continue;
                }

                brackets.push(bracket);
            } else if (token instanceof ExponentNode) {

                ExponentNode closeBracket = (ExponentNode) token;

                TokenType openType = ExponentNode.getOpeningType(token.getType());

                if (openType == null) {
                    throw new WrappedException("This should never happen.");
                }

                // With ignoreErrors, a matching opener is put at the very front of the output so
                // far, so 1) becomes (1).
                if (brackets.isEmpty()) {

                    if(ignoreErrors)
                    {
                        expression.prepend(ComponentFactory.newBracket(openType));
                    } else {
                        throw new BracketNotBalancedException(infix, closeBracket);
                    }
                } else {

                    ExponentNode openBracket = brackets.pop();

                    // For the last token of the input, a new closing bracket of the same kind is
                    // emitted in its place, and the match test against the popped opener is not
                    // made.
                    if ((i + 1) == infix.size()) {

                        TokenType closeType = ExponentNode.getClosingType(openType);
                        if(closeType == null) {
                            throw new BracketNotBalancedException(infix, closeBracket, openBracket);
                        }
                        expression.add(ComponentFactory.newBracket(closeType));
                        continue;
                    }
                    if (!openBracket.matches(closeBracket)) {
                        throw new BracketNotBalancedException(infix, openBracket, closeBracket);
                    }

                }
            }

            expression.add(token);
        }

        // The count is taken before the closing loop, so it counts only plain brackets auto-closed
        // at this level: (1+(2 ends as (1+(2)) and returns 2.
        int bracketsCount = brackets.size();

        // Openers are closed in reverse order of opening, innermost first.
        while (!brackets.isEmpty()) {
            ExponentNode openBracket = brackets.pop();
            TokenType closeType = ExponentNode.getClosingType(openBracket.getType());
            if(closeType == null) {
                throw new WrappedException("Close bracket type not found for " + openBracket.getType());
            }
            expression.add(ComponentFactory.newBracket(closeType));
        }

        infix.clear();
        infix.addAll(expression);

        return bracketsCount;
    }

    private static boolean isNumericTerm(Token token) {
        return token instanceof DigitToken;
    }

    private static boolean isSubtractOrNegative(Token token) {
        return token.getType().equals(TokenType.OPERATOR_SUBTRACT) || token.getType().equals(TokenType.OPERATOR_NEGATIVE);
    }

    /**
     * Tests the token at the given index; an index outside the expression gives false.
     */
    public static boolean testAt(ExpressionList expression, int index, Predicate<Token> predicate) {
        if (index >= 0 && index < expression.size()) {
            return predicate.test(expression.get(index));
        }
        return false;
    }

    public static ExpressionList toDecimal(ExpressionList expression) {
        return toNumbers(expression, Radix.DECIMAL);
    }

    /**
     * Replaces runs of digit tokens by number tokens in the given radix.
     * A mantissa with an exponent marker becomes (mantissa * 10 ^ (exponent)).
     */
    public static ExpressionList toNumbers(ExpressionList expression, Radix radix) {
        ExpressionList result = new ExpressionList();
        result.reserve(expression.size());
        for (int i = 0; i < expression.size(); i++) {
            Token token = expression.get(i);
            // A marker reached here has no digit run before it, because a run consumes its own
            // marker below, so it is rejected.
            if (token instanceof TokenFactory.PowTenToken) {
                throw new ParseException(ParserErrorCode.INVALID_NUMBER, token);
            }
            if (token instanceof DigitToken) {
                ExpressionList mantissaDigits = new ExpressionList();
                ExpressionList exponentDigits = new ExpressionList();
                mantissaDigits.add(token);
                int next;
                // After this loop, i is the last mantissa digit and next is the first index past
                // the run, which may equal expression.size().
                while (true) {
                    next = i + 1;
                    if (next >= expression.size() || !(expression.get(next) instanceof DigitToken)) {
                        break;
                    }
                    mantissaDigits.add(expression.get(next));
                    i = next;
                }
                boolean negativeExponent;
                boolean hasExponent;
                if (next < expression.size() && expression.get(next) instanceof TokenFactory.PowTenToken) {
                    Token marker = expression.get(next);
                    // Moves from the last mantissa digit over the marker to the token after it,
                    // which must be a sign or a digit.
                    i += 2;
                    if (i >= expression.size()) {
                        throw new ParseException(ParserErrorCode.INVALID_NUMBER, marker);
                    }
                    Token afterMarker = expression.get(i);
                    TokenType type = afterMarker.getType();
                    if (type != TokenType.OPERATOR_SUBTRACT && type != TokenType.OPERATOR_NEGATIVE) {
                        if (type == TokenType.OPERATOR_PLUS) {
                            // For a sign, next points at the sign; for a digit, next stays at the
                            // marker. Either way, the first exponent digit is at next + 1. For
                            // example, 1, 5, marker, -, 3 gives mantissa 15 and a negative
                            // exponent of 3.
                            next = i;
                        } else if (!(afterMarker instanceof DigitToken)) {
                            throw new ParseException(ParserErrorCode.INVALID_NUMBER, afterMarker);
                        }
                        negativeExponent = false;
                    } else {
                        next = i;
                        negativeExponent = true;
                    }
                    int firstExponentDigit = next + 1;
                    if (firstExponentDigit >= expression.size()) {
                        throw new ParseException(ParserErrorCode.INVALID_NUMBER, marker);
                    }
                    if (!(expression.get(firstExponentDigit) instanceof DigitToken)) {
                        throw new ParseException(ParserErrorCode.INVALID_NUMBER, expression.get(firstExponentDigit));
                    }
                    while (true) {
                        int following = next + 1;
                        if (following >= expression.size() || !(expression.get(following) instanceof DigitToken)) {
                            break;
                        }
                        exponentDigits.add(expression.get(following));
                        next = following;
                    }
                    hasExponent = true;
                } else {
                    hasExponent = false;
                    next = i;
                    negativeExponent = false;
                }
                TokenValidator.checkDecimalSeparators(mantissaDigits);
                // The digit text is parsed in the given radix by stringToNumber before the token
                // is built.
                NumberToken mantissa = new NumberToken(stringToNumber(ExpressionConverter.toDecimalString(mantissaDigits), radix.getRadix()), 10);
                mantissa.setRationalizationMode(NumberToken.RationalizationMode.FRACTION);
                if (hasExponent) {
                    TokenValidator.checkDecimalSeparators(exponentDigits);
                    NumberToken exponent = new NumberToken(stringToNumber(ExpressionConverter.toDecimalString(exponentDigits), radix.getRadix()), 10);
                    // The exponent form is emitted as one group: the mantissa, an explicit times
                    // sign, 10, the newTimes token, and then the exponent in its own group, led by
                    // a negative sign when needed.
                    result.add(ComponentFactory.newGroupOpen());
                    result.add(mantissa);
                    result.add(ConstantFactory.newExplicitTimes());
                    result.add(new NumberToken(10));
                    result.add(ConstantFactory.newTimes());
                    result.add(ComponentFactory.newGroupOpen());
                    if (negativeExponent) {
                        result.add(ConstantFactory.newNegative());
                    }
                    result.add(exponent);
                    result.add(ComponentFactory.newGroupClose());
                    result.add(ComponentFactory.newGroupClose());
                } else {
                    result.add(mantissa);
                }
                // next is the last token used by this number, so the loop's i++ moves to the first
                // token after it.
                i = next;
            } else {
                result.add(token);
            }
        }
        return result;
    }

    /**
     * Removes blank tokens from both ends of the expression.
     */
    public static void trimBlanks(ExpressionList expression) {
        // Only GroupingToken instances are dropped, and only at the ends; a list made only of them
        // ends up empty.
        while (expression.isNotEmpty() && expression.first() instanceof TokenFactory.GroupingToken) {
            expression.takeFirst();
        }
        while (expression.isNotEmpty() && expression.last() instanceof TokenFactory.GroupingToken) {
            expression.removeLast();
        }
    }

    /**
     * Collapses repeated plus signs and replaces pairs of minus signs by a plus, until nothing changes.
     */
    public static ExpressionList simplifySigns(ExpressionList expression) {
        Predicate<Token> isMinus = token -> isSubtractOrNegative(token);
        ExpressionList result = new ExpressionList();
        result.reserve(expression.size());
        int i = 0;
        boolean changed = false;
        while (i < expression.size()) {
            Token token = expression.get(i);
            Token next = i < expression.size() - 1 ? expression.get(i + 1) : null;
            // Only pairs where both tokens are ContainerElement instances are merged. A ++ pair
            // drops its first plus and keeps the second for the next check, so +++ collapses to a
            // single +.
            if (token instanceof ContainerElement && next instanceof ContainerElement) {
                TokenType type = token.getType();
                TokenType plus = TokenType.OPERATOR_PLUS;
                if (type == plus && next.getType() == plus) {
                    i++;
                    changed = true;
                    continue;
                }
                // Two minus-like tokens, subtraction or negation in any mix, become one plus, so 1
                // - - 2 becomes 1 + 2.
                if (isMinus.test(token) && isMinus.test(next)) {
                    result.add(ConstantFactory.newPlus());
                    i += 2;
                    changed = true;
                    continue;
                }
            }
            result.add(token);
            i++;
        }
        // Any change triggers another full pass over the result, and the recursion ends on a pass
        // that changes nothing.
        if (changed) {
            return simplifySigns(result);
        }
        return result;
    }

    /**
     * Parses a number in the given radix; radix 10 gives a BigDecimal,
     * other radixes a BigInteger, or a BigDecimal when there is a fractional part.
     */
    public static Number stringToNumber(String text, int radix) {
        // Decimal text goes straight to BigDecimal, so 1.5 keeps its exact value. Any parse
        // failure is logged when logging is on and rethrown as an INVALID_NUMBER ParseException.
        if (radix == 10) {
            try {
                return new BigDecimal(text);
            } catch (Exception e) {
                if (Logger.isLoggingEnabled()) {
                    Logger.logStdout("Utility", "stringToNumber value = " + text);
                }
                throw new ParseException(ParserErrorCode.INVALID_NUMBER, ErrorArgs.single("number", text));
            }
        }
        if (text.contains(".")) {
            String[] parts = text.split("\\.");
            // Exactly one point is allowed. 1.2.3 fails here, and so does 1. because split drops
            // the trailing empty part.
            if (parts.length != 2) {
                throw new ParseException(ParserErrorCode.INVALID_NUMBER, ErrorArgs.pair("number", text, "radix", Integer.valueOf(radix)));
            }
            BigInteger integerPart = new BigInteger(parts[0], radix);
            // The integer part is read by BigInteger in the radix, and the digits after the point
            // are read by RadixFractions to EngineSettings.defaultDigits digits. The two are then
            // summed; in radix 16, A.8 has integer part 10.
            int precision = EngineSettings.defaultDigits;
            BigDecimal fraction = RadixFractions.parseFraction("0." + parts[1], radix, precision);
            return new BigDecimal(integerPart).add(fraction);
        }
        // Without a point the result is a BigInteger, so ff in radix 16 gives 255. Malformed
        // digits here raise the NumberFormatException of BigInteger rather than a ParseException.
        return new BigInteger(text, radix);
    }
}

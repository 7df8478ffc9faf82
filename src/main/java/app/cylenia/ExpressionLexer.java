/*
 * Turns a calculator expression string into a flat ExpressionList of tokens, then can regroup it
 * statement by statement through an infix converter. The constructor normalizes the text once.
 * tokenizeAndJoin then calls parseToken again and again, and each call tries, in order, a number,
 * an operator, a string literal, an identifier and finally a single punctuation character at the
 * cursor. Scanning state lives in the instance: the cursor position, the radix, the last token
 * emitted (which decides between factorial and logical not) and a flag, set by a degree sign, that
 * changes how quote marks are read. Two static flags are shared by every instance; they control
 * tracing and how u and v are resolved.
 */
package app.cylenia;

import app.convert.ExpressionConverter;
import app.convert.ExpressionUtils;
import app.expr.ExpressionList;
import app.parser.error.ParseException;
import app.parser.error.ParserErrorCode;
import app.parser2.RpnConverter;
import app.statistics.RegressionVariables;
import app.util.Logger;
import app.matrix.MatrixToken;
import bitwise.ArithmeticToken;
import calc.token.StringToken;
import calc.token.Token;
import calc.token.TokenFactory;
import calc.token.BlockTokens;
import components.ComponentFactory;
import debug.testing.ExpressionTestHelper;
import function.FunctionFactory;
import function.MatrixFunction;
import function.VectorFunction;
import operators.FunctionToken;
import operators.OperatorToken;
import math.numeral.Radix;
import mathexpr.BaseExpression;
import mathexpr.Constant;
import mathexpr.ConstantFactory;
import mathexpr.VariableFactory;
import util.ErrorArgs;
import tokens.numeric.NumberToken;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionLexer {

    /**
     * When this and Logger.loggingEnabled are both set, tokenizeAndJoin prints the normalized text
     * before scanning; being static, it affects every lexer.
     */
    public static boolean traceEnabled = false;
    /**
     * Static switch read by resolveFunction: when true, the exact names u and v become regression
     * sequence variables in every instance, even when a parenthesis follows them.
     */
    public static boolean useUvVariables = false;

    /**
     * Raw text as passed in; all scanning works on normalizedText instead.
     */
    private final String input;
    /**
     * Matches a decimal literal at the start of the remaining text: digits with an optional
     * fraction, a leading-dot form such as .5 or a trailing-dot form such as 5., each optionally
     * followed by an exponent such as e-3.
     */
    static final Pattern NUMBER_PATTERN =
            Pattern.compile(
                    "("
                            + "(^(([0-9]+)?\\.[0-9]+)|^(([0-9]+\\.)([0-9]+)?)|^([0-9]+(\\.[0-9]+)?))([eE][+-]?[0-9]+(\\.[0-9]+)?)?"
                            + ")");
    /**
     * Used in octal mode; 8 and 9 do not match, so in "18" only 1 is read, and the 8 passes every
     * other reader and ends in PARSER_UNSUPPORTED_CHARACTER.
     */
    private static final java.util.regex.Pattern OCTAL_PATTERN =
            java.util.regex.Pattern.compile("^[0-7]+");
    /**
     * In hexadecimal mode this runs before identifier matching, so a word made only of hex
     * letters, such as "face", is read as a number rather than a name; "abs(" gives the number
     * "ab" followed by a function named s.
     */
    private static final java.util.regex.Pattern HEX_PATTERN =
            java.util.regex.Pattern.compile("^[0-9a-fA-F]+");
    private static final java.util.regex.Pattern BINARY_PATTERN =
            java.util.regex.Pattern.compile("^[01]+");
    /**
     * Names start with a letter, underscore, lambda or dollar sign and may then contain digits, so
     * "x2" and "log10" are single names, while "2x" lexes as the number 2 followed by x.
     */
    private static final java.util.regex.Pattern IDENTIFIER_PATTERN =
            java.util.regex.Pattern.compile("^[A-Za-z_\u03bb$]+[A-Za-z0-9_\u03bb$]*");
    /**
     * Predicate form of isSkippable, used by skipWhitespace.
     */
    private final Predicate<Character> skipPredicate = character -> isSkippable(character);
    /**
     * Output of CyleNiaNormalizer.normalizeExpression; every read, peek and pattern match indexes
     * into this string, not into input.
     */
    protected String normalizedText;
    /**
     * Index of the next unread character in normalizedText; it is only ever increased.
     */
    protected int position;
    /**
     * Set by the constructor, DECIMAL unless another radix is passed; it chooses which literal
     * pattern readNumber applies.
     */
    protected Radix radix;
    /**
     * Last token of the most recent non-empty list from parseToken; readOperator uses it to decide
     * what a '!' means.
     */
    private Token lastParsed = null;
    /**
     * Becomes true after a degree sign and false after a double quote. While it is true, an
     * apostrophe is a minute mark and a double quote is a seconds mark rather than the start of a
     * string, so 30°15'20" yields degree, minute and second tokens.
     */
    private boolean degreeSeen = false;
    /**
     * Copied from ExpressionConverter.enableRewrite when the lexer is created, so later changes to
     * that flag do not reach an existing instance; it selects which bracket token form '[' and ']'
     * produce.
     */
    private boolean plainBrackets = ExpressionConverter.enableRewrite;

    public ExpressionLexer(String input) {
        // Delegates with the DECIMAL radix.
        this(input, Radix.DECIMAL);
    }

    public ExpressionLexer() {
        input = "";
    }

    public ExpressionLexer(String input, Radix radix) {
        this.input = input;
        // Normalization happens once, here; position counts characters of the normalized text, so
        // offsets do not match the raw input when normalization changes its length.
        normalizedText = CyleNiaNormalizer.normalizeExpression(input);
        position = 0;
        this.radix = radix;
    }

    private Constant resolveConstant(String name) {
        if ("E".equals(name)) {
            return ConstantFactory.createEuler();
        } else if ("I".equals(name)) {
            return ConstantFactory.createImaginary();
        } else if (name.equalsIgnoreCase("Integers")) {
            return ConstantFactory.createIntegers();
        } else if (name.equalsIgnoreCase("Reals")) {
            return ConstantFactory.createReals();
        } else if (name.equalsIgnoreCase("Complexes")) {
            return ConstantFactory.createComplexes();
        } else {
            var lo = name.toLowerCase(Locale.US);
            return switch (lo) {
                case "\u03c0", "pi" -> ConstantFactory.createPi();
                case "true" -> ConstantFactory.createTrue();
                case "false" -> ConstantFactory.createFalse();
                case "infinity" -> ConstantFactory.createInfinity();
                case "indeterminate" -> ConstantFactory.createIndeterminate();
                case "complexinfinity" -> ConstantFactory.createComplexInfinity();
                case "directedinfinity" -> ConstantFactory.createDirectedInfinity();
                default -> null;
            };
        }
    }

    /**
     * Called by parseToken only when an identifier is followed by '(' or '['. Names are compared
     * after lowercasing, so SIN, Sin and sin all give newSin, and several spellings share one
     * function (diff and derivative, log and ln, re and real, randomint and randominteger). Any
     * name that matches nothing becomes a generic function that keeps the name in its original
     * case.
     */
    private Token resolveFunction(String name) {
        // Checked before lowercasing, so only lowercase u and v are caught here; U and V continue
        // to the normal lookup.
        if (useUvVariables) {
            if (name.equals("u")) {
                return RegressionVariables.seqUVariable();
            } else if (name.equals("v")) {
                return RegressionVariables.seqVVariable();
            }
        }
        var lo = name.toLowerCase(Locale.US);
        if (lo.equals("undefinedintegrate")) {
            return FunctionFactory.newUndefinedIntegrate();
        } else if (lo.equals("dintegrate")) {
            return FunctionFactory.newDIntegrate();
        } else if (lo.equalsIgnoreCase("Integrate")) {
            return FunctionFactory.newIntegrate();
        } else if (lo.equalsIgnoreCase("NIntegrate")) {
            return FunctionFactory.newNIntegrate();
        } else if (lo.equals("derivative") || lo.equals("diff")) {
            return FunctionFactory.newDerivative();
        } else if (lo.equals("numericderivative")) {
            return FunctionFactory.newNumericDerivative();
        } else if (lo.equals("dsum")) {
            return FunctionFactory.newDSum();
        } else if (lo.equalsIgnoreCase("sum")) {
            return FunctionFactory.newSum();
        } else if (lo.equals("dproduct")) {
            return FunctionFactory.newDProduct();
        } else if (lo.equalsIgnoreCase("product")) {
            return FunctionFactory.newProduct();
        } else if (lo.equals("dlimit")) {
            return FunctionFactory.newDLimit();
        } else if (lo.equals("limit")) {
            return FunctionFactory.newLimit();
        } else if (lo.equals("simplify")) {
            return FunctionFactory.newSimplify();
        } else if (lo.equals("expandall")) {
            return FunctionFactory.newExpandAll();
        } else if (lo.equals("expand")) {
            return FunctionFactory.newExpandAll();
        } else if (lo.equals("factor")) {
            return FunctionFactory.newFactor();
        } else if (lo.equals("mixedfraction")) {
            return FunctionFactory.newMixedFraction();
        } else if (lo.equals("matrix")) {
            // Matrix and vector functions are created with zero dimensions; nothing here reads the
            // bracket contents.
            return new MatrixFunction(0, 0);
        } else if (lo.equals("vector")) {
            return new VectorFunction(0);
        } else if (lo.equals("abs")) {
            return FunctionFactory.newAbs();
        } else if (lo.equals("arccos")) {
            return FunctionFactory.newArcCos();
        } else if (lo.equals("arccsch")) {
            return FunctionFactory.newArcCsch();
        } else if (lo.equals("arcsin")) {
            return FunctionFactory.newArcSin();
        } else if (lo.equals("arcsinh")) {
            return FunctionFactory.newArcSinh();
        } else if (lo.equals("arctan")) {
            return FunctionFactory.newArcTan();
        } else if (lo.equals("arccosh")) {
            return FunctionFactory.newArcCosh();
        } else if (lo.equals("arctanh")) {
            return FunctionFactory.newArcTanh();
        } else if (lo.equals("cos")) {
            return FunctionFactory.newCos();
        } else if (lo.equals("csc")) {
            return FunctionFactory.newCsc();
        } else if (lo.equals("cot")) {
            return FunctionFactory.newCot();
        } else if (lo.equals("cosh")) {
            return FunctionFactory.newCosh();
        } else if (lo.equals("sec")) {
            return FunctionFactory.newSec();
        } else if (lo.equals("sin")) {
            return FunctionFactory.newSin();
        } else if (lo.equals("sinh")) {
            return FunctionFactory.newSinh();
        } else if (lo.equals("tanh")) {
            return FunctionFactory.newTanh();
        } else if (lo.equals("tan")) {
            return FunctionFactory.newTan();
        } else if (lo.equals("log10")) {
            return FunctionFactory.newLog10();
        } else if (lo.equals("log") || lo.equals("ln")) {
            return FunctionFactory.newLn();
        } else if (lo.equals("logn")) {
            return FunctionFactory.newLogN();
        } else if (lo.equals("lcm")) {
            return FunctionFactory.newLcm();
        } else if (lo.equals("list")) {
            return FunctionFactory.newList();
        } else if (lo.equals("gcd")) {
            return FunctionFactory.newGcd();
        } else if (lo.equals("pol")) {
            return FunctionFactory.newPol();
        } else if (lo.equals("isurd")) {
            return FunctionFactory.newISurd();
        } else if (lo.equals("surd")) {
            return FunctionFactory.newSurd();
        } else if (lo.equals("randomreal")) {
            return FunctionFactory.newRandomReal();
        } else if (lo.equals("randominteger") || lo.equals("randomint")) {
            return FunctionFactory.newRandomInt();
        } else if (lo.equals("im")) {
            return FunctionFactory.newIm();
        } else if (lo.equals("real") || lo.equals("re")) {
            return FunctionFactory.newRe();
        } else if (lo.equals("rec")) {
            return FunctionFactory.newRec();
        } else if (lo.equals("rationalize")) {
            return FunctionFactory.newRationalize();
        } else if (lo.equals("sqrt")) {
            return FunctionFactory.newSqrt();
        } else if (lo.equals("c")) {
            return FunctionFactory.newCFunction();
        } else if (lo.equalsIgnoreCase("ConditionalExpression")) {
            return FunctionFactory.newConditionalExpression();
        } else if (lo.equalsIgnoreCase("Piecewise")) {
            return FunctionFactory.newPiecewise();
        } else if (lo.equalsIgnoreCase("CalcPiecewise")) {
            return FunctionFactory.newCalcPiecewise(0);
        } else if (lo.equalsIgnoreCase("Sequence")) {
            return FunctionFactory.newSequence();
        } else {
            return FunctionFactory.newFunction(name);
        }
    }

    /**
     * Matches IDENTIFIER_PATTERN at the cursor and moves past the whole name; if the next
     * character cannot start a name, it returns null without moving.
     */
    private String readIdentifier() {
        var identifierMatcher = IDENTIFIER_PATTERN.matcher(normalizedText.substring(position));
        if (identifierMatcher.find()) {
            var _name = identifierMatcher.group();
            position += _name.length();
            return _name;
        }
        return null;
    }

    /**
     * Reads a literal in the current radix at the cursor and moves past it, or returns null with
     * the cursor unchanged. Non-decimal digits become an integer token tagged with the radix. In
     * decimal, plain digits and values ending in .0 become integers, and everything else becomes a
     * BigDecimal.
     */
    private Token readNumber() {
        switch (radix) {
            case OCTAL, BINARY, HEXADECIMAL -> {
                Matcher m;
                switch (radix) {
                    case OCTAL -> m = OCTAL_PATTERN.matcher(normalizedText.substring(position));
                    case BINARY -> m = BINARY_PATTERN.matcher(normalizedText.substring(position));
                    default -> m = HEX_PATTERN.matcher(normalizedText.substring(position));
                }
                // With no match, control leaves this switch and reaches the final return null;
                // arrow cases do not fall through, so the decimal branch is not tried.
                if (m.find()) {
                    String numberStr = m.group();
                    position += numberStr.length();
                    return new NumberToken(
                            new BigInteger(numberStr, radix.getRadix()), radix.getRadix());
                }
            }
            case DECIMAL -> {
                var me = NUMBER_PATTERN.matcher(normalizedText.substring(position));
                if (me.find()) {
                    var nums = me.group();
                    position += nums.length();
                    // Examples: "12" gives BigInteger 12, and "10.0" loses its last two characters
                    // and gives BigInteger 10; "1.50", ".5", "5." and "2e3" go to BigDecimal.
                    if (nums.matches("[0-9]+")) {
                        return new NumberToken(new BigInteger(nums, 10));
                    } else if (nums.endsWith(".0") && nums.length() > 2) {
                        return new NumberToken(
                                new BigInteger(nums.substring(0, nums.length() - 2), 10));
                    } else {
                        return new NumberToken(new BigDecimal(nums));
                    }
                }
            }
        }
        return null;
    }

    /**
     * When the next character is in the listed set, this consumes one operator symbol, and
     * sometimes the character after it; otherwise it returns null and consumes nothing.
     * Two-character forms are checked before the single-character meaning, so "<=" wins over "<"
     * and "||" over "|".
     */
    private Token readOperator() {
        if ("+-*\u00d7/\u00f7^\u02c6!%\u2220|&<>=\u2265\u2264.~\u2212\u2012\u2013\u2014\u2015:\u2208@\u00b1\u00ac\u2192"
                .contains(String.valueOf(peekChar()))) {
            // Each lookahead below calls hasMoreInput, which skips whitespace first, so "< =" and
            // "- >" are read the same as "<=" and "->".
            switch (String.valueOf(nextChar())) {
                case "+" -> {
                    return OperatorToken.plus();
                }
                // The ASCII hyphen, minus sign, figure dash, en dash, em dash and horizontal bar
                // all mean minus.
                case "-", "\u2212", "\u2012", "\u2013", "\u2014", "\u2015" -> {
                    if (hasMoreInput() && peekChar() == '>') {
                        nextChar();
                        return OperatorToken.rightArrow();
                    }
                    return OperatorToken.minus();
                }
                case "*", "×" -> {
                    return OperatorToken.multiply();
                }
                // "/." is checked before plain division, so in "x/.5" the dot becomes part of a
                // replace-all operator and 5 is read as a separate number.
                case "/" -> {
                    if (hasMoreInput() && peekChar() == '@') {
                        nextChar();
                        return OperatorToken.map();
                    }
                    if (hasMoreInput() && peekChar() == '.') {
                        nextChar();
                        return OperatorToken.replaceAll();
                    }
                    return OperatorToken.divide();
                }
                case "÷" -> {
                    if (hasMoreInput() && peekChar() == 'R') {
                        nextChar();
                        return OperatorToken.integerDivide();
                    }
                    return OperatorToken.divide();
                }
                case "^", "\u02c6" -> {
                    return OperatorToken.power();
                }
                // A lone colon yields the same divide token as '/'; ":=" and ":>" are its only
                // two-character forms.
                case ":" -> {
                    if (hasMoreInput() && peekChar() == '=') {
                        nextChar();
                        return OperatorToken.assign();
                    }
                    if (hasMoreInput() && peekChar() == '>') {
                        nextChar();
                        return OperatorToken.replaceRule();
                    }
                    return OperatorToken.divide();
                }
                case "!" -> {
                    if (hasMoreInput() && peekChar() == '=') {
                        nextChar();
                        return FunctionToken.notEqual();
                    }
                    // When RpnConverter.isOperand accepts the previous token, '!' is postfix
                    // factorial, as in "5!"; otherwise it is prefix logical not.
                    if (RpnConverter.isOperand(lastParsed)) {
                        return OperatorToken.factorial();
                    }
                    return FunctionToken.not();
                }
                case "%" -> {
                    return OperatorToken.percent();
                }
                case "∠" -> {
                    return OperatorToken.angle();
                }
                case "|" -> {
                    if (hasMoreInput() && peekChar() == '|') {
                        nextChar();
                        return FunctionToken.or();
                    }
                    return ArithmeticToken.bitwiseOr();
                }
                case "&" -> {
                    if (hasMoreInput() && peekChar() == '&') {
                        nextChar();
                        return FunctionToken.and();
                    }
                    return ArithmeticToken.bitwiseAnd();
                }
                // "==" and "=" give the same token; the second '=' is just consumed.
                case "=" -> {
                    if (hasMoreInput() && peekChar() == '=') {
                        nextChar();
                    }
                    return FunctionToken.create();
                }
                // In decimal mode readNumber runs first, so a dot followed by digits, such as
                // ".5", is already a number; only other dots reach this case.
                case "." -> {
                    return OperatorToken.newDotOperator();
                }
                case "~" -> {
                    return ArithmeticToken.bitwiseNot();
                }
                case "<" -> {
                    if (hasMoreInput()) {
                        if (peekChar() == '=') {
                            nextChar();
                            return FunctionToken.lessOrEqual();
                        } else if (peekChar() == '<') {
                            nextChar();
                            return ArithmeticToken.shiftLeft();
                        }
                    }
                    return FunctionToken.less();
                }
                case ">" -> {
                    if (hasMoreInput()) {
                        if (peekChar() == '=') {
                            nextChar();
                            return FunctionToken.greaterOrEqual();
                        } else if (peekChar() == '>') {
                            nextChar();
                            return ArithmeticToken.shiftRight();
                        }
                    }
                    return FunctionToken.greater();
                }
                // "@@" gives apply; a single '@' gives the prefix form.
                case "@" -> {
                    if (hasMoreInput() && peekChar() == '@') {
                        nextChar();
                        return OperatorToken.apply();
                    }
                    return OperatorToken.applyPrefix();
                }
                case "∈" -> {
                    return OperatorToken.elementOf();
                }
                case "±" -> {
                    return OperatorToken.plusMinus();
                }
                case "¬" -> {
                    return FunctionToken.not();
                }
                case "→" -> {
                    return OperatorToken.rightArrow();
                }
                case "≥" -> {
                    return FunctionToken.greaterOrEqual();
                }
                case "≤" -> {
                    return FunctionToken.lessOrEqual();
                }
            }
        }
        return null;
    }

    /**
     * Reads exactly one token at the cursor; its caller checks first that input remains. Each try
     * that fails leaves the cursor where it was, so the fixed order of tries settles overlaps such
     * as digits against the dot operator, or hex letters against names.
     */
    private ExpressionList parseToken() {
        skipWhitespace();
        Token tok;
        tok = readNumber();
        if (tok != null) {
            return new ExpressionList(tok);
        }
        tok = readOperator();
        if (tok != null) {
            return new ExpressionList(tok);
        }
        StringToken str = readStringLiteral();
        if (str != null) {
            return new ExpressionList(str);
        }
        String name = readIdentifier();
        // Identifier resolution order: the exact words div and mod become operators; a following
        // '(' or '[' makes a function call; then constants, named symbols and statistic lists are
        // tried; any other name becomes a plain variable.
        if (name != null) {
            Token tk = resolveInfixWord(name);
            if (tk != null) {
                return new ExpressionList(tk);
            }
            // hasMoreInput skips whitespace, so "sin (x)" is still a function call.
            if (hasMoreInput() && (peekChar() == '(' || peekChar() == '[')) {
                return new ExpressionList(resolveFunction(name));
            }
            Constant c = resolveConstant(name);
            if (c != null) {
                return new ExpressionList(c);
            }
            BaseExpression sym = resolveSymbol(name);
            if (sym != null) {
                return new ExpressionList(sym);
            }
            var stat = resolveStatistic(name);
            if (stat != null) {
                return new ExpressionList(stat);
            }
            return new ExpressionList(VariableFactory.createVariable(name));
        } else {
            // The character cannot start a name, so it is consumed on its own and mapped directly.
            var c = nextChar();
            // Filter \\
            if (c == '\\') {
                do {
                    c = nextChar();
                } while (c == '\\');
            }
            switch (c) {
                case '(' -> {
                    return new ExpressionList(ComponentFactory.openParen());
                }
                case ')' -> {
                    return new ExpressionList(ComponentFactory.closeParen());
                }
                // plainBrackets selects the string-tagged bracket form; otherwise the boolean form
                // is used.
                case '[' -> {
                    if (plainBrackets) {
                        return new ExpressionList(ComponentFactory.openBracket("["));
                    } else {
                        return new ExpressionList(ComponentFactory.openBracket(true));
                    }
                }
                case ']' -> {
                    if (plainBrackets) {
                        return new ExpressionList(ComponentFactory.closeBracket("]"));
                    } else {
                        return new ExpressionList(ComponentFactory.closeBracket(true));
                    }
                }
                case '{' -> {
                    return new ExpressionList(ComponentFactory.openBrace());
                }
                case '}' -> {
                    return new ExpressionList(ComponentFactory.closeBrace());
                }
                case '\u276C' -> {
                    return ExpressionList.fromValue(ComponentFactory.openAngle());
                }
                case '\u276D' -> {
                    return ExpressionList.fromValue(ComponentFactory.closeAngle());
                }
                case '?' -> {
                    return ExpressionList.fromValue(BlockTokens.ofSymbol("?"));
                }
                case '#' -> {
                    return new ExpressionList(OperatorToken.slot());
                }
                case '\u03B8' -> {
                    return new ExpressionList(VariableFactory.createTheta());
                }
                case '\u03B5' -> {
                    return new ExpressionList(VariableFactory.createEpsilon());
                }
                case '\u2206' -> {
                    return new ExpressionList(VariableFactory.createDelta());
                }
                case '\u221A' -> {
                    return ExpressionList.fromValue(OperatorToken.squareRoot());
                }
                case '\u22C5' -> {
                    return ExpressionList.fromValue(OperatorToken.centerDot());
                }
                // Marks the start of a degree-minute-second value, so the next apostrophe and
                // double quote are read as minute and second marks.
                case '°' -> {
                    degreeSeen = true;
                    return new ExpressionList(TokenFactory.newDegree());
                }
                // With no degree sign pending, an apostrophe or right single quote is a prime, as
                // in f'(x).
                case '\'', '\u2019' -> {
                    if (degreeSeen) {
                        return new ExpressionList(TokenFactory.newMinute());
                    } else {
                        return new ExpressionList(OperatorToken.prime());
                    }
                }
                // Reached only while degreeSeen is true, because otherwise readStringLiteral has
                // already taken the quote as a string opener; clearing the flag lets later quotes
                // start strings again.
                case '"' -> {
                    degreeSeen = false;
                    return new ExpressionList(TokenFactory.newSecond());
                }
                case '\u03C0' -> {
                    return new ExpressionList(ConstantFactory.createPi());
                }
                case ',' -> {
                    return new ExpressionList(TokenFactory.newTermSeparator());
                }
                case ';' -> {
                    return new ExpressionList(TokenFactory.newSemicolon());
                }
                // Characters not covered above get one more lookup; any that are still unknown
                // stop tokenizing with PARSER_UNSUPPORTED_CHARACTER, which carries the character
                // under the key "char".
                default -> {
                    var sc = resolveSpecialChar(c);
                    if (sc == null) {
                        Map map = ErrorArgs.of("char", c);
                        throw new ParseException(
                                ParserErrorCode.PARSER_UNSUPPORTED_CHARACTER, map);
                    } else {
                        return sc;
                    }
                }
            }
        }
    }

    /**
     * Checked in exact case before function lookup, so "mod" and "div" are operators even when a
     * '(' follows, while "Mod" is resolved as an ordinary name.
     */
    private Token resolveInfixWord(String name) {
        switch (name) {
            case "div" -> {
                return OperatorToken.integerDivide();
            }
            case "mod" -> {
                return OperatorToken.mod();
            }
            default -> {
                return null;
            }
        }
    }

    /**
     * Reads a double-quoted string, returns its inner text and moves past the closing quote. It
     * returns null without consuming anything when the next character is not a quote or a degree
     * sign is pending. An unclosed string runs to the end of the input without error, and no
     * escapes are recognized. Each loop check calls hasMoreInput, which skips whitespace and
     * backslashes, so those characters never reach the content: "a b" yields ab.
     */
    private StringToken readStringLiteral() {
        if (degreeSeen) {
            return null;
        }
        if (peekChar() != '"') {
            return null;
        }
        var sb = new StringBuilder();
        nextChar();
        while (hasMoreInput() && peekChar() != '"') {
            sb.append(nextChar());
        }
        if (hasMoreInput()) {
            nextChar();
        }
        return new StringToken(sb.toString());
    }

    /**
     * Fallback for single characters: the infinity sign gives the infinity constant, U+2032 gives
     * the prime operator, and any other character yields null.
     */
    private ExpressionList resolveSpecialChar(char c) {
        return switch (c) {
            case '\u221E' -> ExpressionList.fromValue(ConstantFactory.createInfinity());
            case '\u2032' -> ExpressionList.fromValue(OperatorToken.prime());
            default -> null;
        };
    }

    /**
     * Maps a name to a special variable, a regression result variable or a random-real function,
     * or returns null. Most checks ignore case, but the symbolNames loop compares exactly, and z,
     * t and p always come back as lowercase variable names.
     */
    private BaseExpression resolveSymbol(String name) {
        // This runs only when no '(' or '[' follows, so a bare RandomReal gives this token, while
        // RandomReal(...) goes through resolveFunction instead.
        if (name.equalsIgnoreCase("RandomReal")) {
            return FunctionFactory.newRanReal();
        } else if (name.equalsIgnoreCase("Ran") && hasMoreInput() && peekChar() == '#') {
            nextChar();
            return FunctionFactory.newRanReal();
        }
        if (name.equalsIgnoreCase("theta")) {
            return VariableFactory.createTheta();
        } else if (name.equalsIgnoreCase("varepsilon")) {
            return VariableFactory.createEpsilon();
        } else if (name.equalsIgnoreCase("vardelta")) {
            return VariableFactory.createDelta();
        } else if (name.equalsIgnoreCase("Ans")) {
            return VariableFactory.createAns();
        }
        // Exact-case match against VariableFactory.symbolNames, tried before the case-insensitive
        // names below.
        for (var c : VariableFactory.symbolNames) {
            if (c.equals(name)) {
                return VariableFactory.createVariable(c);
            }
        }

        if (name.equalsIgnoreCase("z")) {
            return VariableFactory.createVariable("z");
        } else if (name.equalsIgnoreCase("t")) {
            return VariableFactory.createVariable("t");
        } else if (name.equalsIgnoreCase("p")) {
            return VariableFactory.createVariable("p");
        } else if (name.equalsIgnoreCase("FRatio")) {
            return RegressionVariables.fRatioVariable();
        } else if (name.equalsIgnoreCase("chi2")) {
            return RegressionVariables.chi2Variable();
        } else if (name.equalsIgnoreCase("cntrb")) {
            return RegressionVariables.cntrbVariable();
        } else if (name.equalsIgnoreCase("df")) {
            return RegressionVariables.df2Variable();
        } else if (name.equalsIgnoreCase("sProp")) {
            return RegressionVariables.propVariable();
        } else if (name.equalsIgnoreCase("sProp1")) {
            return RegressionVariables.prop1Variable();
        } else if (name.equalsIgnoreCase("sProp2")) {
            return RegressionVariables.prop2Variable();
        } else if (name.equalsIgnoreCase("stderr")) {
            return RegressionVariables.stderrVariable();
        } else if (name.equalsIgnoreCase("meanX")) {
            return RegressionVariables.meanXVariable();
        } else if (name.equalsIgnoreCase("meanX1")) {
            return RegressionVariables.meanX1Variable();
        } else if (name.equalsIgnoreCase("meanX2")) {
            return RegressionVariables.meanX2Variable();
        } else if (name.equalsIgnoreCase("Sx")) {
            return RegressionVariables.sxVariable();
        } else if (name.equalsIgnoreCase("Sx1")) {
            return RegressionVariables.sx1Variable();
        } else if (name.equalsIgnoreCase("Sx2")) {
            return RegressionVariables.sx2Variable();
        } else if (name.equalsIgnoreCase("Sxp")) {
            return RegressionVariables.sxpVariable();
        } else if (name.equalsIgnoreCase("nItems")) {
            return RegressionVariables.nItemsVariable();
        } else if (name.equalsIgnoreCase("n1")) {
            return RegressionVariables.n1Variable();
        } else if (name.equalsIgnoreCase("n2")) {
            return RegressionVariables.n2Variable();
        } else if (name.equalsIgnoreCase("regEq")) {
            return RegressionVariables.regEqVariable();
        } else if (name.equalsIgnoreCase("r2")) {
            return RegressionVariables.r2Variable();
        } else if (name.equalsIgnoreCase("factordf")) {
            return RegressionVariables.dfVariable();
        } else if (name.equalsIgnoreCase("factorss")) {
            return RegressionVariables.ssVariable();
        } else if (name.equalsIgnoreCase("factorms")) {
            return RegressionVariables.msVariable();
        } else if (name.equalsIgnoreCase("errordf")) {
            return RegressionVariables.errorDfVariable();
        } else if (name.equalsIgnoreCase("errorss")) {
            return RegressionVariables.errorSsVariable();
        } else if (name.equalsIgnoreCase("errorms")) {
            return RegressionVariables.errorMsVariable();
        } else if (name.equalsIgnoreCase("varXBar")) {
            return VariableFactory.createXBar();
        } else if (name.equalsIgnoreCase("varYBar")) {
            return VariableFactory.createYBar();
        } else if (name.equalsIgnoreCase("varblock")) {
            return VariableFactory.createBlock();
        }

        return null;
    }

    /**
     * Skipping whitespace moves position as a side effect; when this returns true, peekChar is in
     * range and sees a character that cannot be skipped.
     */
    private boolean hasMoreInput() {
        skipWhitespace();
        return position < normalizedText.length();
    }

    /**
     * Whitespace, backslash, the invisible function-application mark U+2061 and the zero-width
     * space U+200B are all ignored between tokens.
     */
    private static boolean isSkippable(Character character) {
        return (String.valueOf(character).isEmpty())
                || (Character.isWhitespace(character)
                        || character == '\n'
                        || character == '\r'
                        || character == '\\'
                        || character == '\u2061'
                        || character == '\u200B');
    }

    /**
     * Marks split points for tokenizeAndJoin; only semicolon tokens qualify.
     */
    private static boolean isStringNode(Token value) {
        return value instanceof TokenFactory.SemicolonToken;
    }

    /**
     * No bounds check; callers must first make sure position is below the text length, usually
     * through hasMoreInput.
     */
    private char peekChar() {
        return normalizedText.charAt(position);
    }

    /**
     * Returns the current character and advances the cursor; same precondition as peekChar.
     */
    private char nextChar() {
        return normalizedText.charAt(position++);
    }

    private void skipWhitespace() {
        while (position < normalizedText.length() && skipPredicate.test(peekChar())) {
            nextChar();
        }
    }

    /**
     * Public lookup of the named data lists resid, L1, L2 and L3 in any case; it returns null for
     * other names, so parseToken can fall back to a plain variable.
     */
    public MatrixToken resolveStatistic(String name) {
        if (name.equalsIgnoreCase("resid")) {
            return RegressionVariables.residVector();
        } else if (name.equalsIgnoreCase("L1")) {
            return RegressionVariables.l1Vector();
        } else if (name.equalsIgnoreCase("L2")) {
            return RegressionVariables.l2Vector();
        } else if (name.equalsIgnoreCase("L3")) {
            return RegressionVariables.l3Vector();
        }
        return null;
    }

    /**
     * Converts the input string into a list of tokens.
     *
     * @return An ExpressionList containing all tokens.
     */
    public ExpressionList tokenize() {
        return tokenizeAndJoin(true);
    }

    /**
     * Scans the whole normalized text into a flat list and records the last element of each token
     * list for the '!' decision. With join true, the list is cut at semicolon tokens, each
     * non-empty part goes through the infix converter, and the parts are rejoined with new
     * semicolons, so no leading or doubled semicolon appears. With join false the raw tokens are
     * returned.
     */
    public ExpressionList tokenizeAndJoin(boolean join) {
        if (Logger.loggingEnabled && traceEnabled) {
            Logger.logStdout("ExpressionLexer", "mInputString = " + normalizedText);
        }
        var rpn = new ExpressionList();
        while (hasMoreInput()) {
            final ExpressionList expressionList = parseToken();
            // Empty lists leave lastParsed unchanged.
            if (!expressionList.isEmpty()) {
                lastParsed = expressionList.last();
                rpn.addAll(expressionList);
            }
        }
        if (join) {
            // Convert each semicolon-separated part on its own and rejoin the parts
            var cs = ExpressionUtils.splitByPredicate(rpn, ExpressionLexer::isStringNode);
            var rpnx = new ExpressionList();
            for (var item : cs) {
                if (item.isEmpty()) {
                    continue;
                }
                // A separator is written only between converted parts, never before the first.
                if (rpnx.isNotEmpty()) {
                    rpnx.add(TokenFactory.newSemicolon());
                }
                rpnx.addAll(converter.ExpressionConverter.toInfix(item));
            }
            rpn = rpnx;
        }
        // When Logger.throwErrors is set, the result goes through a round-trip check whose
        // configuration records whether joining was done.
        if (Logger.throwErrors) {
            Map<String, Object> cfg = new HashMap<>();
            cfg.put("testDisplaying", join);
            ExpressionTestHelper.checkRoundTrip(rpn, cfg);
        }
        return rpn;
    }
}

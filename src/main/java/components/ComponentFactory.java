/*
 * Builds ExponentNode bracket tokens, either restored from saved attributes or made fresh from a
 * token type. newBracket decides the side from the type name through ExponentNode.getClosingType
 * and picks the symbol. The ExponentNode constructor then sets associativity and precedence for
 * that side. Almost every other method here funnels into newBracket, or into
 * openBracket/closeBracket with a symbol. So the many names are aliases over a few B_* pairs:
 * parentheses, the B_INT container, B_TERM cells, fraction, root, absolute value, superscript,
 * list and repeating-decimal brackets.
 */
package components;

import app.parser.tokens.TokenType;
import calc.token.Token;
import jsonmodel.AttributeMap;

/**
 * Creates the bracket tokens. Callers name a bracket by its role; each role is one B_* pair.
 */
public class ComponentFactory {

    /**
     * Restores a bracket token; null for a type that is not a bracket.
     */
    public static Token createComponent(TokenType type, AttributeMap json) {
        // Only a B_ type ending in _OPEN or _CLOSE gets a counterpart from these lookups; for
        // example, B_SQRT_OPEN maps to B_SQRT_CLOSE. A type that is neither yields null from both,
        // so the method returns null.
        if (ExponentNode.getClosingType(type) == null && ExponentNode.getOpeningType(type) == null) {
            return null;
        }
        // This path uses the map constructor, which only calls Token's, so the side-dependent
        // associativity and precedence setup is not run here.
        return new ExponentNode(json);
    }

    /**
     * A bracket of the given type, with the symbol of its kind.
     */
    public static ExponentNode newBracket(TokenType type) {
        // Opening if the type has a closing counterpart; B_FRACTION_CLOSE has none, so open is
        // false.
        boolean open = ExponentNode.getClosingType(type) != null;
        String symbol;
        // Only the list and absolute-value pairs have their own symbols; every other pair,
        // including fraction, root and superscript, is drawn as a parenthesis. For example,
        // B_ABS_CLOSE gives "|", B_SQRT_OPEN gives "(" and B_LIST_CLOSE gives "}".
        switch (type) {
            case B_LIST_OPEN: case B_LIST_CLOSE: symbol = open ? "{" : "}"; break;
            case B_ABS_OPEN: case B_ABS_CLOSE: symbol = "|"; break;
            default: symbol = open ? "(" : ")";
        }
        // The constructor makes an opening bracket PREFIX, and a closing one POSTFIX with
        // precedence 1.
        return new ExponentNode(symbol, type);
    }

    // Parentheses
    public static ExponentNode openParen() {
        return newBracket(TokenType.B_PARENTHESES_OPEN);
    }

    public static ExponentNode closeParen() {
        return newBracket(TokenType.B_PARENTHESES_CLOSE);
    }

    /**
     * Like the other aliases, each call returns a new token with the same type and symbol as
     * openParen or closeParen.
     */
    public static ExponentNode newOpenParen() {
        return openParen();
    }

    public static ExponentNode newCloseParen() {
        return closeParen();
    }

    public static ExponentNode createOpenParen() {
        return openParen();
    }

    public static ExponentNode createCloseParen() {
        return closeParen();
    }

    public static ExponentNode openBracket() {
        return openParen();
    }

    public static ExponentNode closeBracket() {
        return closeParen();
    }

    public static ExponentNode openGroup() {
        return openParen();
    }

    public static ExponentNode closeGroup() {
        return closeParen();
    }

    public static ExponentNode newGroupOpen() {
        return openParen();
    }

    public static ExponentNode newGroupClose() {
        return closeParen();
    }

    /**
     * A parenthesis written with another symbol, such as "[".
     */
    public static ExponentNode openBracket(String symbol) {
        // The type stays B_PARENTHESES whatever the symbol, so a bracket drawn as "[" still
        // matches any B_PARENTHESES_CLOSE in ExponentNode.matches.
        return new ExponentNode(symbol, TokenType.B_PARENTHESES_OPEN);
    }

    public static ExponentNode closeBracket(String symbol) {
        return new ExponentNode(symbol, TokenType.B_PARENTHESES_CLOSE);
    }

    /**
     * A square bracket typed while rewriting is off.
     */
    public static ExponentNode openBracket(boolean square) {
        // true gives "[" and "]", false gives "(" and ")"; the type is B_PARENTHESES either way.
        return openBracket(square ? "[" : "(");
    }

    public static ExponentNode closeBracket(boolean square) {
        return closeBracket(square ? "]" : ")");
    }

    public static ExponentNode openAngle() {
        // Same parenthesis type as openParen, with only the drawn symbol changed.
        return openBracket("\u276c");
    }

    public static ExponentNode closeAngle() {
        return closeBracket("\u276d");
    }

    public static ExponentNode createLangle() {
        return openAngle();
    }

    public static ExponentNode createRangle() {
        return closeAngle();
    }

    // Arguments of a function: the container after a function token
    public static ExponentNode newContainer() {
        // B_INT pair: newBracket draws both sides as parentheses, so only the type sets it apart
        // from a plain group.
        return newBracket(TokenType.B_INT_OPEN);
    }

    public static ExponentNode newCloseNode() {
        return newBracket(TokenType.B_INT_CLOSE);
    }

    /**
     * Matrix, conditional, piecewise, marker and list-argument starts all return this same B_INT
     * opening token.
     */
    public static ExponentNode matrixStart() {
        return newContainer();
    }

    public static ExponentNode matrixEnd() {
        return newCloseNode();
    }

    public static ExponentNode newMatrixHeader() {
        return newContainer();
    }

    public static ExponentNode newMatrixEnd() {
        return newCloseNode();
    }

    public static ExponentNode conditionalStart(boolean latex) {
        return newContainer();
    }

    public static ExponentNode conditionalEnd(boolean latex) {
        return newCloseNode();
    }

    public static ExponentNode newPiecewiseStart(boolean latex) {
        return newContainer();
    }

    public static ExponentNode newPiecewiseEnd(boolean latex) {
        return newCloseNode();
    }

    public static ExponentNode singleArgument() {
        return newContainer();
    }

    public static ExponentNode openMarker() {
        return newContainer();
    }

    public static ExponentNode closeMarker() {
        return newCloseNode();
    }

    public static ExponentNode namedSymbol() {
        return newCloseNode();
    }

    public static ExponentNode listArguments() {
        return newContainer();
    }

    public static ExponentNode closingBrace() {
        return newCloseNode();
    }

    // The argument list of a plain function call, f(a,b), is in parentheses.
    public static ExponentNode wrappedLn() {
        // These use the B_PARENTHESES pair, not the B_INT container above.
        return openParen();
    }

    public static ExponentNode endMarker() {
        return closeParen();
    }

    public static ExponentNode newListOpen() {
        return openParen();
    }

    public static ExponentNode newListClose() {
        return closeParen();
    }

    // Cells and parts of a structure
    public static ExponentNode newCellStart() {
        // B_TERM pair, shared by the cell, part and row methods below.
        return newBracket(TokenType.B_TERM_OPEN);
    }

    public static ExponentNode newCellEnd() {
        return newBracket(TokenType.B_TERM_CLOSE);
    }

    public static ExponentNode cellStart() {
        return newCellStart();
    }

    public static ExponentNode cellEnd() {
        return newCellEnd();
    }

    public static ExponentNode newPartStart(boolean latex) {
        return newCellStart();
    }

    public static ExponentNode newPartEnd(boolean latex) {
        return newCellEnd();
    }

    public static ExponentNode newRowStart() {
        return newCellStart();
    }

    public static ExponentNode newRowEnd() {
        return newCellEnd();
    }

    // Fraction, root, absolute value
    public static ExponentNode newScriptOpen() {
        return newBracket(TokenType.B_FRACTION_OPEN);
    }

    public static ExponentNode newScriptClose() {
        return newBracket(TokenType.B_FRACTION_CLOSE);
    }

    public static ExponentNode newRootOpen() {
        return newBracket(TokenType.B_SQRT_OPEN);
    }

    public static ExponentNode newRootClose() {
        return newBracket(TokenType.B_SQRT_CLOSE);
    }

    public static ExponentNode newAbsOpen() {
        // Both sides are drawn as "|", so only their types tell an opening bar from a closing one.
        return newBracket(TokenType.B_ABS_OPEN);
    }

    public static ExponentNode newAbsClose() {
        return newBracket(TokenType.B_ABS_CLOSE);
    }

    public static ExponentNode absClose() {
        return newAbsClose();
    }

    // Exponent after a power operator
    public static ExponentNode powerStart() {
        // Superscript pair; the args, power, exponent and wrapper names below return these same
        // tokens.
        return newBracket(TokenType.B_SUPERSCRIPT_OPEN);
    }

    public static ExponentNode powerEnd() {
        return newBracket(TokenType.B_SUPERSCRIPT_CLOSE);
    }

    public static ExponentNode newArgsOpen() {
        return powerStart();
    }

    public static ExponentNode newArgsClose() {
        return powerEnd();
    }

    public static ExponentNode newPower() {
        return powerStart();
    }

    public static ExponentNode newExponent() {
        return powerEnd();
    }

    public static ExponentNode newPowerComponent() {
        return powerStart();
    }

    public static ExponentNode newExponentNode() {
        return powerEnd();
    }

    public static ExponentNode wrapperStart() {
        return powerStart();
    }

    public static ExponentNode wrapperEnd() {
        return powerEnd();
    }

    // Lists in braces
    public static ExponentNode listStart() {
        return newBracket(TokenType.B_LIST_OPEN);
    }

    public static ExponentNode listEnd() {
        return newBracket(TokenType.B_LIST_CLOSE);
    }

    public static ExponentNode openBrace() {
        return listStart();
    }

    public static ExponentNode closeBrace() {
        return listEnd();
    }


    // Repeating decimal digits
    public static ExponentNode repeatingStart() {
        // Repeating-decimal pair, drawn as parentheses by newBracket; overlineStart and
        // overlineEnd are aliases.
        return newBracket(TokenType.B_REPEAT_DECIMAL_OPEN);
    }

    public static ExponentNode repeatingEnd() {
        return newBracket(TokenType.B_REPEAT_DECIMAL_CLOSE);
    }

    public static ExponentNode overlineStart() {
        return repeatingStart();
    }

    public static ExponentNode overlineEnd() {
        return repeatingEnd();
    }
}

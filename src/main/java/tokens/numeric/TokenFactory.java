/*
 * Creates numeric tokens. numericToken picks NumberToken or DigitToken from the "tokenClass" tag
 * that each of them writes in writeTo, and returns null otherwise so TokenParser.fromJson can move
 * on to its next factory. The remaining methods each return a new DigitToken for one input key,
 * using the same machine and display text and a matching TokenType.
 */
package tokens.numeric;

import app.parser.tokens.TokenType;

import calc.token.Token;

import jsonmodel.AttributeMap;

public class TokenFactory {
    public static Token numericToken(TokenType type, AttributeMap json) {
        String subtype = json.getString("tokenClass");
        // A map without the tag, or with any other tag, falls through to null.
        if (subtype != null){
            if (subtype.equals("number")){
                return new NumberToken(json);
            }
            if (subtype.equals("digit")){
                return new DigitToken(json);
            }
        }
        return null;
    }

    public static DigitToken decimalPoint() {
        // The separator uses the explicit display and machine form, both ".".
        return new DigitToken(".", ".", TokenType.DECIMAL_SEPARATOR);
    }

    public static DigitToken digit8(){
        // Each digit passes one string that serves as both display and machine text.
        return new DigitToken("8", TokenType.DIGIT_8);
    }

    public static DigitToken digit5() {
        return new DigitToken("5", TokenType.DIGIT_5);
    }

    public static DigitToken digit4() {
        return new DigitToken("4", TokenType.DIGIT_4);
    }

    public static DigitToken digit9() {
        return new DigitToken("9", TokenType.DIGIT_9);
    }

    public static DigitToken digit1() {
        return new DigitToken("1", TokenType.DIGIT_1);
    }

    public static DigitToken digit7() {
        return new DigitToken("7", TokenType.DIGIT_7);
    }

    public static DigitToken digit6() {
        return new DigitToken("6", TokenType.DIGIT_6);
    }

    public static DigitToken digit3() {
        return new DigitToken("3", TokenType.DIGIT_3);
    }

    public static DigitToken digit2() {
        return new DigitToken("2", TokenType.DIGIT_2);
    }

    public static DigitToken digit0() {
        return new DigitToken("0", TokenType.DIGIT_0);
    }
}

/*
 * A single typed input character, a digit or the decimal separator, that reports itself as a digit
 * and round-trips through attribute maps under tokenClass "digit", the tag
 * TokenFactory.numericToken dispatches on.
 */
package tokens.numeric;

import app.parser.tokens.TokenType;

import calc.token.Token;

import jsonmodel.AttributeMap;

public class DigitToken extends Token {

    private final String machineDigit;

    DigitToken(String machineDigit, TokenType type){
        // Display text and machine text are the same string in this form.
        this(machineDigit, machineDigit, type);
    }

    @Override
    public boolean isDigit() {
        return true;
    }

    @Override
    public String getDisplayName() {
        // Shows the machine text, not the display string given to the base class.
        return machineDigit;
    }

    @Override
    public void writeTo(AttributeMap json) {
        super.writeTo(json);
        json.put("machineDigit", machineDigit);
        json.put("tokenClass", "digit");
    }

    DigitToken(String displayValue, String machineValue, TokenType type) {
        super(displayValue, type);
        this.machineDigit = machineValue;
        // Same precedence as NumberToken.
        this.precedence = 290;
    }

    DigitToken(AttributeMap json) {
        super(json);
        // Fails before reading when the key is absent, so machineDigit is never left unassigned.
        json.require("machineDigit");
        machineDigit=json.getString("machineDigit");
    }
}

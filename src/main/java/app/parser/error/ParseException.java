/*
 * Base parse error that carries a ParserErrorCode, the tokens concerned, optional message
 * parameters and an optional expression list. Every constructor chains into the three-argument
 * (code, params, operands) one, which sets expression to null. Only the (code, expressions, token)
 * constructor fills expression in afterwards. getMessage is not stored; it is formatted anew on
 * each call with the default locale.
 */
package app.parser.error;

import java.util.Locale;
import java.util.Map;

import app.error2.BaseCalcException;
import app.error2.MessageFormatter;
import app.expr.ExpressionList;
import calc.token.Token;

public class ParseException extends BaseCalcException {

    private final ParserErrorCode errorCode;
    private final Token[] operands;
    private ExpressionList expression;
    private Map<String, Object> params;

    public ParseException(ParserErrorCode errorCode) {
        // Single-code errors get an empty token array rather than null.
        this(errorCode, new Token[0]);
    }

    public ParserErrorCode getErrorCode() {
        return errorCode;
    }

    public Map<String, Object> getParams() {
        return params;
    }


    @Override
    public String getMessage() {
        return MessageFormatter.format(this, Locale.getDefault());
    }

    public ParseException(ParserErrorCode errorCode, Token[] operands) {
        this(errorCode, null, operands);
    }

    /**
     * params is set after the chained call, so the operands array here is empty.
     */
    public ParseException(ParserErrorCode errorCode, Map<String, Object> params) {
        this(errorCode);
        this.params = params;
    }

    public ParseException(ParserErrorCode errorCode, ExpressionList expressions, Token operand) {
        // Chains through the Token[] constructor first, because that path resets expression to
        // null before the line below assigns it.
        this(errorCode, new Token[]{operand});
        expression = expressions;
    }

    public ParseException(ParserErrorCode errorCode, Token operand) {
        // The null is matched to the Map parameter because the third argument is a Token[], so
        // params stays null.
        this(errorCode, null, new Token[]{operand});
    }

    public ParseException(ParserErrorCode errorCode, Map<String, Object> params, Token operand) {
        this(errorCode, params, new Token[]{operand});
    }

    public ParseException(ParserErrorCode errorCode, Map<String, Object> params, Token[] operands) {
        this.errorCode = errorCode;
        this.operands = operands;
        this.expression = null;
        this.params = params;
    }
}

/*
 * A TextBox subclass that only forwards the context and token to TextBox's token constructor.
 */
package app.expr.tree;

import rendering.EvalContext;
import calc.token.Token;

public class PlainTextBox extends TextBox {
    public PlainTextBox(EvalContext context, Token token) {
        super(context, token);
    }
}

/*
 * A leaf box that shows a string as one ElementKind, TEXT unless changed with setType. The text
 * comes from setText, or from a token in the second constructor, which formats numbers through
 * BoxListBuilder and uses the symbol of any other token; that token is kept as the model. The size
 * bounds default to 0 and Integer.MAX_VALUE.
 */
package app.expr.tree;

import app.graphics.Defaults;
import app.graphics.FloatRect;
import app.graphics.Toolkit;
import math.layout.BoxListBuilder;
import tokens.numeric.NumberToken;
import rendering.EvalContext;
import calc.token.Token;

public class TextBox extends Box {
    private int minWidth, minHeight, maxWidth, maxHeight;
    private final Toolkit paint = Defaults.defaultToolkit;

    private final FloatRect textBounds = new FloatRect();
    private final FloatRect symbolBounds = new FloatRect();

    private int spacing2;

    private boolean bordered;

    /**
     * Stays empty when no token or a null token is given and setText is never called.
     */
    private String text = "";

    private ElementKind type;

    private Token model;

    public Token getModel() {
        return model;
    }

    public TextBox(EvalContext context) {
        super(context);
        type = ElementKind.TEXT;
        maxWidth = Integer.MAX_VALUE;
        minWidth = 0;
        maxHeight = Integer.MAX_VALUE;
        minHeight = 0;

        bordered = false;
    }

    public final void setType(ElementKind type) {
        this.type = type;
    }

    public void setBordered(boolean bordered) {
        this.bordered = bordered;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // The model and its type are appended only when a model is present.
        return super.toString() + " type=" + type + " text=" + text + (model != null ? (" " + model + " " + model.getType()) : (""));
    }

    /**
     * Constructor that sets token corresponding to text.
     * Numbers are formatted, other tokens show their symbol.
     * For null tokens use constructor
     * {@link #TextBox(rendering.EvalContext)}
     *
     * @param model   Model that corresponds to that text
     */
    public TextBox(EvalContext context, Token model) {
        super(context);
        this.type = ElementKind.TEXT;
        maxWidth = Integer.MAX_VALUE;
        minWidth = 0;
        maxHeight = Integer.MAX_VALUE;
        minHeight = 0;
        bordered = false;
        this.model = model;
        // A null model leaves the text empty and the model null, the same as the context-only
        // constructor.
        if (model != null) {
            if (model instanceof NumberToken) {
                this.text = BoxListBuilder.formatNumber((NumberToken) model, context);
            } else {
                this.text = model.getSymbol();
            }
        }
        // setType is final, so this call only reassigns the TEXT value set above.
        setType(type);
    }

    /**
     * Kinds of element drawn by a text box; {@link #TEXT} is the default.
     */
    public enum ElementKind {
        EMPTY, TEXT, LEFT_PARENTHESES, LEFT_SQR_BRACKET, LEFT_CURLY_BRACE, RIGHT_CURLY_BRACE, RIGHT_PARENTHESES, RIGHT_SQR_BRACKET, PLUS, MINUS, MULTIPLY, DOT, SLASH, HORIZONTAL_LINE, VERTICAL_LINE, HAFT_SPACE, SUMMATION, PRODUCT, RIGHT_ARROW, SLASH_DOT, EMPTY_BLOCK, FILL_BLOCK, BLOCK_AND_TEXT, INTEGRAL, NULL_SIGN,
    }
}

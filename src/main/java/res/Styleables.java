package res;

import com.soltavik.calculator.free.R;

/**
 * Attribute arrays of the calculator screen's custom views.
 */
public final class Styleables {
    /**
     * Index 0 is the formula's text size (dimension), 1 its colour, 2 the initial LaTeX.
     */
    public static final int[] MathInputView = R.styleable.MathInputView;
}

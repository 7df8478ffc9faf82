package attrs;

import com.soltavik.calculator.free.R;

/**
 * Attribute arrays of the calculator's custom views.
 */
public final class CalculatorStyleable {
    /**
     * Index 0 is the stroke width (dimension), index 1 the shape (enum 0..3).
     */
    public static final int[] SymbolView = R.styleable.SymbolView;
}

package rendering;

import android.content.Context;
import app.expr.ExpressionList;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings shared by every box of one layout: the number format, the variables whose values may be
 * shown, dimensions and text properties. The number format is one object under three getter names.
 */
public class EvalContext {

    public enum Key {
        HOR_TEXT_PADDING
    }

    public enum Property {
        TEXT_SIZE, STROKE_WIDTH
    }

    public enum Weight {
        NORMAL
    }

    private final Context context;

    private final SymbolFormat numberSettings = new SymbolFormat(".", null, null);

    private final Map<String, ExpressionList> variables = new HashMap<>();

    private final float[] propertyValues = new float[Property.values().length];

    /**
     * A null context is allowed; dimensions then fall back to the given defaults.
     */
    public EvalContext(Context context) {
        this.context = context;
    }

    public SymbolFormat getNumberFormat() {
        return numberSettings;
    }

    public SymbolFormat getNumberSettings() {
        return numberSettings;
    }

    public SymbolFormat getBaseline() {
        return numberSettings;
    }

    public Map<String, ExpressionList> getVariables() {
        return variables;
    }

    /**
     * No dimension resources exist, so the default is returned with or without a context.
     */
    public int getDimension(Key key, int defaultValue) {
        return defaultValue;
    }

    public float[] getPropertyValues() {
        return propertyValues;
    }
}

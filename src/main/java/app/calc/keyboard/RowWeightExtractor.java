package app.calc.keyboard;

import java.util.function.ToDoubleFunction;

// Maps a keyboard row to its weight
public final class RowWeightExtractor implements ToDoubleFunction {
    @Override
    public final double applyAsDouble(Object item) {
        KeyboardLayout.KeyRow row = (KeyboardLayout.KeyRow) item;
        return (double) row.getWeight();
    }
}

package app.calc.keyboard;

import java.util.function.ToDoubleFunction;

// Maps a keyboard button to its weight
public final class KeyWeightExtractor implements ToDoubleFunction {
    @Override
    public final double applyAsDouble(Object item) {
        KeyboardButton key = (KeyboardButton) item;
        return key.getWeight();
    }
}

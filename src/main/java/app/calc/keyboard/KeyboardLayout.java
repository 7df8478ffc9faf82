/*
 * Holds the ordered rows of a keyboard, each with its keys and a row weight, and sums those
 * weights through the two extractor classes.
 */
package app.calc.keyboard;

import java.util.List;

/**
 * Represents a keyboard layout
 */
public class KeyboardLayout {
    private final List<KeyRow> rows;

    public KeyboardLayout(List<KeyRow> rows) {
        this.rows = rows;
    }

    public List<KeyRow> getRows() {
        return rows;
    }

    public float getTotalWeight() {
        // Sum of the row weights: DefaultKeyboard's four 0.8 rows and four 1.0 rows give about
        // 7.2.
        return (float) this.rows.stream().mapToDouble(new RowWeightExtractor()).sum();
    }

    public static class KeyRow {
        private final List<KeyboardButton> keys;
        private final float weight;

        public KeyRow(List<KeyboardButton> keys, float weight) {
            // Keeps the list reference, so keys added to the list afterwards still belong to the
            // row.
            this.keys = keys;
            this.weight = weight;
        }

        public List<KeyboardButton> getKeys() {
            return keys;
        }

        public float getTotalKeyWeight() {
            return (float) keys.stream().mapToDouble(new KeyWeightExtractor()).sum();
        }

        public float getWeight() {
            return weight;
        }
    }
}

/*
 * Models one key as a map from keyboard layer to KeyInfo, plus a group, an optional index and a
 * width weight. Each KeyInfo either inserts text or triggers a KeyAction, and carries a label or a
 * drawable position. KeyboardButtonBuilder assembles the buttons, and KeyboardLayout sums their
 * weights.
 */
package app.calc.keyboard;

import java.util.Map;

import export.ExportContent;

/**
 * Represents a key on the keyboard
 */
public class KeyboardButton {
    private final Map<Layer, KeyInfo> bindings;
    private final KeyGroup group;

    private Integer index;
    /**
     * Fixed at 1 by the constructor and given no setter, so a row's total key weight equals its
     * key count.
     */
    private float weight; // width of the button

    public KeyboardButton(KeyGroup group, Map<Layer, KeyInfo> bindings) {
        this.group = group;
        this.bindings = bindings;
        this.weight = 1;
    }

    public KeyInfo getAction(Layer layer) {
        // Returns null for a layer that has no binding.
        return bindings.get(layer);
    }

    public Map<Layer, KeyInfo> getBindings() {
        return bindings;
    }

    public KeyGroup getGroup() {
        return group;
    }

    public Integer getIndex() {
        return index;
    }

    public float getWeight() {
        return weight;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }


    public static class KeyInfo {
        private KeyAction action;
        private Integer position;
        private Integer secondaryPosition;
        /**
         * The default label, with format NULL and empty text, is kept only by the int position
         * constructor.
         */
        private ExportContent label = new ExportContent(ExportContent.ExportFormat.NULL, "");
        private CharSequence text;

        //used for normal key, which insert a text when clicked
        public KeyInfo(ExportContent label, CharSequence text) {
            this.label = label;
            this.text = text;
        }

        //Used for special key: the enter, delete, arrows
        public KeyInfo(ExportContent label, KeyAction action) {
            this.action = action;
            this.label = label;
        }

        /**
         * Wraps the string as a LATEX label; passing a String as the first argument picks this
         * overload over the ExportContent one.
         */
        public KeyInfo(String latexLabel, CharSequence text) {
            this.label = new ExportContent(ExportContent.ExportFormat.LATEX, latexLabel);
            this.text = text;
        }

        /**
         * Sets position and action, but leaves text null and the label at its default.
         */
        public KeyInfo(int position, KeyAction action) {
            this.action = action;
            this.position = position;
        }

        public KeyAction getAction() {
            return action;
        }

        public Integer getPosition() {
            return position;
        }

        public ExportContent getLabel() {
            return label;
        }

        public CharSequence getText() {
            return text;
        }

        public Integer getSecondaryPosition() {
            return secondaryPosition;
        }

        /**
         * Set by KeyboardButtonBuilder.bindWithIndex.
         */
        public void setSecondaryPosition(Integer secondaryPosition) {
            this.secondaryPosition = secondaryPosition;
        }
    }



    public enum Layer {
        Main(5),
        Shift(4),
        Alpha(3),
        Ext1(2),
        Ext2(1);

        private final Integer value;

        Layer(Integer value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }
    }

}

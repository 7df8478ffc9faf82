/*
 * Holds a fixed engine choice and a replaceable number writer. A new writer uses "." as the
 * decimal separator and a bold E as the exponent symbol.
 */
package app.latex2;

import rendering.NumberFormatSettings;

public class Settings {

    /**
     * A single static instance. Because setWriter and the writer itself are mutable, changes made
     * through DEFAULT are seen by every caller that uses it.
     */
    public static final Settings DEFAULT = new Settings(MathEngine.STANDARD);

    private final MathEngine engine;

    private NumberFormatSettings writer;

    public Settings(MathEngine engine) {
        this.engine = engine;

        this.writer = new NumberFormatSettings(".", null, null);
        this.writer.setExponentSymbol("\\textbf{E}");
    }

    public MathEngine getEngine() {
        return this.engine;
    }

    public NumberFormatSettings getWriter() {
        return this.writer;
    }

    public void setWriter(NumberFormatSettings writer) {
        this.writer = writer;
    }
}

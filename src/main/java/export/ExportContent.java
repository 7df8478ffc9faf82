package export;

import java.io.Serializable;

/**
 * A piece of text together with the format it is written in, e.g. a LaTeX input or a plain-text
 * result. getText, getData and getContent are the names the callers use for the same text.
 */
public class ExportContent implements Serializable {

    public enum ExportFormat {
        NULL("None"),
        TEXT_PLAIN("Plain text"),
        LATEX("LaTeX"),
        HTML("HTML"),
        TEXT_APPLICATION_EVRITRO("Evritro"),
        FACTOR_DIAGRAM("Factor diagram");

        private final String name;

        ExportFormat(String name) {
            this.name = name;
        }

        /** The name shown to the user, e.g. in "Copy as LaTeX" and as the clipboard label. */
        public String getName() {
            return name;
        }
    }

    private final ExportFormat format;
    private final String text;

    public ExportContent(ExportFormat format, CharSequence text) {
        this.format = format;
        this.text = text == null ? null : text.toString();
    }

    /** The format by its constant name, as {@link ExportFormat#name()} stored it. */
    public ExportContent(String formatName, String text) {
        this(ExportFormat.valueOf(formatName), text);
    }

    public static ExportContent fromText(String text) {
        return new ExportContent(ExportFormat.TEXT_PLAIN, text);
    }

    public static ExportContent fromLatex(String latex) {
        return new ExportContent(ExportFormat.LATEX, latex);
    }

    public static ExportContent fromHtml(String html) {
        return new ExportContent(ExportFormat.HTML, html);
    }

    public ExportFormat getFormat() {
        return format;
    }

    public String getText() {
        return text;
    }

    public String getData() {
        return text;
    }

    public String getContent() {
        return text;
    }

    @Override
    public String toString() {
        return format + ": " + text;
    }
}

package result;

import export.ExportContent;

/**
 * One entry of the wizard's result list: the expression that was run, its result as text, and the
 * data shown for the entry's format (LaTeX source, the number of a factor diagram, ...).
 */
public class ResultItem {
    private final String title;
    private final String text;
    private final ExportContent.ExportFormat format;
    private final String data;
    private String message;

    public ResultItem(String title, String text, ExportContent.ExportFormat format, String data) {
        this.title = title;
        this.text = text;
        this.format = format;
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public ExportContent.ExportFormat getFormat() {
        return format;
    }

    public String getData() {
        return data;
    }

    /** A note shown under the entry, e.g. why it could not be formatted; null for none. */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

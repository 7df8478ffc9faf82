package document;

import java.io.Serializable;

/**
 * A help page in Markdown, travelling in an Intent to the screen that shows it.
 */
public class Document implements Serializable {
    private final String title;
    private final String markdown;

    public Document(String title, String markdown) {
        this.title = title;
        this.markdown = markdown;
    }

    public String getTitle() {
        return title;
    }

    public String getMarkdown() {
        return markdown;
    }
}

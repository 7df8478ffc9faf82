/*
 * Holds one immutable history record: an input and a result ExportContent, a creation time in
 * milliseconds since the epoch, and an id that stays null until the entry is loaded from the
 * database.
 */
package calc.history;

import java.io.Serializable;
import java.util.Date;

import export.ExportContent;

public class HistoryEntry implements Serializable {
    private final long creationTime;
    private final ExportContent input;
    private final Integer id;
    private final ExportContent result;

    public HistoryEntry(ExportContent input, ExportContent result) {
        // Stamps the entry with the current time.
        this(input, result, new Date().getTime());
    }

    public Integer getId() {
        return id;
    }

    public ExportContent getInput() {
        return input;
    }

    public ExportContent getResult() {
        return result;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public HistoryEntry(ExportContent input, ExportContent result, long creationTime) {
        // A null id makes HistoryDatabase.deleteEntry return -1 without touching the table.
        id = null;
        this.input = input;
        this.result = result;
        this.creationTime = creationTime;
    }

    public HistoryEntry(Integer id, ExportContent input, ExportContent result, long creationTime) {
        this.id = id;
        this.input = input;
        this.result = result;
        this.creationTime = creationTime;
    }
}

package app.calculator.ui;

import export.ExportContent;

import java.util.List;
import java.util.function.Consumer;

/**
 * Provides content that can be exported in several formats.
 */
public interface ExportSource {
    /**
     * Null means no preview; ExportMenu then shows the item without text but still copies through
     * provideContent.
     */
    default ExportContent getContent(ExportContent.ExportFormat format) {
        return null;
    }

    void provideContent(ExportContent.ExportFormat format, Consumer<ExportContent> consumer);

    List<ExportContent.ExportFormat> getExportFormats();
}

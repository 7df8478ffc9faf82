// Stand-in for the app's native LaTeX renderer view: shows the LaTeX source as text and offers it for copying.
package com.soltavik.ncalc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import app.calculator.ui.ExportSource;
import export.ExportContent;

public class NativeLatexView extends TextView implements ExportSource {
    public NativeLatexView(Context context) {
        super(context);
    }

    public NativeLatexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLatex(String latex) {
        setText(latex);
    }

    /** In sp. */
    public void setFontSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @Override
    public ExportContent getContent(ExportContent.ExportFormat format) {
        return new ExportContent(ExportContent.ExportFormat.LATEX, getText());
    }

    @Override
    public void provideContent(ExportContent.ExportFormat format, Consumer<ExportContent> consumer) {
        consumer.accept(getContent(format));
    }

    @Override
    public List<ExportContent.ExportFormat> getExportFormats() {
        return Collections.singletonList(ExportContent.ExportFormat.LATEX);
    }
}

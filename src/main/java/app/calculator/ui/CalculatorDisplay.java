/*
 * Contract for the calculator screen: input edits and cursor moves, showing a Result or plain text
 * as output, toggling progress, and moving the input in and out as ExportContent, read back
 * through a callback.
 */
package app.calculator.ui;

import evaluation.Result;

import export.ExportContent;

import java.util.function.Consumer;

public interface CalculatorDisplay {
    void deleteBackward();

    void setPlainResult(String s);

    void insertText(String s);

    void setExpression(Result out);

    void moveCursorDown();

    void hideProgress();

    void clearSelection();

    void clear();

    void setKeyListener(KeyCommandListener listener);

    void requestInputFocus();

    void moveToNextPlaceholder();

    void showProgress();

    void setInput(ExportContent exportContent);

    void provideInput(Consumer<ExportContent> consumer);

    void moveCursorUp();

    void moveCursorLeft();

    void moveCursorRight();
}

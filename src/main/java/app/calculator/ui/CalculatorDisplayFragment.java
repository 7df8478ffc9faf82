/*
 * Android fragment that implements the calculator display with a math input view, a main output
 * view, an extra output for a simplified result, a details button and a progress bar.
 * onViewCreated looks up the views, wires the long-press export and paste menus, restores the
 * input and applies font sizes. Input edits go through methods that also call keepInput, which
 * asynchronously caches the input's LaTeX so onSaveInstanceState can write it synchronously. On
 * pause the input is persisted to AppSettings under the same key that the arguments and saved
 * state use, and restoreInput reads those three sources in turn. setExpression stores the Result
 * that the output menu and details button later read.
 */
package app.calculator.ui;

import evaluation.Result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.soltavik.calculator.free.R;
import com.soltavik.ncalc.calculator.view.MathInputView;
import com.soltavik.ncalc.symjatalk.EvritroTalkActivity;
import com.soltavik.ncalc.view.NativeLatexView;

import settings.AppSettings;
import editor.commands.EditorCommand;
import engine.MathIO;
import utils.ViewUtils;
import clipboard.ClipboardUtils;
import menu.MenuItem;
import export.ExportContent;
import analytics.Analytics;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class CalculatorDisplayFragment extends Fragment implements CalculatorDisplay {
    /**
     * One key for three stores: the newInstance argument, the saved instance state, and the
     * AppSettings entry written in onPause and read back in restoreInput.
     */
    private static final String ARG_INPUT = "DisplayFragment.input";

    /**
     * Created in onViewCreated; applyDisplaySettings and setExpression read it, so they need the
     * view to have been created first.
     */
    private AppSettings settings;

    /**
     * sharedInput may be null; restoreInput then skips the argument and falls back to the input
     * stored in AppSettings.
     */
    public static CalculatorDisplayFragment newInstance(String sharedInput) {

        Bundle args = new Bundle();
        args.putString(ARG_INPUT, sharedInput);

        CalculatorDisplayFragment fragment = new CalculatorDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Last Result passed to setExpression, or null; showDetails and showOutputMenu only offer its
     * content when it is non-null.
     */
    private Result expression;

    /**
     * Wraps LaTeX reported by the input view as LATEX content for provideInput callers.
     */
    private static void wrapLatex(Consumer consumer, String input) {
        consumer.accept(new ExportContent(ExportContent.ExportFormat.LATEX, input));
    }

    /**
     * Stores only the text, not the format, so restoreInput later reads it back as LaTeX.
     */
    private static void saveInput(AppSettings settings, ExportContent exportContent) {

        settings.putString(ARG_INPUT, exportContent.getText());
    }

    /**
     * The saved state is written at once, but the page answers later, so the input is fetched
     * after each edit and kept for it.
     */
    private void keepInput() {
        inputView.fetchLatex(latex -> keptInput = latex);
    }

    private MathInputView inputView;
    /**
     * Null until setLatexInput or an edit triggers keepInput and the input view answers.
     */
    private String keptInput;
    private NativeLatexView outputView;
    private NativeLatexView extraOutputView;
    private View detailsButton;
    private KeyCommandListener keyListener;
    private ProgressBar progressBar;

    /**
     * Interceptor for the paste menu: it claims only the paste item, and returning false lets
     * ExportMenu handle the input's copy items.
     */
    private boolean onPasteSelected(MenuItem menuItem) {
        if (menuItem.getId() == R.id.action_paste) {
            pasteFromClipboard();
            return true;
        }
        return false;
    }

    /**
     * The paste item previews the current clipboard text, and the input view itself is the
     * ExportSource for the copy items. Returning false means the long press is not reported as
     * consumed.
     */
    private boolean showPasteMenu(View anchorView) {
        MenuItem menuItem = new MenuItem(R.id.action_paste,
                getString(R.string.paste), ClipboardUtils.getClipboardText(requireContext()));
        menuItem.setIcon(R.drawable.baseline_content_paste_24);
        ExportMenu.showExportMenuWithItems(requireActivity(),
                anchorView, inputView, Collections.singletonList(menuItem),
                this::onPasteSelected
        );
        return false;
    }

    /**
     * extraOutputView serves as its own ExportSource; returning true consumes the long press.
     */
    private boolean showExtraOutputMenu(View view) {
        ExportMenu.showExportMenu(requireActivity(), view, extraOutputView);
        return true;
    }

    /**
     * Does nothing before a non-null setExpression; otherwise sends the expression's elements as
     * formatted plain text to EvritroTalkActivity.
     */
    private void showDetails(View v) {
        if (expression != null) {
            Analytics.logEvent(Analytics.AnalyticsEvent.openExpressionDetails);
            EvritroTalkActivity.launch(this, new ExportContent(ExportContent.ExportFormat.TEXT_PLAIN,
                    MathIO.toFormattedString(expression.getElements())));
        }
    }

    /**
     * Focus listener that hides the system keyboard whenever the input gains focus, paired with
     * setShowSoftInputOnFocus(false) in restoreInput so only the app's own keyboard is used.
     */
    private static void hideSoftKeyboard(View view, boolean hasFocus) {
        if (hasFocus) {
            ViewUtils.hideSoftKeyboard(view.getContext(), view);
        }
    }

    /**
     * Null clipboard text is ignored; otherwise the text goes through insertText, so keptInput is
     * refreshed too.
     */
    private void pasteFromClipboard() {
        CharSequence clipboard = ClipboardUtils.getClipboardText(requireContext());
        if (clipboard != null) {
            insertText(clipboard.toString());
        }
    }

    /**
     * Input source priority: saved instance state, then the shared-text argument, then the value
     * saved to AppSettings on the last pause.
     */
    private void restoreInput(Bundle savedInstanceState) {
        inputView.setShowSoftInputOnFocus(false);
        inputView.setOnFocusChangeListener(CalculatorDisplayFragment::hideSoftKeyboard);
        inputView.requestFocus();

        if (savedInstanceState != null && savedInstanceState.containsKey(ARG_INPUT)) {
            String input = savedInstanceState.getString(ARG_INPUT);
            // Only this branch goes through setLatexInput, so only it fills keptInput right away.
            setLatexInput(input);
        } else {
            if (getArguments() != null && getArguments().getString(ARG_INPUT) != null) {
                String input = getArguments().getString(ARG_INPUT);
                inputView.setLatex(input);
            } else {
                // Reads the entry that saveInput wrote in onPause.
                AppSettings preferences = new AppSettings(getContext());
                String input = preferences.getString(ARG_INPUT);
                inputView.setLatex(input);
            }
        }
    }

    /**
     * Both texts are taken once, at long-press time; the menu copies that snapshot even if the
     * result changes while it is open. Evritro text is evaluated with null settings, unlike
     * setExpression.
     */
    private boolean showOutputMenu(View v) {
        final ExportContent latex = new ExportContent(ExportContent.ExportFormat.LATEX, outputView.getText());
        final ExportContent evritro;
        if (expression != null) {
            String text = MathIO.toFormattedString(expression.evaluate(null));
            evritro = new ExportContent(ExportContent.ExportFormat.TEXT_APPLICATION_EVRITRO, text);
        } else {
            evritro = null;
        }
        ExportMenu.showExportMenu(requireActivity(), v,
                new ExportSource() {
                    @Override
                    public List<ExportContent.ExportFormat> getExportFormats() {
                        // Evritro is offered only with a current expression, so provideContent never
                        // hands out a null evritro.
                        if (evritro == null) {
                            return Collections.singletonList(ExportContent.ExportFormat.LATEX);
                        }
                        return Arrays.asList(
                                ExportContent.ExportFormat.TEXT_APPLICATION_EVRITRO,
                                ExportContent.ExportFormat.LATEX
                        );
                    }

                    @Override
                    public ExportContent getContent(ExportContent.ExportFormat format) {
                        if (format == ExportContent.ExportFormat.LATEX) {
                            return latex;
                        }
                        if (format == ExportContent.ExportFormat.TEXT_APPLICATION_EVRITRO) {
                            return evritro;
                        }
                        return null;
                    }

                    @Override
                    public void provideContent(ExportContent.ExportFormat format, Consumer<ExportContent> consumer) {
                        // Formats other than the two handled cases leave the consumer uncalled.
                        switch (format) {
                            case LATEX:
                                consumer.accept(latex);
                                break;
                            case TEXT_APPLICATION_EVRITRO:
                                consumer.accept(evritro);
                                break;
                        }
                    }
                });
        return true;
    }

    /**
     * Input size is stored in sp and converted to pixels, while the output views take the stored
     * value as is. Called on view creation and on every resume, so changed settings show up.
     */
    private void applyDisplaySettings() {
        // apply font sizes
        inputView.setTextSize(ViewUtils.spToPx(getContext(), settings.getInputFontSize()));
        outputView.setFontSize(settings.getOutputFontSize());
        extraOutputView.setFontSize(settings.getOutputFontSize());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before applyDisplaySettings below, which reads it.
        settings = new AppSettings(getContext());

        inputView = view.findViewById(R.id.input_view);
        inputView.setOnLongClickListener(this::showPasteMenu);
        outputView = view.findViewById(R.id.output_view);
        outputView.setOnLongClickListener(this::showOutputMenu);
        extraOutputView = view.findViewById(R.id.extra_output_view);
        extraOutputView.setOnLongClickListener(this::showExtraOutputMenu);
        detailsButton = view.findViewById(R.id.btn_more_details);
        progressBar = view.findViewById(R.id.progress_bar);
        // Hidden until showProgress is called.
        progressBar.setVisibility(View.GONE);

        // Runs after inputView is found; it also focuses the input and turns off the system
        // keyboard for it.
        restoreInput(savedInstanceState);
        applyDisplaySettings();

        detailsButton.setOnClickListener(this::showDetails);
    }

    @Override
    public void deleteBackward() {
        inputView.deleteBackward();
        // Each edit of the input is followed by keepInput so the cached LaTeX tracks it.
        keepInput();
    }

    @Override
    public void setPlainResult(String text) {
        // Shows the text as upright LaTeX text; for example Error becomes \textrm{Error}. The
        // stored expression and the extra output are left unchanged.
        outputView.setText("\\textrm{" + text + "}");
    }

    @Override
    public void insertText(String text) {
        inputView.insertTextWithFocus(text, true);
        keepInput();
    }

    @Override
    public void setExpression(Result out) {
        // A null Result clears both outputs and hides the extra output and the details button.
        expression = out;
        if (out == null) {
            outputView.setLatex("");
            extraOutputView.setLatex("");
            extraOutputView.setVisibility(View.GONE);
            detailsButton.setVisibility(View.GONE);
        } else {
            // set result to output view
            outputView.setLatex(MathIO.toStandardString(out.evaluate(settings)));
            detailsButton.setVisibility(View.VISIBLE);
            // set simplify result to extraOutputView
            Result simplified = out.simplifyIfPossible();
            if (simplified != null) {
                extraOutputView.setVisibility(View.VISIBLE);
                String result = MathIO.toStandardString(simplified.evaluate(settings));
                extraOutputView.setLatex("= " + result);
            } else {
                extraOutputView.setVisibility(View.GONE);
                extraOutputView.setLatex("");
            }
        }
    }

    @Override
    public void moveCursorDown() {
        inputView.executeCommand2(EditorCommand.moveDown);
    }

    @Override
    public void hideProgress() {
        ViewUtils.hide(this.progressBar);
    }

    /**
     * Replaces the whole input with LaTeX and refreshes keptInput.
     */
    public void setLatexInput(String latex) {
        this.inputView.setLatex(latex);
        keepInput();
    }

    @Override
    public void clearSelection() {
        inputView.clearSelection();
    }

    @Override
    public void clear() {
        // Empties the input and both outputs with setText, and hides the extra output and the
        // details button as setExpression(null) does.
        inputView.deleteAll();
        keepInput();
        outputView.setText("");
        extraOutputView.setText("");
        extraOutputView.setVisibility(View.GONE);
        detailsButton.setVisibility(View.GONE);
    }

    @Override
    public void setKeyListener(KeyCommandListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    public void requestInputFocus() {
        inputView.requestInputFocus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_calculator_display, container, false);
    }

    @Override
    public void moveToNextPlaceholder() {
        inputView.executeCommand2(EditorCommand.moveToNextPlaceholder);
    }

    @Override
    public void showProgress() {
        ViewUtils.show(this.progressBar);
    }

    @Override
    public void setInput(ExportContent exportContent) {
        // Only the text is used; the format is not checked and the text is taken as LaTeX.
        setLatexInput(exportContent.getText());
    }

    @Override
    public void provideInput(Consumer<ExportContent> consumer) {
        // Asynchronous: the consumer runs only when the input view answers with its LaTeX.
        inputView.fetchLatex(input -> wrapLatex(consumer, input));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The save finishes only when the input view answers, which can be after onPause has
        // returned.
        AppSettings appSettings = new AppSettings(getContext());
        // save the current input
        provideInput(exportContent -> saveInput(appSettings, exportContent));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Unset until the first edit; restoreInput's other sources then give the same input.
        if (keptInput != null) {
            outState.putString(ARG_INPUT, keptInput);
        }
    }

    @Override
    public void moveCursorLeft() {
        inputView.moveCursorLeft();
    }

    @Override
    public void moveCursorRight() {
        inputView.moveCursorRight();
    }

    @Override
    public void moveCursorUp() {
        inputView.executeCommand2(EditorCommand.moveUp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies font sizes so changes made while paused take effect.
        applyDisplaySettings();
    }
}

package app.calculator.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.calc.keyboard.KeyboardButton;
import app.config.EvalFlag;
import app.eval.MathEvaluator;
import mathexpr.BaseExpression;
import mathexpr.VariableFactory;
import calc.history.HistoryDatabase;
import calc.history.HistoryEntry;
import engine.EngineConfigurator;
import engine.EvaluationConfigFactory;
import engine.EvaluatorExtensionsKt;
import engine.MathIO;
import evaluation.Result;
import export.ExportContent;
import settings.AppSettings;

/**
 * Carries the keyboard's commands to the display: text keys insert their LaTeX, action keys edit
 * the input, and enter evaluates it on a worker thread, shows the result or the error text and
 * saves the calculation to the history.
 */
public class CalculatorPresenter implements KeyCommandListener {
    private static final String[] MATRIX_SIZES = {"2×2", "3×3", "2×3", "3×2"};
    private static final String[] MATRIX_FUNCTIONS = {"Det", "Inverse", "Transpose", "RowReduce", "Eigenvalues"};
    private static final String[] SYSTEM_SIZES = {"2", "3"};

    private final Activity activity;
    private final CalculatorFragment fragment;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private CalculatorDisplay display;
    private KeyboardHost keyboard;

    public CalculatorPresenter(Activity activity, CalculatorFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        EngineConfigurator.applySettings(new AppSettings(activity));
    }

    public void setDisplay(CalculatorDisplay display) {
        this.display = display;
        display.setKeyListener(this);
    }

    public void setKeyboard(KeyboardHost keyboard) {
        this.keyboard = keyboard;
        keyboard.setKeyListener(this);
    }

    public void destroy() {
        if (keyboard != null) {
            keyboard.setKeyListener(null);
        }
        worker.shutdownNow();
    }

    @Override
    public void onKeyCommand(KeyboardButton.KeyInfo command) {
        if (display == null) {
            return;
        }
        if (command.getAction() == null) {
            if (command.getText() != null) {
                display.insertText(command.getText().toString());
            }
            return;
        }
        switch (command.getAction()) {
            case moveLeft:
                display.moveCursorLeft();
                break;
            case moveRight:
                display.moveCursorRight();
                break;
            case moveUp:
                display.moveCursorUp();
                break;
            case moveDown:
                display.moveCursorDown();
                break;
            case moveToNextPlaceholder:
                display.moveToNextPlaceholder();
                break;
            case delete:
                display.deleteBackward();
                break;
            case deleteAll:
                display.clear();
                break;
            case enter:
                display.provideInput(this::evaluate);
                break;
            case showInsertMatrix:
                choose(MATRIX_SIZES, i -> matrix(MATRIX_SIZES[i].charAt(0) - '0', MATRIX_SIZES[i].charAt(2) - '0'));
                break;
            case showMatrixMenu:
                choose(MATRIX_FUNCTIONS, i -> "\\operatorname{" + MATRIX_FUNCTIONS[i] + "}(#0)");
                break;
            case showInsertSystemEquations:
                choose(SYSTEM_SIZES, i -> system(SYSTEM_SIZES[i].charAt(0) - '0'));
                break;
        }
    }

    private void choose(String[] items, java.util.function.IntFunction<String> latexOfItem) {
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> display.insertText(latexOfItem.apply(which)))
                .show();
    }

    static String matrix(int rows, int columns) {
        StringBuilder latex = new StringBuilder("\\begin{bmatrix}");
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                latex.append(column == 0 ? (row == 0 ? "" : "\\\\") : "&").append("\\placeholder{}");
            }
        }
        return latex.append("\\end{bmatrix}").toString();
    }

    static String system(int equations) {
        StringBuilder latex = new StringBuilder("\\begin{cases}");
        for (int i = 0; i < equations; i++) {
            latex.append(i == 0 ? "" : "\\\\").append("\\placeholder{}=\\placeholder{}");
        }
        return latex.append("\\end{cases}").toString();
    }

    /** Runs on the worker; the display is only touched on the main thread. */
    private void evaluate(ExportContent input) {
        display.showProgress();
        AppSettings settings = new AppSettings(activity);
        worker.execute(() -> {
            try {
                Result result = EvaluatorExtensionsKt.evaluateWithConfig3(MathEvaluator.getInstance(), input,
                        EvaluationConfigFactory.createConfig(activity).withFlag(EvalFlag.PROVIDE_NUMERIC_REPRESENTATION));
                ExportContent shown = ExportContent.fromLatex(MathIO.toStandardString(result.evaluate(settings)));
                HistoryDatabase history = new HistoryDatabase(activity);
                try {
                    history.saveEntry(new HistoryEntry(input, shown));
                } finally {
                    history.close();
                }
                // Ans keeps this result for the Ans key, PreAns the one before it.
                BaseExpression ans = VariableFactory.createAns();
                VariableFactory.createVariable("PreAns").setGlobalValue(ans.getGlobalValue());
                ans.setGlobalValue(result.getElements());
                mainThread.post(() -> {
                    display.hideProgress();
                    display.setExpression(result);
                });
            } catch (Exception | StackOverflowError e) {
                // A wrapper made from its cause alone has the cause's class name in its message.
                Throwable error = e.getCause() != null ? e.getCause() : e;
                String message = error.getMessage() != null ? error.getMessage() : error.getClass().getSimpleName();
                mainThread.post(() -> {
                    display.hideProgress();
                    display.setExpression(null);
                    display.setPlainResult(message);
                });
            }
        });
    }
}

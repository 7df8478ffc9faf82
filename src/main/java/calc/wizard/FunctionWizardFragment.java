/*
 * Shows an input form for one built-in function and evaluates the call built from it. newInstance
 * puts the function spec into the arguments bundle; onViewCreated reads it back, sets up the
 * result list, loads saved argument values and creates one input holder per argument. Run joins
 * the holders' values into a call such as Name(a,b), evaluates it on a background task and inserts
 * the result at the top of the list; Clear empties every holder. Argument values are saved as JSON
 * keyed by argument index, to the instance-state bundle and, in onPause, to a file per function.
 * onViewCreated restores them from the bundle when it has the key, and from the file otherwise.
 */
package calc.wizard;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltavik.calculator.free.R;

import adapter.ResultAdapter;
import app.calc.argument.AnyArgument;
import app.calc.argument.InfixOperatorArgument;
import app.calc.argument.ListArgument;
import app.config.CalculateType;
import app.config.EvaluationConfig;
import app.docs.ArgumentSpec;
import app.docs.FunctionSpec;
import app.eval.MathEvaluator;
import app.task.CalculationTask;
import app.task.Callback;
import app.util.Logger;
import converter.ResultFactory;
import engine.EvaluationConfigFactory;
import engine.EvaluatorExtensionsKt;
import engine.MathIO;
import export.ExportContent;
import files.FileUtils;
import format.mathematica.TeXExporter;
import json.JsonException;
import json.JsonObject;
import result.ResultItem;
import utils.ViewUtils;
import ui.editor.ArgListHolder;
import ui.editor.InputHolder;
import ui.editor.PairHolder;
import ui.editor.SingleValueHolder;
import ui.editor.ValueListener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

public final class FunctionWizardFragment extends Fragment implements ValueListener {
    private static final String EXTRA_FUNCTION_PROPERTIES = "FunctionWizardFragment.EXTRA_FUNCTION_PROPERTIES";
    private static final String EXTRA_SAVED_DATA = "FunctionWizardFragment.EXTRA_SAVED_DATA";

    /**
     * The spec is stored as a Serializable in the arguments bundle, so a fragment the system
     * recreates can still read it in onViewCreated.
     */
    public static FunctionWizardFragment newInstance(@NonNull FunctionSpec builtin) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(EXTRA_FUNCTION_PROPERTIES, builtin);

        FunctionWizardFragment fragment = new FunctionWizardFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    private FunctionSpec properties;
    /**
     * One holder per function argument, in the spec's order; a holder's position here is its key
     * in the saved JSON.
     */
    private final List<InputHolder<?>> arguments = new ArrayList<>();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A missing spec makes the requireNonNull below throw before any view is set up.
        FunctionSpec builtinFunction = (FunctionSpec) requireArguments()
                .getSerializable(EXTRA_FUNCTION_PROPERTIES);
        this.properties = builtinFunction;

        final FunctionSpec function = Objects.requireNonNull(builtinFunction);
        final String funcName = function.getName();
        {
            //set title in activity
            if (getActivity() != null) {
                requireActivity().setTitle(funcName);
            }

            progressBar = view.findViewById(R.id.progress_bar);
            // The progress bar stays hidden until calculate shows it.
            progressBar.hide();

            listResultView = view.findViewById(R.id.calculation_result_recycler_view);
            listResultView.setLayoutManager(new LinearLayoutManager(getContext()));

            // results is the list that addResult inserts into before it notifies this adapter.
            programmingResultAdapter = new ResultAdapter(requireContext(), results);
            listResultView.setAdapter(programmingResultAdapter);

            // improve performance if you know that changes in content
            // do not change the size of the RecyclerView
            listResultView.setHasFixedSize(true);
        }
        JsonObject savedData;

        // Saved instance state comes before the file; if that JSON fails to parse, savedData
        // becomes null and the file is not tried.
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_SAVED_DATA)) {
            String json = savedInstanceState.getString(EXTRA_SAVED_DATA);
            try {
                savedData = new JsonObject(json);
            } catch (Exception e) {
                e.printStackTrace();
                savedData = null;
            }
        } else {
            Context context = requireContext();
            File saveFile = getSaveFile(context);
            try {
                // A missing or unreadable file, e.g. on the first use of this function, counts as
                // having no saved data.
                String content = FileUtils.read(saveFile, StandardCharsets.UTF_8);
                savedData = new JsonObject(content);
            } catch (Exception e) {
                savedData = null;
            }
        }
        // Holders must exist before the button handlers below can read or clear them.
        inflateArguments(view, function.getArguments(), savedData);

        // handle button click
        {
            this.btnClear = view.findViewById(R.id.btn_clear);
            btnClear.setOnClickListener(v -> {
                clearArguments();
            });

            this.btnRun = view.findViewById(R.id.btn_calculate);
            // A failure in buildExpression, such as invalid input, is only printed, so Run then
            // starts no calculation.
            btnRun.setOnClickListener(v -> {
                runCalculation();
            });
        }
    }

    private void runCalculation() {
        try {
            String expression = buildExpression(true);
            calculate(expression);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearArguments() {
        for (InputHolder<?> argument : arguments) {
            argument.clear();
        }
    }

    private void inflateArguments(@NonNull View view, @NonNull List<ArgumentSpec> args,
                                  @Nullable JsonObject savedData) {
        // Old holders are dropped so that list positions line up with the indexes of args.
        this.arguments.clear();
        LayoutInflater inflater = LayoutInflater.from(view.getContext());

        LinearLayout layoutList = view.findViewById(R.id.container_argument);
        int count = args.size();
        for (int i = 0; i < count; i++) {
            ArgumentSpec spec = args.get(i);
            JsonObject jsonArg = null;
            if (savedData != null) {
                try {
                    // Saved entries are looked up by argument position, e.g. key "0" for the first
                    // argument; a JsonException leaves that argument unrestored.
                    jsonArg = savedData.get(String.valueOf(i));
                } catch (JsonException e) {
                    // save data is not valid json
                    e.printStackTrace();
                }
            }
            InputHolder<?> holder = createArgumentView(inflater, layoutList, spec, jsonArg);
            arguments.add(holder);
            holder.setListener(this);
        }
    }

    public static InputHolder<?> createArgumentView(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup container,
                                                    @NonNull ArgumentSpec spec,
                                                    @Nullable JsonObject saveData) {
        // Picks the layout by spec type: infix operators get a pair editor and lists a list
        // editor; any other spec is cast to AnyArgument, and the cast throws if it is not one.
        if (spec instanceof InfixOperatorArgument) {
            View view = inflater.inflate(R.layout.list_item_argument_operator, container, false);
            // The view is inflated without attaching it, then added to the container, so it is in
            // place before the holder binds to it.
            container.addView(view);
            PairHolder holder = new PairHolder(view);
            holder.bind(((InfixOperatorArgument) spec), saveData);
            return holder;
        } else if (spec instanceof ListArgument) {
            View view = inflater.inflate(R.layout.list_item_argument_list, container, false);
            container.addView(view);
            ArgListHolder holder = new ArgListHolder(view);
            holder.bind((ListArgument) spec, saveData);
            return holder;
        } else {
            View view = inflater.inflate(R.layout.list_item_argument_any, container, false);
            container.addView(view);
            SingleValueHolder holder = new SingleValueHolder(view);
            holder.bind(((AnyArgument) spec), saveData);
            return holder;
        }
    }

    /**
     * @param checkInput - check validity of arguments
     */
    private String buildExpression(boolean checkInput) throws Exception {
        String external = properties.getName();
        StringBuilder expression = new StringBuilder(external);
        expression.append("(");
        for (int i = 0, size = arguments.size(); i < size; i++) {
            InputHolder<?> argument = arguments.get(i);
            if (checkInput) {
                if (!argument.validate()) {
                    // The first holder that fails validation stops the build; with checkInput
                    // false, values are used without checks.
                    throw new Exception("Invalid input");
                }
            }
            String value = argument.getValue();
            // Empty values are skipped, and a comma is written only when something already follows
            // the parenthesis. For example, the values "2", "" and "x" for Max give Max(2,x).
            if (value.length() > 0) {
                if (expression.length() > external.length() + 1) expression.append(",");
                expression.append(value);
            }
        }
        expression.append(")");
        return expression.toString();
    }

    private void calculate(String expression) {
        // The buttons stay disabled until addResult or the error callback enables them again,
        // which blocks another Run or Clear in the meantime.
        setButtonsEnabled(false);
        progressBar.show();
        Context context = requireContext();
        // The config is built on the calling thread, set to SYMBOLIC, and captured by the task
        // lambda.
        EvaluationConfig config = EvaluationConfigFactory.createConfig(context);
        config.setCalculateType(CalculateType.SYMBOLIC);
        new CalculationTask<String, IExpr>(
                s -> {
                    // This lambda runs on the thread pool executor and uses the shared evaluator
                    // instance, so it must not touch views.
                    MathEvaluator evaluator = MathEvaluator.getInstance();
                    return EvaluatorExtensionsKt.evaluateString(evaluator, s, config);
                }, new Callback<IExpr>() {
            @Override
            public void onError(@NonNull Exception e) {
                // The error path undoes calculate's setup, enabling the buttons and hiding the
                // progress bar, before it passes the exception on.
                e.printStackTrace();
                setButtonsEnabled(true);
                progressBar.hide();
                FunctionWizardFragment.this.onError(e);
            }

            @Override
            public void onResult(@NonNull IExpr result) {
                // The input expression string becomes the result's title.
                addResult(expression, result);
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, expression);
    }

    @NonNull
    private File getSaveFile(Context context) {
        // One file per function name under function_wizard in the app's files directory, e.g.
        // function_wizard/Sum.json. properties must already be set, which onViewCreated does
        // first.
        return new File(context.getFilesDir(), "function_wizard/" + properties.getName() + ".json");
    }

    @Override
    public void onPause() {
        // With no context there is no files directory to save to; any failure to collect or write
        // is only printed.
        if (getContext() != null) {
            try {
                JsonObject jsonObject = collectArguments();
                Context context = requireContext();
                File saveFile = getSaveFile(context);
                File parentFile = saveFile.getParentFile();
                // Creates the function_wizard directory on the first save.
                parentFile.mkdirs();
                FileUtils.write(saveFile, jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onPause();
    }

    private JsonObject collectArguments() {
        JsonObject result = new JsonObject();
        // Keys are holder indexes as strings, matching the lookup in inflateArguments.
        for (int i = 0, size = arguments.size(); i < size; i++) {
            final InputHolder<?> value1 = arguments.get(i);
            JsonObject o = new JsonObject();
            try {
                // A holder whose saveState throws is left out of the result, and the other holders
                // are still saved.
                value1.saveState(o);
                result.put(String.valueOf(i), o);
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_function_wizard, container, false);
    }

    private ContentLoadingProgressBar progressBar;
    private RecyclerView listResultView;
    private final ArrayList<ResultItem> results = new ArrayList<>();
    private ResultAdapter programmingResultAdapter;
    private View btnClear;
    private View btnRun;

    @Override
    public void onValueChanged(@NonNull InputHolder<?> holder, @NonNull String newValue) {
        // A value change triggers no recalculation and no save; saving happens only in onPause and
        // onSaveInstanceState.
        if (isAdded()) {
            getView();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.logStdout(FunctionWizardFragment.class.getSimpleName(), "onSaveInstanceState() called with: outState = ["
                + outState + "]");
        // Writes the same index-keyed JSON that onPause writes to the file, so onViewCreated uses
        // this copy after a recreation.
        JsonObject jsonObject = collectArguments();
        String value = jsonObject.toString();
        if (Logger.throwErrors) {
            Logger.logStdout(FunctionWizardFragment.class.getSimpleName(),
                    "value = " + value);
        }
        outState.putString(EXTRA_SAVED_DATA, value);
    }

    private boolean isFactorInteger() {
        // The name is compared ignoring case, so FactorInteger and factorinteger both take the
        // factor branch in addResult.
        return "FactorInteger".equalsIgnoreCase(Objects.requireNonNull(properties)
                .getName());
    }

    private void addResult(String title, IExpr o) {
        // Counting before and after lets the notify below cover however many items were inserted:
        // zero, one or two.
        int sizeBefore = results.size();
        if (isFactorInteger()) {
            try {
                String text = MathIO.formatOutput(o);
                try {
                    // The numeric value of applyPairwise(o, Power) decides whether a
                    // factor-diagram item is added: only when it is below 1024, and then truncated
                    // to int as the item's data. Any failure skips only this item.
                    double factorCount = EvaluatorExtensionsKt.applyPairwise(MathEvaluator.getInstance(), o, F.Power).evalf();
                    if (factorCount < 1024) {
                        results.add(0, new ResultItem(title, text, ExportContent.ExportFormat.FACTOR_DIAGRAM, String.valueOf((int) factorCount)));
                    }
                } catch (Exception ignore) {
                    //ignore factor count
                }
                // Both items go in at index 0, so the LaTeX item ends up above the diagram item;
                // when both are added, the notify covers 2 items.
                final String interger = TeXExporter.toTeX(EvaluatorExtensionsKt.applyPairwise(MathEvaluator.getInstance(), o, F.Superscript), false);
                results.add(0, new ResultItem(title, text, ExportContent.ExportFormat.LATEX, interger));
            } catch (Exception e) {
                // If formatting or TeX export fails, a plain-text item is added that carries only
                // the exception message. A diagram item added before the failure stays in the
                // list.
                e.printStackTrace();
                final ResultItem item = new ResultItem(title, "", ExportContent.ExportFormat.TEXT_PLAIN, "");
                item.setMessage(e.getMessage());
                results.add(0, item);
            }
        } else {
            final ResultItem item = ResultFactory.create(o, title);
            // A null from ResultFactory adds nothing, and the range notified below is then empty.
            if (item != null) {
                results.add(0, item);
            }
        }

        // New items sit at the top, so notifying from 0 and scrolling to 0 brings the latest
        // result into view.
        programmingResultAdapter.notifyItemRangeInserted(0, results.size() - sizeBefore);
        listResultView.scrollToPosition(0);
        setButtonsEnabled(true);
        progressBar.hide();

        // The notification is skipped if the fragment has lost its context or its view while the
        // task ran.
        if (getContext() != null && getView() != null) {
            ViewUtils.showResultNotification(requireContext(), requireView());
        }
    }

    private void onError(@NonNull Exception e) {
    }

    private void setButtonsEnabled(boolean b) {
        // Both buttons are switched together by calculate, the error callback and addResult.
        btnClear.setEnabled(b);
        btnRun.setEnabled(b);
    }
}

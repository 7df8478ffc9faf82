/*
 * Edits a list argument as a vertical stack of child editors, one per element, each built by
 * FunctionWizardFragment.createArgumentView. bind rebuilds the children from a ListArgument and
 * optional saved JSON. A positive selected index fixes the element count and hides the add and
 * remove buttons; otherwise the user can grow or shrink the list. Validation, clearing, state
 * saving and the listener all fan out over the shared holders list, and getValue joins the
 * children's non-empty values in braces. saveState writes the "arg_size" and "args_value" keys
 * that bind reads back.
 */
package ui.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.soltavik.calculator.free.R;

import java.util.ArrayList;
import java.util.List;

import app.calc.argument.Argument;
import app.calc.argument.ListArgument;
import calc.wizard.FunctionWizardFragment;
import json.JsonArray;
import json.JsonException;
import json.JsonObject;

public class ArgListHolder extends BaseHolder<ListArgument> implements InputHolder<ListArgument> {
    private static final Object ARG_KEY = "arg";
    /**
     * Child editors in display order, kept in step with the children of containerView;
     * removeLastArg detaches a child's view from that container together with its holder.
     */
    private final List<InputHolder<?>> holders;
    private final LinearLayout containerView;
    private final TextView hintView;
    private final View addButton;
    private final View removeButton;
    private Argument argModel;
    private ListArgument model;
    private ValueListener listener;

    public ArgListHolder(View itemView) {
        super(itemView);
        this.containerView = (LinearLayout) itemView.findViewById(R.id.arg_container_view);
        this.hintView = (TextView) itemView.findViewById(R.id.txt_hint);
        this.addButton = itemView.findViewById(R.id.btn_add_arg);
        this.removeButton = itemView.findViewById(R.id.btn_remove_arg);

        // Fresh IDs keep several inflated copies of this layout in one hierarchy from sharing view
        // IDs.
        containerView.setId(ViewCompat.generateViewId());
        hintView.setId(ViewCompat.generateViewId());
        addButton.setId(ViewCompat.generateViewId());
        removeButton.setId(ViewCompat.generateViewId());

        this.holders = new ArrayList<>();
    }

    /**
     * Creates a child editor for argModel, restored from savedState when one is given, and wires
     * it to the current listener so later additions also report edits. Focus moves to the new
     * child only when the container is on screen, so children built while the view is hidden do
     * not take focus.
     */
    private void addArgView(final LinearLayout containerView, Argument argModel, JsonObject savedState) {
        InputHolder holder = FunctionWizardFragment.createArgumentView(LayoutInflater.from(containerView.getContext()), containerView, argModel, savedState);
        holder.setListener(listener);
        holders.add(holder);
        if (this.containerView.isShown()) {
            holder.getView().requestFocus();
        }
    }

    private List<InputHolder<?>> getHolders() {
        return holders;
    }

    /**
     * Drops the last child only while at least two remain, so the list never shrinks below one
     * editor; with a single child a click only refocuses it. Focus then goes to whichever child is
     * now last.
     */
    private void removeLastArg() {
        if (holders.size() >= 2) {
            InputHolder holder = holders.get(holders.size() - 1);
            View view = holder.getView();
            containerView.removeView(view);
            holders.remove(holders.size() - 1);
        }
        if (holders.size() > 0) {
            holders.get(holders.size() - 1).getView().requestFocus();
        }
    }

    @Override
    public boolean validate() {
        // Stops at the first failing child; later children are not checked.
        for (InputHolder holder : holders) {
            if (!holder.validate()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void saveState(JsonObject data) throws JsonException {
        super.saveState(data);
        // arg_size lets bind restore a user-chosen length even when args_value is missing or
        // shorter.
        data.putInt("arg_size", holders.size());
        JsonArray argsValue = new JsonArray();
        data.put("args_value", argsValue);
        for (InputHolder holder : holders) {
            JsonObject singleArgState = new JsonObject();
            holder.saveState(singleArgState);
            argsValue.put(singleArgState);
        }
    }

    @Override
    public void clear() {
        List<InputHolder<?>> holders = getHolders();
        for (InputHolder holder : holders) {
            holder.clear();
        }
    }

    @Override
    public String getValue() {
        List<InputHolder<?>> holders = getHolders();
        // Empty child values are skipped without a separator, so children "1", "" and "3" give
        // "{1,3}". If every child is empty the result is "" rather than "{}".
        StringBuilder arg = new StringBuilder("{");
        boolean first = true;
        for (int i = 0; i < holders.size(); i++) {
            InputHolder holder = holders.get(i);
            String argValue = holder.getValue();
            if (argValue.length() > 0) {
                if (!first) {
                    arg.append(",");
                }
                arg.append(argValue);
                first = false;
            }
        }
        if (first) {
            return "";
        }
        arg.append("}");
        return arg.toString();
    }

    @Override
    public void setListener(ValueListener listener) {
        // Stored so children added later by addArgView get it, and pushed to the existing children
        // now.
        this.listener = listener;
        for (InputHolder holder : holders) {
            holder.setListener(listener);
        }
    }

    public void bind(final ListArgument listArgument, JsonObject savedState) {
        this.model = listArgument;
        this.argModel = listArgument.getArgument(0);

        // A missing or unreadable saved state leaves argsValue null, and every child then starts
        // from its defaults.
        JsonArray argsValue = null;
        if (savedState != null) {
            try {
                argsValue = savedState.getJsonArray("args_value");
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }

        // Old child views and their holders are dropped before rebuilding.
        this.containerView.removeAllViews();
        this.holders.clear();
        // A positive selected index fixes the element count: element i is edited with argument i,
        // and the buttons are hidden so the count cannot change. For example, an index of 3 builds
        // three children from arguments 0, 1 and 2.
        if (listArgument.getSelectedIndex() > 0) {
            for (int i = 0; i < listArgument.getSelectedIndex(); i++) {
                JsonObject argSavedState = null;
                // Saved entries are matched by position; an index past the end of the saved array
                // gets null state and falls back to defaults.
                if (argsValue != null && i < argsValue.length()) {
                    try {
                        argSavedState = argsValue.getJsonObject(i);
                    } catch (JsonException e) {
                        e.printStackTrace();
                    }
                }
                addArgView(containerView, listArgument.getArgument(i), argSavedState);
            }
            addButton.setVisibility(View.GONE);
            removeButton.setVisibility(View.GONE);
        } else {
            // Variable-length list: one child by default, or the saved arg_size, and every child
            // edits argument 0.
            int argSize = 1;
            if (savedState != null && savedState.has("arg_size")) {
                try {
                    argSize = savedState.getInt("arg_size");
                } catch (JsonException e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; i < argSize; i++) {
                JsonObject argSavedState = null;
                if (argsValue != null && i < argsValue.length()) {
                    try {
                        argSavedState = argsValue.getJsonObject(i);
                    } catch (JsonException e) {
                        e.printStackTrace();
                    }
                }
                addArgView(containerView, listArgument.getArgument(0), argSavedState);
            }
            addButton.setVisibility(View.VISIBLE);
            removeButton.setVisibility(View.VISIBLE);

            // Click listeners are set again on every bind, replacing earlier ones; added elements
            // start with no saved state.
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addArgView(containerView, listArgument.getArgument(0), null);
                }
            });
            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeLastArg();
                }
            });
        }

        if (listArgument.getHint() == null || listArgument.getHint().length() == 0) {
            hintView.setVisibility(View.GONE);
        } else {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(listArgument.getHint());
        }
    }
}

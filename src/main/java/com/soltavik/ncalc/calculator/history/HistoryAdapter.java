/*
 * Loads every history entry once in the constructor, sorts the list newest first and binds each
 * entry to a card showing the input as LaTeX, the result and the creation time. Row buttons lead
 * down three paths: copy opens a popup that puts the input or the result text on the clipboard,
 * delete drops the entry from the list and from the store, and edit passes the entry to the
 * registered OnItemEditListener. After loading, the in-memory list is what the rows reflect; the
 * shown code never reloads it from the store.
 */
package com.soltavik.ncalc.calculator.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;

import clipboard.ClipboardUtils;

import com.soltavik.calculator.free.R;
import com.soltavik.ncalc.view.NativeLatexView;
import com.soltavik.ncalc.view.menu.AutoCloseablePopupMenu;

import calc.history.HistoryDatabase;
import calc.history.HistoryEntry;

import menu.MenuItem;

import java.text.DateFormat;
import java.util.List;

/**
 * Display calculation history
 * <p>
 * Data stored at: {@link HistoryDatabase}
 */

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    private final FragmentActivity context;
    private final HistoryDatabase historyStore;
    /**
     * The list returned by loadHistory, sorted in place; an index into it is the RecyclerView
     * adapter position.
     */
    private final List<HistoryEntry> items;
    private final LayoutInflater inflater;
    /**
     * Optional; while it is null, edit clicks do nothing.
     */
    private OnItemEditListener editListener;

    public HistoryAdapter(FragmentActivity context) {
        this.context = context;
        this.historyStore = new HistoryDatabase(context);
        this.items = historyStore.loadHistory();

        //load last on top
        items.sort(HistoryAdapter::compareNewestFirst);
        inflater = LayoutInflater.from(context);
    }

    private void notifyEditRequested(HistoryEntry item) {
        if (editListener != null) {
            editListener.onItemEdit(item);
        }
    }

    /**
     * The arguments are swapped to sort by descending creation time: with times 100 and 200,
     * Long.compare(200, 100) is positive, so the entry at 200 comes first.
     */
    private static int compareNewestFirst(HistoryEntry a, HistoryEntry b) {
        return Long.compare(b.getCreationTime(), a.getCreationTime());
    }

    private void onCopyClick(HistoryEntry item, View v) {
        showCopyMenu(v, item);
    }

    /**
     * The position is read from the holder at click time rather than captured at bind time,
     * because removals above this row shift it. A holder that is no longer bound yields
     * NO_POSITION (-1), which removeItem rejects.
     */
    private void onDeleteClick(HistoryViewHolder holder, View v) {
        removeItem(holder.getBindingAdapterPosition());
    }

    private void onEditClick(HistoryEntry item, View view) {
        notifyEditRequested(item);
    }

    /**
     * Both ids are checked independently, so any other id does nothing; false is returned in every
     * case.
     */
    private boolean onCopyMenuItemClick(HistoryEntry item, MenuItem menuItem) {
        if (menuItem.getId() == R.id.action_copy_input) {
            ClipboardUtils.copy(context, "Input", item.getInput().getText());
            Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show();
        }
        if (menuItem.getId() == R.id.action_copy_result) {
            ClipboardUtils.copy(context, "Result", item.getResult().getText());
            Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    private void showCopyMenu(View view, HistoryEntry item) {
        AutoCloseablePopupMenu menu = new AutoCloseablePopupMenu(context);
        MenuItem copyInput = new MenuItem(
                R.id.action_copy_input,
                context.getString(R.string.copy_input),
                item.getInput().getText());
        copyInput.setIcon(R.drawable.baseline_content_copy_24);
        menu.addItem(copyInput);

        MenuItem copyResult = new MenuItem(
                R.id.action_copy_result,
                context.getString(R.string.copy_result),
                item.getResult().getText());
        copyResult.setIcon(R.drawable.baseline_content_copy_24);
        menu.addItem(copyResult);

        // The listener captures this row's entry, so the menu copies from the entry it was opened
        // for.
        menu.setOnItemClickListener(menuItem -> onCopyMenuItemClick(item, menuItem));
        menu.showAsDropDown(view);
    }

    public interface OnItemEditListener {

        void onItemEdit(HistoryEntry val);

    }

    /**
     * The count is read before clearing because getItemCount reads the list size, which would
     * already be zero afterwards.
     */
    public void clearItems() {
        int count = getItemCount();
        items.clear();
        notifyItemRangeRemoved(0, count);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        HistoryEntry item = items.get(position);
        holder.inputText.setLatex(item.getInput().getText());
        holder.resultText.setText(item.getResult().getText());

        holder.copyButton.setOnClickListener(v -> onCopyClick(item, v));
        holder.deleteButton.setOnClickListener(v -> onDeleteClick(holder, v));

        // Recycled rows keep their earlier view state, so visibility is set again on every bind.
        holder.editButton.setVisibility(View.VISIBLE);
        holder.editButton.setOnClickListener(v -> onEditClick(item, v));
        // DateFormat.format accepts a Number as epoch milliseconds, so the boxed long creation
        // time is formatted in the default locale's date-time style.
        holder.timeText.setText(
                DateFormat.getDateTimeInstance().format(item.getCreationTime()));
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = inflater.inflate(R.layout.list_item_calculator_history, parent, false);
        return new HistoryViewHolder(itemView);
    }

    /**
     * Positions outside the list, including -1 from a detached holder, are ignored. Otherwise the
     * entry is removed from the list and the removal is announced before the entry is deleted from
     * storage and the event is logged.
     */
    void removeItem(int pos) {
        if (pos >= 0 && pos < items.size()) {
            HistoryEntry item = items.remove(pos);
            notifyItemRemoved(pos);
            historyStore.deleteEntry(item);
            Analytics.logEvent(Analytics.AnalyticsEvent.historyClickDelete);
        }
    }

    public void setEditListener(OnItemEditListener editListener) {
        this.editListener = editListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {

        NativeLatexView inputText;
        NativeLatexView resultText;
        TextView timeText;
        CardView card;
        ImageView copyButton;
        View deleteButton;
        View editButton;

        public HistoryViewHolder(View item) {
            super(item);
            inputText = item.findViewById(R.id.txt_input);
            resultText = item.findViewById(R.id.txt_result);
            timeText = item.findViewById(R.id.txt_time);
            card = item.findViewById(R.id.card_view);
            copyButton = item.findViewById(R.id.img_copy_item);
            deleteButton = item.findViewById(R.id.img_delete_item);
            editButton = item.findViewById(R.id.btn_edit);
        }
    }
}

package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltavik.calculator.free.R;
import com.soltavik.ncalc.view.NativeLatexView;

import java.util.ArrayList;

import export.ExportContent;
import result.ResultItem;

/**
 * Rows of the wizard's results: the expression run, then the result, drawn from LaTeX for a LaTeX
 * entry and as text otherwise, then the entry's message if it has one.
 */
public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultViewHolder> {
    private final LayoutInflater inflater;
    private final ArrayList<ResultItem> items;

    public ResultAdapter(Context context, ArrayList<ResultItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResultViewHolder(inflater.inflate(R.layout.list_item_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        ResultItem item = items.get(position);
        holder.titleView.setText(item.getTitle());
        boolean latex = item.getFormat() == ExportContent.ExportFormat.LATEX;
        holder.latexView.setVisibility(latex ? View.VISIBLE : View.GONE);
        holder.textView.setVisibility(latex ? View.GONE : View.VISIBLE);
        if (latex) {
            holder.latexView.setLatex(item.getData());
        } else if (item.getFormat() == ExportContent.ExportFormat.FACTOR_DIAGRAM) {
            holder.textView.setText(item.getData() + " = " + item.getText());
        } else {
            holder.textView.setText(item.getText());
        }
        holder.messageView.setVisibility(item.getMessage() == null ? View.GONE : View.VISIBLE);
        holder.messageView.setText(item.getMessage());
    }

    static class ResultViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final NativeLatexView latexView;
        final TextView textView;
        final TextView messageView;

        ResultViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_title);
            latexView = itemView.findViewById(R.id.latex_result_view);
            textView = itemView.findViewById(R.id.txt_result_text);
            messageView = itemView.findViewById(R.id.txt_message);
        }
    }
}

/*
 * Turns a list of unit categories into RecyclerView rows and reports taps on category rows to a
 * registered listener. It adds a group-title row ahead of each category flagged as a group start.
 * The constructor expands the input once into the adapter's own row list. getItemViewType,
 * onCreateViewHolder and onBindViewHolder then agree on view type 0 for title rows and any other
 * type for category rows. Clicks are wired at bind time and forwarded with the row's current
 * adapter position.
 */
package unitconverter.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.soltavik.calculator.free.R;

import model.UnitCategory;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Expanded row list: one entry per input category, plus one title entry before each category
     * whose isHeader() was true. Its size is what getItemCount() returns.
     */
    private ArrayList<UnitCategory> items;
    private LayoutInflater inflater;
    private OnUnitClickListener listener;

    CategoryAdapter(Context context, ArrayList<UnitCategory> items) {
        this.context = context;
        this.items = new ArrayList<>();
        for (UnitCategory category : items) {
            // A flagged category yields two rows, so inputs [A(header), B] become [A-title, A, B].
            // The flags are set on clone() results rather than on the categories passed in.
            if (category.isHeader()) {
                //add header
                this.items.add(category.clone().setHeader(true));
            }
            // Every input gets a row with header false, so only the inserted entries render as
            // titles.
            this.items.add(category.clone().setHeader(false));
        }
        inflater = LayoutInflater.from(context);
    }

    private void onUnitClicked(UnitCategory unit, RecyclerView.ViewHolder holder, View v) {
        // With no listener set, taps are ignored.
        if (listener != null) {
            // The position is read at click time rather than captured at bind time, so it follows
            // later moves. RecyclerView reports NO_POSITION (-1) if the row is no longer bound.
            listener.onUnitClick(unit, holder.getBindingAdapterPosition());
        }
    }

    public void setOnItemClickListener(OnUnitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isHeader() ? 0 /*is header*/ : 1; //is item unit
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final UnitCategory category = items.get(position);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            Drawable icon = ContextCompat.getDrawable(context, category.getIconRes());
            viewHolder.iconView.setImageDrawable(icon);
            viewHolder.nameView.setText(context.getResources().getString(category.getNameRes()));
            // A description resource of 0 means none. Visibility is set both ways on every bind
            // because a recycled holder keeps the visibility from its previous row.
            if (category.getDescriptionRes() != 0) {
                viewHolder.descriptionView.setVisibility(View.VISIBLE);
                viewHolder.descriptionView.setText(category.getDescriptionRes());
            } else {
                viewHolder.descriptionView.setVisibility(View.GONE);
            }
            // The click handler is replaced on each bind, so a recycled row reports the category
            // it now shows.
            viewHolder.rowView.setOnClickListener(v -> onUnitClicked(category, holder, v));
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            // Title rows show the category's group name, not its own name.
            viewHolder.titleView.setText(context.getResources().getString(category.getGroupNameRes()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 gets the category layout, so only 0 selects the title layout.
        if (viewType != 0) {
            View v = inflater.inflate(R.layout.list_item_unit_converter_category, parent, false);
            return new ItemViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.list_item_unit_converter_category_header, parent, false);
            return new HeaderViewHolder(v);
        }
    }

    /**
     * Callback for taps on category rows; title rows never get a click handler.
     */
    public interface OnUnitClickListener {
        void onUnitClick(UnitCategory unit, int position);
    }

    /**
     * Holds a category row's child views, looked up once per inflated layout and reused across
     * binds.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        View rowView;
        TextView nameView;
        TextView descriptionView;
        GradientDrawable iconBackground;
        ImageView iconView;

        ItemViewHolder(View v) {
            super(v);
            iconBackground = new GradientDrawable();
            iconBackground.setShape(GradientDrawable.OVAL);

            iconView = v.findViewById(R.id.imageIcon);
            nameView = v.findViewById(R.id.txt_name);
            descriptionView = v.findViewById(R.id.txt_description);
            rowView = v.findViewById(R.id.drawerItem);
        }
    }

    /**
     * Holds the single text view of a group-title row.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        HeaderViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.txt_title);
        }
    }
}

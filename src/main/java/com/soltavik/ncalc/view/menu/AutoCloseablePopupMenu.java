/*
 * Collects menu items, and on each showAsDropDown builds a fresh vertical list of rows inside a
 * new focusable PopupWindow under the anchor view. Items added after a call appear only on the
 * next showAsDropDown. Tapping a row first closes the window and then hands the item to the
 * listener, if one is set.
 */
package com.soltavik.ncalc.view.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.soltavik.calculator.free.R;

import java.util.ArrayList;
import java.util.List;

import menu.MenuItem;

/**
 * A drop-down list of menu items, each with its icon, title and a preview line; it closes itself
 * once an item is chosen.
 */
public class AutoCloseablePopupMenu {
    private final FragmentActivity activity;
    private final List<MenuItem> items = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        boolean onItemClick(MenuItem item);
    }

    public AutoCloseablePopupMenu(FragmentActivity activity) {
        this.activity = activity;
    }

    public void addItem(MenuItem item) {
        items.add(item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void showAsDropDown(View anchor) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundResource(R.color.popup_menu_background);
        // The last argument makes the window focusable; its size wraps the rows.
        PopupWindow window = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (MenuItem item : items) {
            View row = activity.getLayoutInflater().inflate(R.layout.list_item_popup_menu, list, false);
            ((TextView) row.findViewById(R.id.txt_title)).setText(item.getTitle());
            TextView preview = row.findViewById(R.id.txt_preview);
            preview.setText(item.getPreview());
            // A null preview hides its line, leaving only the icon and the title.
            preview.setVisibility(item.getPreview() == null ? View.GONE : View.VISIBLE);
            ImageView icon = row.findViewById(R.id.img_icon);
            // An icon of 0 means none, and the image view keeps whatever the layout gives it.
            if (item.getIcon() != 0) {
                icon.setImageResource(item.getIcon());
            }
            row.setOnClickListener(v -> {
                // The window closes before the listener runs, whatever the listener returns.
                window.dismiss();
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
            list.addView(row);
        }
        window.showAsDropDown(anchor);
    }
}

/*
 * Shows the stored calculation history in a list and offers two ways out. The user can pick an
 * entry, which closes the screen and hands that entry back to the caller as the result, or wipe
 * the whole history after a confirmation dialog. The activity and its HistoryAdapter each open
 * their own HistoryDatabase. Clearing everything goes through the activity's instance, while
 * single-row deletes go through the adapter's.
 */
package com.soltavik.ncalc.calculator.history;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltavik.calculator.free.R;

import analytics.Analytics;

import base.BaseActivity;

import calc.history.HistoryDatabase;
import calc.history.HistoryEntry;

import utils.ViewUtils;

public class HistoryActivity extends BaseActivity {

    private HistoryAdapter adapter;

    /**
     * Used only for clear-all; the adapter keeps a separate store instance for loading and for
     * per-row deletes.
     */
    private HistoryDatabase historyManager;

    @SuppressLint("NotifyDataSetChanged")
    private void showClearAllDialog() {
        // The dialog reports the user's choice as a Boolean to onClearAllConfirmed, and nothing is
        // removed until that answer arrives.
        ViewUtils.showConfirmDialog(this, getString(R.string.clear_all), this::onClearAllConfirmed);
    }

    /**
     * finish activity and return selected history item
     */
    private void returnSelectedItem(HistoryEntry item) {
        Analytics.logEvent(Analytics.AnalyticsEvent.historyClickEdit);
        // Because the launching intent is reused, the result carries the caller's original extras
        // plus the chosen entry under EXTRA_RETURN_RESULT.
        Intent intent = getIntent();
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, item);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void onClearAllConfirmed(Boolean accepted) {
        if (accepted) {
            Analytics.logEvent(Analytics.AnalyticsEvent.historyClickClearAll);
            // Storage is cleared first, then the adapter's list; clearItems already sends a
            // range-removed notice, and the full refresh follows it.
            historyManager.clearHistory();
            adapter.clearItems();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        setupToolbar();
        historyManager = new HistoryDatabase(this);

        adapter = new HistoryAdapter(this);
        // With this listener wired, every row's edit button ends this activity and returns that
        // row's entry.
        adapter.setEditListener(this::returnSelectedItem);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = findViewById(R.id.history_list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_clear_all) {
            showClearAllDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}

/*
 * Shows the text of an ExportContent on its own screen. launch puts the content into the intent
 * under EXTRA_CONTENT, and onCreate reads it back from there.
 */
package com.soltavik.ncalc.symjatalk;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soltavik.calculator.free.R;

import base.BaseActivity;
import export.ExportContent;

/**
 * Shows the details of a result: the text of its elements.
 */
public class EvritroTalkActivity extends BaseActivity {
    private static final String EXTRA_CONTENT = "EvritroTalkActivity.content";

    public static void launch(Fragment fragment, ExportContent content) {
        Intent intent = new Intent(fragment.requireContext(), EvritroTalkActivity.class);
        intent.putExtra(EXTRA_CONTENT, content);
        fragment.requireActivity().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expression_details);
        setupToolbar();
        setTitle(R.string.title_expression_details);
        // The extra is absent when the activity is started without launch, so the cast yields null
        // and the details view keeps its layout default.
        ExportContent content = (ExportContent) getIntent().getSerializableExtra(EXTRA_CONTENT);
        if (content != null) {
            ((TextView) findViewById(R.id.txt_details)).setText(content.getText());
        }
    }
}

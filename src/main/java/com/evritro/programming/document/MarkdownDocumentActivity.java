/*
 * Opens a screen that shows one Document: start packs the document into the intent as a
 * Serializable extra, and onCreate reads it back to set the title and the text view.
 */
package com.evritro.programming.document;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.soltavik.calculator.free.R;

import base.BaseActivity;
import document.Document;

/**
 * Shows a help page; its Markdown source is shown as it is written.
 */
public class MarkdownDocumentActivity extends BaseActivity {
    /**
     * Intent key under which start stores the document and onCreate reads it.
     */
    private static final String EXTRA_DOCUMENT = "MarkdownDocumentActivity.document";

    public static void start(Activity activity, Document document) {
        Intent intent = new Intent(activity, MarkdownDocumentActivity.class);
        intent.putExtra(EXTRA_DOCUMENT, document);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_markdown_document);
        setupToolbar();
        // Expects the extra that start puts in, so the screen should only be opened through start.
        Document document = (Document) getIntent().getSerializableExtra(EXTRA_DOCUMENT);
        setTitle(document.getTitle());
        ((TextView) findViewById(R.id.txt_document)).setText(document.getMarkdown());
    }
}

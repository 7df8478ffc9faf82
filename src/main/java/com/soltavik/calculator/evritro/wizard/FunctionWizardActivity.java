/*
 * Screen that hosts a function wizard fragment for a function spec passed in its launch intent,
 * and offers a menu action that opens that function's document when one can be loaded. start packs
 * the spec into the intent, and onCreate reads it back. onCreate then loads the document by the
 * function's name and shows the fragment. The loaded document, which may be null, is the shared
 * state that decides both whether the menu item is visible and whether selecting it does anything.
 */
package com.soltavik.calculator.evritro.wizard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.soltavik.calculator.free.R;
import com.evritro.programming.document.MarkdownDocumentActivity;

import app.docs.FunctionSpec;
import calc.wizard.FunctionWizardFragment;
import document.Document;
import document.DocumentRepository;
import base.BaseActivity;

public class FunctionWizardActivity extends BaseActivity {
    private Document document;

    public static void start(Activity activity, FunctionSpec functionSpec) {
        Intent intent = new Intent(activity, FunctionWizardActivity.class);
        // This extra key must match the one onCreate reads the spec back with.
        intent.putExtra("FunctionWizardFragment.EXTRA_FUNCTION_PROPERTIES", functionSpec);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment_content);

        setupToolbar();
        setupViews();

        FunctionSpec functionSpec = (FunctionSpec) getIntent().getSerializableExtra("FunctionWizardFragment.EXTRA_FUNCTION_PROPERTIES");
        // Without a spec there is nothing to show, so the screen closes before touching the
        // document or fragments.
        if (functionSpec == null) {
            finish();
            return;
        }
        document = DocumentRepository.load(this, functionSpec.getName());

        String tag = functionSpec.getName();
        // A fragment already registered under the function's name, as after the activity is
        // recreated, is reused so it keeps its state instead of being rebuilt.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = FunctionWizardFragment.newInstance(functionSpec);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, tag).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_function_wizard, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_open_document && document != null) {
            MarkdownDocumentActivity.start(this, document);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_open_document).setVisible(document != null);
        return super.onPrepareOptionsMenu(menu);
    }
}

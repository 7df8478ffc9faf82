/*
 * Checks that EvritroTalkActivity.launch, called from a fragment inside a bare FragmentActivity,
 * sends an intent that carries the result's text. The test then builds the details activity from
 * that intent and checks that it shows the same text and its own title. The intent recorded on the
 * host activity is the only link between the launching side and the launched side.
 */
package com.soltavik.ncalc.symjatalk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.soltavik.calculator.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import export.ExportContent;

/** The details screen, launched from a fragment with the result's text. */
@RunWith(RobolectricTestRunner.class)
public class EvritroTalkActivityTest {

    @Test
    public void launchShowsTheContentsText() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // The fragment is committed into container 0 so that it has a host activity; launch starts
        // activities through that host, and Robolectric records the intent on the host's shadow.
        host.getSupportFragmentManager().beginTransaction().replace(0, fragment, "f").commit();

        EvritroTalkActivity.launch(fragment, ExportContent.fromText("{x->-1,x->1}"));
        // getNextStartedActivity only returns the recorded intent and does not start anything, so
        // the next line builds the details activity from it by hand.
        Intent started = shadowOf(host).getNextStartedActivity();
        EvritroTalkActivity details = Robolectric.buildActivity(EvritroTalkActivity.class, started).setup().get();
        assertEquals("{x->-1,x->1}", ((TextView) details.findViewById(R.id.txt_details)).getText().toString());
        assertEquals(details.getString(R.string.title_expression_details), details.getTitle().toString());
    }
}

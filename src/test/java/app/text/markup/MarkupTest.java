/*
 * Runs the markup text watchers directly on a SpannableStringBuilder under Robolectric.
 * BoldMarkupWatcher puts a MarkupSpan over a (**…**) run that has text inside it and removes spans
 * whose text no longer matches. MarkupCleaner deletes such runs unless they are wrapped in
 * brackets, as in [(**b**)].
 */
package app.text.markup;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import textspan.MarkupSpan;

@RunWith(RobolectricTestRunner.class)
public class MarkupTest {

    @Test
    public void boldMarkupGetsOneSpanOverTheWholeMarkup() {
        SpannableStringBuilder text = new SpannableStringBuilder("x(**bold**)+(**)");
        new BoldMarkupWatcher().afterTextChanged(text);
        MarkupSpan[] spans = text.getSpans(0, text.length(), MarkupSpan.class);
        assertEquals(1, spans.length);
        assertEquals(1, text.getSpanStart(spans[0]));
        // The span covers indices 1 to 11, which is all of (**bold**) including the parentheses
        // and stars; the empty (**) at the end gets no span.
        assertEquals(11, text.getSpanEnd(spans[0]));

        // Text that no longer matches loses its span on the next pass.
        text.replace(3, 4, "");
        // Removing the character at index 3, a star of the opening marker, leaves x(*bold**),
        // which no longer matches.
        new BoldMarkupWatcher().afterTextChanged(text);
        assertEquals(0, text.getSpans(0, text.length(), MarkupSpan.class).length);
    }

    @Test
    public void cleanerDeletesMarkupOutsideItsMarkers() {
        SpannableStringBuilder text = new SpannableStringBuilder("a(**b**)");
        new MarkupCleaner().afterTextChanged(text);
        assertEquals("a", text.toString());

        SpannableStringBuilder kept = new SpannableStringBuilder("[(**b**)]");
        new MarkupCleaner().afterTextChanged(kept);
        assertEquals("[(**b**)]", kept.toString());

        SpannableStringBuilder trailing = new SpannableStringBuilder("(**b**)c");
        new MarkupCleaner().afterTextChanged(trailing);
        assertEquals("c", trailing.toString());
    }
}

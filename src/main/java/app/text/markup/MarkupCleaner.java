/*
 * Deletes each (**…**) marker whose neighbours are not accepted delimiters. The character before
 * it must be an opening character and the one after it a closing character; the start or end of
 * the text also counts as accepted.
 */
package app.text.markup;

import android.text.Editable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import text.TextWatcherAdapter;

public class MarkupCleaner extends TextWatcherAdapter {

    private boolean isOpeningChar(char c) {
        return c == '[' || c == '{' || c == '(' || c == ',' || c == '✿';
    }

    private boolean isClosingChar(char c) {
        return c == ']' || c == '}' || c == ')' || c == ',' || c == '✿';
    }

    private void removeStrayMarkers(Editable editable) {
        Pattern pattern = BoldMarkupWatcher.BOLD_PATTERN;
        Matcher matcher = pattern.matcher(editable);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // In "x(**b**)" the 'x' before the marker is not an opening character, so the whole
            // marker is deleted; "[(**b**)]" is kept.
            boolean hasOpening = (start - 1 >= 0) && !isOpeningChar(editable.charAt(start - 1));
            boolean hasClosing = (end < editable.length()) && !isClosingChar(editable.charAt(end));
            if (hasOpening || hasClosing) {
                editable.delete(start, end);
                // A new matcher is needed after the delete because the text has shifted, and it
                // scans again from the start.
                matcher = pattern.matcher(editable);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            removeStrayMarkers(editable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

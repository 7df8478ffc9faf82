/*
 * After each edit, removes every MarkupSpan from the text and attaches a new one to each (**…**)
 * run it finds, so the spans follow the current text. Any exception is printed and swallowed.
 */
package app.text.markup;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import textspan.MarkupSpan;

public class BoldMarkupWatcher implements TextWatcher {

    /**
     * The content may not contain '(', '*' or ')'. In "a (**b**) c" the match covers 2..9 with
     * group "b", and "(**a*b**)" does not match at all.
     */
    public static final Pattern BOLD_PATTERN = Pattern.compile(
            Pattern.quote("(**") + "([^(*)]+)" + Pattern.quote("**)")
    );

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            applyBoldSpans(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyBoldSpans(Editable editable) {
        // Clearing the old spans first keeps stale spans off text that no longer matches.
        MarkupSpan[] spans = editable.getSpans(0, editable.length(), MarkupSpan.class);
        if (spans != null) {
            for (MarkupSpan span : spans) {
                editable.removeSpan(span);
            }
        }
        Matcher matcher = BOLD_PATTERN.matcher(editable);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String content = matcher.group(1);
            if (content != null) {
                // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the span.
                editable.setSpan(new MarkupSpan(content), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}

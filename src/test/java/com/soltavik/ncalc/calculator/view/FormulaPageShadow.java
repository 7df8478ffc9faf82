/*
 * Replaces WebView under Robolectric with a small model of the formula field: a LaTeX buffer and a
 * caret index into it. evaluateJavascript checks, in a fixed order, for a setValue call, an insert
 * call, a single-word executeCommand and a script ending in .value. It updates the buffer or
 * answers the callback, and ignores anything else. loadUrl tells the client the page finished at
 * once.
 */
package com.soltavik.ncalc.calculator.view;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.apache.commons.text.StringEscapeUtils;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the MathLive page, which a Robolectric WebView cannot run: the page loads at once,
 * and the formula field keeps the LaTeX from the scripts MathInputView sends (setValue, insert at
 * the caret, caret moves by one character, deleteBackward, deleteAll) and answers the value query.
 */
@Implements(WebView.class)
public class FormulaPageShadow extends ShadowWebView {
    /**
     * DOTALL lets the quoted LaTeX span line breaks. The capture is the escaped string literal,
     * which is unescaped before use.
     */
    private static final Pattern SET_VALUE = Pattern.compile("\\.setValue\\( '(.*)', \\{suppressChangeNotifications", Pattern.DOTALL);
    private static final Pattern INSERT = Pattern.compile("\\.insert\\('(.*)',\\{scrollIntoView: true\\}\\);", Pattern.DOTALL);
    private static final Pattern COMMAND = Pattern.compile("\\.executeCommand\\('(\\w+)'\\)");

    @RealObject
    private WebView page;
    private final StringBuilder latex = new StringBuilder();
    /**
     * Offset into latex, kept between 0 and its length by setValue, insert and each command.
     */
    private int caret;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        // Calls onPageFinished on the set client, so a WebViewClient must exist before loadUrl.
        getWebViewClient().onPageFinished(page, url);
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        Matcher matcher;
        if ((matcher = SET_VALUE.matcher(script)).find()) {
            latex.setLength(0);
            latex.append(StringEscapeUtils.unescapeEcmaScript(matcher.group(1)));
            // A new value leaves the caret at its end.
            caret = latex.length();
        } else if ((matcher = INSERT.matcher(script)).find()) {
            insert(StringEscapeUtils.unescapeEcmaScript(matcher.group(1)));
        } else if ((matcher = COMMAND.matcher(script)).find()) {
            // Moves and deletes past either end of the buffer are ignored.
            if (matcher.group(1).equals("deleteBackward") && caret > 0) {
                latex.deleteCharAt(--caret);
            } else if (matcher.group(1).equals("moveToPreviousChar") && caret > 0) {
                caret--;
            } else if (matcher.group(1).equals("moveToNextChar") && caret < latex.length()) {
                caret++;
            } else if (matcher.group(1).equals("deleteAll")) {
                latex.setLength(0);
                caret = 0;
            }
        } else if (script.endsWith(".value") && callback != null) {
            // The reply is a JSON string literal, quoted and escaped, the way evaluateJavascript
            // hands back string results.
            callback.onReceiveValue("\"" + StringEscapeUtils.escapeJson(latex.toString()) + "\"");
        }
    }

    /** As MathLive: #@ takes nothing here, the first #0 or #? takes the caret, others become placeholders. */
    private void insert(String text) {
        // Example: inserting \frac{#0}{#?} at caret 0 drops the #0 at index 6, turns #? into
        // \placeholder{} and leaves the caret at 6, between the braces. With no argument marker,
        // as for 7, the caret moves past the whole inserted text.
        String inserted = text.replace("#@", "");
        int argument = firstArgument(inserted);
        int caretInText = argument < 0 ? -1 : argument;
        if (argument >= 0) {
            inserted = inserted.substring(0, argument) + inserted.substring(argument + 2);
        }
        inserted = inserted.replace("#0", "\\placeholder{}").replace("#?", "\\placeholder{}");
        latex.insert(caret, inserted);
        caret += caretInText < 0 ? inserted.length() : caretInText;
    }

    private static int firstArgument(String text) {
        int zero = text.indexOf("#0");
        int any = text.indexOf("#?");
        // Returns the earlier of the two markers, or -1 when neither appears.
        return zero < 0 ? any : any < 0 ? zero : Math.min(zero, any);
    }
}

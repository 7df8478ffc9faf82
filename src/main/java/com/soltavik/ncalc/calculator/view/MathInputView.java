/*
 * Hosts a WebView that loads the bundled MathLive page on each attach and drives the page's
 * formula element entirely through JavaScript strings passed to runJavascript. Calls made before
 * the page reports finished are queued and replayed in order from onPageFinished, so attributes
 * applied during inflation and early setLatex calls still take effect. Hardware keys become editor
 * commands or inserts, a GestureDetector acts only on long presses, and no input connection is
 * offered to the soft keyboard. Content is exported as LaTeX read back from the page, and the
 * page's JSON-encoded result is unquoted before delivery.
 */
package com.soltavik.ncalc.calculator.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import utils.ViewUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.function.Consumer;

import org.apache.commons.io.IOUtils;
import org.apache.commons.text.StringEscapeUtils;

import app.calculator.ui.ExportSource;

import editor.commands.EditorCommand;

import export.ExportContent;
import export.ExportContent.ExportFormat;

import res.Styleables;
import com.soltavik.calculator.free.R;

/**
 * Formula editor backed by the MathLive page loaded into a WebView.
 */
public class MathInputView extends FrameLayout
        implements GestureDetector.OnGestureListener, ExportSource {

    /**
     * Holds scripts that are waiting for the page; flushPending drains it once pageLoaded becomes
     * true.
     */
    private final Queue<Runnable> pendingActions = new ArrayDeque<>();
    private WebView webView;
    private OnLongClickListener longClickListener;
    private GestureDetector gestureDetector;
    /**
     * Reset on every attach, because loading the page again means scripts must wait for it once
     * more.
     */
    private boolean pageLoaded = false;
    /**
     * Only stored; the setter's real effect is on the WebView's focusability.
     */
    private boolean showSoftInputOnFocus = false;

    public MathInputView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public MathInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MathInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void runScript(String script, ValueCallback callback) {
        runJavascript(script, callback);
    }

    private static void onCommandResult(String result) {
    }

    private static void emitLatex(Consumer consumer, String result) {
        consumer.accept(new ExportContent(ExportFormat.LATEX, result));
    }

    private static void onLatexFetched(String result) {
    }

    private static void emitNullable(Consumer consumer, String result) {
        consumer.accept(result);
    }

    private static void emitUnquoted(Consumer consumer, String result) {
        consumer.accept(result);
    }

    private static void emitPlain(Consumer consumer, String result) {
        consumer.accept(result);
    }

    /**
     * evaluateJavascript returns results JSON-encoded, so a string comes back wrapped in double
     * quotes with escapes, and x^2 in quotes is delivered as x^2. Values under two characters,
     * including a null reference, and results without quotes such as null are passed on unchanged.
     * Every path posts the delivery to the UI thread.
     */
    private void parseAndEmit(Consumer consumer, String value) {
        if (value == null || value.length() < 2) {
            post(() -> MathInputView.emitNullable(consumer, value));
            return;
        }
        if (value.startsWith("\"") && value.endsWith("\"")) {
            String unquoted = StringEscapeUtils.unescapeJson(value.substring(1, value.length() - 1));
            post(() -> MathInputView.emitUnquoted(consumer, unquoted));
        } else {
            post(() -> MathInputView.emitPlain(consumer, value));
        }
    }

    private static void onInsertResult(String result) {
    }

    private static void onSetLatexResult(String result) {
    }

    private static void onReadonlyResult(String result) {
    }

    private static void onColorResult(String result) {
    }

    private static void onFontSizeResult(String result) {
    }

    /**
     * Each queued action is posted rather than run inline, so it executes later on the UI thread
     * in queue order; by then pageLoaded is true and the script is evaluated directly.
     */
    private void flushPending() {
        while (!pendingActions.isEmpty()) {
            post(pendingActions.poll());
        }
    }

    private void setTextColor(int color) {
        // Drops the alpha byte of the ARGB color: 0xFF112233 becomes "#112233".
        String cssColor = String.format(Locale.US, "#%06x", color & 0xFFFFFF);
        runJavascript(
                "document.getElementById('formula').style.color = '" + cssColor + "'",
                result -> onColorResult(result)
        );
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(Context context, WebView webView) {
        // The WebView stays out of focus until setShowSoftInputOnFocus(true) enables it.
        webView.setFocusable(false);
        webView.setFocusableInTouchMode(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Set before flushing so the replayed scripts are evaluated instead of being
                // queued again.
                pageLoaded = true;
                flushPending();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Returning false leaves console messages to the WebView's default handling.
                return false;
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.setSafeBrowsingEnabled(false);
        }
        settings.getUserAgentString();

        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);

        settings.setJavaScriptEnabled(true);
        // Cached resources are used when present, even if they have expired, before the network is
        // tried.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        WebView.setWebContentsDebuggingEnabled(false);
        // Zero is a fully transparent color, so the host's background shows through.
        webView.setBackgroundColor(0);
    }

    /**
     * Before the page has loaded, the callback travels with the queued script and fires only after
     * that script runs.
     */
    private void runJavascript(String s, ValueCallback<String> stringValueCallback) {
        if (pageLoaded) {
            webView.evaluateJavascript(s, stringValueCallback);
        } else {
            // queued until the page has finished loading
            pendingActions.add(() -> runScript(s, stringValueCallback));
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        webView = new WebView(context);
        addView(webView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // isInEditMode is true in layout previews, where WebView setup is skipped.
        if (!isInEditMode()) {
            configureWebView(context, webView);
        }
        gestureDetector = new GestureDetector(context, this);

        if (attrs != null) {
            // Every attribute-driven setter goes through runJavascript, so each one queues until
            // the page loads.
            TypedArray a = context.obtainStyledAttributes(attrs, Styleables.MathInputView);
            try {
                if (a.hasValue(R.styleable.MathInputView_formulaSize)) {
                    // The 16sp fallback is used only when the attribute is present but cannot be
                    // read as a dimension.
                    setTextSize(a.getDimensionPixelSize(R.styleable.MathInputView_formulaSize, ViewUtils.spToPx(context, 16)));
                }
                if (a.hasValue(R.styleable.MathInputView_formulaTextColor)) {
                    setTextColor(a.getColor(R.styleable.MathInputView_formulaTextColor,
                            ViewUtils.resolveColorAttr(context, android.R.attr.textColorPrimary)));
                }
                String text = a.getString(R.styleable.MathInputView_initialLatex);
                if (text != null && !text.isEmpty()) {
                    setLatex(text);
                }
            } finally {
                a.recycle();
            }
        }
    }

    /** Collapses a selection to the caret. */
    public void clearSelection() {
        runJavascript("var f = document.getElementById('formula'); f.selection = f.position;", result -> onCommandResult(result));
    }

    /**
     * The page focus call is queued with the other scripts, but Android focus is requested
     * immediately if this view lacks it.
     */
    public void requestInputFocus() {
        runJavascript("document.getElementById('formula').focus();", result -> onCommandResult(result));
        if (!hasFocus()) {
            requestFocus();
        }
    }

    public void moveCursorLeft() {
        executeCommand2(EditorCommand.moveToPreviousChar);
    }

    public void moveCursorRight() {
        executeCommand2(EditorCommand.moveToNextChar);
    }

    @Override
    public void provideContent(ExportFormat format, Consumer<ExportContent> consumer) {
        switch (format) {
            case TEXT_PLAIN:
            case LATEX:
                // Plain text and LaTeX both export the LaTeX source; for any other format the
                // consumer is never called.
                fetchLatex((value) -> emitLatex(consumer, value));
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled, and super.dispatchKeyEvent is never called, so the
        // WebView receives no key events from here.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                moveCursorLeft();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                moveCursorRight();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                deleteBackward();
                return true;
            }

            // Only letters and digits are inserted; punctuation and all other keys are left
            // unhandled.
            int c = event.getUnicodeChar();
            if (c != 0 && Character.isLetterOrDigit((char) c)) {
                insertText(String.valueOf((char) c));
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public List<ExportFormat> getExportFormats() {
        return Arrays.asList(ExportFormat.TEXT_PLAIN, ExportFormat.LATEX);
    }

    /**
     * The value is read, but onLatexFetched ignores it; fetchLatex is the method that delivers the
     * text.
     */
    public void getLatex() {
        runJavascript("document.getElementById('formula').value", result -> onLatexFetched(result));
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return false;
    }

    /**
     * With no input connection and onCheckIsTextEditor returning false, the soft keyboard gets no
     * editor here; text arrives through key events and insert calls.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d("MathInputView", "onAttachedToWindow() called");
        // Lists the asset folders and logs the page source for debugging; a read failure is
        // rethrown unchecked and stops the attach.
        try {
            AssetManager assets = getContext().getAssets();
            String[] fonts = assets.list("mathlive");
            Log.d("MathInputView", "onAttachedToWindow: files=" + Arrays.toString(fonts));
            String[] fonts1 = assets.list("mathlive/polyfills");
            Log.d("MathInputView", "onAttachedToWindow: polyfills=" + Arrays.toString(fonts1));
            try (InputStream open = assets.open("mathlive/mathlive.html")) {
                String dataMathlive = IOUtils.toString(open, StandardCharsets.UTF_8);
                Log.d("MathInputView", dataMathlive);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Cleared before loadUrl so that any call made during the reload waits for the new page.
        pageLoaded = false;
        webView.loadUrl("file:///android_asset/mathlive/mathlive.html");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event first, but the event still dispatches normally, so the
        // WebView keeps its own touch handling.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * The only gesture acted on; every other gesture callback returns false or does nothing.
     */
    @Override
    public void onLongPress(MotionEvent e) {
        if (longClickListener != null) {
            longClickListener.onLongClick(this);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    public void deleteBackward() {
        executeCommand2(EditorCommand.deleteBackward);
    }

    public void deleteAll() {
        executeCommand2(EditorCommand.deleteAll);
    }

    /**
     * escapeEcmaScript escapes quotes and backslashes so the text stays inside the single-quoted
     * literal, turning a'b into a\'b. The suppressChangeNotifications option is passed so this
     * programmatic set does not raise MathLive change notifications.
     */
    public void setLatex(String latex) {
        String setValueExpr = String.format(Locale.US, "%s.setValue( %s, {suppressChangeNotifications: true})",
                "document.getElementById('formula')", "'" + StringEscapeUtils.escapeEcmaScript(latex) + "'");
        runJavascript(setValueExpr, result -> onSetLatexResult(result));
    }

    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener l) {
        // Kept so that onLongPress can call it directly; it is also registered with View for
        // normal long-click handling.
        this.longClickListener = l;
        super.setOnLongClickListener(l);
    }

    public void setReadonly(boolean isReadonly) {
        // The boolean is concatenated into the script as the literal true or false.
        runJavascript("document.getElementById('formula').readOnly=" + isReadonly, result -> onReadonlyResult(result));
    }

    public void setShowSoftInputOnFocus(boolean b) {
        this.showSoftInputOnFocus = b;
        webView.setFocusable(b);
        webView.setFocusableInTouchMode(b);
    }

    /**
     * The argument is a pixel size, as initView passes getDimensionPixelSize. It is converted with
     * pxToDp and truncated to an int before being written as CSS px.
     */
    public void setTextSize(int unit) {
        float pixels = ViewUtils.pxToDp(getContext(), unit);
        runJavascript(
                "document.getElementById('formula').style.fontSize = '" + (int) pixels + "px'",
                result -> onFontSizeResult(result)
        );
    }

    public void executeCommand2(EditorCommand command) {
        // The command name is placed into the script as is, inside single quotes.
        String executeCommandExpr = "document.getElementById('formula').executeCommand('" + command.getCommandName() + "')";
        runJavascript(executeCommandExpr, result -> onCommandResult(result));
    }

    public void fetchLatex(Consumer<String> consumer) {
        String getLatexExpr = "document.getElementById('formula').value";
        // The raw JSON result goes through parseAndEmit, which unquotes it and posts the delivery
        // to the UI thread.
        runJavascript(getLatexExpr, (value) -> parseAndEmit(consumer, value));
    }

    public void insertText(String text) {
        insertTextWithFocus(text, false);
    }

    public void insertTextWithFocus(String text, boolean requestFocus) {
        // scrollIntoView keeps the caret visible after the insertion. When focus is requested, the
        // focus call is appended so it runs in the same script, after the insert.
        String insertExpr =
                "document.getElementById('formula').insert('" + StringEscapeUtils.escapeEcmaScript(text) + "',{scrollIntoView: true});";
        if (requestFocus) {
            insertExpr += "document.getElementById('formula').focus();";
        }
        runJavascript(insertExpr, result -> onInsertResult(result));
        if (requestFocus && !hasFocus()) {
            requestFocus();
        }
    }
}

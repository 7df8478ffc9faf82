/*
 * Shows a strip of alternative keys for a keyboard key. show(anchor) fills a KeyPopupLayout with
 * one view per binding of the current KeyboardButton, positions the popup container above the
 * anchor inside a covering overlay, and makes both visible. A key is chosen either by tapping it
 * or by a drag whose touch events the caller passes to forwardTouch. Both routes end in
 * onKeySelected, which notifies the listener and hides everything. Callers set keys and the popup
 * height before calling show, and the visible flag keeps hide and forwardTouch from acting on a
 * hidden popup.
 */
package com.soltavik.ncalc.calculator.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.soltavik.calculator.free.R;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.calc.keyboard.KeyboardButton;
import app.calc.keyboard.KeyboardButtonBuilder;
import app.calc.keyboard.KeyGroup;

import keyview.KeyButtonViewHolder;

public class KeyPopupController {

    private final ViewGroup overlay;
    private final ViewGroup popupContainer;

    private final KeyPopupLayout keyPopupLayout;
    private int popupOffset;
    private int popupHeight;
    private KeyboardButton keys;
    /**
     * True only between a show that had keys and the next hide.
     */
    private boolean visible;

    private KeyPopupLayout.OnViewSelectListener onSelectListener;

    public KeyPopupController(ViewGroup overlay, ViewGroup popupParent, KeyPopupLayout popupLayout) {
        this.overlay = overlay;
        this.popupContainer = popupParent;
        this.keyPopupLayout = popupLayout;
    }

    private void onOverlayClick(View v) {
        hide();
    }

    /**
     * Negates the layer value so that higher layers come first: values 0, 1 and 2 give sort keys
     * 0, -1 and -2, so the popup lists them as 2, 1, 0.
     */
    private static Integer sortKeyOrder(Map.Entry<KeyboardButton.Layer, KeyboardButton.KeyInfo> entry) {
        Integer value = entry.getKey().getValue();
        return -value;
    }

    private void onKeyClick(View holderView, View v) {
        onKeySelected(holderView);
    }

    private void onKeySelected(View view) {
        if (onSelectListener != null) {
            onSelectListener.onViewSelected(view);
        }
        hide();
    }

    public void hide() {
        if (visible) {
            visible = false;
            popupContainer.setVisibility(View.GONE);
            overlay.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Touch coordinates are not translated, which works because KeyPopupLayout hit-tests against
     * raw screen positions. The layout is made focusable before the event is handed over, and
     * events that arrive while the popup is hidden are dropped.
     */
    public void forwardTouch(MotionEvent motionEvent) {
        if (!visible) return;
        if (!keyPopupLayout.isFocusable()) {
            keyPopupLayout.setFocusable(true);
        }
        if (!keyPopupLayout.isFocusableInTouchMode()) {
            keyPopupLayout.setFocusableInTouchMode(true);
        }
        keyPopupLayout.onTouchEvent(motionEvent);
    }

    public void setKeys(KeyboardButton keys) {
        this.keys = keys;
    }

    public void setOnViewSelectListener(KeyPopupLayout.OnViewSelectListener onViewSelectListener) {
        this.onSelectListener = onViewSelectListener;
    }

    public void setPopupHeight(int popupHeight) {
        this.popupHeight = popupHeight;
    }

    public void show(View anchor) {
        // With no keys there is nothing to show, so any open popup is closed instead.
        if (keys == null) {
            hide();
            return;
        }

        overlay.setVisibility(View.VISIBLE);
        overlay.setFocusable(true);
        overlay.setFocusableInTouchMode(true);
        // The overlay takes focus and clicks so that a tap outside the keys lands on it and
        // dismisses the popup.
        overlay.requestFocus();

        overlay.setOnClickListener(this::onOverlayClick);

        // Views from a previous show are discarded before the strip is rebuilt.
        keyPopupLayout.removeAllViews();
        Context context = keyPopupLayout.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        List<KeyboardButton.KeyInfo> list = keys.getBindings().entrySet().stream()
                .sorted(Comparator.comparing(KeyPopupController::sortKeyOrder))
                .map(Map.Entry::getValue)
                .collect(Collectors.toList());

        for (KeyboardButton.KeyInfo key : list) {
            View holderView = inflater.inflate(R.layout.include_calculator_popup_key, keyPopupLayout, false);
            KeyButtonViewHolder holder = new KeyButtonViewHolder(holderView);
            // Each alternative is wrapped in its own single-layer button in the Secondary group so
            // the shared key view holder can render it like a normal key.
            KeyboardButton buttonInfo = new KeyboardButtonBuilder()
                    .setGroup(KeyGroup.Secondary)
                    .bind(KeyboardButton.Layer.Main, key).build();
            holder.bind(buttonInfo);
            // The KeyInfo is kept on the view so the select listener can tell from the view alone
            // which alternative was chosen.
            holderView.setTag(key);
            holderView.setOnClickListener(v -> onKeyClick(holderView, v));

            if (key.getSecondaryPosition() != null) {
                holderView.setId(key.getSecondaryPosition());
            } else {
                holderView.setId(View.NO_ID);
            }

            keyPopupLayout.addView(holderView);
        }

        // Drag selections reported by the layout take the same path as taps.
        keyPopupLayout.setOnViewSelectListener(v -> onKeySelected(v));

        Rect overlayBounds = new Rect();
        overlay.getGlobalVisibleRect(overlayBounds);

        Rect anchorBounds = new Rect();
        anchor.getGlobalVisibleRect(anchorBounds);

        // Unbounded measurement gives the container's natural content width; the height is not
        // taken from this measurement but from popupHeight.
        popupContainer.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
        );
        int popupMeasuredWidth = popupContainer.getMeasuredWidth();
        int popupMeasuredHeight = popupHeight;

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                popupHeight
        );

        // The horizontal position is made relative to the overlay and clamped only on the right.
        // For example, with an overlay 1080 wide, a popup 300 wide and an anchor at 900, the
        // margin becomes min(900, 780) = 780.
        int anchorLeft = anchorBounds.left - overlayBounds.left;
        int maxLeft = overlayBounds.width() - popupMeasuredWidth;
        lp.leftMargin = Math.min(anchorLeft, maxLeft);

        int anchorTop = anchorBounds.top;
        // Puts the popup's bottom edge popupOffset pixels above the anchor's top, in overlay
        // coordinates: an anchor top of 1500, an overlay top of 100 and a height of 200 give 1200
        // minus popupOffset.
        lp.topMargin = anchorTop - overlayBounds.top - popupMeasuredHeight - popupOffset;

        popupContainer.setLayoutParams(lp);

        popupContainer.setVisibility(View.VISIBLE);
        visible = true;
    }
}

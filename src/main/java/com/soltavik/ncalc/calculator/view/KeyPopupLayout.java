/*
 * Tracks which child lies under a finger, using raw screen coordinates so that touches forwarded
 * from another view still hit-test correctly. DOWN and MOVE mark the child under the point as
 * selected and remember it. UP reports that child to the listener and then resets, while CANCEL
 * resets without reporting. Every event returns false.
 */
package com.soltavik.ncalc.calculator.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class KeyPopupLayout extends LinearLayout {
    /**
     * The child under the latest DOWN or MOVE, or null when the touch is outside all children.
     */
    private View pressedView;
    private OnViewSelectListener selectListener;

    public KeyPopupLayout(Context context) {
        super(context);
    }

    public KeyPopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyPopupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void clearSelection() {
        pressedView = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(false);
        }
    }

    /**
     * Must run before clearSelection, which nulls pressedView; a release outside every child
     * reports nothing.
     */
    private void commitSelection() {
        if (selectListener != null && pressedView != null) {
            selectListener.onViewSelected(pressedView);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            commitSelection();
            clearSelection();
            return false;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            clearSelection();
            return false;
        } else {
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                // Reset before the scan so that moving off all children leaves nothing to commit.
                pressedView = null;
                float touchX = event.getRawX();
                float touchY = event.getRawY();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    int[] location = new int[2];
                    child.getLocationOnScreen(location);
                    int minX = location[0];
                    int minY = location[1];
                    int maxX = minX + child.getWidth();
                    int maxY = minY + child.getHeight();
                    // Bounds are inclusive at both ends: a child at screen x 100 that is 50 wide
                    // accepts x 150. At a shared edge the later child therefore becomes
                    // pressedView, though both stay selected.
                    if (minX <= touchX && touchX <= maxX && minY <= touchY && touchY <= maxY) {
                        child.setSelected(true);
                        pressedView = child;
                    } else {
                        child.setSelected(false);
                    }
                }
            }
            return false;
        }
    }

    public void setOnViewSelectListener(OnViewSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnViewSelectListener {
        void onViewSelected(View selectedView);
    }
}

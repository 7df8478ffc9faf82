/*
 * Fragment that builds the calculator keyboard from DefaultKeyboard.layout and reports key presses
 * to a KeyCommandListener. Each key view gets touch, click and long-click listeners that share one
 * flag per key. A touch down vibrates, opens a popup of the key's alternative bindings and
 * forwards touch events to it; a click dispatches the key's main-layer action; a long click keeps
 * the popup open after release. Choosing a popup entry dispatches the KeyInfo stored as that
 * entry's tag, and a numeric or symbolic toggle writes straight to AppSettings.
 */
package app.calculator.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import app.util.Logger;
import app.calc.keyboard.DefaultKeyboard;
import app.calc.keyboard.KeyboardButton;
import app.calc.keyboard.KeyboardLayout;
import settings.AppSettings;
import com.soltavik.calculator.free.R;
import com.soltavik.ncalc.calculator.view.KeyPopupController;
import com.soltavik.ncalc.calculator.view.KeyPopupLayout;
import info.hoang8f.android.segmented.SegmentedGroup;
import keyview.KeyButtonViewHolder;
import keyview.KeyViewHolder;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The keyboard fragment
 */
public class KeyboardFragment extends Fragment implements View.OnClickListener,
        KeyboardHost, View.OnTouchListener {
    private ViewGroup expressionToolbar;
    private AppSettings settings;

    /**
     * Created lazily from views in the hosting activity; it stays null while no activity is
     * attached, so every user checks for null.
     */
    private KeyPopupController keyPopup;
    /**
     * Set through KeyboardHost; with none set, key commands are dropped.
     */
    private KeyCommandListener keyListener;

    @SuppressLint("InflateParams")
    private View createKeyButton(KeyboardButton button) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        KeyViewHolder holder;
        switch (button.getGroup()) {
            case Operator:
                holder = new KeyButtonViewHolder(layoutInflater.inflate(
                        R.layout.include_button_operator, null, false));
                break;

            case Clear:
            case Delete:
                holder = new KeyButtonViewHolder(layoutInflater.inflate(
                        R.layout.include_button_clear, null, false));
                break;

            case Main:
                holder = new KeyButtonViewHolder(layoutInflater.inflate(
                        R.layout.include_button_main, null, false));
                break;

            default:
                holder = new KeyButtonViewHolder(layoutInflater.inflate(
                        R.layout.include_button_secondary, null, false));
        }
        holder.bind(button);
        return holder.getView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void buildKeyboard(View view, KeyboardLayout keyboardLayout) {
        List<KeyboardLayout.KeyRow> rows = keyboardLayout.getRows();
        if (Logger.throwErrors) {
            Log.d("KeyboardFragment", "createKeyboard() called with: rows = [" + rows + "]");
        }
        LinearLayout container = view.findViewById(R.id.button_container);
        // Cleared first so building again does not stack a second keyboard.
        container.removeAllViews();
        // Weight sums make each row's height and each key's width proportional to its weight; for
        // example, a key of weight 2 in a row totalling 4 takes half the width.
        container.setWeightSum(keyboardLayout.getTotalWeight());

        for (KeyboardLayout.KeyRow row : rows) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            // Height 0 lets the row weight decide it.
            container.addView(rowLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, row.getWeight()));
            rowLayout.setWeightSum(row.getTotalKeyWeight());

            for (KeyboardButton button : row.getKeys()) {
                View buttonView = createKeyButton(button);
                // One flag per key, captured by that key's touch and long-click lambdas; a long
                // press clears it so the following release leaves the popup open.
                AtomicBoolean allowClickEvent = new AtomicBoolean(true);
                // Width 0 so that the key's weight sets it.
                rowLayout.addView(buttonView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, button.getWeight()));
                buttonView.setOnTouchListener((v, event) -> handleKeyTouch(allowClickEvent, button, v, event));
                buttonView.setOnClickListener(v -> onKeyClick(button, v));
                buttonView.setOnLongClickListener(v -> onKeyLongClick(allowClickEvent, v));
            }
        }
    }

    /**
     * Retried on each popup access until it succeeds; the views are looked up in the activity, not
     * in this fragment's view.
     */
    private void ensureKeyPopup() {
        if (keyPopup != null) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        final ViewGroup wrapper = activity.findViewById(R.id.key_popup_parent);
        KeyPopupController keyPopup = new KeyPopupController(wrapper,
                (ViewGroup) wrapper.findViewById(R.id.key_list_wrapper),
                (KeyPopupLayout) wrapper.findViewById(R.id.key_list)
        );
        keyPopup.setOnViewSelectListener(this::onTagClick);
        this.keyPopup = keyPopup;
    }

    private void forwardTouchEvent(MotionEvent event) {
        ensureKeyPopup();
        if (getKeyPopup() != null) {
            // The popup gets its own copy made by MotionEvent.obtain instead of the event the key
            // view is still handling.
            MotionEvent copy = MotionEvent.obtain(event);
            getKeyPopup().forwardTouch(copy);
        }
    }

    private void dispatchKeyCommand(KeyboardButton.KeyInfo command) {
        if (keyListener != null) {
            keyListener.onKeyCommand(command);
        }
    }

    private KeyPopupController getKeyPopup() {
        ensureKeyPopup();
        return keyPopup;
    }

    private void dismissKeyPopup() {
        if (getKeyPopup() != null) {
            getKeyPopup().hide();
        }
    }

    private boolean handleKeyTouch(AtomicBoolean allowClickEvent, KeyboardButton button,
                                   View v, MotionEvent event) {
        // Returns false in every branch so the view still detects the click and the long click.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            vibrateIfEnabled();
            // Resets the flag for the new press and shows the popup before the first event reaches
            // it.
            allowClickEvent.set(true);
            showKeyPopup(v, button);
            forwardTouchEvent(event);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            forwardTouchEvent(event);
            if (allowClickEvent.get()) {
                dismissKeyPopup();
            }
        } else {
            // Moves are forwarded so the popup can follow the finger.
            forwardTouchEvent(event);
        }
        return false;
    }

    private void onKeyClick(KeyboardButton button, View v) {
        // Only the Main layer action is sent; a key without one does nothing on click.
        KeyboardButton.KeyInfo command = button.getAction(KeyboardButton.Layer.Main);
        if (command != null) {
            dispatchKeyCommand(command);
        }

    }

    /**
     * Returning true consumes the long press, so Android fires no click for it and the main action
     * is not sent.
     */
    private boolean onKeyLongClick(AtomicBoolean allowClickEvent, View v) {
        vibrateIfEnabled();
        allowClickEvent.set(false);
        return true;
    }

    /**
     * Popup entries carry their KeyInfo as the view tag; other tags are ignored.
     */
    private void onTagClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof KeyboardButton.KeyInfo) {
            dispatchKeyCommand((KeyboardButton.KeyInfo) tag);
        }
    }

    private void onCalculationTypeChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the symbolic button switches to numeric.
        settings.setSymbolic(checkedId == R.id.rad_symbolic);
    }

    public static KeyboardFragment newInstance() {

        Bundle args = new Bundle();

        KeyboardFragment fragment = new KeyboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void buildKeyboardFromLayout(View view) {
        buildKeyboard(view, DefaultKeyboard.layout);
    }

    private void setupCalculationTypeGroup(View view) {
        SegmentedGroup calculationTypeGroup = view.findViewById(R.id.calculation_type_group);
        // The initial state is set before the listener is attached, so it is not written back to
        // settings.
        if (settings.isSymbolic()) {
            calculationTypeGroup.check(R.id.rad_symbolic);
        } else {
            calculationTypeGroup.check(R.id.rad_numeric);
        }
        calculationTypeGroup.setOnCheckedChangeListener(this::onCalculationTypeChanged);

        // The angle and decimal-format groups in this layout are always hidden here.
        view.findViewById(R.id.angle_group).setVisibility(View.GONE);
        view.findViewById(R.id.decimal_format_type_group).setVisibility(View.GONE);
    }

    private void showKeyPopup(View view, KeyboardButton button) {
        // Keys with no bindings get no popup.
        if (button.getBindings().isEmpty()) {
            if (Logger.throwErrors) {
                Log.d("KeyboardFragment", "showKeyPopupContainer: command size < 2");
            }
            return;
        }
        KeyPopupController keyPopup = getKeyPopup();
        if (keyPopup == null) {
            return;
        }
        // The height is set from a dimension each time, before the popup is filled with this key's
        // bindings and shown at the key.
        keyPopup.setPopupHeight(getResources().getDimensionPixelSize(R.dimen.key_popup_height));
        keyPopup.setKeys(button);
        keyPopup.show(view);
    }

    private void vibrateIfEnabled() {
        // settings is only set in onViewCreated, and getContext can be null when detached; either
        // case skips vibration.
        if (getContext() != null && settings != null && settings.isVibrationEnabled()) {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.vibrate(settings.getVibrationDuration());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before buildKeyboardFromLayout, because key touches read vibration settings,
        // and before setupCalculationTypeGroup, which reads the mode.
        settings = new AppSettings(getContext());
        expressionToolbar = view.findViewById(R.id.expression_toolbar);

        buildKeyboardFromLayout(view);
        setupCalculationTypeGroup(view);
    }

    @Override
    public void setKeyListener(KeyCommandListener listener) {
        this.keyListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_calculator_keyboard, container, false);
    }

    @Override
    public void onClick(View v) {

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Vibrates on touch down for any view this listener is set on, without consuming the
        // event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            vibrateIfEnabled();
        }
        return false;
    }
}

/*
 * Fragment that hosts the calculator display and keyboard as child fragments and connects both to
 * a CalculatorPresenter. onCreate builds the presenter, and onViewCreated then places or reuses
 * the two children in their containers and passes them to it. Text shared to the activity as plain
 * text becomes the display's initial input, and onDestroy releases the presenter.
 */
package app.calculator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soltavik.calculator.free.R;

public class CalculatorFragment extends Fragment {
    private CalculatorPresenter presenter;

    public static CalculatorFragment newInstance() {

        Bundle args = new Bundle();

        CalculatorFragment fragment = new CalculatorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupChildFragments() {
        // Null unless the activity was started by a plain-text send.
        String sharedInput = readSharedText();

        // After recreation the child manager already holds the fragment under this tag; reusing it
        // keeps its state, and the shared text only reaches a newly made display.
        CalculatorDisplayFragment displayFragment = (CalculatorDisplayFragment)
                fragmentManager().findFragmentByTag("DisplayFragment");
        if (displayFragment == null) {
            displayFragment = CalculatorDisplayFragment.newInstance(sharedInput);
        }
        // commit is asynchronous, so the children's views may not exist yet when they are handed
        // to the presenter below.
        FragmentTransaction transaction = fragmentManager().beginTransaction();
        transaction.replace(R.id.container_display, displayFragment,
                "DisplayFragment");
        transaction.commit();

        KeyboardFragment keyboardFragment = (KeyboardFragment)
                fragmentManager().findFragmentByTag("KeyboardFragment");
        if (keyboardFragment == null) {
            keyboardFragment = KeyboardFragment.newInstance();
        }

        transaction = fragmentManager().beginTransaction();
        transaction.replace(R.id.container_keyboard, keyboardFragment,
                "KeyboardFragment");
        transaction.commit();

        presenter.setDisplay(displayFragment);
        presenter.setKeyboard(keyboardFragment);
    }

    private String readSharedText() {
        String data = null;
        Intent intent = getActivity().getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // Requires both ACTION_SEND and a type of exactly text/plain; for example, a send of type
        // text/html yields null.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                data = intent.getStringExtra(Intent.EXTRA_TEXT);
            }
        }
        return data;
    }

    private FragmentManager fragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupChildFragments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter needs this fragment and getActivity() at construction; setupChildFragments depends
        // on it.
        presenter = new CalculatorPresenter(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calculator, container, false);
    }

    @Override
    public void onDestroy() {
        // Guarded because the presenter is only set in onCreate.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }
}

// Stand-in for androidx.fragment.app.Fragment: a view-owning part of an activity, driven by its FragmentManager.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Lifecycle states follow {@link FragmentManager}'s constants. */
public class Fragment {
    int state = FragmentManager.INITIALIZING;
    FragmentManager manager;
    FragmentManager childManager;
    int containerId;
    String tag;
    Bundle savedState;
    private Bundle arguments;
    private View view;

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public final Bundle requireArguments() {
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " has no arguments");
        }
        return arguments;
    }

    /**
     * Creates the child manager even when the fragment is not attached, where the library throws
     * IllegalStateException.
     */
    public final FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(this);
        }
        return childManager;
    }

    public final FragmentActivity getActivity() {
        return manager == null ? null : manager.activity();
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity");
        }
        return activity;
    }

    public Context getContext() {
        return getActivity();
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context");
        }
        return context;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final boolean isAdded() {
        return manager != null;
    }

    public View getView() {
        return view;
    }

    public final View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView");
        }
        return view;
    }

    /** The result comes back to {@link #onActivityResult} through the host activity. */
    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** One step up the lifecycle, children following. */
    void stepUp(ViewGroup container) {
        switch (state) {
            // No onAttach comes before onCreate here, and no onDetach follows onDestroy, while the
            // library calls both.
            case FragmentManager.INITIALIZING:
                state = FragmentManager.CREATED;
                onCreate(savedState);
                if (savedState != null) {
                    getChildFragmentManager().restoreState(savedState.getBundle(FragmentManager.CHILDREN_KEY));
                }
                break;
            case FragmentManager.CREATED:
                state = FragmentManager.VIEW_CREATED;
                view = onCreateView(LayoutInflater.from(getContext()), container, savedState);
                if (view != null) {
                    if (container != null) {
                        container.addView(view);
                    }
                    getChildFragmentManager().moveToState(FragmentManager.CREATED);
                    onViewCreated(view, savedState);
                }
                break;
            case FragmentManager.VIEW_CREATED:
                state = FragmentManager.STARTED;
                onStart();
                break;
            default:
                state = FragmentManager.RESUMED;
                onResume();
                break;
        }
        if (childManager != null && view != null) {
            childManager.moveToState(state);
        }
    }

    /** One step down the lifecycle, children first. */
    void stepDown() {
        if (childManager != null) {
            childManager.moveToState(state - 1);
        }
        switch (state) {
            case FragmentManager.RESUMED:
                onPause();
                break;
            case FragmentManager.STARTED:
                onStop();
                break;
            case FragmentManager.VIEW_CREATED:
                onDestroyView();
                if (view != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view = null;
                break;
            default:
                onDestroy();
                savedState = null;
                break;
        }
        state--;
    }

    Bundle saveState() {
        Bundle out = new Bundle();
        onSaveInstanceState(out);
        if (childManager != null) {
            out.putBundle(FragmentManager.CHILDREN_KEY, childManager.saveState());
        }
        return out;
    }
}

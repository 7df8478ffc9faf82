/*
 * Shows the conversion category list and routes a tapped category to either the favorites screen
 * or the converter screen, both started for a result. setupList joins the favorites category with
 * the repository's category copy and installs a fresh CategoryAdapter. onActivityResult handles
 * the two possible results. After the favorites screen, it opens the converter with the returned
 * selection. After a converter screen, it either closes the host activity or reloads the
 * repository and rebuilds the list.
 */
package unitconverter.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import app.currency.CurrencyManager;

import com.soltavik.calculator.free.R;
import com.soltavik.ncalc.conversion.category.ConversionCategoriesActivity;
import com.soltavik.ncalc.conversion.favorites.UnitConverterFavoritesActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import favorites.FavoriteUnits;

import model.UnitCategory;

import java.util.ArrayList;

public class UnitConverterFragment extends Fragment {
    private RecyclerView recyclerView;
    private CategoryAdapter adapter;

    @Override
    public Context getContext() {
        return super.getContext();
    }

    /**
     * Reads the category and source-unit codes returned by the favorites screen. When data is null
     * or carries no category code, nothing is opened. A missing source-unit code is passed on as
     * null.
     */
    private void handleResultIntent(Intent data) {
        String selectedCategoryCode = null;
        if (data != null) {
            selectedCategoryCode = data.getStringExtra("selectedCategoryCode");
        }
        if (selectedCategoryCode != null) {
            String selectedSourceUnitCode = data.getStringExtra("selectedSourceUnitCode");
            com.soltavik.ncalc.conversion.converter.UnitConverterActivity.start(
                    this,
                    selectedCategoryCode,
                    selectedSourceUnitCode,
                    ConversionCategoriesActivity.REQUEST_CONVERT
            );
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_unit_converter_category, container, false);
    }

    public static UnitConverterFragment newInstance() {
        return new UnitConverterFragment();
    }

    /**
     * The host must be a BaseActivity, or the cast throws. When the fragment is detached the
     * activity is null and nothing happens.
     */
    private void closeHostActivity() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.closeScreen();
        }
    }

    /**
     * open the new activity to convert unit
     */
    private void openCategory(String categoryCode) {
        // Every tap is logged as an analytics event named after the code, so code "length" logs
        // "converter_length".
        FirebaseAnalytics.getInstance(getContext()).logEvent("converter_" + categoryCode, new Bundle());
        // The favorites entry opens its own screen under request code 287, whose result goes to
        // handleResultIntent. Any other code opens the converter with no preselected source unit.
        if ("favorites".equals(categoryCode)) {
            Intent intent = new Intent(getContext(), UnitConverterFavoritesActivity.class);
            startActivityForResult(intent, 287);
        } else {
            com.soltavik.ncalc.conversion.converter.UnitConverterActivity.start(
                    this,
                    categoryCode,
                    null,
                    ConversionCategoriesActivity.REQUEST_CONVERT
            );
        }
    }

    private void setupList() {
        // The favorites category always comes first, followed by the repository's categories in
        // their stored order.
        ArrayList<UnitCategory> units = new ArrayList<>();
        units.add(FavoriteUnits.getInstance(getContext()).getCategory(getContext()));
        units.addAll(UnitRepository.getInstance(getContext()).getUnitsCopy());
        // A new adapter is built on every call, so title rows are recomputed from the repository's
        // current header flags.
        adapter = new CategoryAdapter(getContext(), units);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CategoryAdapter.OnUnitClickListener() {
            @Override
            public void onUnitClick(UnitCategory category, int position) {
                String categoryCode = category.getCode();
                openCategory(categoryCode);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //init currency
        CurrencyManager.initialize(getContext());
        CurrencyManager.checkForUpdates(getContext());

        // The view must be assigned before setupList, which calls methods on it.
        recyclerView = view.findViewById(R.id.recycler_view);
        setupList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result can arrive after the fragment has left its activity; then nothing is done.
        if (getActivity() == null) return;
        // May build the shared repository here if it does not exist yet.
        UnitRepository repository = UnitRepository.getInstance(getActivity());
        switch (requestCode) {
            case 287: //result of the favorites screen
                handleResultIntent(data);
                break;
            case ConversionCategoriesActivity.REQUEST_CONVERT:
                // Result code 31201 from the converter closes the host activity instead of
                // refreshing the list.
                if (resultCode == 31201) {
                    closeHostActivity();
                } else {
                    // Any other converter result reloads the shared repository in place, so
                    // changed settings take effect. The list is rebuilt only if setupList has
                    // already run once.
                    repository.load(getContext());
                    if (adapter != null) {
                        setupList();
                    }
                }
                break;
        }
    }
}

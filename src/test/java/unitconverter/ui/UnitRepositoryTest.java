/*
 * Checks under Robolectric that UnitRepository's length category starts with kilometer and has no
 * russia_Verst unit, and that its sorted views order categories and length units by name, ignoring
 * case.
 */
package unitconverter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.List;
import model.Unit;
import model.UnitCategory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnitRepositoryTest {

    @Test
    public void keepsCatalogOrderBesideAnAlphabeticalCopyAndDropsDisabledUnits() {
        Context context = RuntimeEnvironment.getApplication();
        UnitRepository.reset();
        UnitRepository repository = UnitRepository.getInstance(context);

        List<Unit> length = repository.findUnitByCode("length").getUnits();
        assertEquals("kilometer", length.get(0).getCode());
        assertNull(repository.findUnitByCode("length").findUnitByCode("russia_Verst"));

        List<UnitCategory> sorted = repository.getSortedUnits();
        // Each adjacent pair must be in non-decreasing order, ignoring case; an empty or
        // one-element list passes without a comparison.
        for (int i = 1; i < sorted.size(); i++) {
            assertTrue(sorted.get(i - 1).getName().compareToIgnoreCase(sorted.get(i).getName()) <= 0);
        }
        List<Unit> sortedLength = repository.findSortedUnitByCode("length").getUnits();
        for (int i = 1; i < sortedLength.size(); i++) {
            // Unit names are read through the context, unlike category names, which getName gives
            // without one.
            assertTrue(sortedLength.get(i - 1).getName(context).compareToIgnoreCase(sortedLength.get(i).getName(context)) <= 0);
        }
    }
}

package app.units5;

import com.soltavik.calculator.free.R;
import categories.ForceCategory;
import categories.FrequencyCategory;
import categories.FuelCategory;
import categories.IlluminanceCategory;

import model.Unit;
import model.UnitCategory;
import java.util.List;
import unitconverter.units.FuelUnit;

// Builds the unit categories and their units offered by the converter.
public class UnitCatalog {

    /**
     * Appends a fully populated force category to categoryList, with 20 units. Calling it twice
     * adds a second category with the same id "force", since nothing here checks for one already
     * in the list.
     */
    private static void addForceCategory(List<UnitCategory> categoryList) {
        //Force
        UnitCategory catForce = new UnitCategory();
        // The category enters the list before any field or unit is set. The list holds this same
        // object, so everything set afterwards is seen through it.
        categoryList.add(catForce);
        catForce.setId("force");
        // The group id is used exactly as written, with the same spelling as the
        // group_mechanincs_title resource set below it.
        catForce.setGroupId("mechanincs");
        catForce.setCategoryClass(ForceCategory.class);
        catForce.setFlags(21);
        // The default pair must name ids of units added in this method; "newton" and
        // "kilogramForce" both appear below. Renaming either unit id means changing these strings
        // as well.
        catForce.setDefaultFromUnit("newton");
        catForce.setDefaultToUnit("kilogramForce");
        catForce.setTitleRes(R.string.ctg_force_title);
        catForce.setGroupTitleRes(R.string.group_mechanincs_title);
        catForce.setHintRes(R.string.ctg_force_hint);
        catForce.setIconRes(R.drawable.ic_force);


        {
            // Each unit sits in its own block so the local name unit can be reused. Every block
            // makes a new Unit, so addUnit never receives the same object twice.
            Unit unit = new Unit();
            unit.setId("meganewton");
            unit.setConverterClass(units.ForceUnits.StandardUnitK2.class);
            unit.setSortOrder(1);
            // Name and symbol resources follow the pattern unit_<category>_<id>_name and _symbol.
            // Each R.string field must exist or the build fails, so a new unit needs both strings
            // defined.
            unit.setNameRes(R.string.unit_force_meganewton_name);
            unit.setSymbolRes(R.string.unit_force_meganewton_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("kilonewton");
            unit.setConverterClass(units.ForceUnits.StandardUnitJ.class);
            unit.setSortOrder(2);
            unit.setNameRes(R.string.unit_force_kilonewton_name);
            unit.setSymbolRes(R.string.unit_force_kilonewton_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("newton");
            unit.setConverterClass(units.ForceUnits.IdentityUnit.class);
            unit.setSortOrder(3);
            unit.setNameRes(R.string.unit_force_newton_name);
            unit.setSymbolRes(R.string.unit_force_newton_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("millinewton");
            unit.setConverterClass(units.ForceUnits.StandardUnitR.class);
            unit.setSortOrder(4);
            unit.setNameRes(R.string.unit_force_millinewton_name);
            unit.setSymbolRes(R.string.unit_force_millinewton_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("micronewton");
            unit.setConverterClass(units.ForceUnits.StandardUnitQ.class);
            unit.setSortOrder(5);
            unit.setNameRes(R.string.unit_force_micronewton_name);
            unit.setSymbolRes(R.string.unit_force_micronewton_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("tonForceMetric");
            unit.setConverterClass(units.ForceUnits.Unit9806Factor.class);
            unit.setSortOrder(6);
            unit.setNameRes(R.string.unit_force_tonForceMetric_name);
            unit.setSymbolRes(R.string.unit_force_tonForceMetric_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("tonForceShort");
            unit.setConverterClass(units.ForceUnits.Unit8896Factor.class);
            // The fractional sort order slots this unit between 6 and 7 without renumbering the
            // rest. The short and long ton forces sit at 6.1 and 6.2. The force numbers also skip
            // 10, so the values need not be contiguous.
            unit.setSortOrder(6.1);
            unit.setNameRes(R.string.unit_force_tonForceShort_name);
            unit.setSymbolRes(R.string.unit_force_tonForceShort_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("tonForceLong");
            unit.setConverterClass(units.ForceUnits.Unit9964Factor.class);
            unit.setSortOrder(6.2);
            unit.setNameRes(R.string.unit_force_tonForceLong_name);
            unit.setSymbolRes(R.string.unit_force_tonForceLong_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("kipForce");
            unit.setConverterClass(units.ForceUnits.Unit4448Factor2.class);
            unit.setSortOrder(7);
            unit.setNameRes(R.string.unit_force_kipForce_name);
            unit.setSymbolRes(R.string.unit_force_kipForce_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("poundForce");
            unit.setConverterClass(units.ForceUnits.Unit4448Factor.class);
            unit.setSortOrder(8);
            unit.setNameRes(R.string.unit_force_poundForce_name);
            unit.setSymbolRes(R.string.unit_force_poundForce_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("ounceForce");
            unit.setConverterClass(units.ForceUnits.Unit0278Factor.class);
            unit.setSortOrder(9);
            unit.setNameRes(R.string.unit_force_ounceForce_name);
            unit.setSymbolRes(R.string.unit_force_ounceForce_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("kilopond");
            unit.setConverterClass(units.ForceUnits.Unit980Factor.class);
            unit.setSortOrder(11);
            unit.setNameRes(R.string.unit_force_kilopond_name);
            unit.setSymbolRes(R.string.unit_force_kilopond_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("kilogramForce");
            unit.setConverterClass(units.ForceUnits.UnitGravityA.class);
            unit.setSortOrder(12);
            unit.setNameRes(R.string.unit_force_kilogramForce_name);
            unit.setSymbolRes(R.string.unit_force_kilogramForce_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("graveForce");
            unit.setConverterClass(units.ForceUnits.UnitGravityB.class);
            unit.setSortOrder(13);
            unit.setNameRes(R.string.unit_force_graveForce_name);
            unit.setSymbolRes(R.string.unit_force_graveForce_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("gramForce");
            unit.setConverterClass(units.ForceUnits.Unit00980Factor3.class);
            unit.setSortOrder(14);
            unit.setNameRes(R.string.unit_force_gramForce_name);
            unit.setSymbolRes(R.string.unit_force_gramForce_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("milligraveForce");
            unit.setConverterClass(units.ForceUnits.Unit00980Factor.class);
            unit.setSortOrder(15);
            unit.setNameRes(R.string.unit_force_milligraveForce_name);
            unit.setSymbolRes(R.string.unit_force_milligraveForce_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("gravetForce");
            unit.setConverterClass(units.ForceUnits.Unit00980Factor2.class);
            unit.setSortOrder(16);
            unit.setNameRes(R.string.unit_force_gravetForce_name);
            unit.setSymbolRes(R.string.unit_force_gravetForce_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("milligramForce");
            unit.setConverterClass(units.ForceUnits.Unit0000098Factor.class);
            unit.setSortOrder(17);
            unit.setNameRes(R.string.unit_force_milligramForce_name);
            unit.setSymbolRes(R.string.unit_force_milligramForce_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("sthene");
            unit.setConverterClass(units.ForceUnits.StandardUnitK.class);
            unit.setSortOrder(18);
            unit.setNameRes(R.string.unit_force_sthene_name);
            unit.setSymbolRes(R.string.unit_force_sthene_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("poundal");
            unit.setConverterClass(units.ForceUnits.Unit0138Factor.class);
            unit.setSortOrder(19);
            unit.setNameRes(R.string.unit_force_poundal_name);
            unit.setSymbolRes(R.string.unit_force_poundal_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("dyne");
            unit.setConverterClass(units.ForceUnits.TinyUnit.class);
            unit.setSortOrder(20);
            unit.setNameRes(R.string.unit_force_dyne_name);
            unit.setSymbolRes(R.string.unit_force_dyne_symbol);
            catForce.addUnit(unit);
        }


    }

    /**
     * Appends the frequency category with 25 units, each scaled by a factor against hertz. A
     * repeated call adds a duplicate category.
     */
    private static void addFrequencyCategory(List<UnitCategory> categoryList) {
        //Frequency
        UnitCategory catFrequency = new UnitCategory();
        categoryList.add(catFrequency);
        catFrequency.setId("frequency");
        // The group id "motion" pairs with group_motion_title further down. Both must change
        // together.
        catFrequency.setGroupId("motion");
        catFrequency.setCategoryClass(FrequencyCategory.class);
        catFrequency.setFlags(32);
        // Both default ids, attohertz and centihertz, are added below. They must stay in step with
        // the unit ids if either is renamed.
        catFrequency.setDefaultFromUnit("attohertz");
        catFrequency.setDefaultToUnit("centihertz");
        catFrequency.setTitleRes(R.string.ctg_frequency_title);
        catFrequency.setGroupTitleRes(R.string.group_motion_title);
        catFrequency.setHintRes(R.string.ctg_frequency_hint);
        catFrequency.setIconRes(R.drawable.ic_frequency);


        {
            Unit unit = new Unit();
            // Frequency units are numbered in alphabetical order of their ids, not by size, from
            // attohertz at 1 to terrahertz at 25. A new unit placed by id needs the following sort
            // orders renumbered, or a fractional value as the force list uses.
            unit.setId("attohertz");
            // All frequency units share the UnitScale converter and differ only in the factor
            // string. So a new frequency unit must set a factor, while the force, fuel and
            // illuminance units here set none.
            unit.setConverterClass(unitscale.UnitScale.class);
            unit.setSortOrder(1);
            // Each factor is how many of this unit make one hertz: hertz is "1", kilohertz
            // "0.001", millihertz "1000". So attohertz carries 10^18, written out in full here,
            // while exahertz below uses "1e-18". Both plain and exponent notation occur in this
            // list, so any factor string added here may appear in either form.
            unit.setFactor("1000000000000000000");
            unit.setNameRes(R.string.unit_frequency_attohertz_name);
            unit.setSymbolRes(R.string.unit_frequency_attohertz_symbol);
            catFrequency.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("centihertz");
            unit.setConverterClass(unitscale.UnitScale.class);
            unit.setSortOrder(2);
            unit.setFactor("100");
            unit.setNameRes(R.string.unit_frequency_centihertz_name);
            unit.setSymbolRes(R.string.unit_frequency_centihertz_symbol);
            catFrequency.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("decihertz");
            unit.setConverterClass(unitscale.UnitScale.class);
            unit.setSortOrder(3);
            unit.setFactor("10");
            unit.setNameRes(R.string.unit_frequency_decihertz_name);
            unit.setSymbolRes(R.string.unit_frequency_decihertz_symbol);
            catFrequency.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("degree_hour");
            unit.setConverterClass(unitscale.UnitScale.class);
            unit.setSortOrder(4);
            unit.setFactor("1296000 ");
            unit.setNameRes(R.string.unit_frequency_degree_hour_name);
            unit.setSymbolRes(R.string.unit_frequency_degree_hour_symbol);
            catFrequency.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("degree_minute");
            unit.setConverterClass(unitscale.UnitScale.class);
            unit.setSortOrder(5);
            unit.setFactor("21600");
            unit.setNameRes(R.string.unit_frequency_degree_minute_name);
            unit.setSymbolRes(R.string.unit_frequency_degree_minute_symbol);
            catFrequency.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("degree_second");
            unit.setConverterClass(unitscale.UnitScale.class);
            unit.setSortOrder(6);
            // One revolution per second is 360 degrees per second, so one hertz gives the factor
            // 360. The minute and hour forms scale it by 60 and 3600: 360 × 60 = 21600 and 360 ×
            // 3600 = 1296000.
            unit.setFactor("360");
            unit.setNameRes(R.string.unit_frequency_degree_second_name);
            unit.setSymbolRes(R.string.unit_frequency_degree_second_symbol);
            catFrequency.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("dekahertz");
            unit.setConverterClass(unitscale.UnitScale.class);
            unit.setSortOrder(7);
            // A dekahertz is ten hertz, so one hertz is 0.1 dekahertz. Hectohertz follows at 0.01.
            unit.setFactor("0.1");
            unit.setNameRes(R.string.unit_frequency_dekahertz_name);
            unit.setSymbolRes(R.string.unit_frequency_dekahertz_symbol);
            catFrequency.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("exahertz");
            unit.setConverterClass(unitscale.UnitScale.class);
            unit.setSortOrder(8);
            // Prefixes above hertz get factors below one, since exa is 10^18 hertz and one hertz
            // is 1e-18 exahertz. The same rule gives petahertz 1e-15, gigahertz 0.000000001 and
            // kilohertz 0.001.
            unit.setFactor("1e-18");
            unit.setNameRes(R.string.unit_frequency_exahertz_name);
            unit.setSymbolRes(R.string.unit_frequency_exahertz_symbol);
            catFrequency.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("femtohertz");
            unit.setConverterClass(unitscale.UnitScale.class);
            unit.setSortOrder(9);
            unit.setFactor("1000000000000000");
            unit.setNameRes(R.string.unit_frequency_femtohertz_name);
            unit.setSymbolRes(R.string.unit_frequency_femtohertz_symbol);
            catFrequency.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("gigahertz");
            unit.setConverterClass(unitscale.UnitScale.class);
            unit.setSortOrder(10);
            unit.setFactor("0.000000001");
            unit.setNameRes(R.string.unit_frequency_gigahertz_name);
            unit.setSymbolRes(R.string.unit_frequency_gigahertz_symbol);
            catFrequency.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("hectohertz");
            unit.setConverterClass(unitscale.UnitScale.class);
            unit.setSortOrder(11);
            unit.setFactor("0.01");
            unit.setNameRes(R.string.unit_frequency_hectohertz_name);
            unit.setSymbolRes(R.string.unit_frequency_hectohertz_symbol);
            catFrequency.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("hertz");
            unit.setConverterClass(unitscale.UnitScale.class);
            unit.setSortOrder(12);
            // Hertz is the unit with factor "1", so every other factor in this list is stated
            // relative to it.
            unit.setFactor("1");
            unit.setNameRes(R.string.unit_frequency_hertz_name);
            unit.setSymbolRes(R.string.unit_frequency_hertz_symbol);
            catFrequency.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("kilohertz");
            unit.setConverterClass(unitscale.UnitScale.class);
            unit.setSortOrder(13);
            unit.setFactor("0.001");
            unit.setNameRes(R.string.unit_frequency_kilohertz_name);
            unit.setSymbolRes(R.string.unit_frequency_kilohertz_symbol);
            catFrequency.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("megahertz");
            unit.setConverterClass(unitscale.UnitScale.class);
            unit.setSortOrder(14);
            unit.setFactor("0.000001");
            unit.setNameRes(R.string.unit_frequency_megahertz_name);
            unit.setSymbolRes(R.string.unit_frequency_megahertz_symbol);
            catFrequency.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("microhertz");
            unit.setConverterClass(unitscale.UnitScale.class);
            unit.setSortOrder(15);
            unit.setFactor("1000000");
            unit.setNameRes(R.string.unit_frequency_microhertz_name);
            unit.setSymbolRes(R.string.unit_frequency_microhertz_symbol);
            catFrequency.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("millihertz");
            unit.setConverterClass(unitscale.UnitScale.class);
            unit.setSortOrder(16);
            unit.setFactor("1000");
            unit.setNameRes(R.string.unit_frequency_millihertz_name);
            unit.setSymbolRes(R.string.unit_frequency_millihertz_symbol);
            catFrequency.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("nanohertz");
            unit.setConverterClass(unitscale.UnitScale.class);
            unit.setSortOrder(17);
            unit.setFactor("1000000000");
            unit.setNameRes(R.string.unit_frequency_nanohertz_name);
            unit.setSymbolRes(R.string.unit_frequency_nanohertz_symbol);
            catFrequency.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("petahertz");
            unit.setConverterClass(unitscale.UnitScale.class);
            unit.setSortOrder(18);
            unit.setFactor("1e-15");
            unit.setNameRes(R.string.unit_frequency_petahertz_name);
            unit.setSymbolRes(R.string.unit_frequency_petahertz_symbol);
            catFrequency.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("picohertz");
            unit.setConverterClass(unitscale.UnitScale.class);
            unit.setSortOrder(19);
            unit.setFactor("1000000000000");
            unit.setNameRes(R.string.unit_frequency_picohertz_name);
            unit.setSymbolRes(R.string.unit_frequency_picohertz_symbol);
            catFrequency.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("radian_hour");
            unit.setConverterClass(unitscale.UnitScale.class);
            unit.setSortOrder(20);
            unit.setFactor("22619.467");
            unit.setNameRes(R.string.unit_frequency_radian_hour_name);
            unit.setSymbolRes(R.string.unit_frequency_radian_hour_symbol);
            catFrequency.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("radian_minute");
            unit.setConverterClass(unitscale.UnitScale.class);
            unit.setSortOrder(21);
            unit.setFactor("376.99112 ");
            unit.setNameRes(R.string.unit_frequency_radian_minute_name);
            unit.setSymbolRes(R.string.unit_frequency_radian_minute_symbol);
            catFrequency.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("radian_second");
            unit.setConverterClass(unitscale.UnitScale.class);
            unit.setSortOrder(22);
            // 2π radians per revolution gives 6.2831853 for one hertz. The minute and hour forms
            // multiply this by 60 and 3600, giving 376.99112 and 22619.467 after rounding. All
            // three therefore agree only to about eight significant digits, and changing one means
            // recomputing the others from 2π.
            unit.setFactor("6.2831853");
            unit.setNameRes(R.string.unit_frequency_radian_second_name);
            unit.setSymbolRes(R.string.unit_frequency_radian_second_symbol);
            catFrequency.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("revolution_hour");
            unit.setConverterClass(unitscale.UnitScale.class);
            unit.setSortOrder(23);
            unit.setFactor("3600");
            unit.setNameRes(R.string.unit_frequency_revolution_hour_name);
            unit.setSymbolRes(R.string.unit_frequency_revolution_hour_symbol);
            catFrequency.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("revolution_minute");
            unit.setConverterClass(unitscale.UnitScale.class);
            unit.setSortOrder(24);
            // One hertz is 60 revolutions per minute and 3600 revolutions per hour, matching the
            // factors here and at revolution_hour.
            unit.setFactor("60");
            unit.setNameRes(R.string.unit_frequency_revolution_minute_name);
            unit.setSymbolRes(R.string.unit_frequency_revolution_minute_symbol);
            catFrequency.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("terrahertz");
            unit.setConverterClass(unitscale.UnitScale.class);
            unit.setSortOrder(25);
            unit.setFactor("0.000000000001");
            unit.setNameRes(R.string.unit_frequency_terrahertz_name);
            unit.setSymbolRes(R.string.unit_frequency_terrahertz_symbol);
            catFrequency.addUnit(unit);
        }


    }

    /**
     * Appends the fuel category with 8 units whose conversions live wholly in their converter
     * classes. A repeated call adds a duplicate category.
     */
    private static void addFuelCategory(List<UnitCategory> categoryList) {
        //Fuel
        UnitCategory catFuel = new UnitCategory();
        categoryList.add(catFuel);
        catFuel.setId("fuel");
        catFuel.setGroupId("useful");
        catFuel.setCategoryClass(FuelCategory.class);
        catFuel.setFlags(13);
        // The defaults go from a consumption form to a distance-per-volume form. Both ids are
        // among the units added below.
        catFuel.setDefaultFromUnit("literPer100Km");
        catFuel.setDefaultToUnit("kmPerLiter");
        catFuel.setTitleRes(R.string.ctg_fuel_title);
        catFuel.setGroupTitleRes(R.string.group_useful_title);
        catFuel.setHintRes(R.string.ctg_fuel_hint);
        catFuel.setIconRes(R.drawable.ic_fuel);


        {
            Unit unit = new Unit();
            unit.setId("literPer100Km");
            // Fuel units carry no factor, so the whole conversion comes from the converter class
            // given here. Consumption forms, such as per-100 distances, and economy forms, such as
            // distance per volume, alternate in the sort order from 1 to 8.
            unit.setConverterClass(FuelUnit.KmPerLiterUnit.class);
            unit.setSortOrder(1);
            unit.setNameRes(R.string.unit_fuel_literPer100Km_name);
            unit.setSymbolRes(R.string.unit_fuel_literPer100Km_symbol);
            catFuel.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("kmPerLiter");
            unit.setConverterClass(FuelUnit.IdentityUnit.class);
            unit.setSortOrder(2);
            unit.setNameRes(R.string.unit_fuel_kmPerLiter_name);
            unit.setSymbolRes(R.string.unit_fuel_kmPerLiter_symbol);
            catFuel.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("literPer100Miles");
            unit.setConverterClass(FuelUnit.LitersPer100KmUnit.class);
            unit.setSortOrder(3);
            unit.setNameRes(R.string.unit_fuel_literPer100Miles_name);
            unit.setSymbolRes(R.string.unit_fuel_literPer100Miles_symbol);
            catFuel.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("milesPerLiter");
            unit.setConverterClass(FuelUnit.MileUnit.class);
            unit.setSortOrder(4);
            unit.setNameRes(R.string.unit_fuel_milesPerLiter_name);
            unit.setSymbolRes(R.string.unit_fuel_milesPerLiter_symbol);
            catFuel.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("gallonUSPer100Miles");
            unit.setConverterClass(FuelUnit.UsMpgUnit.class);
            unit.setSortOrder(5);
            unit.setNameRes(R.string.unit_fuel_gallonUSPer100Miles_name);
            unit.setSymbolRes(R.string.unit_fuel_gallonUSPer100Miles_symbol);
            catFuel.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("milesPerUSGallon");
            unit.setConverterClass(FuelUnit.UsGallonUnit.class);
            unit.setSortOrder(6);
            unit.setNameRes(R.string.unit_fuel_milesPerUSGallon_name);
            unit.setSymbolRes(R.string.unit_fuel_milesPerUSGallon_symbol);
            catFuel.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("gallonUKPer100Miles");
            unit.setConverterClass(FuelUnit.ImperialMpgUnit.class);
            unit.setSortOrder(7);
            unit.setNameRes(R.string.unit_fuel_gallonUKPer100Miles_name);
            unit.setSymbolRes(R.string.unit_fuel_gallonUKPer100Miles_symbol);
            catFuel.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("milesPerUKGallon");
            unit.setConverterClass(FuelUnit.ImperialGallonUnit.class);
            unit.setSortOrder(8);
            unit.setNameRes(R.string.unit_fuel_milesPerUKGallon_name);
            unit.setSymbolRes(R.string.unit_fuel_milesPerUKGallon_symbol);
            catFuel.addUnit(unit);
        }


    }

    /**
     * Appends the illuminance category with 7 units that use area scale converters. A repeated
     * call adds a duplicate category.
     */
    private static void addIlluminanceCategory(List<UnitCategory> categoryList) {
        //Illuminance
        UnitCategory catIlluminance = new UnitCategory();
        categoryList.add(catIlluminance);
        catIlluminance.setId("illuminance");
        catIlluminance.setGroupId("photometry");
        catIlluminance.setCategoryClass(IlluminanceCategory.class);
        catIlluminance.setFlags(65);
        // The default pair lumenPerSqMeter and lux are both added below, and they name equal
        // illuminances.
        catIlluminance.setDefaultFromUnit("lumenPerSqMeter");
        catIlluminance.setDefaultToUnit("lux");
        catIlluminance.setTitleRes(R.string.ctg_illuminance_title);
        catIlluminance.setGroupTitleRes(R.string.group_photometry_title);
        catIlluminance.setHintRes(R.string.ctg_illuminance_hint);
        catIlluminance.setIconRes(R.drawable.ic_illuminance);


        {
            Unit unit = new Unit();
            unit.setId("lumenPerSqMeter");
            // Illuminance units take their converter classes from the area scale package and set
            // no factor. lumenPerSqMeter and lux are the same illuminance by definition, one lumen
            // per square metre. A footcandle is one lumen per square foot, about 10.764 lux.
            unit.setConverterClass(app.units.area.AreaScale.Base.class);
            unit.setSortOrder(1);
            unit.setNameRes(R.string.unit_illuminance_lumenPerSqMeter_name);
            unit.setSymbolRes(R.string.unit_illuminance_lumenPerSqMeter_symbol);
            catIlluminance.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("lumenPerSqCentimeter");
            unit.setConverterClass(app.units.area.AreaScale.SquareHectometer.class);
            unit.setSortOrder(2);
            unit.setNameRes(R.string.unit_illuminance_lumenPerSqCentimeter_name);
            unit.setSymbolRes(R.string.unit_illuminance_lumenPerSqCentimeter_symbol);
            catIlluminance.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("lumenPerSqFoot");
            unit.setConverterClass(app.units.area.AreaScale.SquareFoot.class);
            unit.setSortOrder(3);
            unit.setNameRes(R.string.unit_illuminance_lumenPerSqFoot_name);
            unit.setSymbolRes(R.string.unit_illuminance_lumenPerSqFoot_symbol);
            catIlluminance.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("lumenPerSqInch");
            unit.setConverterClass(app.units.area.AreaScale.SquareInch.class);
            unit.setSortOrder(4);
            unit.setNameRes(R.string.unit_illuminance_lumenPerSqInch_name);
            unit.setSymbolRes(R.string.unit_illuminance_lumenPerSqInch_symbol);
            catIlluminance.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("footcandle");
            unit.setConverterClass(app.units.area.AreaScale.Feet.class);
            unit.setSortOrder(5);
            unit.setNameRes(R.string.unit_illuminance_footcandle_name);
            unit.setSymbolRes(R.string.unit_illuminance_footcandle_symbol);
            catIlluminance.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("lux");
            unit.setConverterClass(app.units.area.AreaScale.Meter.class);
            unit.setSortOrder(6);
            unit.setNameRes(R.string.unit_illuminance_lux_name);
            unit.setSymbolRes(R.string.unit_illuminance_lux_symbol);
            catIlluminance.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("phot");
            unit.setConverterClass(app.units.area.AreaScale.Hectare.class);
            unit.setSortOrder(7);
            unit.setNameRes(R.string.unit_illuminance_phot_name);
            unit.setSymbolRes(R.string.unit_illuminance_phot_symbol);
            catIlluminance.addUnit(unit);
        }


    }

}

package app.units5;

import com.soltavik.calculator.free.R;

import categories.EnergyCategory;
import categories.FlowCategory;

import flow.FlowConverters;

import java.util.List;

import model.Unit;
import model.UnitCategory;

import ratio.RatioConverter;

/**
 * Builds the unit categories in code. Each add method appends one category, with its units, to the
 * caller's list.
 */
public class UnitCatalog {

    /**
     * Appends the energy category. Every unit in it converts through RatioConverter, with its size
     * stated as a ratio in joules.
     */
    private static void addEnergyUnits(List<UnitCategory> result) {
        UnitCategory category;
        Unit unit;

        {
            category = new UnitCategory();
            // The list holds this same object, so the setters that follow still reach the entry
            // already added.
            result.add(category);

            category.setId("energy");
            // Here the group id equals the category id; the flow category shows that the two may
            // differ.
            category.setGroupId("energy");
            category.setCategoryClass(EnergyCategory.class);

            category.setSortOrder(47);

            // The default source and target must equal the ids of units added below. Renaming
            // "joule" or "calorie" in a unit block needs the same change in these strings.
            category.setDefaultSourceUnit("joule");
            category.setDefaultTargetUnit("calorie");
            category.setTitleRes(R.string.ctg_energy_title);
            category.setGroupTitleRes(R.string.group_energy_title);
            category.setHintRes(R.string.ctg_energy_hint);
            category.setIconRes(R.drawable.ic_energy);

            {
                // The unit variable is reused, but each block makes a new Unit, so no entry shares
                // state with the one before it. Each block calls addUnit only after the unit is
                // filled.
                unit = new Unit();
                unit.setId("joule");
                unit.setConverterClass(RatioConverter.class);

                // In the energy category the order values run from 1 to 24 with no gaps, one per
                // unit, in the order the units are added.
                unit.setOrder(1.0);
                // Every ratio in this category is the number of joules in one unit, which is why
                // the joule itself is 1. A new energy unit must state its size in joules too.
                unit.setRatio("1");

                unit.setNameRes(R.string.unit_energy_joule_name);
                unit.setSymbolRes(R.string.unit_energy_joule_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("kilojoule");
                unit.setConverterClass(RatioConverter.class);

                unit.setOrder(2.0);
                unit.setRatio("1000");

                unit.setNameRes(R.string.unit_energy_kilojoule_name);
                unit.setSymbolRes(R.string.unit_energy_kilojoule_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("megajoule");
                unit.setConverterClass(RatioConverter.class);

                unit.setOrder(3.0);
                unit.setRatio("1000000");

                unit.setNameRes(R.string.unit_energy_megajoule_name);
                unit.setSymbolRes(R.string.unit_energy_megajoule_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("gigajoule");
                unit.setConverterClass(RatioConverter.class);

                unit.setOrder(4.0);
                unit.setRatio("1000000000");

                unit.setNameRes(R.string.unit_energy_gigajoule_name);
                unit.setSymbolRes(R.string.unit_energy_gigajoule_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("calorie");
                unit.setConverterClass(RatioConverter.class);

                unit.setOrder(5.0);
                // The calorie is taken as 4.1868 joules. The kilocalorie, megacalorie, gigacalorie
                // and thermie ratios below are all built from this figure.
                unit.setRatio("4.1868");

                unit.setNameRes(R.string.unit_energy_calorie_name);
                unit.setSymbolRes(R.string.unit_energy_calorie_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("kilocalorie");
                unit.setConverterClass(RatioConverter.class);

                unit.setOrder(6.0);
                // A thousand calories: 4.1868 × 1000 = 4186.8 joules. Megacalorie and gigacalorie
                // go on by further factors of a thousand, giving 4186800 and 4186800000.
                unit.setRatio("4186.8");

                unit.setNameRes(R.string.unit_energy_kilocalorie_name);
                unit.setSymbolRes(R.string.unit_energy_kilocalorie_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("megacalorie");
                unit.setConverterClass(RatioConverter.class);

                unit.setOrder(7.0);
                unit.setRatio("4186800");

                unit.setNameRes(R.string.unit_energy_megacalorie_name);
                unit.setSymbolRes(R.string.unit_energy_megacalorie_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("gigacalorie");
                unit.setConverterClass(RatioConverter.class);

                unit.setOrder(8.0);
                // 4.1868 × 1000000000 = 4186800000 joules.
                unit.setRatio("4186800000");

                unit.setNameRes(R.string.unit_energy_gigacalorie_name);
                unit.setSymbolRes(R.string.unit_energy_gigacalorie_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("wattHour");
                unit.setConverterClass(RatioConverter.class);

                unit.setOrder(9.0);
                // One watt for 3600 seconds gives 3600 joules. The kilo and mega forms below
                // multiply this by 1000 and 1000000, giving 3600000 and 3600000000.
                unit.setRatio("3600");

                unit.setNameRes(R.string.unit_energy_wattHour_name);
                unit.setSymbolRes(R.string.unit_energy_wattHour_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("kilowattHour");
                unit.setConverterClass(RatioConverter.class);

                unit.setOrder(10.0);
                unit.setRatio("3600000");

                unit.setNameRes(R.string.unit_energy_kilowattHour_name);
                unit.setSymbolRes(R.string.unit_energy_kilowattHour_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("megawattHour");
                unit.setConverterClass(RatioConverter.class);

                unit.setOrder(11.0);
                unit.setRatio("3600000000");

                unit.setNameRes(R.string.unit_energy_megawattHour_name);
                unit.setSymbolRes(R.string.unit_energy_megawattHour_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("wattSecond");
                unit.setConverterClass(RatioConverter.class);

                unit.setOrder(12.0);
                // A watt second is one joule, so this ratio matches the joule entry and both units
                // give the same number.
                unit.setRatio("1");

                unit.setNameRes(R.string.unit_energy_wattSecond_name);
                unit.setSymbolRes(R.string.unit_energy_wattSecond_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("erg");
                unit.setConverterClass(RatioConverter.class);

                unit.setOrder(13.0);
                unit.setRatio("0.0000001");

                unit.setNameRes(R.string.unit_energy_erg_name);
                unit.setSymbolRes(R.string.unit_energy_erg_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("quad");
                unit.setConverterClass(RatioConverter.class);

                unit.setOrder(14.0);
                // Equals the btuIT ratio times 10^15: 1055.05585262 × 1000000000000000 =
                // 1055055852620000000. A change to btuIT should be carried here and to therm as
                // well.
                unit.setRatio("1055055852620000000");

                unit.setNameRes(R.string.unit_energy_quad_name);
                unit.setSymbolRes(R.string.unit_energy_quad_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("therm");
                unit.setConverterClass(RatioConverter.class);

                unit.setOrder(15.0);
                // Equals the btuIT ratio times 100000: 1055.05585262 × 100000 = 105505585.262.
                unit.setRatio("105505585.262");

                unit.setNameRes(R.string.unit_energy_therm_name);
                unit.setSymbolRes(R.string.unit_energy_therm_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("thermie");
                unit.setConverterClass(RatioConverter.class);

                unit.setOrder(16.0);
                // Same ratio as megacalorie, 4186800 joules, so converting between the two returns
                // the input unchanged.
                unit.setRatio("4186800");

                unit.setNameRes(R.string.unit_energy_thermie_name);
                unit.setSymbolRes(R.string.unit_energy_thermie_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("btuIso");
                unit.setConverterClass(RatioConverter.class);

                unit.setOrder(17.0);
                // The ISO figure, 1054.5 joules, is kept apart from the btuIT figure of
                // 1055.05585262; they are separate units with separate ids.
                unit.setRatio("1054.5");

                unit.setNameRes(R.string.unit_energy_btuIso_name);
                unit.setSymbolRes(R.string.unit_energy_btuIso_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("btuIT");
                unit.setConverterClass(RatioConverter.class);

                unit.setOrder(18.0);
                unit.setRatio("1055.05585262");

                unit.setNameRes(R.string.unit_energy_btuIT_name);
                unit.setSymbolRes(R.string.unit_energy_btuIT_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("footPound");
                unit.setConverterClass(RatioConverter.class);

                unit.setOrder(19.0);
                unit.setRatio("1.3558179483314004");

                unit.setNameRes(R.string.unit_energy_footPound_name);
                unit.setSymbolRes(R.string.unit_energy_footPound_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("barrelOil");
                unit.setConverterClass(RatioConverter.class);

                unit.setOrder(20.0);
                unit.setRatio("6119348090");

                unit.setNameRes(R.string.unit_energy_barrelOil_name);
                unit.setSymbolRes(R.string.unit_energy_barrelOil_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("tonneTNT");
                unit.setConverterClass(RatioConverter.class);

                unit.setOrder(21.0);
                unit.setRatio("4612070450");

                unit.setNameRes(R.string.unit_energy_tonneTNT_name);
                unit.setSymbolRes(R.string.unit_energy_tonneTNT_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("kilogramTNT");
                unit.setConverterClass(RatioConverter.class);

                unit.setOrder(22.0);
                // One thousandth of the tonneTNT ratio: 4612070450 / 1000 = 4612070.45.
                unit.setRatio("4612070.45");

                unit.setNameRes(R.string.unit_energy_kilogramTNT_name);
                unit.setSymbolRes(R.string.unit_energy_kilogramTNT_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("tonTNT");
                unit.setConverterClass(RatioConverter.class);

                unit.setOrder(23.0);
                // This ratio differs from tonneTNT (4183999932.044933 against 4612070450 joules),
                // so tonTNT and tonneTNT are not the same unit here and must not share a ratio.
                unit.setRatio("4183999932.044933");

                unit.setNameRes(R.string.unit_energy_tonTNT_name);
                unit.setSymbolRes(R.string.unit_energy_tonTNT_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("electronVolt");
                unit.setConverterClass(RatioConverter.class);

                unit.setOrder(24.0);
                // That is sixteen after twenty decimal places, so 1.6e-19 joule per electronvolt.
                // Adding or dropping a single zero shifts every result by a factor of ten.
                unit.setRatio("0.00000000000000000016");

                unit.setNameRes(R.string.unit_energy_electronVolt_name);
                unit.setSymbolRes(R.string.unit_energy_electronVolt_symbol);
                category.addUnit(unit);
            }
        }
    }

    /**
     * Appends the flow category, grouped under "motion". Unlike energy, each unit carries its own
     * converter class and sets no ratio.
     */
    private static void addFlowUnits(List<UnitCategory> result) {
        UnitCategory category;
        Unit unit;

        {
            category = new UnitCategory();
            result.add(category);

            category.setId("flow");
            // The group id and the group title both refer to motion rather than flow, so this
            // category is placed in a group whose id differs from its own.
            category.setGroupId("motion");
            category.setCategoryClass(FlowCategory.class);

            category.setSortOrder(31);

            // Likewise these must match the ids "gallonPerMin" and "literPerMin" given to flow
            // units below.
            category.setDefaultSourceUnit("gallonPerMin");
            category.setDefaultTargetUnit("literPerMin");
            category.setTitleRes(R.string.ctg_flow_title);
            category.setGroupTitleRes(R.string.group_motion_title);
            category.setHintRes(R.string.ctg_flow_hint);
            category.setIconRes(R.drawable.ic_flow);

            {
                unit = new Unit();
                unit.setId("literPerDay");
                // Flow units set no ratio. Each one names its own converter class, so the factor
                // for a flow unit lives in that class and not in this list.
                unit.setConverterClass(FlowConverters.LiterPerDay.class);

                unit.setOrder(1.0);

                unit.setNameRes(R.string.unit_flow_literPerDay_name);
                unit.setSymbolRes(R.string.unit_flow_literPerDay_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("literPerHour");
                unit.setConverterClass(FlowConverters.LiterPerHour.class);

                unit.setOrder(2.0);

                unit.setNameRes(R.string.unit_flow_literPerHour_name);
                unit.setSymbolRes(R.string.unit_flow_literPerHour_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("literPerMin");
                unit.setConverterClass(FlowConverters.LiterPerMin.class);

                unit.setOrder(3.0);

                unit.setNameRes(R.string.unit_flow_literPerMin_name);
                unit.setSymbolRes(R.string.unit_flow_literPerMin_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("literPerSec");
                unit.setConverterClass(FlowConverters.LiterPerSec.class);

                unit.setOrder(4.0);

                unit.setNameRes(R.string.unit_flow_literPerSec_name);
                unit.setSymbolRes(R.string.unit_flow_literPerSec_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("gallonPerDay");
                unit.setConverterClass(FlowConverters.GallonPerDay.class);

                unit.setOrder(5.0);

                unit.setNameRes(R.string.unit_flow_gallonPerDay_name);
                unit.setSymbolRes(R.string.unit_flow_gallonPerDay_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("gallonPerHour");
                unit.setConverterClass(FlowConverters.GallonPerHour.class);

                unit.setOrder(6.0);

                unit.setNameRes(R.string.unit_flow_gallonPerHour_name);
                unit.setSymbolRes(R.string.unit_flow_gallonPerHour_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("gallonPerMin");
                unit.setConverterClass(FlowConverters.GallonPerMin.class);

                unit.setOrder(7.0);

                unit.setNameRes(R.string.unit_flow_gallonPerMin_name);
                unit.setSymbolRes(R.string.unit_flow_gallonPerMin_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("gallonPerSec");
                unit.setConverterClass(FlowConverters.GallonPerSec.class);

                unit.setOrder(8.0);

                unit.setNameRes(R.string.unit_flow_gallonPerSec_name);
                unit.setSymbolRes(R.string.unit_flow_gallonPerSec_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("gallonUkPerDay");
                unit.setConverterClass(FlowConverters.GallonUkPerDay.class);

                unit.setOrder(9.0);

                unit.setNameRes(R.string.unit_flow_gallonUkPerDay_name);
                unit.setSymbolRes(R.string.unit_flow_gallonUkPerDay_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("gallonUkPerHour");
                unit.setConverterClass(FlowConverters.GallonUkPerHour.class);

                unit.setOrder(10.0);

                unit.setNameRes(R.string.unit_flow_gallonUkPerHour_name);
                unit.setSymbolRes(R.string.unit_flow_gallonUkPerHour_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("gallonUkPerMin");
                unit.setConverterClass(FlowConverters.GallonUkPerMin.class);

                unit.setOrder(11.0);

                unit.setNameRes(R.string.unit_flow_gallonUkPerMin_name);
                unit.setSymbolRes(R.string.unit_flow_gallonUkPerMin_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("gallonUkPerSec");
                unit.setConverterClass(FlowConverters.GallonUkPerSec.class);

                unit.setOrder(12.0);

                unit.setNameRes(R.string.unit_flow_gallonUkPerSec_name);
                unit.setSymbolRes(R.string.unit_flow_gallonUkPerSec_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("cubKmPerDay");
                unit.setConverterClass(FlowConverters.CubKmPerDay.class);

                unit.setOrder(13.0);

                unit.setNameRes(R.string.unit_flow_cubKmPerDay_name);
                unit.setSymbolRes(R.string.unit_flow_cubKmPerDay_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("cubKmPerHour");
                unit.setConverterClass(FlowConverters.CubKmPerHour.class);

                unit.setOrder(14.0);

                unit.setNameRes(R.string.unit_flow_cubKmPerHour_name);
                unit.setSymbolRes(R.string.unit_flow_cubKmPerHour_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("cubKmPerMin");
                unit.setConverterClass(FlowConverters.CubKmPerMin.class);

                unit.setOrder(15.0);

                unit.setNameRes(R.string.unit_flow_cubKmPerMin_name);
                unit.setSymbolRes(R.string.unit_flow_cubKmPerMin_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("cubKmPerSec");
                unit.setConverterClass(FlowConverters.CubKmPerSec.class);

                unit.setOrder(16.0);

                unit.setNameRes(R.string.unit_flow_cubKmPerSec_name);
                unit.setSymbolRes(R.string.unit_flow_cubKmPerSec_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("cubMeterPerDay");
                unit.setConverterClass(FlowConverters.CubMeterPerDay.class);

                unit.setOrder(17.0);

                unit.setNameRes(R.string.unit_flow_cubMeterPerDay_name);
                unit.setSymbolRes(R.string.unit_flow_cubMeterPerDay_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("cubMeterPerHour");
                unit.setConverterClass(FlowConverters.CubMeterPerHour.class);

                unit.setOrder(18.0);

                unit.setNameRes(R.string.unit_flow_cubMeterPerHour_name);
                unit.setSymbolRes(R.string.unit_flow_cubMeterPerHour_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("cubMeterPerMin");
                unit.setConverterClass(FlowConverters.CubMeterPerMin.class);

                unit.setOrder(19.0);

                unit.setNameRes(R.string.unit_flow_cubMeterPerMin_name);
                unit.setSymbolRes(R.string.unit_flow_cubMeterPerMin_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("cubMeterPerSec");
                unit.setConverterClass(FlowConverters.CubMeterPerSec.class);

                unit.setOrder(20.0);

                unit.setNameRes(R.string.unit_flow_cubMeterPerSec_name);
                unit.setSymbolRes(R.string.unit_flow_cubMeterPerSec_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("cubCentimeterPerDay");
                unit.setConverterClass(FlowConverters.CubCentimeterPerDay.class);

                // The order jumps from 20 to 30 here, so values 21 to 29 are not used by any flow
                // unit.
                unit.setOrder(30.0);

                unit.setNameRes(R.string.unit_flow_cubCentimeterPerDay_name);
                unit.setSymbolRes(R.string.unit_flow_cubCentimeterPerDay_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("cubCentimeterPerHour");
                unit.setConverterClass(FlowConverters.CubCentimeterPerHour.class);

                unit.setOrder(31.0);

                unit.setNameRes(R.string.unit_flow_cubCentimeterPerHour_name);
                unit.setSymbolRes(R.string.unit_flow_cubCentimeterPerHour_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("cubCentimeterPerMin");
                unit.setConverterClass(FlowConverters.CubCentimeterPerMin.class);

                unit.setOrder(32.0);

                unit.setNameRes(R.string.unit_flow_cubCentimeterPerMin_name);
                unit.setSymbolRes(R.string.unit_flow_cubCentimeterPerMin_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("cubCentimeterPerSec");
                unit.setConverterClass(FlowConverters.CubCentimeterPerSec.class);

                unit.setOrder(33.0);

                unit.setNameRes(R.string.unit_flow_cubCentimeterPerSec_name);
                unit.setSymbolRes(R.string.unit_flow_cubCentimeterPerSec_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("cubMilePerDay");
                unit.setConverterClass(FlowConverters.CubMilePerDay.class);

                unit.setOrder(34.0);

                unit.setNameRes(R.string.unit_flow_cubMilePerDay_name);
                unit.setSymbolRes(R.string.unit_flow_cubMilePerDay_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("cubMilePerHour");
                unit.setConverterClass(FlowConverters.CubMilePerHour.class);

                unit.setOrder(35.0);

                unit.setNameRes(R.string.unit_flow_cubMilePerHour_name);
                unit.setSymbolRes(R.string.unit_flow_cubMilePerHour_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("cubMilePerMin");
                unit.setConverterClass(FlowConverters.CubMilePerMin.class);

                unit.setOrder(36.0);

                unit.setNameRes(R.string.unit_flow_cubMilePerMin_name);
                unit.setSymbolRes(R.string.unit_flow_cubMilePerMin_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("cubMilePerSec");
                unit.setConverterClass(FlowConverters.CubMilePerSec.class);

                unit.setOrder(37.0);

                unit.setNameRes(R.string.unit_flow_cubMilePerSec_name);
                unit.setSymbolRes(R.string.unit_flow_cubMilePerSec_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("cubFootPerDay");
                unit.setConverterClass(FlowConverters.CubFootPerDay.class);

                unit.setOrder(38.0);

                unit.setNameRes(R.string.unit_flow_cubFootPerDay_name);
                unit.setSymbolRes(R.string.unit_flow_cubFootPerDay_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("cubFootPerHour");
                unit.setConverterClass(FlowConverters.CubFootPerHour.class);

                unit.setOrder(39.0);

                unit.setNameRes(R.string.unit_flow_cubFootPerHour_name);
                unit.setSymbolRes(R.string.unit_flow_cubFootPerHour_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("cubFootPerMin");
                unit.setConverterClass(FlowConverters.CubFootPerMin.class);

                unit.setOrder(40.0);

                unit.setNameRes(R.string.unit_flow_cubFootPerMin_name);
                unit.setSymbolRes(R.string.unit_flow_cubFootPerMin_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("cubFootPerSec");
                unit.setConverterClass(FlowConverters.CubFootPerSec.class);

                unit.setOrder(41.0);

                unit.setNameRes(R.string.unit_flow_cubFootPerSec_name);
                unit.setSymbolRes(R.string.unit_flow_cubFootPerSec_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("cubInchPerDay");
                unit.setConverterClass(FlowConverters.CubInchPerDay.class);

                unit.setOrder(42.0);

                unit.setNameRes(R.string.unit_flow_cubInchPerDay_name);
                unit.setSymbolRes(R.string.unit_flow_cubInchPerDay_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("cubInchPerHour");
                unit.setConverterClass(FlowConverters.CubInchPerHour.class);

                unit.setOrder(43.0);

                unit.setNameRes(R.string.unit_flow_cubInchPerHour_name);
                unit.setSymbolRes(R.string.unit_flow_cubInchPerHour_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("cubInchPerMin");
                unit.setConverterClass(FlowConverters.CubInchPerMin.class);

                unit.setOrder(44.0);

                unit.setNameRes(R.string.unit_flow_cubInchPerMin_name);
                unit.setSymbolRes(R.string.unit_flow_cubInchPerMin_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("cubInchPerSec");
                unit.setConverterClass(FlowConverters.CubInchPerSec.class);

                unit.setOrder(45.0);

                unit.setNameRes(R.string.unit_flow_cubInchPerSec_name);
                unit.setSymbolRes(R.string.unit_flow_cubInchPerSec_symbol);
                category.addUnit(unit);
            }
        }
    }

}

package app.units5;

import com.soltavik.calculator.free.R;

import angle.units.AngleUnit;
import app.arithmetic.ArithmeticUnit;
import app.count.CountUnits;
import app.factors.FactorUnit;
import app.units.acceleration.AccelerationUnit;
import app.units.weight.WeightUnit;
import dynamicviscosity.DynamicViscosityUnits;
import flow.FlowConverters;
import java.util.ArrayList;
import java.util.List;
import luminance.LuminanceUnits;
import magneticfield.MagneticFieldUnits;
import model.Unit;
import model.UnitCategory;
import temperature.Celsius;
import temperature.Fahrenheit;
import temperature.Kelvin;
import temperature.Newton;
import temperature.Rankine;
import temperature.Reaumur;
import temperature.Romer;
import unitconverter.units.FuelUnit;
import volume.VolumeUnits;

/**
 * Builds unit categories by appending to a list the caller supplies. Each private method adds
 * exactly one category with all of its units, in a fixed order. The class keeps no state of its
 * own.
 */
public class UnitCatalog {

    /**
     * Appends the metrics category with 21 prefix units, from yotta down to yocto. The list must
     * be non-null and mutable: a null list fails at categories.add with a NullPointerException,
     * and an unmodifiable or fixed-size List throws UnsupportedOperationException. Calling this
     * twice appends a second category with the same key and id, because nothing here checks for
     * one already present.
     */
    private static void addMetricCategory(List<UnitCategory> categories) {
        // metrics
        {
            UnitCategory pCtg = new UnitCategory();
            // The category is added before it is configured. The list holds the same reference, so
            // the setters below still show through it. If any later step throws, a partly filled
            // category is left in the caller's list.
            categories.add(pCtg);
            pCtg.setKey("metrics");
            pCtg.setGroupKey("mathematics");
            // The id is a literal and does not depend on list position. The categories built in
            // this class use 79, 39 and 49.
            pCtg.setId(79);
            // The default and base units are given as string keys, not as Unit objects. Both name
            // units this method adds below ("kilo" and "micro"). Renaming a unit key leaves these
            // strings pointing at a key that no unit here has.
            pCtg.setDefaultUnit("kilo");
            pCtg.setDefaultToUnit("micro");
            pCtg.setTitleRes(R.string.ctg_metrics_title);
            pCtg.setGroupTitleRes(R.string.group_mathematics_title);
            pCtg.setHintRes(R.string.ctg_metrics_hint);
            pCtg.setIconRes(R.drawable.ic_metrics);

            { // yotta
                // Each unit lives in its own brace block so the name pUnit can be reused. A Unit
                // is fully set before addUnit, and units are added in the order the blocks appear.
                Unit pUnit = new Unit();
                pUnit.setKey("yotta");
                // The converter is passed as a Class object, not an instance; nothing in this file
                // creates one.
                pUnit.setConverterClass(metric.MetricUnits.Yotta.class);
                // Factors here run from 1.0 to 21.0, one step per block in block order. For
                // example, yotta is 1.0, kilo (the default) is 8.0, micro (the base unit) is 15.0
                // and yocto is 21.0. The base unit's factor is not 1.0. No whole number is free
                // between two neighbouring blocks, so inserting a unit while keeping the sequence
                // means renumbering every later block.
                pUnit.setFactor(1.0);
                // Name and symbol are Android string resource ids reached through R and checked at
                // compile time. A new unit needs both strings defined, or the reference to
                // R.string does not compile.
                pUnit.setNameRes(R.string.unit_metrics_yotta_name);
                pUnit.setSymbolRes(R.string.unit_metrics_yotta_symbol);
                pCtg.addUnit(pUnit);
            }
            { // zetta
                Unit pUnit = new Unit();
                pUnit.setKey("zetta");
                pUnit.setConverterClass(metric.MetricUnits.Zetta.class);
                pUnit.setFactor(2.0);
                pUnit.setNameRes(R.string.unit_metrics_zetta_name);
                pUnit.setSymbolRes(R.string.unit_metrics_zetta_symbol);
                pCtg.addUnit(pUnit);
            }
            { // exa
                Unit pUnit = new Unit();
                pUnit.setKey("exa");
                pUnit.setConverterClass(metric.MetricUnits.Exa.class);
                pUnit.setFactor(3.0);
                pUnit.setNameRes(R.string.unit_metrics_exa_name);
                pUnit.setSymbolRes(R.string.unit_metrics_exa_symbol);
                pCtg.addUnit(pUnit);
            }
            { // peta
                Unit pUnit = new Unit();
                pUnit.setKey("peta");
                pUnit.setConverterClass(metric.MetricUnits.Peta.class);
                pUnit.setFactor(4.0);
                pUnit.setNameRes(R.string.unit_metrics_peta_name);
                pUnit.setSymbolRes(R.string.unit_metrics_peta_symbol);
                pCtg.addUnit(pUnit);
            }
            { // tera
                Unit pUnit = new Unit();
                pUnit.setKey("tera");
                pUnit.setConverterClass(metric.MetricUnits.Tera.class);
                pUnit.setFactor(5.0);
                pUnit.setNameRes(R.string.unit_metrics_tera_name);
                pUnit.setSymbolRes(R.string.unit_metrics_tera_symbol);
                pCtg.addUnit(pUnit);
            }
            { // giga
                Unit pUnit = new Unit();
                pUnit.setKey("giga");
                pUnit.setConverterClass(metric.MetricUnits.Giga.class);
                pUnit.setFactor(6.0);
                pUnit.setNameRes(R.string.unit_metrics_giga_name);
                pUnit.setSymbolRes(R.string.unit_metrics_giga_symbol);
                pCtg.addUnit(pUnit);
            }
            { // mega
                Unit pUnit = new Unit();
                pUnit.setKey("mega");
                pUnit.setConverterClass(metric.MetricUnits.Mega.class);
                pUnit.setFactor(7.0);
                pUnit.setNameRes(R.string.unit_metrics_mega_name);
                pUnit.setSymbolRes(R.string.unit_metrics_mega_symbol);
                pCtg.addUnit(pUnit);
            }
            { // kilo
                Unit pUnit = new Unit();
                pUnit.setKey("kilo");
                pUnit.setConverterClass(metric.MetricUnits.Kilo.class);
                pUnit.setFactor(8.0);
                pUnit.setNameRes(R.string.unit_metrics_kilo_name);
                pUnit.setSymbolRes(R.string.unit_metrics_kilo_symbol);
                pCtg.addUnit(pUnit);
            }
            { // hecto
                Unit pUnit = new Unit();
                pUnit.setKey("hecto");
                pUnit.setConverterClass(metric.MetricUnits.Hecto.class);
                pUnit.setFactor(9.0);
                pUnit.setNameRes(R.string.unit_metrics_hecto_name);
                pUnit.setSymbolRes(R.string.unit_metrics_hecto_symbol);
                pCtg.addUnit(pUnit);
            }
            { // deka
                Unit pUnit = new Unit();
                pUnit.setKey("deka");
                pUnit.setConverterClass(metric.MetricUnits.Deka.class);
                pUnit.setFactor(10.0);
                pUnit.setNameRes(R.string.unit_metrics_deka_name);
                pUnit.setSymbolRes(R.string.unit_metrics_deka_symbol);
                pCtg.addUnit(pUnit);
            }
            { // unit
                Unit pUnit = new Unit();
                pUnit.setKey("unit");
                // The key "unit" uses the converter class PlainUnit, not one named after the key
                // as the other blocks are.
                pUnit.setConverterClass(metric.MetricUnits.PlainUnit.class);
                pUnit.setFactor(11.0);
                pUnit.setNameRes(R.string.unit_metrics_unit_name);
                pUnit.setSymbolRes(R.string.unit_metrics_unit_symbol);
                pCtg.addUnit(pUnit);
            }
            { // deci
                Unit pUnit = new Unit();
                pUnit.setKey("deci");
                pUnit.setConverterClass(metric.MetricUnits.Deci.class);
                pUnit.setFactor(12.0);
                pUnit.setNameRes(R.string.unit_metrics_deci_name);
                pUnit.setSymbolRes(R.string.unit_metrics_deci_symbol);
                pCtg.addUnit(pUnit);
            }
            { // centi
                Unit pUnit = new Unit();
                pUnit.setKey("centi");
                pUnit.setConverterClass(metric.MetricUnits.Centi.class);
                pUnit.setFactor(13.0);
                pUnit.setNameRes(R.string.unit_metrics_centi_name);
                pUnit.setSymbolRes(R.string.unit_metrics_centi_symbol);
                pCtg.addUnit(pUnit);
            }
            { // milli
                Unit pUnit = new Unit();
                pUnit.setKey("milli");
                pUnit.setConverterClass(metric.MetricUnits.Milli.class);
                pUnit.setFactor(14.0);
                pUnit.setNameRes(R.string.unit_metrics_milli_name);
                pUnit.setSymbolRes(R.string.unit_metrics_milli_symbol);
                pCtg.addUnit(pUnit);
            }
            { // micro
                Unit pUnit = new Unit();
                pUnit.setKey("micro");
                pUnit.setConverterClass(metric.MetricUnits.Micro.class);
                pUnit.setFactor(15.0);
                pUnit.setNameRes(R.string.unit_metrics_micro_name);
                pUnit.setSymbolRes(R.string.unit_metrics_micro_symbol);
                pCtg.addUnit(pUnit);
            }
            { // nano
                Unit pUnit = new Unit();
                pUnit.setKey("nano");
                pUnit.setConverterClass(metric.MetricUnits.Nano.class);
                pUnit.setFactor(16.0);
                pUnit.setNameRes(R.string.unit_metrics_nano_name);
                pUnit.setSymbolRes(R.string.unit_metrics_nano_symbol);
                pCtg.addUnit(pUnit);
            }
            { // pico
                Unit pUnit = new Unit();
                pUnit.setKey("pico");
                pUnit.setConverterClass(metric.MetricUnits.Pico.class);
                pUnit.setFactor(17.0);
                pUnit.setNameRes(R.string.unit_metrics_pico_name);
                pUnit.setSymbolRes(R.string.unit_metrics_pico_symbol);
                pCtg.addUnit(pUnit);
            }
            { // femto
                Unit pUnit = new Unit();
                pUnit.setKey("femto");
                pUnit.setConverterClass(metric.MetricUnits.Femto.class);
                pUnit.setFactor(18.0);
                pUnit.setNameRes(R.string.unit_metrics_femto_name);
                pUnit.setSymbolRes(R.string.unit_metrics_femto_symbol);
                pCtg.addUnit(pUnit);
            }
            { // atto
                Unit pUnit = new Unit();
                pUnit.setKey("atto");
                pUnit.setConverterClass(metric.MetricUnits.Atto.class);
                pUnit.setFactor(19.0);
                pUnit.setNameRes(R.string.unit_metrics_atto_name);
                pUnit.setSymbolRes(R.string.unit_metrics_atto_symbol);
                pCtg.addUnit(pUnit);
            }
            { // zepto
                Unit pUnit = new Unit();
                pUnit.setKey("zepto");
                pUnit.setConverterClass(metric.MetricUnits.Zepto.class);
                pUnit.setFactor(20.0);
                pUnit.setNameRes(R.string.unit_metrics_zepto_name);
                pUnit.setSymbolRes(R.string.unit_metrics_zepto_symbol);
                pCtg.addUnit(pUnit);
            }
            { // yocto
                Unit pUnit = new Unit();
                pUnit.setKey("yocto");
                pUnit.setConverterClass(metric.MetricUnits.Yocto.class);
                pUnit.setFactor(21.0);
                pUnit.setNameRes(R.string.unit_metrics_yocto_name);
                pUnit.setSymbolRes(R.string.unit_metrics_yocto_symbol);
                pCtg.addUnit(pUnit);
            }
        }
    }


    /**
     * Appends the mineralization category with five units. It has the same list requirements and
     * duplicate behaviour as addMetricCategory.
     */
    private static void addMineralizationCategory(List<UnitCategory> categories) {
        // mineralization
        {
            UnitCategory pCtg = new UnitCategory();
            // The category is added first and configured afterwards, as in addMetricCategory, so a
            // failure further down leaves it partly set in the list.
            categories.add(pCtg);
            pCtg.setKey("mineralization");
            pCtg.setGroupKey("chemistry");
            pCtg.setId(39);
            // The default "ppm" is the first block, with factor 1.0. The base "mgPerLiter" is the
            // third block, with factor 3.0. Both strings must stay in step with the unit keys
            // below.
            pCtg.setDefaultUnit("ppm");
            pCtg.setDefaultToUnit("mgPerLiter");
            pCtg.setTitleRes(R.string.ctg_mineralization_title);
            pCtg.setGroupTitleRes(R.string.group_chemistry_title);
            pCtg.setHintRes(R.string.ctg_mineralization_hint);
            pCtg.setIconRes(R.drawable.ic_mineralization);

            { // ppm
                Unit pUnit = new Unit();
                pUnit.setKey("ppm");
                // The converter classes come from mineralization.MineralizationUnits and are named
                // after the unit key, capitalised.
                pUnit.setConverterClass(mineralization.MineralizationUnits.Ppm.class);
                // Factors 1.0 to 5.0 follow block order: ppm 1.0, ppt 2.0, mgPerLiter 3.0,
                // degreeHardness 4.0, frenchDegree 5.0.
                pUnit.setFactor(1.0);
                pUnit.setNameRes(R.string.unit_mineralization_ppm_name);
                pUnit.setSymbolRes(R.string.unit_mineralization_ppm_symbol);
                pCtg.addUnit(pUnit);
            }
            { // ppt
                Unit pUnit = new Unit();
                pUnit.setKey("ppt");
                pUnit.setConverterClass(mineralization.MineralizationUnits.Ppt.class);
                pUnit.setFactor(2.0);
                pUnit.setNameRes(R.string.unit_mineralization_ppt_name);
                pUnit.setSymbolRes(R.string.unit_mineralization_ppt_symbol);
                pCtg.addUnit(pUnit);
            }
            { // mgPerLiter
                Unit pUnit = new Unit();
                pUnit.setKey("mgPerLiter");
                pUnit.setConverterClass(mineralization.MineralizationUnits.MgPerLiter.class);
                pUnit.setFactor(3.0);
                pUnit.setNameRes(R.string.unit_mineralization_mgPerLiter_name);
                pUnit.setSymbolRes(R.string.unit_mineralization_mgPerLiter_symbol);
                pCtg.addUnit(pUnit);
            }
            { // degreeHardness
                Unit pUnit = new Unit();
                pUnit.setKey("degreeHardness");
                pUnit.setConverterClass(mineralization.MineralizationUnits.DegreeHardness.class);
                pUnit.setFactor(4.0);
                pUnit.setNameRes(R.string.unit_mineralization_degreeHardness_name);
                pUnit.setSymbolRes(R.string.unit_mineralization_degreeHardness_symbol);
                pCtg.addUnit(pUnit);
            }
            { // frenchDegree
                Unit pUnit = new Unit();
                pUnit.setKey("frenchDegree");
                pUnit.setConverterClass(mineralization.MineralizationUnits.FrenchDegree.class);
                pUnit.setFactor(5.0);
                pUnit.setNameRes(R.string.unit_mineralization_frenchDegree_name);
                pUnit.setSymbolRes(R.string.unit_mineralization_frenchDegree_symbol);
                pCtg.addUnit(pUnit);
            }
        }
    }


    /**
     * Appends the power category with 18 units, with the same list requirements and duplicate
     * behaviour as addMetricCategory. The blocks run in this order: watt multiples, calories per
     * second, calories per hour, the four horsepower variants, then joule, erg and BTU rates.
     */
    private static void addPowerCategory(List<UnitCategory> categories) {
        // power
        {
            UnitCategory pCtg = new UnitCategory();
            // The category is added before it is configured, as in the other two methods.
            categories.add(pCtg);
            pCtg.setKey("power");
            pCtg.setGroupKey("energy");
            pCtg.setId(49);
            // The default "kilowatt" is the second block, with factor 2.0. The base
            // "caloriePerSecond" is the sixth block, with factor 6.0. Both strings must match keys
            // added below.
            pCtg.setDefaultUnit("kilowatt");
            pCtg.setDefaultToUnit("caloriePerSecond");
            pCtg.setTitleRes(R.string.ctg_power_title);
            pCtg.setGroupTitleRes(R.string.group_energy_title);
            pCtg.setHintRes(R.string.ctg_power_hint);
            pCtg.setIconRes(R.drawable.ic_power);

            { // megawatt
                Unit pUnit = new Unit();
                pUnit.setKey("megawatt");
                // The converter classes come from power.PowerUnits, one nested class per unit key.
                // Each unit key here has a converter class with the same name, capitalised.
                pUnit.setConverterClass(power.PowerUnits.Megawatt.class);
                // Factors 1.0 to 18.0 equal each block's position, from megawatt at 1.0 to
                // btuPerHour at 18.0. So megawatt 1.0, kilowatt 2.0 and watt 3.0 differ by one
                // step each, not by a power of ten.
                pUnit.setFactor(1.0);
                pUnit.setNameRes(R.string.unit_power_megawatt_name);
                pUnit.setSymbolRes(R.string.unit_power_megawatt_symbol);
                pCtg.addUnit(pUnit);
            }
            { // kilowatt
                Unit pUnit = new Unit();
                pUnit.setKey("kilowatt");
                pUnit.setConverterClass(power.PowerUnits.Kilowatt.class);
                pUnit.setFactor(2.0);
                pUnit.setNameRes(R.string.unit_power_kilowatt_name);
                pUnit.setSymbolRes(R.string.unit_power_kilowatt_symbol);
                pCtg.addUnit(pUnit);
            }
            { // watt
                Unit pUnit = new Unit();
                pUnit.setKey("watt");
                pUnit.setConverterClass(power.PowerUnits.Watt.class);
                pUnit.setFactor(3.0);
                pUnit.setNameRes(R.string.unit_power_watt_name);
                pUnit.setSymbolRes(R.string.unit_power_watt_symbol);
                pCtg.addUnit(pUnit);
            }
            { // megacaloriePerSecond
                Unit pUnit = new Unit();
                pUnit.setKey("megacaloriePerSecond");
                pUnit.setConverterClass(power.PowerUnits.MegacaloriePerSecond.class);
                pUnit.setFactor(4.0);
                pUnit.setNameRes(R.string.unit_power_megacaloriePerSecond_name);
                pUnit.setSymbolRes(R.string.unit_power_megacaloriePerSecond_symbol);
                pCtg.addUnit(pUnit);
            }
            { // kilocaloriePerSecond
                Unit pUnit = new Unit();
                pUnit.setKey("kilocaloriePerSecond");
                pUnit.setConverterClass(power.PowerUnits.KilocaloriePerSecond.class);
                pUnit.setFactor(5.0);
                pUnit.setNameRes(R.string.unit_power_kilocaloriePerSecond_name);
                pUnit.setSymbolRes(R.string.unit_power_kilocaloriePerSecond_symbol);
                pCtg.addUnit(pUnit);
            }
            { // caloriePerSecond
                Unit pUnit = new Unit();
                pUnit.setKey("caloriePerSecond");
                pUnit.setConverterClass(power.PowerUnits.CaloriePerSecond.class);
                pUnit.setFactor(6.0);
                pUnit.setNameRes(R.string.unit_power_caloriePerSecond_name);
                pUnit.setSymbolRes(R.string.unit_power_caloriePerSecond_symbol);
                pCtg.addUnit(pUnit);
            }
            { // megacaloriePerHour
                Unit pUnit = new Unit();
                pUnit.setKey("megacaloriePerHour");
                pUnit.setConverterClass(power.PowerUnits.MegacaloriePerHour.class);
                pUnit.setFactor(7.0);
                pUnit.setNameRes(R.string.unit_power_megacaloriePerHour_name);
                pUnit.setSymbolRes(R.string.unit_power_megacaloriePerHour_symbol);
                pCtg.addUnit(pUnit);
            }
            { // kilocaloriePerHour
                Unit pUnit = new Unit();
                pUnit.setKey("kilocaloriePerHour");
                pUnit.setConverterClass(power.PowerUnits.KilocaloriePerHour.class);
                pUnit.setFactor(8.0);
                pUnit.setNameRes(R.string.unit_power_kilocaloriePerHour_name);
                pUnit.setSymbolRes(R.string.unit_power_kilocaloriePerHour_symbol);
                pCtg.addUnit(pUnit);
            }
            { // caloriePerHour
                Unit pUnit = new Unit();
                pUnit.setKey("caloriePerHour");
                pUnit.setConverterClass(power.PowerUnits.CaloriePerHour.class);
                pUnit.setFactor(9.0);
                pUnit.setNameRes(R.string.unit_power_caloriePerHour_name);
                pUnit.setSymbolRes(R.string.unit_power_caloriePerHour_symbol);
                pCtg.addUnit(pUnit);
            }
            { // horsepowerBoiler
                Unit pUnit = new Unit();
                pUnit.setKey("horsepowerBoiler");
                pUnit.setConverterClass(power.PowerUnits.HorsepowerBoiler.class);
                pUnit.setFactor(10.0);
                pUnit.setNameRes(R.string.unit_power_horsepowerBoiler_name);
                pUnit.setSymbolRes(R.string.unit_power_horsepowerBoiler_symbol);
                pCtg.addUnit(pUnit);
            }
            { // horsepowerElectrical
                Unit pUnit = new Unit();
                pUnit.setKey("horsepowerElectrical");
                pUnit.setConverterClass(power.PowerUnits.HorsepowerElectrical.class);
                pUnit.setFactor(11.0);
                pUnit.setNameRes(R.string.unit_power_horsepowerElectrical_name);
                pUnit.setSymbolRes(R.string.unit_power_horsepowerElectrical_symbol);
                pCtg.addUnit(pUnit);
            }
            { // horsepowerMechanical
                Unit pUnit = new Unit();
                pUnit.setKey("horsepowerMechanical");
                pUnit.setConverterClass(power.PowerUnits.HorsepowerMechanical.class);
                pUnit.setFactor(12.0);
                pUnit.setNameRes(R.string.unit_power_horsepowerMechanical_name);
                pUnit.setSymbolRes(R.string.unit_power_horsepowerMechanical_symbol);
                pCtg.addUnit(pUnit);
            }
            { // horsepowerMetric
                Unit pUnit = new Unit();
                pUnit.setKey("horsepowerMetric");
                pUnit.setConverterClass(power.PowerUnits.HorsepowerMetric.class);
                pUnit.setFactor(13.0);
                pUnit.setNameRes(R.string.unit_power_horsepowerMetric_name);
                pUnit.setSymbolRes(R.string.unit_power_horsepowerMetric_symbol);
                pCtg.addUnit(pUnit);
            }
            { // joulePerSecond
                Unit pUnit = new Unit();
                pUnit.setKey("joulePerSecond");
                pUnit.setConverterClass(power.PowerUnits.JoulePerSecond.class);
                pUnit.setFactor(14.0);
                pUnit.setNameRes(R.string.unit_power_joulePerSecond_name);
                pUnit.setSymbolRes(R.string.unit_power_joulePerSecond_symbol);
                pCtg.addUnit(pUnit);
            }
            { // ergPerSecond
                Unit pUnit = new Unit();
                pUnit.setKey("ergPerSecond");
                pUnit.setConverterClass(power.PowerUnits.ErgPerSecond.class);
                pUnit.setFactor(15.0);
                pUnit.setNameRes(R.string.unit_power_ergPerSecond_name);
                pUnit.setSymbolRes(R.string.unit_power_ergPerSecond_symbol);
                pCtg.addUnit(pUnit);
            }
            { // btuPerSecond
                Unit pUnit = new Unit();
                pUnit.setKey("btuPerSecond");
                pUnit.setConverterClass(power.PowerUnits.BtuPerSecond.class);
                pUnit.setFactor(16.0);
                pUnit.setNameRes(R.string.unit_power_btuPerSecond_name);
                pUnit.setSymbolRes(R.string.unit_power_btuPerSecond_symbol);
                pCtg.addUnit(pUnit);
            }
            { // btuPerMinute
                Unit pUnit = new Unit();
                pUnit.setKey("btuPerMinute");
                pUnit.setConverterClass(power.PowerUnits.BtuPerMinute.class);
                pUnit.setFactor(17.0);
                pUnit.setNameRes(R.string.unit_power_btuPerMinute_name);
                pUnit.setSymbolRes(R.string.unit_power_btuPerMinute_symbol);
                pCtg.addUnit(pUnit);
            }
            { // btuPerHour
                Unit pUnit = new Unit();
                pUnit.setKey("btuPerHour");
                pUnit.setConverterClass(power.PowerUnits.BtuPerHour.class);
                pUnit.setFactor(18.0);
                pUnit.setNameRes(R.string.unit_power_btuPerHour_name);
                pUnit.setSymbolRes(R.string.unit_power_btuPerHour_symbol);
                pCtg.addUnit(pUnit);
            }
        }
    }


    /**
     * Builds the unit catalog: each method below appends exactly one UnitCategory, filled with its
     * units, to the list the caller passes in.
     */
    /**
     * Appends the pressure category with 31 units. Each unit picks its own converter class, so no
     * unit here sets a factor.
     */
    private static void addPressureCategory(List<UnitCategory> ctgList) {
        UnitCategory category = new UnitCategory();
        // The category is added to the list before it is filled. That works because the list holds
        // a reference to the same object, so every setter and addUnit call below is seen through
        // the list entry.
        ctgList.add(category);
        category.setId("pressure");
        // The group id is matched as the exact string. Write it as it stands, or the category
        // falls out of the group it shares with others under that id.
        category.setGroupId("mechanincs");
        // Index 17 sets this category's position among the others. Radiation uses 67 and
        // radioactivity uses 69, so keep the values distinct across all categories.
        category.setIndex(17);
        // Both default ids must equal the id of a unit added below, here "atmosphere" and "bar".
        // Renaming either unit id means updating these strings too.
        category.setDefaultFromUnit("atmosphere");
        category.setDefaultToUnit("bar");
        category.setTitleRes(R.string.ctg_pressure_title);
        category.setGroupTitleRes(R.string.group_mechanincs_title);
        category.setHintRes(R.string.ctg_pressure_hint);
        category.setIconRes(R.drawable.ic_pressure);
        {
            // Each unit sits in its own brace block so the local name unit can be declared again
            // for every entry. Without the blocks, the second declaration would not compile.
            Unit unit = new Unit();
            unit.setId("atmosphere");
            unit.setConverterClass(app.units.pressure.PressureUnit.StandardAtmosphere.class);
            // Order values rise in the same sequence the units are added, starting at 1.0. Give a
            // new unit a value that does not collide with an existing one.
            unit.setOrder(1.0);
            unit.setNameRes(R.string.unit_pressure_atmosphere_name);
            unit.setSymbolRes(R.string.unit_pressure_atmosphere_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("atmosphereTech");
            unit.setConverterClass(app.units.pressure.PressureUnit.KilogramForcePerSquareCentimetre.class);
            unit.setOrder(2.0);
            unit.setNameRes(R.string.unit_pressure_atmosphereTech_name);
            unit.setSymbolRes(R.string.unit_pressure_atmosphereTech_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("bar");
            unit.setConverterClass(app.units.pressure.PressureUnit.Hectokilopascal.class);
            unit.setOrder(3.0);
            unit.setNameRes(R.string.unit_pressure_bar_name);
            unit.setSymbolRes(R.string.unit_pressure_bar_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("millibar");
            unit.setConverterClass(app.units.pressure.PressureUnit.HundredKilopascal.class);
            unit.setOrder(4.0);
            unit.setNameRes(R.string.unit_pressure_millibar_name);
            unit.setSymbolRes(R.string.unit_pressure_millibar_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("barye");
            unit.setConverterClass(app.units.pressure.PressureUnit.Decapascal.class);
            unit.setOrder(5.0);
            unit.setNameRes(R.string.unit_pressure_barye_name);
            unit.setSymbolRes(R.string.unit_pressure_barye_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("megapascal");
            unit.setConverterClass(app.units.pressure.PressureUnit.Megapascal.class);
            unit.setOrder(6.0);
            unit.setNameRes(R.string.unit_pressure_megapascal_name);
            unit.setSymbolRes(R.string.unit_pressure_megapascal_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("kilopascal");
            unit.setConverterClass(app.units.pressure.PressureUnit.KilopascalStd.class);
            unit.setOrder(7.0);
            unit.setNameRes(R.string.unit_pressure_kilopascal_name);
            unit.setSymbolRes(R.string.unit_pressure_kilopascal_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("hectopascal");
            unit.setConverterClass(app.units.pressure.PressureUnit.Hectopascal.class);
            unit.setOrder(8.0);
            unit.setNameRes(R.string.unit_pressure_hectopascal_name);
            unit.setSymbolRes(R.string.unit_pressure_hectopascal_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("pascal");
            unit.setConverterClass(app.units.pressure.PressureUnit.Pascal.class);
            unit.setOrder(9.0);
            unit.setNameRes(R.string.unit_pressure_pascal_name);
            unit.setSymbolRes(R.string.unit_pressure_pascal_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("torr");
            unit.setConverterClass(app.units.pressure.PressureUnit.MillimeterOfMercury.class);
            unit.setOrder(10.0);
            unit.setNameRes(R.string.unit_pressure_torr_name);
            unit.setSymbolRes(R.string.unit_pressure_torr_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("kgPerSquareMeter");
            unit.setConverterClass(app.units.pressure.PressureUnit.KilogramForceSquareMetre.class);
            // Order jumps from 10.0 to 20.0 here, so the values 11 through 19 are unused. A unit
            // placed between torr and kgPerSquareMeter can take one of them without renumbering
            // the rest.
            unit.setOrder(20.0);
            unit.setNameRes(R.string.unit_pressure_kgPerSquareMeter_name);
            unit.setSymbolRes(R.string.unit_pressure_kgPerSquareMeter_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("kgPerSquareCentimeter");
            unit.setConverterClass(app.units.pressure.PressureUnit.Kilopascal98.class);
            unit.setOrder(21.0);
            unit.setNameRes(R.string.unit_pressure_kgPerSquareCentimeter_name);
            unit.setSymbolRes(R.string.unit_pressure_kgPerSquareCentimeter_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("kgPerSquareMillimeter");
            unit.setConverterClass(app.units.pressure.PressureUnit.Megapascal10.class);
            unit.setOrder(22.0);
            unit.setNameRes(R.string.unit_pressure_kgPerSquareMillimeter_name);
            unit.setSymbolRes(R.string.unit_pressure_kgPerSquareMillimeter_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("meganewtonPerSquareMeter");
            unit.setConverterClass(app.units.pressure.PressureUnit.KilopascalAlt.class);
            unit.setOrder(23.0);
            unit.setNameRes(R.string.unit_pressure_meganewtonPerSquareMeter_name);
            unit.setSymbolRes(R.string.unit_pressure_meganewtonPerSquareMeter_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("kilonewtonPerSquareMeter");
            unit.setConverterClass(app.units.pressure.PressureUnit.KilogramForcePerSquareMetre.class);
            unit.setOrder(24.0);
            unit.setNameRes(R.string.unit_pressure_kilonewtonPerSquareMeter_name);
            unit.setSymbolRes(R.string.unit_pressure_kilonewtonPerSquareMeter_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("newtonPerSquareMeter");
            unit.setConverterClass(app.units.pressure.PressureUnit.StandardPascal.class);
            unit.setOrder(25.0);
            unit.setNameRes(R.string.unit_pressure_newtonPerSquareMeter_name);
            unit.setSymbolRes(R.string.unit_pressure_newtonPerSquareMeter_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("newtonPerSquareCentimeter");
            unit.setConverterClass(app.units.pressure.PressureUnit.Decakilopascal.class);
            unit.setOrder(26.0);
            unit.setNameRes(R.string.unit_pressure_newtonPerSquareCentimeter_name);
            unit.setSymbolRes(R.string.unit_pressure_newtonPerSquareCentimeter_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("newtonPerSquareMillimeter");
            unit.setConverterClass(app.units.pressure.PressureUnit.Kilopascal.class);
            unit.setOrder(27.0);
            unit.setNameRes(R.string.unit_pressure_newtonPerSquareMillimeter_name);
            unit.setSymbolRes(R.string.unit_pressure_newtonPerSquareMillimeter_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("thousandPoundsPerSquareInch");
            unit.setConverterClass(app.units.pressure.PressureUnit.KipPerSquareInch.class);
            unit.setOrder(28.0);
            unit.setNameRes(R.string.unit_pressure_thousandPoundsPerSquareInch_name);
            unit.setSymbolRes(R.string.unit_pressure_thousandPoundsPerSquareInch_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("poundPerSquareFoot");
            unit.setConverterClass(app.units.pressure.PressureUnit.PoundPerSquareFoot.class);
            unit.setOrder(29.0);
            unit.setNameRes(R.string.unit_pressure_poundPerSquareFoot_name);
            unit.setSymbolRes(R.string.unit_pressure_poundPerSquareFoot_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("poundPerSquareInch");
            unit.setConverterClass(app.units.pressure.PressureUnit.PoundPerSquareInch.class);
            unit.setOrder(30.0);
            unit.setNameRes(R.string.unit_pressure_poundPerSquareInch_name);
            unit.setSymbolRes(R.string.unit_pressure_poundPerSquareInch_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("centimeterOfMercury");
            unit.setConverterClass(app.units.pressure.PressureUnit.Decipascal.class);
            unit.setOrder(31.0);
            unit.setNameRes(R.string.unit_pressure_centimeterOfMercury_name);
            unit.setSymbolRes(R.string.unit_pressure_centimeterOfMercury_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("millimeterOfMercury");
            unit.setConverterClass(app.units.pressure.PressureUnit.Torr.class);
            unit.setOrder(32.0);
            unit.setNameRes(R.string.unit_pressure_millimeterOfMercury_name);
            unit.setSymbolRes(R.string.unit_pressure_millimeterOfMercury_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            // This id is spelled "micrometrOfMercury" while the converter class is
            // MicrometerOfMercury. The two resource names follow the id's spelling, so changing
            // the id also means renaming both string resources.
            unit.setId("micrometrOfMercury");
            unit.setConverterClass(app.units.pressure.PressureUnit.Millibar.class);
            unit.setOrder(33.0);
            unit.setNameRes(R.string.unit_pressure_micrometrOfMercury_name);
            unit.setSymbolRes(R.string.unit_pressure_micrometrOfMercury_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("footOfMercury");
            unit.setConverterClass(app.units.pressure.PressureUnit.FootOfWater.class);
            unit.setOrder(34.0);
            unit.setNameRes(R.string.unit_pressure_footOfMercury_name);
            unit.setSymbolRes(R.string.unit_pressure_footOfMercury_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("inchOfMercury");
            unit.setConverterClass(app.units.pressure.PressureUnit.InchOfMercury.class);
            unit.setOrder(35.0);
            unit.setNameRes(R.string.unit_pressure_inchOfMercury_name);
            unit.setSymbolRes(R.string.unit_pressure_inchOfMercury_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("meterOfWater");
            unit.setConverterClass(app.units.pressure.PressureUnit.CentimetreOfWaterColumn.class);
            unit.setOrder(36.0);
            unit.setNameRes(R.string.unit_pressure_meterOfWater_name);
            unit.setSymbolRes(R.string.unit_pressure_meterOfWater_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("centimeterOfWater");
            unit.setConverterClass(app.units.pressure.PressureUnit.KilogramForcePerSquareCentimetreAlt.class);
            unit.setOrder(37.0);
            unit.setNameRes(R.string.unit_pressure_centimeterOfWater_name);
            unit.setSymbolRes(R.string.unit_pressure_centimeterOfWater_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("millimeterOfWater");
            unit.setConverterClass(app.units.pressure.PressureUnit.MetreOfWaterColumn.class);
            unit.setOrder(38.0);
            unit.setNameRes(R.string.unit_pressure_millimeterOfWater_name);
            unit.setSymbolRes(R.string.unit_pressure_millimeterOfWater_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("footOfWater");
            unit.setConverterClass(app.units.pressure.PressureUnit.InchOfWater.class);
            unit.setOrder(39.0);
            unit.setNameRes(R.string.unit_pressure_footOfWater_name);
            unit.setSymbolRes(R.string.unit_pressure_footOfWater_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("inchOfWater");
            unit.setConverterClass(app.units.pressure.PressureUnit.MillimetreOfMercuryAlt.class);
            unit.setOrder(40.0);
            unit.setNameRes(R.string.unit_pressure_inchOfWater_name);
            unit.setSymbolRes(R.string.unit_pressure_inchOfWater_symbol);
            category.addUnit(unit);
        }
    }

    /**
     * Appends the radiation category. Unlike pressure, every unit here shares the one converter
     * class FactorUnit, and only the factor string tells the units apart.
     */
    private static void addRadiationCategory(List<UnitCategory> ctgList) {
        UnitCategory category = new UnitCategory();
        ctgList.add(category);
        category.setId("radiation");
        // The group id and the group title resource are the same as in the radioactivity category
        // below, which puts both categories under one group.
        category.setGroupId("radioactivity");
        category.setIndex(67);
        // "gray" and "rad" both appear as unit ids below. Keep these strings in step with those
        // ids.
        category.setDefaultFromUnit("gray");
        category.setDefaultToUnit("rad");
        category.setTitleRes(R.string.ctg_radiation_title);
        category.setGroupTitleRes(R.string.group_radioactivity_title);
        category.setHintRes(R.string.ctg_radiation_hint);
        category.setIconRes(R.drawable.ic_radiation);
        {
            Unit unit = new Unit();
            unit.setId("gray");
            // Because the converter class is shared, a unit added here without a factor has
            // nothing to set it apart from the others.
            unit.setConverterClass(FactorUnit.class);
            unit.setOrder(1.0);
            // Factors are on one common scale on which roentgen is "1". Gray is 115 on that scale,
            // so a unit's factor is its size measured in roentgen-sized steps. Only the ratio
            // between two factors relates two units: gray 115 against rad 1.15 gives 115 / 1.15 =
            // 100.
            unit.setFactor("115");
            unit.setNameRes(R.string.unit_radiation_gray_name);
            unit.setSymbolRes(R.string.unit_radiation_gray_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("megagray");
            unit.setConverterClass(FactorUnit.class);
            unit.setOrder(2.0);
            // The prefixed gray factors are gray's 115 times the SI prefix. Mega: 115 × 10^6 =
            // 115000000. Kilo: 115 × 10^3 = 115000. Hecto: 11500. Deka: 1150. Deci: 11.5.
            unit.setFactor("115000000");
            unit.setNameRes(R.string.unit_radiation_megagray_name);
            unit.setSymbolRes(R.string.unit_radiation_megagray_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("kilogray");
            unit.setConverterClass(FactorUnit.class);
            unit.setOrder(3.0);
            unit.setFactor("115000");
            unit.setNameRes(R.string.unit_radiation_kilogray_name);
            unit.setSymbolRes(R.string.unit_radiation_kilogray_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("hectogray");
            unit.setConverterClass(FactorUnit.class);
            unit.setOrder(4.0);
            unit.setFactor("11500");
            unit.setNameRes(R.string.unit_radiation_hectogray_name);
            unit.setSymbolRes(R.string.unit_radiation_hectogray_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("dekagray");
            unit.setConverterClass(FactorUnit.class);
            unit.setOrder(5.0);
            unit.setFactor("1150");
            unit.setNameRes(R.string.unit_radiation_dekagray_name);
            unit.setSymbolRes(R.string.unit_radiation_dekagray_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("decigray");
            unit.setConverterClass(FactorUnit.class);
            unit.setOrder(6.0);
            unit.setFactor("11.5");
            unit.setNameRes(R.string.unit_radiation_decigray_name);
            unit.setSymbolRes(R.string.unit_radiation_decigray_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("centigray");
            unit.setConverterClass(FactorUnit.class);
            unit.setOrder(7.0);
            // Centigray is 115 × 10^-2 = 1.15, the same as rad and rem below. These three
            // therefore convert one-to-one with each other.
            unit.setFactor("1.15");
            unit.setNameRes(R.string.unit_radiation_centigray_name);
            unit.setSymbolRes(R.string.unit_radiation_centigray_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("milligray");
            unit.setConverterClass(FactorUnit.class);
            unit.setOrder(8.0);
            unit.setFactor("0.115");
            unit.setNameRes(R.string.unit_radiation_milligray_name);
            unit.setSymbolRes(R.string.unit_radiation_milligray_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("microgray");
            unit.setConverterClass(FactorUnit.class);
            unit.setOrder(9.0);
            // Micro: 115 × 10^-6 = 0.000115. It is written out in full with five zeros after the
            // point. A slip in the zero count changes the result by a power of ten.
            unit.setFactor("0.000115");
            unit.setNameRes(R.string.unit_radiation_microgray_name);
            unit.setSymbolRes(R.string.unit_radiation_microgray_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("rad");
            unit.setConverterClass(FactorUnit.class);
            unit.setOrder(10.0);
            unit.setFactor("1.15");
            unit.setNameRes(R.string.unit_radiation_rad_name);
            unit.setSymbolRes(R.string.unit_radiation_rad_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("millirad");
            unit.setConverterClass(FactorUnit.class);
            unit.setOrder(11.0);
            // Millirad is rad's 1.15 × 10^-3 = 0.00115.
            unit.setFactor("0.00115");
            unit.setNameRes(R.string.unit_radiation_millirad_name);
            unit.setSymbolRes(R.string.unit_radiation_millirad_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("sievert");
            unit.setConverterClass(FactorUnit.class);
            unit.setOrder(12.0);
            // Sievert has the same factor as gray, so the two convert one-to-one. The milli, micro
            // and nano forms that follow are 115 × 10^-3, 10^-6 and 10^-9, which gives 0.115,
            // 0.000115 and 0.000000115.
            unit.setFactor("115");
            unit.setNameRes(R.string.unit_radiation_sievert_name);
            unit.setSymbolRes(R.string.unit_radiation_sievert_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("milliSievert");
            unit.setConverterClass(FactorUnit.class);
            unit.setOrder(13.0);
            unit.setFactor("0.115");
            unit.setNameRes(R.string.unit_radiation_milliSievert_name);
            unit.setSymbolRes(R.string.unit_radiation_milliSievert_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("microSievert");
            unit.setConverterClass(FactorUnit.class);
            unit.setOrder(14.0);
            unit.setFactor("0.000115");
            unit.setNameRes(R.string.unit_radiation_microSievert_name);
            unit.setSymbolRes(R.string.unit_radiation_microSievert_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("nanoSievert");
            unit.setConverterClass(FactorUnit.class);
            unit.setOrder(15.0);
            unit.setFactor("0.000000115");
            unit.setNameRes(R.string.unit_radiation_nanoSievert_name);
            unit.setSymbolRes(R.string.unit_radiation_nanoSievert_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("rem");
            unit.setConverterClass(FactorUnit.class);
            unit.setOrder(16.0);
            // Rem has the same factor as rad, 1.15, and sits at one hundredth of sievert: 115 /
            // 1.15 = 100.
            unit.setFactor("1.15");
            unit.setNameRes(R.string.unit_radiation_rem_name);
            unit.setSymbolRes(R.string.unit_radiation_rem_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("roentgen");
            unit.setConverterClass(FactorUnit.class);
            unit.setOrder(17.0);
            // Roentgen is the unit at 1 on the shared scale. The milli and micro forms below are
            // 10^-3 and 10^-6, which gives 0.001 and 0.000001.
            unit.setFactor("1");
            unit.setNameRes(R.string.unit_radiation_roentgen_name);
            unit.setSymbolRes(R.string.unit_radiation_roentgen_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("milliRoentgen");
            unit.setConverterClass(FactorUnit.class);
            unit.setOrder(18.0);
            unit.setFactor("0.001");
            unit.setNameRes(R.string.unit_radiation_milliRoentgen_name);
            unit.setSymbolRes(R.string.unit_radiation_milliRoentgen_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("microRoentgen");
            unit.setConverterClass(FactorUnit.class);
            unit.setOrder(19.0);
            unit.setFactor("0.000001");
            unit.setNameRes(R.string.unit_radiation_microRoentgen_name);
            unit.setSymbolRes(R.string.unit_radiation_microRoentgen_symbol);
            category.addUnit(unit);
        }
    }

    /**
     * Appends the radioactivity category with nine units. As with pressure, each unit names its
     * own converter class and no unit sets a factor.
     */
    private static void addRadioactivityCategory(List<UnitCategory> ctgList) {
        UnitCategory category = new UnitCategory();
        ctgList.add(category);
        category.setId("radioactivity");
        category.setGroupId("radioactivity");
        // Index 69, next to radiation's 67, in the same group.
        category.setIndex(69);
        // "becquerel" and "curie" must match unit ids below.
        category.setDefaultFromUnit("becquerel");
        category.setDefaultToUnit("curie");
        category.setTitleRes(R.string.ctg_radioactivity_title);
        category.setGroupTitleRes(R.string.group_radioactivity_title);
        category.setHintRes(R.string.ctg_radioactivity_hint);
        category.setIconRes(R.drawable.ic_radioactivity);
        {
            Unit unit = new Unit();
            unit.setId("becquerel");
            // Each converter here is a nested class of ScaledUnit. Swapping a class changes that
            // unit's conversion without touching its id, order or resources.
            unit.setConverterClass(scale.units.ScaledUnit.Unity.class);
            unit.setOrder(1.0);
            unit.setNameRes(R.string.unit_radioactivity_becquerel_name);
            unit.setSymbolRes(R.string.unit_radioactivity_becquerel_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("gigaBecquerel");
            unit.setConverterClass(scale.units.ScaledUnit.BillionPreset.class);
            unit.setOrder(2.0);
            unit.setNameRes(R.string.unit_radioactivity_gigaBecquerel_name);
            unit.setSymbolRes(R.string.unit_radioactivity_gigaBecquerel_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("megaBecquerel");
            unit.setConverterClass(scale.units.ScaledUnit.MillionPreset.class);
            unit.setOrder(3.0);
            unit.setNameRes(R.string.unit_radioactivity_megaBecquerel_name);
            unit.setSymbolRes(R.string.unit_radioactivity_megaBecquerel_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("kiloBecquerel");
            unit.setConverterClass(scale.units.ScaledUnit.ThousandPreset.class);
            unit.setOrder(4.0);
            unit.setNameRes(R.string.unit_radioactivity_kiloBecquerel_name);
            unit.setSymbolRes(R.string.unit_radioactivity_kiloBecquerel_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("curie");
            unit.setConverterClass(scale.units.ScaledUnit.ThirtySevenBillion.class);
            unit.setOrder(5.0);
            unit.setNameRes(R.string.unit_radioactivity_curie_name);
            unit.setSymbolRes(R.string.unit_radioactivity_curie_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("millicurie");
            unit.setConverterClass(scale.units.ScaledUnit.ThirtySevenMillion.class);
            unit.setOrder(6.0);
            unit.setNameRes(R.string.unit_radioactivity_millicurie_name);
            unit.setSymbolRes(R.string.unit_radioactivity_millicurie_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("microcurie");
            unit.setConverterClass(scale.units.ScaledUnit.ThirtySevenThousand.class);
            unit.setOrder(7.0);
            unit.setNameRes(R.string.unit_radioactivity_microcurie_name);
            unit.setSymbolRes(R.string.unit_radioactivity_microcurie_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("rutherford");
            unit.setConverterClass(scale.units.ScaledUnit.Million.class);
            unit.setOrder(8.0);
            unit.setNameRes(R.string.unit_radioactivity_rutherford_name);
            unit.setSymbolRes(R.string.unit_radioactivity_rutherford_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            // The id doubles as the middle part of both resource names, here
            // unit_radioactivity_disintegrationsPerSecond_name and _symbol. Keep the id and the
            // resource names in step.
            unit.setId("disintegrationsPerSecond");
            unit.setConverterClass(scale.units.ScaledUnit.Identity.class);
            unit.setOrder(9.0);
            unit.setNameRes(R.string.unit_radioactivity_disintegrationsPerSecond_name);
            unit.setSymbolRes(R.string.unit_radioactivity_disintegrationsPerSecond_symbol);
            category.addUnit(unit);
        }
    }

    /**
     * Builds the converter's unit categories. Each add method appends exactly one UnitCategory to the
     * caller's list and fills it with units. The string codes given here are the identifiers that the
     * category defaults refer to; display names and symbols come from string resources.
     */

    private static void addSpeedCategory(List<UnitCategory> categories) {
        UnitCategory category = new UnitCategory();
        // The category goes into the list before it is configured. The list holds the same object,
        // so every setter and addUnit call below is still seen through it. If a later call throws,
        // the list keeps a partly filled category.
        categories.add(category);
        category.setCode("speed");
        // The group code pairs with the group_motion_title resource set below. If the category
        // moves to another group, both must change together.
        category.setGroupCode("motion");
        // This value only has meaning relative to the other categories built here: time uses 15
        // and temperature 51.
        category.setSortOrder(25);
        // Both defaults are unit codes, not classes, and must equal a code added below.
        // "milePerHour" is the unit with order 13 and "kilometerPerHour" the one with order 1.
        // Renaming either unit's code without changing this string leaves the default pointing at
        // no unit.
        category.setDefaultFromUnit("milePerHour");
        category.setDefaultToUnit("kilometerPerHour");
        category.setTitleRes(R.string.ctg_speed_title);
        category.setGroupTitleRes(R.string.group_motion_title);
        category.setHintRes(R.string.ctg_speed_hint);
        category.setIconRes(R.drawable.ic_speed);

        {
            // Each unit lives in its own block so the local name can be reused. A block that omits
            // addUnit drops that unit without any error.
            Unit unit = new Unit();
            unit.setCode("kilometerPerHour");
            unit.setUnitClass(units.scaled.ScaledUnit.ConstantO.class);
            // Orders are doubles, so a unit can later be placed between two neighbours with a
            // fractional value such as 1.5 without renumbering the rest.
            unit.setOrder(1d);
            // Name and symbol resources follow the pattern unit_speed_<code>_name and
            // unit_speed_<code>_symbol. A new unit needs both strings defined, and renaming a code
            // means renaming both resources.
            unit.setNameRes(R.string.unit_speed_kilometerPerHour_name);
            unit.setSymbolRes(R.string.unit_speed_kilometerPerHour_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("kilometerPerMin");
            unit.setUnitClass(units.scaled.ScaledUnit.ScaledOT.class);
            unit.setOrder(2d);
            unit.setNameRes(R.string.unit_speed_kilometerPerMin_name);
            unit.setSymbolRes(R.string.unit_speed_kilometerPerMin_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("kilometerPerSec");
            unit.setUnitClass(units.scaled.ScaledUnit.ScaledOA.class);
            unit.setOrder(3d);
            unit.setNameRes(R.string.unit_speed_kilometerPerSec_name);
            unit.setSymbolRes(R.string.unit_speed_kilometerPerSec_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("meterPerHour");
            unit.setUnitClass(units.scaled.ScaledUnit.Identity.class);
            unit.setOrder(4d);
            unit.setNameRes(R.string.unit_speed_meterPerHour_name);
            unit.setSymbolRes(R.string.unit_speed_meterPerHour_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("meterPerMin");
            unit.setUnitClass(units.scaled.ScaledUnit.ConstantT.class);
            unit.setOrder(5d);
            unit.setNameRes(R.string.unit_speed_meterPerMin_name);
            unit.setSymbolRes(R.string.unit_speed_meterPerMin_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("meterPerSec");
            unit.setUnitClass(units.scaled.ScaledUnit.ConstantA.class);
            unit.setOrder(6d);
            unit.setNameRes(R.string.unit_speed_meterPerSec_name);
            unit.setSymbolRes(R.string.unit_speed_meterPerSec_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("centimeterPerHour");
            unit.setUnitClass(units.scaled.ScaledUnit.ConstantL.class);
            unit.setOrder(7d);
            unit.setNameRes(R.string.unit_speed_centimeterPerHour_name);
            unit.setSymbolRes(R.string.unit_speed_centimeterPerHour_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("centimeterPerMin");
            unit.setUnitClass(units.scaled.ScaledUnit.ScaledLT.class);
            unit.setOrder(8d);
            unit.setNameRes(R.string.unit_speed_centimeterPerMin_name);
            unit.setSymbolRes(R.string.unit_speed_centimeterPerMin_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("centimeterPerSec");
            unit.setUnitClass(units.scaled.ScaledUnit.ScaledLA.class);
            unit.setOrder(9d);
            unit.setNameRes(R.string.unit_speed_centimeterPerSec_name);
            unit.setSymbolRes(R.string.unit_speed_centimeterPerSec_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("millimeterPerHour");
            unit.setUnitClass(units.scaled.ScaledUnit.ConstantS.class);
            unit.setOrder(10d);
            unit.setNameRes(R.string.unit_speed_millimeterPerHour_name);
            unit.setSymbolRes(R.string.unit_speed_millimeterPerHour_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("millimeterPerMin");
            unit.setUnitClass(units.scaled.ScaledUnit.ScaledST.class);
            unit.setOrder(11d);
            unit.setNameRes(R.string.unit_speed_millimeterPerMin_name);
            unit.setSymbolRes(R.string.unit_speed_millimeterPerMin_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("millimeterPerSec");
            unit.setUnitClass(units.scaled.ScaledUnit.ScaledSA.class);
            unit.setOrder(12d);
            unit.setNameRes(R.string.unit_speed_millimeterPerSec_name);
            unit.setSymbolRes(R.string.unit_speed_millimeterPerSec_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("milePerHour");
            unit.setUnitClass(units.scaled.ScaledUnit.ConstantP.class);
            unit.setOrder(13d);
            unit.setNameRes(R.string.unit_speed_milePerHour_name);
            unit.setSymbolRes(R.string.unit_speed_milePerHour_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("milePerMin");
            unit.setUnitClass(units.scaled.ScaledUnit.ScaledPT.class);
            unit.setOrder(14d);
            unit.setNameRes(R.string.unit_speed_milePerMin_name);
            unit.setSymbolRes(R.string.unit_speed_milePerMin_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("milePerSec");
            unit.setUnitClass(units.scaled.ScaledUnit.ScaledPA.class);
            unit.setOrder(15d);
            unit.setNameRes(R.string.unit_speed_milePerSec_name);
            unit.setSymbolRes(R.string.unit_speed_milePerSec_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("footPerHour");
            unit.setUnitClass(units.scaled.ScaledUnit.ConstantM.class);
            unit.setOrder(16d);
            unit.setNameRes(R.string.unit_speed_footPerHour_name);
            unit.setSymbolRes(R.string.unit_speed_footPerHour_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("footPerMin");
            unit.setUnitClass(units.scaled.ScaledUnit.ScaledMT.class);
            unit.setOrder(17d);
            unit.setNameRes(R.string.unit_speed_footPerMin_name);
            unit.setSymbolRes(R.string.unit_speed_footPerMin_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("footPerSec");
            unit.setUnitClass(units.scaled.ScaledUnit.ScaledMA.class);
            unit.setOrder(18d);
            unit.setNameRes(R.string.unit_speed_footPerSec_name);
            unit.setSymbolRes(R.string.unit_speed_footPerSec_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("inchPerHour");
            unit.setUnitClass(units.scaled.ScaledUnit.ConstantN.class);
            unit.setOrder(19d);
            unit.setNameRes(R.string.unit_speed_inchPerHour_name);
            unit.setSymbolRes(R.string.unit_speed_inchPerHour_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("inchPerMin");
            unit.setUnitClass(units.scaled.ScaledUnit.ScaledNT.class);
            unit.setOrder(20d);
            unit.setNameRes(R.string.unit_speed_inchPerMin_name);
            unit.setSymbolRes(R.string.unit_speed_inchPerMin_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("inchPerSec");
            unit.setUnitClass(units.scaled.ScaledUnit.ScaledNA.class);
            unit.setOrder(21d);
            unit.setNameRes(R.string.unit_speed_inchPerSec_name);
            unit.setSymbolRes(R.string.unit_speed_inchPerSec_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("secondPerKilometer");
            unit.setUnitClass(units.scaled.ScaledUnit.InvertedP.class);
            // Orders jump from 21 to 25 here, leaving 22 to 24 free. The time-per-distance units
            // occupy orders 25 to 36, in the same kilometer, meter, mile, foot sequence for
            // seconds, minutes and hours.
            unit.setOrder(25d);
            unit.setNameRes(R.string.unit_speed_secondPerKilometer_name);
            unit.setSymbolRes(R.string.unit_speed_secondPerKilometer_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("secondPerMeter");
            unit.setUnitClass(units.scaled.ScaledUnit.InvertedV.class);
            unit.setOrder(26d);
            unit.setNameRes(R.string.unit_speed_secondPerMeter_name);
            unit.setSymbolRes(R.string.unit_speed_secondPerMeter_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("secondPerMile");
            unit.setUnitClass(units.scaled.ScaledUnit.InvertedY.class);
            unit.setOrder(27d);
            unit.setNameRes(R.string.unit_speed_secondPerMile_name);
            unit.setSymbolRes(R.string.unit_speed_secondPerMile_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("secondPerFoot");
            unit.setUnitClass(units.scaled.ScaledUnit.InvertedF.class);
            unit.setOrder(28d);
            unit.setNameRes(R.string.unit_speed_secondPerFoot_name);
            unit.setSymbolRes(R.string.unit_speed_secondPerFoot_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("minPerKilometer");
            unit.setUnitClass(units.scaled.ScaledUnit.InvertedO.class);
            unit.setOrder(29d);
            unit.setNameRes(R.string.unit_speed_minPerKilometer_name);
            unit.setSymbolRes(R.string.unit_speed_minPerKilometer_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("minPerMeter");
            unit.setUnitClass(units.scaled.ScaledUnit.InvertedU.class);
            unit.setOrder(30d);
            unit.setNameRes(R.string.unit_speed_minPerMeter_name);
            unit.setSymbolRes(R.string.unit_speed_minPerMeter_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("minPerMile");
            unit.setUnitClass(units.scaled.ScaledUnit.InvertedX.class);
            unit.setOrder(31d);
            unit.setNameRes(R.string.unit_speed_minPerMile_name);
            unit.setSymbolRes(R.string.unit_speed_minPerMile_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("minPerFoot");
            unit.setUnitClass(units.scaled.ScaledUnit.InvertedE.class);
            unit.setOrder(32d);
            unit.setNameRes(R.string.unit_speed_minPerFoot_name);
            unit.setSymbolRes(R.string.unit_speed_minPerFoot_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("hourPerKilometer");
            unit.setUnitClass(units.scaled.ScaledUnit.InvertedN.class);
            unit.setOrder(33d);
            unit.setNameRes(R.string.unit_speed_hourPerKilometer_name);
            unit.setSymbolRes(R.string.unit_speed_hourPerKilometer_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("hourPerMeter");
            unit.setUnitClass(units.scaled.ScaledUnit.Inverted.class);
            unit.setOrder(34d);
            unit.setNameRes(R.string.unit_speed_hourPerMeter_name);
            unit.setSymbolRes(R.string.unit_speed_hourPerMeter_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("hourPerMile");
            unit.setUnitClass(units.scaled.ScaledUnit.InvertedW.class);
            unit.setOrder(35d);
            unit.setNameRes(R.string.unit_speed_hourPerMile_name);
            unit.setSymbolRes(R.string.unit_speed_hourPerMile_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("hourPerFoot");
            unit.setUnitClass(units.scaled.ScaledUnit.InvertedD.class);
            unit.setOrder(36d);
            unit.setNameRes(R.string.unit_speed_hourPerFoot_name);
            unit.setSymbolRes(R.string.unit_speed_hourPerFoot_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("knot");
            unit.setUnitClass(units.scaled.ScaledUnit.Constant1852.class);
            // Another gap, 37 to 39, comes before the remaining units, which start at 40 and run
            // consecutively to 45.
            unit.setOrder(40d);
            unit.setNameRes(R.string.unit_speed_knot_name);
            unit.setSymbolRes(R.string.unit_speed_knot_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("lightSpeed");
            unit.setUnitClass(units.scaled.ScaledUnit.Constant1079252848800.class);
            unit.setOrder(41d);
            unit.setNameRes(R.string.unit_speed_lightSpeed_name);
            unit.setSymbolRes(R.string.unit_speed_lightSpeed_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("machNumber");
            unit.setUnitClass(units.scaled.ScaledUnit.ScaledA340Dot29.class);
            unit.setOrder(42d);
            unit.setNameRes(R.string.unit_speed_machNumber_name);
            unit.setSymbolRes(R.string.unit_speed_machNumber_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("soundSpeedInAir");
            unit.setUnitClass(units.scaled.ScaledUnit.Constant1225044.class);
            unit.setOrder(43d);
            unit.setNameRes(R.string.unit_speed_soundSpeedInAir_name);
            unit.setSymbolRes(R.string.unit_speed_soundSpeedInAir_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("soundSpeedInWater");
            unit.setUnitClass(units.scaled.ScaledUnit.ScaledA1482.class);
            unit.setOrder(44d);
            unit.setNameRes(R.string.unit_speed_soundSpeedInWater_name);
            unit.setSymbolRes(R.string.unit_speed_soundSpeedInWater_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("soundSpeedInSteel");
            unit.setUnitClass(units.scaled.ScaledUnit.ScaledA5960.class);
            unit.setOrder(45d);
            unit.setNameRes(R.string.unit_speed_soundSpeedInSteel_name);
            unit.setSymbolRes(R.string.unit_speed_soundSpeedInSteel_symbol);
            category.addUnit(unit);
        }

    }

    /**
     * Appends the temperature category. Unlike speed and time, it sets no default from or to unit,
     * so no string here has to match one of its unit codes.
     */
    private static void addTemperatureCategory(List<UnitCategory> categories) {
        UnitCategory category = new UnitCategory();
        categories.add(category);
        category.setCode("temperature");
        // The group code pairs with the group_energy_title resource set below. Both change
        // together if the category moves to another group.
        category.setGroupCode("energy");
        // This is the highest sort order of the three categories built here (time 15, speed 25).
        category.setSortOrder(51);
        category.setTitleRes(R.string.ctg_temperature_title);
        category.setGroupTitleRes(R.string.group_energy_title);
        category.setHintRes(R.string.ctg_temperature_hint);
        category.setIconRes(R.drawable.ic_temperature);

        {
            Unit unit = new Unit();
            unit.setCode("celsius");
            unit.setUnitClass(Celsius.class);
            // The seven temperature units use consecutive orders 1 to 7 with no gaps. A unit
            // inserted between two of them needs a fractional order or a renumbering.
            unit.setOrder(1d);
            unit.setNameRes(R.string.unit_temperature_celsius_name);
            unit.setSymbolRes(R.string.unit_temperature_celsius_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("fahrenheit");
            unit.setUnitClass(Fahrenheit.class);
            unit.setOrder(2d);
            unit.setNameRes(R.string.unit_temperature_fahrenheit_name);
            unit.setSymbolRes(R.string.unit_temperature_fahrenheit_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("kelvin");
            unit.setUnitClass(Kelvin.class);
            unit.setOrder(3d);
            unit.setNameRes(R.string.unit_temperature_kelvin_name);
            unit.setSymbolRes(R.string.unit_temperature_kelvin_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("rankine");
            unit.setUnitClass(Rankine.class);
            unit.setOrder(4d);
            unit.setNameRes(R.string.unit_temperature_rankine_name);
            unit.setSymbolRes(R.string.unit_temperature_rankine_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("newton");
            unit.setUnitClass(Newton.class);
            unit.setOrder(5d);
            unit.setNameRes(R.string.unit_temperature_newton_name);
            unit.setSymbolRes(R.string.unit_temperature_newton_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("reaumur");
            unit.setUnitClass(Reaumur.class);
            unit.setOrder(6d);
            unit.setNameRes(R.string.unit_temperature_reaumur_name);
            unit.setSymbolRes(R.string.unit_temperature_reaumur_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("romer");
            unit.setUnitClass(Romer.class);
            unit.setOrder(7d);
            unit.setNameRes(R.string.unit_temperature_romer_name);
            unit.setSymbolRes(R.string.unit_temperature_romer_symbol);
            category.addUnit(unit);
        }

    }

    /**
     * Appends the time category. Units run from the longest span down to the shortest, with the
     * year variants grouped at orders 10 to 14.
     */
    private static void addTimeCategory(List<UnitCategory> categories) {
        UnitCategory category = new UnitCategory();
        categories.add(category);
        category.setCode("time");
        // The group code pairs with the group_useful_title resource set below, the same pairing
        // rule as the other categories.
        category.setGroupCode("useful");
        category.setSortOrder(15);
        // "day" (order 17) and "second" (order 20) must match codes added below. As with the speed
        // defaults, renaming either unit's code without updating these strings leaves the default
        // pointing at no unit.
        category.setDefaultFromUnit("day");
        category.setDefaultToUnit("second");
        category.setTitleRes(R.string.ctg_time_title);
        category.setGroupTitleRes(R.string.group_useful_title);
        category.setHintRes(R.string.ctg_time_hint);
        category.setIconRes(R.drawable.ic_time);

        {
            Unit unit = new Unit();
            // The code is "millenium" while the class is TimeUnit.Kiloyear. The code, not the
            // class name, is what the resource names unit_time_millenium_name and
            // unit_time_millenium_symbol follow. Changing it means changing those resources and
            // any string that refers to this unit by code.
            unit.setCode("millenium");
            unit.setUnitClass(units.time.TimeUnit.Kiloyear.class);
            unit.setOrder(1d);
            unit.setNameRes(R.string.unit_time_millenium_name);
            unit.setSymbolRes(R.string.unit_time_millenium_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("century");
            unit.setUnitClass(units.time.TimeUnit.Century.class);
            unit.setOrder(2d);
            unit.setNameRes(R.string.unit_time_century_name);
            unit.setSymbolRes(R.string.unit_time_century_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("decade");
            unit.setUnitClass(units.time.TimeUnit.Decade.class);
            unit.setOrder(3d);
            unit.setNameRes(R.string.unit_time_decade_name);
            unit.setSymbolRes(R.string.unit_time_decade_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("gregorianYear");
            unit.setUnitClass(units.time.TimeUnit.GregorianYear.class);
            // Orders skip from 3 to 10, leaving 4 to 9 free between the multi-year spans and the
            // year variants.
            unit.setOrder(10d);
            unit.setNameRes(R.string.unit_time_gregorianYear_name);
            unit.setSymbolRes(R.string.unit_time_gregorianYear_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("leapYear");
            unit.setUnitClass(units.time.TimeUnit.LeapYear.class);
            unit.setOrder(11d);
            unit.setNameRes(R.string.unit_time_leapYear_name);
            unit.setSymbolRes(R.string.unit_time_leapYear_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("siderealYear");
            unit.setUnitClass(units.time.TimeUnit.SiderealYear.class);
            unit.setOrder(12d);
            unit.setNameRes(R.string.unit_time_siderealYear_name);
            unit.setSymbolRes(R.string.unit_time_siderealYear_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("tropicalYear");
            unit.setUnitClass(units.time.TimeUnit.TropicalYear.class);
            unit.setOrder(13d);
            unit.setNameRes(R.string.unit_time_tropicalYear_name);
            unit.setSymbolRes(R.string.unit_time_tropicalYear_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            // The plain code "year" maps to TimeUnit.CommonYear, not GregorianYear. Its resources
            // follow the code as unit_time_year_name and unit_time_year_symbol.
            unit.setCode("year");
            unit.setUnitClass(units.time.TimeUnit.CommonYear.class);
            unit.setOrder(14d);
            unit.setNameRes(R.string.unit_time_year_name);
            unit.setSymbolRes(R.string.unit_time_year_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("fortnight");
            // Fortnight through microsecond take consecutive orders 15 to 22. Any unit inserted
            // among them needs a fractional order such as 16.5.
            unit.setUnitClass(units.time.TimeUnit.Fortnight.class);
            unit.setOrder(15d);
            unit.setNameRes(R.string.unit_time_fortnight_name);
            unit.setSymbolRes(R.string.unit_time_fortnight_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("week");
            unit.setUnitClass(units.time.TimeUnit.Week.class);
            unit.setOrder(16d);
            unit.setNameRes(R.string.unit_time_week_name);
            unit.setSymbolRes(R.string.unit_time_week_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("day");
            unit.setUnitClass(units.time.TimeUnit.Day.class);
            unit.setOrder(17d);
            unit.setNameRes(R.string.unit_time_day_name);
            unit.setSymbolRes(R.string.unit_time_day_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("hour");
            unit.setUnitClass(units.time.TimeUnit.Hour.class);
            unit.setOrder(18d);
            unit.setNameRes(R.string.unit_time_hour_name);
            unit.setSymbolRes(R.string.unit_time_hour_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("minute");
            unit.setUnitClass(units.time.TimeUnit.Minute.class);
            unit.setOrder(19d);
            unit.setNameRes(R.string.unit_time_minute_name);
            unit.setSymbolRes(R.string.unit_time_minute_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("second");
            unit.setUnitClass(units.time.TimeUnit.Second.class);
            unit.setOrder(20d);
            unit.setNameRes(R.string.unit_time_second_name);
            unit.setSymbolRes(R.string.unit_time_second_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("millisecond");
            unit.setUnitClass(units.time.TimeUnit.Millisecond.class);
            unit.setOrder(21d);
            unit.setNameRes(R.string.unit_time_millisecond_name);
            unit.setSymbolRes(R.string.unit_time_millisecond_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("microsecond");
            unit.setUnitClass(units.time.TimeUnit.Microsecond.class);
            unit.setOrder(22d);
            unit.setNameRes(R.string.unit_time_microsecond_name);
            unit.setSymbolRes(R.string.unit_time_microsecond_symbol);
            category.addUnit(unit);
        }

    }

    /**
     * Builds the torque, typography and count unit categories. Each method appends one fully
     * configured UnitCategory to the list the caller passes in.
     */

    /**
     * Every torque unit gets its own class from app.units3.ScaledUnit, unlike typography, where all units
     * share FactorUnit.
     */
    private static void addTorqueCategory(List<UnitCategory> list) {
        UnitCategory category = new UnitCategory();
        // The category goes into the list before it is configured. The list holds this same
        // object, so the calls below still reach it. If a call throws partway, though, a
        // half-built category stays in the list.
        list.add(category);
        category.v("torque");
        // This group key has the same spelling as R.string.group_mechanincs_title below, so the
        // two should be renamed together.
        category.B("mechanincs");
        category.H(23);
        // Both strings here match keys passed to unit.r further down ("newtonMeter" and
        // "meterGramForce"). Keep them in step if a unit key changes.
        category.w("newtonMeter");
        category.x("meterGramForce");

        category.u(R.string.ctg_torque_title);
        category.D(R.string.group_mechanincs_title);
        category.E(R.string.ctg_torque_hint);
        category.F(R.drawable.ic_torque);

        //region build unit
        {
            // Each unit is built in its own block so that the local name unit can be declared
            // again for the next one.
            Unit unit = new Unit();
            unit.r("newtonMeter");
            unit.z(app.units3.ScaledUnit.Unity.class);
            // Within this category the u values run 1.0 to 11.0 in list order, and no two units
            // share one.
            unit.u(1.0);

            unit.v(R.string.unit_torque_newtonMeter_name);
            unit.x(R.string.unit_torque_newtonMeter_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("decaNewtonMeter");
            unit.z(app.units3.ScaledUnit.Calorie.class);
            unit.u(2.0);

            unit.v(R.string.unit_torque_decaNewtonMeter_name);
            unit.x(R.string.unit_torque_decaNewtonMeter_symbol);
            category.b(unit);

        }
        {
            Unit unit = new Unit();
            unit.r("kiloNewtonMeter");
            unit.z(app.units3.ScaledUnit.Pound.class);
            unit.u(3.0);

            unit.v(R.string.unit_torque_kiloNewtonMeter_name);
            unit.x(R.string.unit_torque_kiloNewtonMeter_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("newtonCentimeter");
            unit.z(app.units3.ScaledUnit.Atmosphere.class);
            unit.u(4.0);

            unit.v(R.string.unit_torque_newtonCentimeter_name);
            unit.x(R.string.unit_torque_newtonCentimeter_symbol);
            category.b(unit);

        }
        {
            Unit unit = new Unit();
            unit.r("meterKgForce");
            unit.z(app.units3.ScaledUnit.StandardGravity.class);
            unit.u(5.0);

            unit.v(R.string.unit_torque_meterKgForce_name);
            unit.x(R.string.unit_torque_meterKgForce_symbol);
            category.b(unit);

        }
        {
            Unit unit = new Unit();
            unit.r("meterGramForce");
            unit.z(app.units3.ScaledUnit.StandardGravityMilli.class);
            unit.u(6.0);

            unit.v(R.string.unit_torque_meterGramForce_name);
            unit.x(R.string.unit_torque_meterGramForce_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("centimeterKgForce");
            unit.z(app.units3.ScaledUnit.StandardGravityCenti.class);
            unit.u(7.0);

            unit.v(R.string.unit_torque_centimeterKgForce_name);
            unit.x(R.string.unit_torque_centimeterKgForce_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("centimeterGramForce");
            unit.z(app.units3.ScaledUnit.StandardGravityMicro.class);
            unit.u(8.0);

            unit.v(R.string.unit_torque_centimeterGramForce_name);
            unit.x(R.string.unit_torque_centimeterGramForce_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("footPoundForce");
            unit.z(app.units3.ScaledUnit.FootPoundForce.class);
            unit.u(9.0);

            unit.v(R.string.unit_torque_footPoundForce_name);
            unit.x(R.string.unit_torque_footPoundForce_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("footPoundal");
            unit.z(app.units3.ScaledUnit.Ounce.class);
            unit.u(10.0);

            unit.v(R.string.unit_torque_footPoundal_name);
            unit.x(R.string.unit_torque_footPoundal_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("inchPoundForce");
            unit.z(app.units3.ScaledUnit.PoundForceInch.class);
            unit.u(11.0);

            unit.v(R.string.unit_torque_inchPoundForce_name);
            unit.x(R.string.unit_torque_inchPoundForce_symbol);
            category.b(unit);
        }
        //endregion
    }

    /**
     * Typography units differ only by the decimal string passed to s. They all use FactorUnit.
     */
    private static void addTypographyCategory(List<UnitCategory> list) {
        UnitCategory category = new UnitCategory();
        list.add(category);
        category.v("typography");
        category.B("other");
        category.H(83);
        // These match the keys of the pixel and millimeter units built below.
        category.w("pixel");
        category.x("millimeter");


        category.u(R.string.ctg_typography_title);
        category.D(R.string.group_other_title);
        category.E(R.string.ctg_typography_hint);
        category.F(R.drawable.ic_typography);

        //region Build units
        {
            // Millimeter carries "1", so every other string in this category reads as millimetres
            // per unit.
            Unit unit = new Unit();
            unit.r("millimeter");
            unit.z(FactorUnit.class);
            // The u values in this category skip numbers (no 4, 7 to 9, 15, 17 to 19). As written,
            // each value is still used only once.
            unit.u(2.0);
            unit.s("1");

            unit.v(R.string.unit_typography_millimeter_name);
            unit.x(R.string.unit_typography_millimeter_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("inch");
            unit.z(FactorUnit.class);
            unit.u(3.0);
            // 1 inch = 25.4 mm exactly.
            unit.s("25.4");

            unit.v(R.string.unit_typography_inch_name);
            unit.x(R.string.unit_typography_inch_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("picaPostscript");
            unit.z(FactorUnit.class);
            unit.u(5.0);
            // Twelve PostScript points: 12 × 0.35277777777 ≈ 4.2333333333.
            unit.s("4.2333333333");

            unit.v(R.string.unit_typography_picaPostscript_name);
            unit.x(R.string.unit_typography_picaPostscript_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("picaPrinter");
            unit.z(FactorUnit.class);
            unit.u(6.0);
            // Twelve printer's points: 12 × 0.351405622 ≈ 4.216867464.
            unit.s("4.216867464");

            unit.v(R.string.unit_typography_picaPrinter_name);
            unit.x(R.string.unit_typography_picaPrinter_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("pointPostscript");
            unit.z(FactorUnit.class);
            unit.u(10.0);
            // One seventy-second of an inch: 25.4 / 72 = 0.352777…
            unit.s("0.35277777777");

            unit.v(R.string.unit_typography_pointPostscript_name);
            unit.x(R.string.unit_typography_pointPostscript_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("pointPrinter");
            unit.z(FactorUnit.class);
            unit.u(11.0);
            unit.s("0.351405622");

            unit.v(R.string.unit_typography_pointPrinter_name);
            unit.x(R.string.unit_typography_pointPrinter_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("pointDidot");
            unit.z(FactorUnit.class);
            unit.u(12.0);
            unit.s("0.37594");

            unit.v(R.string.unit_typography_pointDidot_name);
            unit.x(R.string.unit_typography_pointDidot_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("cicero");
            unit.z(FactorUnit.class);
            unit.u(13.0);
            // Close to twelve Didot points: 12 × 0.37594 = 4.51128, against 4.511278195 here.
            unit.s("4.511278195");

            unit.v(R.string.unit_typography_cicero_name);
            unit.x(R.string.unit_typography_cicero_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("agate");
            unit.z(FactorUnit.class);
            unit.u(14.0);
            // 5.5 PostScript points: 5.5 × 0.35277777777 ≈ 1.9402777777.
            unit.s("1.940277777777");

            unit.v(R.string.unit_typography_agate_name);
            unit.x(R.string.unit_typography_agate_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("pixel");
            unit.z(FactorUnit.class);
            unit.u(16.0);
            // One ninety-sixth of an inch: 25.4 / 96 = 0.2645833…
            unit.s("0.264583333");

            unit.v(R.string.unit_typography_pixel_name);
            unit.x(R.string.unit_typography_pixel_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("characterX");
            unit.z(FactorUnit.class);
            unit.u(20.0);
            // Six PostScript points: 6 × 0.35277777777 ≈ 2.1166666666.
            unit.s("2.116666666666");

            unit.v(R.string.unit_typography_characterX_name);
            unit.x(R.string.unit_typography_characterX_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("characterY");
            unit.z(FactorUnit.class);
            unit.u(21.0);
            // Twelve PostScript points, the same amount as picaPostscript above.
            unit.s("4.233333333333");

            unit.v(R.string.unit_typography_characterY_name);
            unit.x(R.string.unit_typography_characterY_symbol);
            category.b(unit);
        }
        //endregion
    }

    /**
     * The count category. The key "unit" names both the category and its first unit, and the w
     * call below refers to that unit.
     */
    private static void addUnitCategory(List<UnitCategory> list) {
        UnitCategory category = new UnitCategory();
        list.add(category);
        category.v("unit");
        category.B("mathematics");
        category.H(77);
        category.w("unit");
        category.x("pair");


        category.u(R.string.ctg_unit_title);
        category.D(R.string.group_mathematics_title);
        category.E(R.string.ctg_unit_hint);
        category.F(R.drawable.ic_unit);

//region unit_unit
        {
            Unit unit = new Unit();
            unit.r("unit");
            unit.z(CountUnits.SingleUnit.class);
            unit.u(1.0);

            unit.v(R.string.unit_unit_unit_name);
            unit.x(R.string.unit_unit_unit_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("pair");
            unit.z(CountUnits.Pair.class);
            unit.u(2.0);

            unit.v(R.string.unit_unit_pair_name);
            unit.x(R.string.unit_unit_pair_symbol);
            category.b(unit);
        }

        {
            Unit unit = new Unit();
            unit.r("halfDozen");
            unit.z(CountUnits.HalfDozen.class);
            unit.u(3.0);

            unit.v(R.string.unit_unit_halfDozen_name);
            unit.x(R.string.unit_unit_halfDozen_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("dozen");
            unit.z(CountUnits.Dozen.class);
            unit.u(4.0);

            unit.v(R.string.unit_unit_dozen_name);
            unit.x(R.string.unit_unit_dozen_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("bakerDozen");
            unit.z(CountUnits.BakerDozen.class);
            unit.u(5.0);

            unit.v(R.string.unit_unit_bakerDozen_name);
            unit.x(R.string.unit_unit_bakerDozen_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("gross");
            unit.z(CountUnits.Gross.class);
            unit.u(6.0);

            unit.v(R.string.unit_unit_gross_name);
            unit.x(R.string.unit_unit_gross_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("half");
            unit.z(CountUnits.Half.class);
            unit.u(7.0);

            unit.v(R.string.unit_unit_half_name);
            unit.x(R.string.unit_unit_half_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("oneThird");
            unit.z(CountUnits.OneThird.class);
            unit.u(8.0);

            unit.v(R.string.unit_unit_oneThird_name);
            unit.x(R.string.unit_unit_oneThird_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            // The key and the resource names spell "oneForth", while the class is OneFourth.
            // Renaming the key means renaming both resources to match.
            unit.r("oneForth");
            unit.z(CountUnits.OneFourth.class);
            unit.u(9.0);

            unit.v(R.string.unit_unit_oneForth_name);
            unit.x(R.string.unit_unit_oneForth_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("oneFifth");
            unit.z(CountUnits.OneFifth.class);
            unit.u(10.0);

            unit.v(R.string.unit_unit_oneFifth_name);
            unit.x(R.string.unit_unit_oneFifth_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("oneSixth");
            unit.z(CountUnits.OneSixth.class);
            unit.u(11.0);

            unit.v(R.string.unit_unit_oneSixth_name);
            unit.x(R.string.unit_unit_oneSixth_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("oneSeventh");
            unit.z(CountUnits.OneSeventh.class);
            unit.u(12.0);

            unit.v(R.string.unit_unit_oneSeventh_name);
            unit.x(R.string.unit_unit_oneSeventh_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("oneEighth");
            unit.z(CountUnits.OneEighth.class);
            unit.u(13.0);

            unit.v(R.string.unit_unit_oneEighth_name);
            unit.x(R.string.unit_unit_oneEighth_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("oneNinth");
            unit.z(CountUnits.OneNinth.class);
            unit.u(14.0);

            unit.v(R.string.unit_unit_oneNinth_name);
            unit.x(R.string.unit_unit_oneNinth_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("oneTenth");
            unit.z(CountUnits.OneTenth.class);
            unit.u(15.0);

            unit.v(R.string.unit_unit_oneTenth_name);
            unit.x(R.string.unit_unit_oneTenth_symbol);
            category.b(unit);
        }
//endregion
    }


    /**
     * Builds the volume category with its units and appends it to mCatalog. The category is
     * appended before its fields and units are set, and every later call acts on that same
     * category object.
     */
    private static void addVolumeCategory(List<UnitCategory> mCatalog) {
        UnitCategory category = new UnitCategory();
        mCatalog.add(category);
        Unit unit;

        category.setKey("volume");
        category.setGroup("dimension");
        // This is the category's own order, a separate sequence from the double-valued unit orders
        // below.
        category.setOrder(5);
        // Base and main units are named by key, so "gallonUsLiq" and "liter" must each match, case
        // included, a key passed to setKey below. Renaming either unit's key means changing it
        // here as well.
        category.setBaseUnit("gallonUsLiq");
        category.setMainUnit("liter");
        category.setTitle(R.string.ctg_volume_title);
        category.setGroupTitle(R.string.group_dimension_title);
        category.setHint(R.string.ctg_volume_hint);
        category.setIcon(R.drawable.ic_volume);

        // Each unit is built the same way: key, class, order, name and symbol, then addUnit.
        // Resource names follow unit_volume_<key>_name and unit_volume_<key>_symbol, so a new unit
        // needs both strings under its own key. The unit orders fall into blocks with gaps: metric
        // liters 1–4, barrels and dry measures 11–15, gallons through spoons 16–20.33, gills to
        // minims 27–38, metric cubes 39–43 and imperial cubes 51–54. The gaps leave room to insert
        // a unit without renumbering its neighbours.
        unit = new Unit();
        unit.setKey("hectoliter");
        unit.setUnitClass(VolumeUnits.Hectoliter.class);
        unit.setOrder(1.0);
        unit.setName(R.string.unit_volume_hectoliter_name);
        unit.setSymbol(R.string.unit_volume_hectoliter_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("decaliter");
        unit.setUnitClass(VolumeUnits.Decaliter.class);
        unit.setOrder(2.0);
        unit.setName(R.string.unit_volume_decaliter_name);
        unit.setSymbol(R.string.unit_volume_decaliter_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("liter");
        // This key is the category's main unit set above, so it has to stay in step with
        // setMainUnit.
        unit.setUnitClass(VolumeUnits.Liter.class);
        unit.setOrder(3.0);
        unit.setName(R.string.unit_volume_liter_name);
        unit.setSymbol(R.string.unit_volume_liter_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("deciliter");
        unit.setUnitClass(VolumeUnits.Deciliter.class);
        // Deciliter shares order 3.0 with liter and centiliter, so the order value alone does not
        // separate these three. The same applies to the barrels at 12.0, the quarts at 19.0, the
        // pints at 19.1, the gills at 27.0 and the minims at 38.0.
        unit.setOrder(3.0);
        unit.setName(R.string.unit_volume_deciliter_name);
        unit.setSymbol(R.string.unit_volume_deciliter_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("centiliter");
        unit.setUnitClass(VolumeUnits.Centiliter.class);
        unit.setOrder(3.0);
        unit.setName(R.string.unit_volume_centiliter_name);
        unit.setSymbol(R.string.unit_volume_centiliter_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("milliliter");
        unit.setUnitClass(VolumeUnits.Milliliter.class);
        unit.setOrder(4.0);
        unit.setName(R.string.unit_volume_milliliter_name);
        unit.setSymbol(R.string.unit_volume_milliliter_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("barrelOil");
        unit.setUnitClass(VolumeUnits.OilBarrel.class);
        unit.setOrder(11.0);
        unit.setName(R.string.unit_volume_barrelOil_name);
        unit.setSymbol(R.string.unit_volume_barrelOil_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("barrelUS");
        unit.setUnitClass(VolumeUnits.BarrelUs.class);
        unit.setOrder(12.0);
        unit.setName(R.string.unit_volume_barrelUS_name);
        unit.setSymbol(R.string.unit_volume_barrelUS_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("barrelUK");
        unit.setUnitClass(VolumeUnits.BarrelUk.class);
        unit.setOrder(12.0);
        unit.setName(R.string.unit_volume_barrelUK_name);
        unit.setSymbol(R.string.unit_volume_barrelUK_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("bushel");
        unit.setUnitClass(VolumeUnits.Bushel.class);
        unit.setOrder(13.0);
        unit.setName(R.string.unit_volume_bushel_name);
        unit.setSymbol(R.string.unit_volume_bushel_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("bucket");
        unit.setUnitClass(VolumeUnits.Bucket.class);
        unit.setOrder(14.0);
        unit.setName(R.string.unit_volume_bucket_name);
        unit.setSymbol(R.string.unit_volume_bucket_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("peck");
        unit.setUnitClass(VolumeUnits.Peck.class);
        unit.setOrder(15.0);
        unit.setName(R.string.unit_volume_peck_name);
        unit.setSymbol(R.string.unit_volume_peck_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("gallonUK");
        unit.setUnitClass(VolumeUnits.GallonUk.class);
        unit.setOrder(16.0);
        unit.setName(R.string.unit_volume_gallonUK_name);
        unit.setSymbol(R.string.unit_volume_gallonUK_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("gallonUsLiq");
        // This key is the category's base unit set above, so it has to stay in step with
        // setBaseUnit.
        unit.setUnitClass(VolumeUnits.GallonUsLiquid.class);
        unit.setOrder(17.0);
        unit.setName(R.string.unit_volume_gallonUsLiq_name);
        unit.setSymbol(R.string.unit_volume_gallonUsLiq_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("gallonUsDry");
        unit.setUnitClass(VolumeUnits.GallonUsDry.class);
        unit.setOrder(18.0);
        unit.setName(R.string.unit_volume_gallonUsDry_name);
        unit.setSymbol(R.string.unit_volume_gallonUsDry_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("quartUs");
        unit.setUnitClass(VolumeUnits.QuartUs.class);
        unit.setOrder(19.0);
        unit.setName(R.string.unit_volume_quartUs_name);
        unit.setSymbol(R.string.unit_volume_quartUs_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("quartUK");
        unit.setUnitClass(VolumeUnits.QuartUk.class);
        unit.setOrder(19.0);
        unit.setName(R.string.unit_volume_quartUK_name);
        unit.setSymbol(R.string.unit_volume_quartUK_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("pintUS");
        unit.setUnitClass(VolumeUnits.PintUs.class);
        // Both pints use 19.1, placing them after the quarts at 19.0 and before the metric cup at
        // 20.0.
        unit.setOrder(19.1);
        unit.setName(R.string.unit_volume_pintUS_name);
        unit.setSymbol(R.string.unit_volume_pintUS_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("pintUK");
        unit.setUnitClass(VolumeUnits.PintUk.class);
        unit.setOrder(19.1);
        unit.setName(R.string.unit_volume_pintUK_name);
        unit.setSymbol(R.string.unit_volume_pintUK_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("cupMetric");
        unit.setUnitClass(VolumeUnits.MetricCup.class);
        unit.setOrder(20.0);
        unit.setName(R.string.unit_volume_cupMetric_name);
        unit.setSymbol(R.string.unit_volume_cupMetric_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("cupUS");
        unit.setUnitClass(VolumeUnits.UsCup.class);
        unit.setOrder(20.1);
        unit.setName(R.string.unit_volume_cupUS_name);
        unit.setSymbol(R.string.unit_volume_cupUS_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("cupUK");
        unit.setUnitClass(VolumeUnits.UkCup.class);
        // Orders are compared as doubles, not as digit strings. 20.1 < 20.11 < 20.2, so the UK cup
        // sits after the US cup and before the metric tablespoon. The same holds for 20.2 < 20.21
        // < 20.22 among the tablespoons.
        unit.setOrder(20.11);
        unit.setName(R.string.unit_volume_cupUK_name);
        unit.setSymbol(R.string.unit_volume_cupUK_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("tablespoonMetric");
        unit.setUnitClass(VolumeUnits.MetricTablespoon.class);
        unit.setOrder(20.2);
        unit.setName(R.string.unit_volume_tablespoonMetric_name);
        unit.setSymbol(R.string.unit_volume_tablespoonMetric_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("tablespoonUK");
        unit.setUnitClass(VolumeUnits.UkTablespoon.class);
        unit.setOrder(20.21);
        unit.setName(R.string.unit_volume_tablespoonUK_name);
        unit.setSymbol(R.string.unit_volume_tablespoonUK_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("tablespoonUS");
        unit.setUnitClass(VolumeUnits.UsTablespoon.class);
        unit.setOrder(20.22);
        unit.setName(R.string.unit_volume_tablespoonUS_name);
        unit.setSymbol(R.string.unit_volume_tablespoonUS_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("teaspoonMetric");
        unit.setUnitClass(VolumeUnits.MetricTeaspoon.class);
        unit.setOrder(20.3);
        unit.setName(R.string.unit_volume_teaspoonMetric_name);
        unit.setSymbol(R.string.unit_volume_teaspoonMetric_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("teaspoonUS");
        unit.setUnitClass(VolumeUnits.UsTeaspoon.class);
        unit.setOrder(20.31);
        unit.setName(R.string.unit_volume_teaspoonUS_name);
        unit.setSymbol(R.string.unit_volume_teaspoonUS_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("teaspoonUK");
        unit.setUnitClass(VolumeUnits.UkTeaspoon.class);
        unit.setOrder(20.32);
        unit.setName(R.string.unit_volume_teaspoonUK_name);
        unit.setSymbol(R.string.unit_volume_teaspoonUK_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("dessertspoonUS");
        unit.setUnitClass(VolumeUnits.UsDessertspoon.class);
        unit.setOrder(20.325);
        unit.setName(R.string.unit_volume_dessertspoonUS_name);
        unit.setSymbol(R.string.unit_volume_dessertspoonUS_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("dessertspoonUK");
        unit.setUnitClass(VolumeUnits.UkDessertspoon.class);
        unit.setOrder(20.33);
        unit.setName(R.string.unit_volume_dessertspoonUK_name);
        unit.setSymbol(R.string.unit_volume_dessertspoonUK_symbol);
        category.addUnit(unit);

        // Gills down to minims start a new block at 27.0, well after the spoons, which end at
        // 20.33.
        unit = new Unit();
        unit.setKey("gillUS");
        unit.setUnitClass(VolumeUnits.UsGill.class);
        unit.setOrder(27.0);
        unit.setName(R.string.unit_volume_gillUS_name);
        unit.setSymbol(R.string.unit_volume_gillUS_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("gillUK");
        unit.setUnitClass(VolumeUnits.UkGill.class);
        unit.setOrder(27.0);
        unit.setName(R.string.unit_volume_gillUK_name);
        unit.setSymbol(R.string.unit_volume_gillUK_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("flOunceUK");
        unit.setUnitClass(VolumeUnits.UkFluidOunce.class);
        unit.setOrder(28.0);
        unit.setName(R.string.unit_volume_flOunceUK_name);
        unit.setSymbol(R.string.unit_volume_flOunceUK_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("flOunceUS");
        unit.setUnitClass(VolumeUnits.UsFluidOunce.class);
        unit.setOrder(29.0);
        unit.setName(R.string.unit_volume_flOunceUS_name);
        unit.setSymbol(R.string.unit_volume_flOunceUS_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("flDram");
        unit.setUnitClass(VolumeUnits.FluidDram.class);
        unit.setOrder(34.0);
        unit.setName(R.string.unit_volume_flDram_name);
        unit.setSymbol(R.string.unit_volume_flDram_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("flScruple");
        unit.setUnitClass(VolumeUnits.FluidScruple.class);
        unit.setOrder(35.0);
        unit.setName(R.string.unit_volume_flScruple_name);
        unit.setSymbol(R.string.unit_volume_flScruple_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("dropImp");
        unit.setUnitClass(VolumeUnits.ImperialDrop.class);
        unit.setOrder(36.0);
        unit.setName(R.string.unit_volume_dropImp_name);
        unit.setSymbol(R.string.unit_volume_dropImp_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("dropMetric");
        unit.setUnitClass(VolumeUnits.MetricDrop.class);
        unit.setOrder(37.0);
        unit.setName(R.string.unit_volume_dropMetric_name);
        unit.setSymbol(R.string.unit_volume_dropMetric_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("minimUS");
        unit.setUnitClass(VolumeUnits.UsMinim.class);
        unit.setOrder(38.0);
        unit.setName(R.string.unit_volume_minimUS_name);
        unit.setSymbol(R.string.unit_volume_minimUS_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("minimUK");
        unit.setUnitClass(VolumeUnits.UkMinim.class);
        unit.setOrder(38.0);
        unit.setName(R.string.unit_volume_minimUK_name);
        unit.setSymbol(R.string.unit_volume_minimUK_symbol);
        category.addUnit(unit);

        // Metric cubic units run from 39.0 to 43.0, largest first, as in the liter group at the
        // top.
        unit = new Unit();
        unit.setKey("cubKilometer");
        unit.setUnitClass(VolumeUnits.CubicKilometer.class);
        unit.setOrder(39.0);
        unit.setName(R.string.unit_volume_cubKilometer_name);
        unit.setSymbol(R.string.unit_volume_cubKilometer_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("cubMeter");
        unit.setUnitClass(VolumeUnits.CubicMeter.class);
        unit.setOrder(40.0);
        unit.setName(R.string.unit_volume_cubMeter_name);
        unit.setSymbol(R.string.unit_volume_cubMeter_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("cubDecimeter");
        unit.setUnitClass(VolumeUnits.CubicDecimeter.class);
        unit.setOrder(41.0);
        unit.setName(R.string.unit_volume_cubDecimeter_name);
        unit.setSymbol(R.string.unit_volume_cubDecimeter_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("cubCentimeter");
        unit.setUnitClass(VolumeUnits.CubicCentimeter.class);
        unit.setOrder(42.0);
        unit.setName(R.string.unit_volume_cubCentimeter_name);
        unit.setSymbol(R.string.unit_volume_cubCentimeter_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("cubMillimeter");
        unit.setUnitClass(VolumeUnits.CubicMillimeter.class);
        unit.setOrder(43.0);
        unit.setName(R.string.unit_volume_cubMillimeter_name);
        unit.setSymbol(R.string.unit_volume_cubMillimeter_symbol);
        category.addUnit(unit);

        // Imperial cubic units start at 51.0, leaving 44–50 free between the two cubic groups.
        // They also run largest first.
        unit = new Unit();
        unit.setKey("cubMile");
        unit.setUnitClass(VolumeUnits.CubicMile.class);
        unit.setOrder(51.0);
        unit.setName(R.string.unit_volume_cubMile_name);
        unit.setSymbol(R.string.unit_volume_cubMile_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("cubYard");
        unit.setUnitClass(VolumeUnits.CubicYard.class);
        unit.setOrder(52.0);
        unit.setName(R.string.unit_volume_cubYard_name);
        unit.setSymbol(R.string.unit_volume_cubYard_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("cubFoot");
        unit.setUnitClass(VolumeUnits.CubicFoot.class);
        unit.setOrder(53.0);
        unit.setName(R.string.unit_volume_cubFoot_name);
        unit.setSymbol(R.string.unit_volume_cubFoot_symbol);
        category.addUnit(unit);
        unit = new Unit();
        unit.setKey("cubInch");
        unit.setUnitClass(VolumeUnits.CubicInch.class);
        unit.setOrder(54.0);
        unit.setName(R.string.unit_volume_cubInch_name);
        unit.setSymbol(R.string.unit_volume_cubInch_symbol);
        category.addUnit(unit);
    }

    /**
     * Builds the unit catalog. Each add method appends one fully configured UnitCategory and its Unit
     * entries, so a catalog entry can be found by reading a single method.
     */

    /**
     * Appends the weight category. Its units are added in the order of the blocks below, so that
     * is the order they have inside the category.
     */
    private static void addWeightCategory(final List<UnitCategory> categories) {
        UnitCategory category = new UnitCategory();
        // The category is added before it is configured. This works because the list keeps a
        // reference to the same object, which every later setter call changes.
        categories.add(category);
        category.setKey("weight");
        // This group string matches the infix of group_mechanincs_title on the next setter lines.
        // If one spelling is changed, the other must change to match.
        category.setGroup("mechanincs");
        // This value is stored separately from the category's position in the list from
        // buildCategories. Weight is eighth in that list, but its order value is 19.
        category.setOrder(19);
        // The base name and base symbol each match the setName string of a unit added below,
        // "pound" and "gram". They do not match the Java class names.
        category.setBaseName("pound");
        category.setBaseSymbol("gram");
        category.setTitleResource(R.string.ctg_weight_title);
        category.setGroupTitleResource(R.string.group_mechanincs_title);
        category.setHintResource(R.string.ctg_weight_hint);
        category.setIconResource(R.drawable.ic_weight);
        {
            // Each unit sits in its own brace block so the local name unit can be declared again.
            // No variable from one block can leak into the next.
            Unit unit = new Unit();
            unit.setName("tonne");
            // A Class literal is stored here, not an instance, so this method never constructs a
            // WeightUnit.
            unit.setUnitType(WeightUnit.Tonne.class);
            // The index is a double that is written by hand. It is not taken from the unit's
            // position in the category.
            unit.setIndex(1.0);
            unit.setNameResource(R.string.unit_weight_tonne_name);
            unit.setSymbolResource(R.string.unit_weight_tonne_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("centner");
            unit.setUnitType(WeightUnit.Centner.class);
            unit.setIndex(2.0);
            unit.setNameResource(R.string.unit_weight_centner_name);
            unit.setSymbolResource(R.string.unit_weight_centner_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("kilogram");
            unit.setUnitType(WeightUnit.Kilogram.class);
            unit.setIndex(3.0);
            unit.setNameResource(R.string.unit_weight_kilogram_name);
            unit.setSymbolResource(R.string.unit_weight_kilogram_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("gram");
            unit.setUnitType(WeightUnit.Gram.class);
            unit.setIndex(4.0);
            unit.setNameResource(R.string.unit_weight_gram_name);
            unit.setSymbolResource(R.string.unit_weight_gram_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("milligram");
            unit.setUnitType(WeightUnit.Milligram.class);
            unit.setIndex(5.0);
            unit.setNameResource(R.string.unit_weight_milligram_name);
            unit.setSymbolResource(R.string.unit_weight_milligram_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("microgram");
            unit.setUnitType(WeightUnit.Microgram.class);
            unit.setIndex(6.0);
            unit.setNameResource(R.string.unit_weight_microgram_name);
            unit.setSymbolResource(R.string.unit_weight_microgram_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("nanogram");
            unit.setUnitType(WeightUnit.Nanogram.class);
            unit.setIndex(7.0);
            unit.setNameResource(R.string.unit_weight_nanogram_name);
            unit.setSymbolResource(R.string.unit_weight_nanogram_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("tonLong");
            unit.setUnitType(WeightUnit.TonLong.class);
            // The index jumps from 7.0 to 10.0 here. The values come from these literals, not from
            // a counter.
            unit.setIndex(10.0);
            unit.setNameResource(R.string.unit_weight_tonLong_name);
            unit.setSymbolResource(R.string.unit_weight_tonLong_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("tonShort");
            unit.setUnitType(WeightUnit.TonShort.class);
            unit.setIndex(11.0);
            unit.setNameResource(R.string.unit_weight_tonShort_name);
            unit.setSymbolResource(R.string.unit_weight_tonShort_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("hundredweightLong");
            unit.setUnitType(WeightUnit.HundredweightLong.class);
            unit.setIndex(12.0);
            unit.setNameResource(R.string.unit_weight_hundredweightLong_name);
            unit.setSymbolResource(R.string.unit_weight_hundredweightLong_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("cental");
            unit.setUnitType(WeightUnit.Cental.class);
            unit.setIndex(13.0);
            unit.setNameResource(R.string.unit_weight_cental_name);
            unit.setSymbolResource(R.string.unit_weight_cental_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("quarter");
            unit.setUnitType(WeightUnit.Quarter.class);
            unit.setIndex(14.0);
            unit.setNameResource(R.string.unit_weight_quarter_name);
            unit.setSymbolResource(R.string.unit_weight_quarter_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("stone");
            unit.setUnitType(WeightUnit.Stone.class);
            unit.setIndex(15.0);
            unit.setNameResource(R.string.unit_weight_stone_name);
            unit.setSymbolResource(R.string.unit_weight_stone_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            // "pound" is the base name given to the category above. Renaming this unit also means
            // changing setBaseName.
            unit.setName("pound");
            unit.setUnitType(WeightUnit.Pound.class);
            unit.setIndex(16.0);
            unit.setNameResource(R.string.unit_weight_pound_name);
            unit.setSymbolResource(R.string.unit_weight_pound_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("poundTroy");
            unit.setUnitType(WeightUnit.PoundTroy.class);
            unit.setIndex(17.0);
            unit.setNameResource(R.string.unit_weight_poundTroy_name);
            unit.setSymbolResource(R.string.unit_weight_poundTroy_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("ounce");
            unit.setUnitType(WeightUnit.Ounce.class);
            unit.setIndex(18.0);
            unit.setNameResource(R.string.unit_weight_ounce_name);
            unit.setSymbolResource(R.string.unit_weight_ounce_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("ounceTroy");
            unit.setUnitType(WeightUnit.OunceTroy.class);
            unit.setIndex(19.0);
            unit.setNameResource(R.string.unit_weight_ounceTroy_name);
            unit.setSymbolResource(R.string.unit_weight_ounceTroy_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("dram");
            unit.setUnitType(WeightUnit.Dram.class);
            unit.setIndex(20.0);
            unit.setNameResource(R.string.unit_weight_dram_name);
            unit.setSymbolResource(R.string.unit_weight_dram_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("dramTroy");
            unit.setUnitType(WeightUnit.DramTroy.class);
            unit.setIndex(21.0);
            unit.setNameResource(R.string.unit_weight_dramTroy_name);
            unit.setSymbolResource(R.string.unit_weight_dramTroy_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("pennyweight");
            unit.setUnitType(WeightUnit.Pennyweight.class);
            unit.setIndex(22.0);
            unit.setNameResource(R.string.unit_weight_pennyweight_name);
            unit.setSymbolResource(R.string.unit_weight_pennyweight_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("carat");
            unit.setUnitType(WeightUnit.Carat.class);
            unit.setIndex(23.0);
            unit.setNameResource(R.string.unit_weight_carat_name);
            unit.setSymbolResource(R.string.unit_weight_carat_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            // The setName string and the resource keys use "caratMetr", while the type is
            // CaratMetric. The name follows the resource keys, not the class.
            unit.setName("caratMetr");
            unit.setUnitType(WeightUnit.CaratMetric.class);
            unit.setIndex(24.0);
            unit.setNameResource(R.string.unit_weight_caratMetr_name);
            unit.setSymbolResource(R.string.unit_weight_caratMetr_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("grain");
            unit.setUnitType(WeightUnit.Grain.class);
            unit.setIndex(25.0);
            unit.setNameResource(R.string.unit_weight_grain_name);
            unit.setSymbolResource(R.string.unit_weight_grain_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("pood");
            unit.setUnitType(WeightUnit.Pood.class);
            // The index jumps from 25.0 to 30.0. Like the others, it is a literal and not derived
            // from position.
            unit.setIndex(30.0);
            unit.setNameResource(R.string.unit_weight_pood_name);
            unit.setSymbolResource(R.string.unit_weight_pood_symbol);
            category.addUnit(unit);
        }
    }

    /**
     * Returns a new ArrayList on every call, filled in the order of the calls below. The caller
     * gets its own list, and the category objects created by the add methods shown here are new
     * each time.
     */
    public static List<UnitCategory> buildCategories() {
        final List<UnitCategory> categories = new ArrayList<>();
        addLength(categories);
        addAreaCategory(categories);
        addVolumeCategory(categories);
        addCurrencyCategory(categories);
        addFuelCategory(categories);
        addTimeCategory(categories);
        addPressureCategory(categories);
        // The weight category takes its list position from this call. Its setOrder value of 19 is
        // set on its own inside addWeightCategory.
        addWeightCategory(categories);
        addForceCategory(categories);
        addTorqueCategory(categories);
        addSpeedCategory(categories);
        // The position in the list comes from where this call sits. Moving it changes iteration
        // order but not the category's order value of 27.
        addAccelerationCategory(categories);
        addAngularSpeedCategory(categories);
        addFlowUnits(categories);
        addFrequencyCategory(categories);
        addDensityCategory(categories);
        addDynamicViscosityCategory(categories);
        addKinematicViscosity(categories);
        addMineralizationCategory(categories);
        addDataStorageUnits(categories);
        addDataStorage1024Units(categories);
        addDataTransferCategory(categories);
        addEnergyUnits(categories);
        addPowerCategory(categories);
        addTemperatureCategory(categories);
        addElectricChargeCategory(categories);
        addElectricCurrentCategory(categories);
        addElectricResistanceCategory(categories);
        addElectricPotentialCategory(categories);
        addCapacitanceCategory(categories);
        addLuminance(categories);
        addIlluminanceCategory(categories);
        addRadiationCategory(categories);
        addRadioactivityCategory(categories);
        addMagneticField(categories);
        // Angle is appended near the end of the list, and its order value of 73 is also set on its
        // own.
        addAngleCategory(categories);
        addUnitCategory(categories);
        addMetricCategory(categories);
        addAstronomyCategory(categories);
        addTypographyCategory(categories);
        // The list is returned as built. It holds every category appended by the calls above, in
        // call order.
        return categories;
    }

    /**
     * Appends the acceleration category. It follows the same pattern as weight: the category is
     * added first, then configured, then filled with units in block order.
     */
    private static void addAccelerationCategory(final List<UnitCategory> categories) {
        UnitCategory category = new UnitCategory();
        // The category is added before its setters run. This works because the list holds a
        // reference to this same object.
        categories.add(category);
        category.setKey("acceleration");
        // "motion" matches the infix of group_motion_title below. The group string and the group
        // title resource are paired by name.
        category.setGroup("motion");
        category.setOrder(27);
        // "standardGravity" and "gal" match the setName strings of the first two units added
        // below.
        category.setBaseName("standardGravity");
        category.setBaseSymbol("gal");
        category.setTitleResource(R.string.ctg_acceleration_title);
        category.setGroupTitleResource(R.string.group_motion_title);
        category.setHintResource(R.string.ctg_acceleration_hint);
        // The icon resource is set on its own and is not derived from the category name.
        category.setIconResource(R.drawable.ic_speed);
        {
            Unit unit = new Unit();
            unit.setName("standardGravity");
            // The unit type is a nested class of AccelerationUnit, passed as a Class literal. No
            // instance is created here.
            unit.setUnitType(AccelerationUnit.StandardGravity.class);
            unit.setIndex(1.0);
            unit.setNameResource(R.string.unit_acceleration_standardGravity_name);
            unit.setSymbolResource(R.string.unit_acceleration_standardGravity_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("gal");
            unit.setUnitType(AccelerationUnit.Gal.class);
            unit.setIndex(2.0);
            unit.setNameResource(R.string.unit_acceleration_gal_name);
            unit.setSymbolResource(R.string.unit_acceleration_gal_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("kmHourSecond");
            unit.setUnitType(AccelerationUnit.KmHourSecond.class);
            unit.setIndex(3.0);
            unit.setNameResource(R.string.unit_acceleration_kmHourSecond_name);
            unit.setSymbolResource(R.string.unit_acceleration_kmHourSecond_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("kmMinSecond");
            unit.setUnitType(AccelerationUnit.KmMinSecond.class);
            unit.setIndex(4.0);
            unit.setNameResource(R.string.unit_acceleration_kmMinSecond_name);
            unit.setSymbolResource(R.string.unit_acceleration_kmMinSecond_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("kmSecondSquared");
            unit.setUnitType(AccelerationUnit.KmSecondSquared.class);
            unit.setIndex(5.0);
            unit.setNameResource(R.string.unit_acceleration_kmSecondSquared_name);
            unit.setSymbolResource(R.string.unit_acceleration_kmSecondSquared_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("kmHourSquared");
            unit.setUnitType(AccelerationUnit.KmHourSquared.class);
            unit.setIndex(8.0);
            unit.setNameResource(R.string.unit_acceleration_kmHourSquared_name);
            unit.setSymbolResource(R.string.unit_acceleration_kmHourSquared_symbol);
            category.addUnit(unit);
        }
        {
            // This unit goes into the category after kmHourSquared because the blocks are added in
            // source order. The index literal on the next lines does not reorder them.
            Unit unit = new Unit();
            unit.setName("meterHourSecond");
            unit.setUnitType(AccelerationUnit.MeterHourSecond.class);
            unit.setIndex(6.0);
            unit.setNameResource(R.string.unit_acceleration_meterHourSecond_name);
            unit.setSymbolResource(R.string.unit_acceleration_meterHourSecond_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("meterMinSecond");
            unit.setUnitType(AccelerationUnit.MeterMinSecond.class);
            unit.setIndex(7.0);
            unit.setNameResource(R.string.unit_acceleration_meterMinSecond_name);
            unit.setSymbolResource(R.string.unit_acceleration_meterMinSecond_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("meterSecondSquared");
            unit.setUnitType(AccelerationUnit.MeterSecondSquared.class);
            unit.setIndex(8.0);
            unit.setNameResource(R.string.unit_acceleration_meterSecondSquared_name);
            unit.setSymbolResource(R.string.unit_acceleration_meterSecondSquared_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("mileHourSecond");
            unit.setUnitType(AccelerationUnit.MileHourSecond.class);
            unit.setIndex(9.0);
            unit.setNameResource(R.string.unit_acceleration_mileHourSecond_name);
            unit.setSymbolResource(R.string.unit_acceleration_mileHourSecond_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("mileMinSecond");
            unit.setUnitType(AccelerationUnit.MileMinSecond.class);
            unit.setIndex(10.0);
            unit.setNameResource(R.string.unit_acceleration_mileMinSecond_name);
            unit.setSymbolResource(R.string.unit_acceleration_mileMinSecond_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("mileSecondSquared");
            unit.setUnitType(AccelerationUnit.MileSecondSquared.class);
            unit.setIndex(11.0);
            unit.setNameResource(R.string.unit_acceleration_mileSecondSquared_name);
            unit.setSymbolResource(R.string.unit_acceleration_mileSecondSquared_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            // The name and resource keys share the infix "footHourSecond". Each unit's setName
            // string is repeated in its two resource identifiers.
            unit.setName("footHourSecond");
            unit.setUnitType(AccelerationUnit.FootHourSecond.class);
            unit.setIndex(12.0);
            unit.setNameResource(R.string.unit_acceleration_footHourSecond_name);
            unit.setSymbolResource(R.string.unit_acceleration_footHourSecond_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("footMinSecond");
            unit.setUnitType(AccelerationUnit.FootMinSecond.class);
            unit.setIndex(13.0);
            unit.setNameResource(R.string.unit_acceleration_footMinSecond_name);
            unit.setSymbolResource(R.string.unit_acceleration_footMinSecond_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("footSecondSquared");
            unit.setUnitType(AccelerationUnit.FootSecondSquared.class);
            unit.setIndex(14.0);
            unit.setNameResource(R.string.unit_acceleration_footSecondSquared_name);
            unit.setSymbolResource(R.string.unit_acceleration_footSecondSquared_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("inchHourSecond");
            unit.setUnitType(AccelerationUnit.InchHourSecond.class);
            unit.setIndex(15.0);
            unit.setNameResource(R.string.unit_acceleration_inchHourSecond_name);
            unit.setSymbolResource(R.string.unit_acceleration_inchHourSecond_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("inchMinSecond");
            unit.setUnitType(AccelerationUnit.InchMinSecond.class);
            unit.setIndex(16.0);
            unit.setNameResource(R.string.unit_acceleration_inchMinSecond_name);
            unit.setSymbolResource(R.string.unit_acceleration_inchMinSecond_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("inchSecondSquared");
            unit.setUnitType(AccelerationUnit.InchSecondSquared.class);
            unit.setIndex(17.0);
            unit.setNameResource(R.string.unit_acceleration_inchSecondSquared_name);
            unit.setSymbolResource(R.string.unit_acceleration_inchSecondSquared_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            // The name "knotSecond" appears in the resource keys unit_acceleration_knotSecond_name
            // and _symbol and in the type KnotSecond.
            unit.setName("knotSecond");
            unit.setUnitType(AccelerationUnit.KnotSecond.class);
            unit.setIndex(18.0);
            unit.setNameResource(R.string.unit_acceleration_knotSecond_name);
            unit.setSymbolResource(R.string.unit_acceleration_knotSecond_symbol);
            category.addUnit(unit);
        }
    }

    /**
     * Appends the angle category with the same steps as the other categories: add it, set its
     * metadata, then add its units in block order.
     */
    private static void addAngleCategory(final List<UnitCategory> categories) {
        UnitCategory category = new UnitCategory();
        // The category is added before it is configured. Later setter calls change the object
        // already in the list.
        categories.add(category);
        category.setKey("angle");
        // "mathematics" matches the infix of group_mathematics_title below, so the group string
        // and its title resource stay paired.
        category.setGroup("mathematics");
        category.setOrder(73);
        // "radian" and "degree" match the setName strings of units added below. Radian is the
        // fourth block, not the first.
        category.setBaseName("radian");
        category.setBaseSymbol("degree");
        category.setTitleResource(R.string.ctg_angle_title);
        category.setGroupTitleResource(R.string.group_mathematics_title);
        category.setHintResource(R.string.ctg_angle_hint);
        category.setIconResource(R.drawable.ic_angle);
        {
            Unit unit = new Unit();
            unit.setName("degree");
            unit.setUnitType(AngleUnit.Degree.class);
            unit.setIndex(1.0);
            unit.setNameResource(R.string.unit_angle_degree_name);
            unit.setSymbolResource(R.string.unit_angle_degree_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("arcMinute");
            // The setName string and resource keys use "arcMinute", while the type is spelled
            // Arcminute. The name follows the resource keys.
            unit.setUnitType(AngleUnit.Arcminute.class);
            unit.setIndex(2.0);
            unit.setNameResource(R.string.unit_angle_arcMinute_name);
            unit.setSymbolResource(R.string.unit_angle_arcMinute_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("arcSecond");
            // Likewise, "arcSecond" is used for the name and keys, while the class is Arcsecond.
            unit.setUnitType(AngleUnit.Arcsecond.class);
            unit.setIndex(3.0);
            unit.setNameResource(R.string.unit_angle_arcSecond_name);
            unit.setSymbolResource(R.string.unit_angle_arcSecond_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("radian");
            unit.setUnitType(AngleUnit.Radian.class);
            unit.setIndex(4.0);
            unit.setNameResource(R.string.unit_angle_radian_name);
            unit.setSymbolResource(R.string.unit_angle_radian_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("turn");
            // This unit is named "turn" in both setName and the resource keys, but its type is
            // AngleUnit.Revolution. Anything looked up by name must use "turn".
            unit.setUnitType(AngleUnit.Revolution.class);
            unit.setIndex(5.0);
            unit.setNameResource(R.string.unit_angle_turn_name);
            unit.setSymbolResource(R.string.unit_angle_turn_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("quadrant");
            unit.setUnitType(AngleUnit.Quadrant.class);
            unit.setIndex(6.0);
            unit.setNameResource(R.string.unit_angle_quadrant_name);
            unit.setSymbolResource(R.string.unit_angle_quadrant_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("sextant");
            unit.setUnitType(AngleUnit.Sextant.class);
            unit.setIndex(7.0);
            unit.setNameResource(R.string.unit_angle_sextant_name);
            unit.setSymbolResource(R.string.unit_angle_sextant_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("octant");
            unit.setUnitType(AngleUnit.Octant.class);
            unit.setIndex(8.0);
            unit.setNameResource(R.string.unit_angle_octant_name);
            unit.setSymbolResource(R.string.unit_angle_octant_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("sign");
            unit.setUnitType(AngleUnit.Sign.class);
            unit.setIndex(9.0);
            unit.setNameResource(R.string.unit_angle_sign_name);
            unit.setSymbolResource(R.string.unit_angle_sign_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setName("gradian");
            unit.setUnitType(AngleUnit.Gradian.class);
            // Gradian is the last unit added, so it is the last one in this category's unit
            // sequence.
            unit.setIndex(10.0);
            unit.setNameResource(R.string.unit_angle_gradian_name);
            unit.setSymbolResource(R.string.unit_angle_gradian_symbol);
            category.addUnit(unit);
        }
    }


    /**
     * List of supported dimensions.
     */
    /**
     * Registers the angular speed category {@link AngularSpeedType} and its units.
     */
    private static void addAngularSpeedCategory(List<UnitCategory> list) {
        // The category is appended to the list before it is configured. The list holds the same
        // object, so the setters below still apply to the entry in the list. A null list fails
        // here with a NullPointerException before anything is set, and an unmodifiable list throws
        // UnsupportedOperationException. Nothing checks whether a category with this key or id is
        // already present, so calling the method twice adds a second entry.
        UnitCategory category = new UnitCategory();
        list.add(category);

        category.setKey("angularspeed");
        // The group key and the group title resource are set separately. Moving the category to
        // another group means changing both, as here both name motion.
        category.setGroup("motion");
        // Ids are set by hand and follow no sequence across these methods (29, 3, 81 and 61), so
        // the id is unrelated to the position in the list. Nothing here rejects an id already used
        // by another category.
        category.setId(29);
        // Both strings equal setName values of units registered below, "radianPerSec" and
        // "degreePerSec". Renaming either unit without changing this pair leaves it naming no unit
        // of this category. The default name and the default symbol point at two different units.
        category.setDefaultName("radianPerSec");
        category.setDefaultSymbol("degreePerSec");

        category.setTitleRes(R.string.ctg_angularspeed_title);
        category.setGroupTitleRes(R.string.group_motion_title);
        category.setHintRes(R.string.ctg_angularspeed_hint);
        category.setIconRes(R.drawable.ic_angularspeed);

        /* rev/week (revolution per week) */
        Unit unit = new Unit();
        // Units are registered in three runs: revolution, then radian, then degree, each from per
        // week to per second. The order values 1.0 to 15.0 follow that sequence. Each block pairs
        // one setName string with the unit class and the _name and _symbol resources carrying the
        // same word, so the four must change together.
        unit.setName("revolutionPerWeek");
        unit.setUnitClass(units.angle.AngleUnit.Turn.class);
        unit.setOrder(1.0);
        unit.setNameRes(R.string.unit_angularspeed_revolutionPerWeek_name);
        unit.setSymbolRes(R.string.unit_angularspeed_revolutionPerWeek_symbol);

        category.addUnit(unit);

        /* rev/day (revolution per day) */
        unit = new Unit();
        // A new Unit is created for each entry and only the variable is reused. Setting fields
        // here therefore never touches the unit already passed to addUnit.
        unit.setName("revolutionPerDay");
        unit.setUnitClass(units.angle.AngleUnit.TurnDay.class);
        unit.setOrder(2.0);
        unit.setNameRes(R.string.unit_angularspeed_revolutionPerDay_name);
        unit.setSymbolRes(R.string.unit_angularspeed_revolutionPerDay_symbol);

        category.addUnit(unit);

        /* rev/hour (revolution per hour) */
        unit = new Unit();
        unit.setName("revolutionPerHour");
        unit.setUnitClass(units.angle.AngleUnit.TurnWeekHours.class);
        unit.setOrder(3.0);
        unit.setNameRes(R.string.unit_angularspeed_revolutionPerHour_name);
        unit.setSymbolRes(R.string.unit_angularspeed_revolutionPerHour_symbol);

        category.addUnit(unit);

        /* rev/min (revolution per minute) */
        unit = new Unit();
        unit.setName("revolutionPerMin");
        unit.setUnitClass(units.angle.AngleUnit.TurnWeekMinutes.class);
        unit.setOrder(4.0);
        unit.setNameRes(R.string.unit_angularspeed_revolutionPerMin_name);
        unit.setSymbolRes(R.string.unit_angularspeed_revolutionPerMin_symbol);

        category.addUnit(unit);

        /* rev/sec (revolution per second, revolutions per second) */
        unit = new Unit();
        unit.setName("revolutionPerSec");
        unit.setUnitClass(units.angle.AngleUnit.TurnWeekSeconds.class);
        unit.setOrder(5.0);
        unit.setNameRes(R.string.unit_angularspeed_revolutionPerSec_name);
        unit.setSymbolRes(R.string.unit_angularspeed_revolutionPerSec_symbol);

        category.addUnit(unit);

        /* rad/week (radian per week) */
        unit = new Unit();
        unit.setName("radianPerWeek");
        unit.setUnitClass(units.angle.AngleUnit.Radian.class);
        unit.setOrder(6.0);
        unit.setNameRes(R.string.unit_angularspeed_radianPerWeek_name);
        unit.setSymbolRes(R.string.unit_angularspeed_radianPerWeek_symbol);

        category.addUnit(unit);

        /* rad/day (radian per day) */
        unit = new Unit();
        unit.setName("radianPerDay");
        unit.setUnitClass(units.angle.AngleUnit.RadianDay.class);
        unit.setOrder(7.0);
        unit.setNameRes(R.string.unit_angularspeed_radianPerDay_name);
        unit.setSymbolRes(R.string.unit_angularspeed_radianPerDay_symbol);

        category.addUnit(unit);

        /* rad/hour (radian per hour) */
        unit = new Unit();
        unit.setName("radianPerHour");
        unit.setUnitClass(units.angle.AngleUnit.RadianWeekHours.class);
        unit.setOrder(8.0);
        unit.setNameRes(R.string.unit_angularspeed_radianPerHour_name);
        unit.setSymbolRes(R.string.unit_angularspeed_radianPerHour_symbol);

        category.addUnit(unit);

        /* rad/min (radian per minute) */
        unit = new Unit();
        unit.setName("radianPerMin");
        unit.setUnitClass(units.angle.AngleUnit.RadianWeekMinutes.class);
        unit.setOrder(9.0);
        unit.setNameRes(R.string.unit_angularspeed_radianPerMin_name);
        unit.setSymbolRes(R.string.unit_angularspeed_radianPerMin_symbol);

        category.addUnit(unit);

        /* rad/sec (radian per second) */
        unit = new Unit();
        unit.setName("radianPerSec");
        unit.setUnitClass(units.angle.AngleUnit.RadianWeekSeconds.class);
        unit.setOrder(10.0);
        unit.setNameRes(R.string.unit_angularspeed_radianPerSec_name);
        unit.setSymbolRes(R.string.unit_angularspeed_radianPerSec_symbol);

        category.addUnit(unit);

        /* °/week (degree per week) */
        unit = new Unit();
        unit.setName("degreePerWeek");
        unit.setUnitClass(units.angle.AngleUnit.Degree.class);
        unit.setOrder(11.0);
        unit.setNameRes(R.string.unit_angularspeed_degreePerWeek_name);
        unit.setSymbolRes(R.string.unit_angularspeed_degreePerWeek_symbol);

        category.addUnit(unit);

        /* °/day (degree per day) */
        unit = new Unit();
        unit.setName("degreePerDay");
        unit.setUnitClass(units.angle.AngleUnit.Day.class);
        unit.setOrder(12.0);
        unit.setNameRes(R.string.unit_angularspeed_degreePerDay_name);
        unit.setSymbolRes(R.string.unit_angularspeed_degreePerDay_symbol);

        category.addUnit(unit);

        /* °/hour (degree per hour) */
        unit = new Unit();
        unit.setName("degreePerHour");
        unit.setUnitClass(units.angle.AngleUnit.WeekHours.class);
        unit.setOrder(13.0);
        unit.setNameRes(R.string.unit_angularspeed_degreePerHour_name);
        unit.setSymbolRes(R.string.unit_angularspeed_degreePerHour_symbol);

        category.addUnit(unit);

        /* °/min (degree per minute) */
        unit = new Unit();
        unit.setName("degreePerMin");
        unit.setUnitClass(units.angle.AngleUnit.WeekMinutes.class);
        unit.setOrder(14.0);
        unit.setNameRes(R.string.unit_angularspeed_degreePerMin_name);
        unit.setSymbolRes(R.string.unit_angularspeed_degreePerMin_symbol);

        category.addUnit(unit);

        /* °/sec (degree per second) */
        unit = new Unit();
        unit.setName("degreePerSec");
        unit.setUnitClass(units.angle.AngleUnit.WeekSeconds.class);
        unit.setOrder(15.0);
        unit.setNameRes(R.string.unit_angularspeed_degreePerSec_name);
        unit.setSymbolRes(R.string.unit_angularspeed_degreePerSec_symbol);

        category.addUnit(unit);
    }

    /**
     * Registers the area category {@link AreaType} and its units.
     */
    private static void addAreaCategory(List<UnitCategory> list) {
        UnitCategory category = new UnitCategory();
        list.add(category);

        category.setKey("area");
        category.setGroup("dimension");
        // Area takes id 3, the lowest of the ids set in this class, although its method is not the
        // first one.
        category.setId(3);
        // "hectare" and "sqMeter" are both setName values registered below, so renaming either
        // unit means changing this pair as well.
        category.setDefaultName("hectare");
        category.setDefaultSymbol("sqMeter");

        category.setTitleRes(R.string.ctg_area_title);
        category.setGroupTitleRes(R.string.group_dimension_title);
        category.setHintRes(R.string.ctg_area_hint);
        category.setIconRes(R.drawable.ic_area);

        // Metric units come first, from square kilometre down to square millimetre, with orders
        // 1.0 to 8.0. The remaining units start at 15.0.
        Unit unit = new Unit();
        unit.setName("sqKilometer");
        unit.setUnitClass(app.units2.UnitConversion.Scale1e6.class);
        unit.setOrder(1.0);
        unit.setNameRes(R.string.unit_area_sqKilometer_name);
        unit.setSymbolRes(R.string.unit_area_sqKilometer_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("hectare");
        unit.setUnitClass(app.units2.UnitConversion.Scale1e4.class);
        unit.setOrder(2.0);
        unit.setNameRes(R.string.unit_area_hectare_name);
        unit.setSymbolRes(R.string.unit_area_hectare_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("decare");
        unit.setUnitClass(app.units2.UnitConversion.Scale1e3.class);
        unit.setOrder(3.0);
        unit.setNameRes(R.string.unit_area_decare_name);
        unit.setSymbolRes(R.string.unit_area_decare_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("are");
        unit.setUnitClass(app.units2.UnitConversion.Scale1e2.class);
        unit.setOrder(4.0);
        unit.setNameRes(R.string.unit_area_are_name);
        unit.setSymbolRes(R.string.unit_area_are_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("sqMeter");
        unit.setUnitClass(app.units2.UnitConversion.IdentityUnit.class);
        unit.setOrder(5.0);
        unit.setNameRes(R.string.unit_area_sqMeter_name);
        unit.setSymbolRes(R.string.unit_area_sqMeter_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("sqDecimeter");
        unit.setUnitClass(app.units2.UnitConversion.Scale1eMinus2.class);
        unit.setOrder(6.0);
        unit.setNameRes(R.string.unit_area_sqDecimeter_name);
        unit.setSymbolRes(R.string.unit_area_sqDecimeter_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("sqCentimeter");
        unit.setUnitClass(app.units2.UnitConversion.Scale1eMinus4.class);
        unit.setOrder(7.0);
        unit.setNameRes(R.string.unit_area_sqCentimeter_name);
        unit.setSymbolRes(R.string.unit_area_sqCentimeter_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("sqMillimeter");
        unit.setUnitClass(app.units2.UnitConversion.Scale1eMinus6.class);
        unit.setOrder(8.0);
        unit.setNameRes(R.string.unit_area_sqMillimeter_name);
        unit.setSymbolRes(R.string.unit_area_sqMillimeter_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("sqMile");
        unit.setUnitClass(app.units2.UnitConversion.SquareMile.class);
        // The order values jump from 8.0 to 15.0, leaving 9.0 to 14.0 unused. A unit placed
        // between square millimetre and square mile can take one of those values without
        // renumbering the units after it.
        unit.setOrder(15.0);
        unit.setNameRes(R.string.unit_area_sqMile_name);
        unit.setSymbolRes(R.string.unit_area_sqMile_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("acre");
        unit.setUnitClass(app.units2.UnitConversion.Acre.class);
        unit.setOrder(16.0);
        unit.setNameRes(R.string.unit_area_acre_name);
        unit.setSymbolRes(R.string.unit_area_acre_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("rood");
        unit.setUnitClass(app.units2.UnitConversion.QuarterAcre.class);
        unit.setOrder(17.0);
        unit.setNameRes(R.string.unit_area_rood_name);
        unit.setSymbolRes(R.string.unit_area_rood_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("sqChain");
        unit.setUnitClass(app.units2.UnitConversion.TenthAcre.class);
        unit.setOrder(18.0);
        unit.setNameRes(R.string.unit_area_sqChain_name);
        unit.setSymbolRes(R.string.unit_area_sqChain_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("sqRod");
        unit.setUnitClass(app.units2.UnitConversion.SquareRod.class);
        unit.setOrder(19.0);
        unit.setNameRes(R.string.unit_area_sqRod_name);
        unit.setSymbolRes(R.string.unit_area_sqRod_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("square");
        unit.setUnitClass(app.units2.UnitConversion.HundredSquareFeet.class);
        unit.setOrder(20.0);
        unit.setNameRes(R.string.unit_area_square_name);
        unit.setSymbolRes(R.string.unit_area_square_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("sqYard");
        unit.setUnitClass(app.units2.UnitConversion.SquareYard.class);
        unit.setOrder(21.0);
        unit.setNameRes(R.string.unit_area_sqYard_name);
        unit.setSymbolRes(R.string.unit_area_sqYard_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("sqFoot");
        unit.setUnitClass(app.units2.UnitConversion.SquareFoot.class);
        unit.setOrder(22.0);
        unit.setNameRes(R.string.unit_area_sqFoot_name);
        unit.setSymbolRes(R.string.unit_area_sqFoot_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("sqInch");
        unit.setUnitClass(app.units2.UnitConversion.SquareInch.class);
        unit.setOrder(23.0);
        unit.setNameRes(R.string.unit_area_sqInch_name);
        unit.setSymbolRes(R.string.unit_area_sqInch_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("circInch");
        unit.setUnitClass(app.units2.UnitConversion.CircularMil.class);
        unit.setOrder(24.0);
        unit.setNameRes(R.string.unit_area_circInch_name);
        unit.setSymbolRes(R.string.unit_area_circInch_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("sqThou");
        unit.setUnitClass(app.units2.UnitConversion.SquareMil.class);
        unit.setOrder(25.0);
        unit.setNameRes(R.string.unit_area_sqThou_name);
        unit.setSymbolRes(R.string.unit_area_sqThou_symbol);

        category.addUnit(unit);
    }

    /**
     * Astronomy units of length
     */
    private static void addAstronomyCategory(List<UnitCategory> list) {
        UnitCategory category = new UnitCategory();
        list.add(category);

        category.setKey("astronomy");
        // The group key "mathematics" and the group title resource both name mathematics. They are
        // set separately, so changing one does not change the other.
        category.setGroup("mathematics");
        // This category sets no default name or default symbol, unlike the other three here.
        // Whatever a UnitCategory holds without those setters stays in place for astronomy.
        category.setId(81);

        category.setTitleRes(R.string.ctg_astronomy_title);
        category.setGroupTitleRes(R.string.group_mathematics_title);
        category.setHintRes(R.string.ctg_astronomy_hint);
        category.setIconRes(R.drawable.ic_astronomy);

        // Every unit here comes from DistanceUnit, so this category lists lengths. Orders run 1.0
        // to 11.0 in registration sequence.
        Unit unit = new Unit();
        unit.setName("astronomicalUnit");
        unit.setUnitClass(units.distance.DistanceUnit.AstronomicalUnit.class);
        unit.setOrder(1.0);
        unit.setNameRes(R.string.unit_astronomy_astronomicalUnit_name);
        unit.setSymbolRes(R.string.unit_astronomy_astronomicalUnit_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("lightYear");
        unit.setUnitClass(units.distance.DistanceUnit.LightYear.class);
        unit.setOrder(2.0);
        unit.setNameRes(R.string.unit_astronomy_lightYear_name);
        unit.setSymbolRes(R.string.unit_astronomy_lightYear_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("lightDay");
        unit.setUnitClass(units.distance.DistanceUnit.LightDay.class);
        unit.setOrder(3.0);
        unit.setNameRes(R.string.unit_astronomy_lightDay_name);
        unit.setSymbolRes(R.string.unit_astronomy_lightDay_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("lightHour");
        unit.setUnitClass(units.distance.DistanceUnit.LightHour.class);
        unit.setOrder(4.0);
        unit.setNameRes(R.string.unit_astronomy_lightHour_name);
        unit.setSymbolRes(R.string.unit_astronomy_lightHour_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("lightMinute");
        unit.setUnitClass(units.distance.DistanceUnit.LightMinute.class);
        unit.setOrder(5.0);
        unit.setNameRes(R.string.unit_astronomy_lightMinute_name);
        unit.setSymbolRes(R.string.unit_astronomy_lightMinute_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("lightSecond");
        unit.setUnitClass(units.distance.DistanceUnit.LightSecond.class);
        unit.setOrder(6.0);
        unit.setNameRes(R.string.unit_astronomy_lightSecond_name);
        unit.setSymbolRes(R.string.unit_astronomy_lightSecond_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("parsec");
        unit.setUnitClass(units.distance.DistanceUnit.Parsec.class);
        unit.setOrder(7.0);
        unit.setNameRes(R.string.unit_astronomy_parsec_name);
        unit.setSymbolRes(R.string.unit_astronomy_parsec_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("megaParsec");
        unit.setUnitClass(units.distance.DistanceUnit.Kiloparsec.class);
        unit.setOrder(8.0);
        unit.setNameRes(R.string.unit_astronomy_megaParsec_name);
        unit.setSymbolRes(R.string.unit_astronomy_megaParsec_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("gigaParsec");
        unit.setUnitClass(units.distance.DistanceUnit.Hectoparsec.class);
        unit.setOrder(9.0);
        unit.setNameRes(R.string.unit_astronomy_gigaParsec_name);
        unit.setSymbolRes(R.string.unit_astronomy_gigaParsec_symbol);

        category.addUnit(unit);

        unit = new Unit();
        // Kilometer and mile use astronomy-prefixed name and symbol resources, so their labels in
        // this category are set apart from any other category's.
        unit.setName("kilometer");
        unit.setUnitClass(units.distance.DistanceUnit.Kilometer.class);
        unit.setOrder(10.0);
        unit.setNameRes(R.string.unit_astronomy_kilometer_name);
        unit.setSymbolRes(R.string.unit_astronomy_kilometer_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("mile");
        unit.setUnitClass(units.distance.DistanceUnit.Mile.class);
        unit.setOrder(11.0);
        unit.setNameRes(R.string.unit_astronomy_mile_name);
        unit.setSymbolRes(R.string.unit_astronomy_mile_symbol);

        category.addUnit(unit);
    }

    /**
     * Registers the capacitance category {@link CapacitanceType} and its units.
     */
    private static void addCapacitanceCategory(List<UnitCategory> list) {
        UnitCategory category = new UnitCategory();
        list.add(category);

        category.setKey("capacitance");
        category.setGroup("electricity");
        // Id 61 must stay distinct from the ids set by the other methods here. Nothing in this
        // method checks that.
        category.setId(61);
        category.setDefaultName("farad");
        // The default symbol repeats the exact setName string "coulumbPerVolt" used below, and the
        // default name repeats "farad". Changing the spelling in one place without the other
        // breaks the match.
        category.setDefaultSymbol("coulumbPerVolt");

        category.setTitleRes(R.string.ctg_capacitance_title);
        category.setGroupTitleRes(R.string.group_electricity_title);
        category.setHintRes(R.string.ctg_capacitance_hint);
        category.setIconRes(R.drawable.ic_capacitance);

        // Farad is first. Orders 2.0 to 5.0 are milli to pico, and 6.0 to 10.0 are deca to giga.
        // Coulomb per volt, abfarad and statfarad follow at 11.0 to 13.0.
        Unit unit = new Unit();
        unit.setName("farad");
        unit.setUnitClass(calc.units.LinearUnit.UnitScale.class);
        unit.setOrder(1.0);
        unit.setNameRes(R.string.unit_capacitance_farad_name);
        unit.setSymbolRes(R.string.unit_capacitance_farad_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("milliFarad");
        unit.setUnitClass(calc.units.LinearUnit.MilliScale.class);
        unit.setOrder(2.0);
        unit.setNameRes(R.string.unit_capacitance_milliFarad_name);
        unit.setSymbolRes(R.string.unit_capacitance_milliFarad_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("microFarad");
        unit.setUnitClass(calc.units.LinearUnit.MicroScale.class);
        unit.setOrder(3.0);
        unit.setNameRes(R.string.unit_capacitance_microFarad_name);
        unit.setSymbolRes(R.string.unit_capacitance_microFarad_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("nanoFarad");
        unit.setUnitClass(calc.units.LinearUnit.NanoScale.class);
        unit.setOrder(4.0);
        unit.setNameRes(R.string.unit_capacitance_nanoFarad_name);
        unit.setSymbolRes(R.string.unit_capacitance_nanoFarad_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("picoFarad");
        unit.setUnitClass(calc.units.LinearUnit.PicoScale.class);
        unit.setOrder(5.0);
        unit.setNameRes(R.string.unit_capacitance_picoFarad_name);
        unit.setSymbolRes(R.string.unit_capacitance_picoFarad_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("decaFarad");
        unit.setUnitClass(calc.units.LinearUnit.TenScale.class);
        unit.setOrder(6.0);
        unit.setNameRes(R.string.unit_capacitance_decaFarad_name);
        unit.setSymbolRes(R.string.unit_capacitance_decaFarad_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("hectoFarad");
        unit.setUnitClass(calc.units.LinearUnit.HundredScale.class);
        unit.setOrder(7.0);
        unit.setNameRes(R.string.unit_capacitance_hectoFarad_name);
        unit.setSymbolRes(R.string.unit_capacitance_hectoFarad_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("kiloFarad");
        unit.setUnitClass(calc.units.LinearUnit.ThousandScale.class);
        unit.setOrder(8.0);
        unit.setNameRes(R.string.unit_capacitance_kiloFarad_name);
        unit.setSymbolRes(R.string.unit_capacitance_kiloFarad_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("megaFarad");
        unit.setUnitClass(calc.units.LinearUnit.MillionScale.class);
        unit.setOrder(9.0);
        unit.setNameRes(R.string.unit_capacitance_megaFarad_name);
        unit.setSymbolRes(R.string.unit_capacitance_megaFarad_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("gigaFarad");
        unit.setUnitClass(calc.units.LinearUnit.GigaScale.class);
        unit.setOrder(10.0);
        unit.setNameRes(R.string.unit_capacitance_gigaFarad_name);
        unit.setSymbolRes(R.string.unit_capacitance_gigaFarad_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("coulumbPerVolt");
        unit.setUnitClass(calc.units.LinearUnit.IdentityScale.class);
        unit.setOrder(11.0);
        unit.setNameRes(R.string.unit_capacitance_coulumbPerVolt_name);
        unit.setSymbolRes(R.string.unit_capacitance_coulumbPerVolt_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("abfarad");
        unit.setUnitClass(calc.units.LinearUnit.BillionScale.class);
        unit.setOrder(12.0);
        unit.setNameRes(R.string.unit_capacitance_abfarad_name);
        unit.setSymbolRes(R.string.unit_capacitance_abfarad_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("statfarad");
        unit.setUnitClass(calc.units.LinearUnit.PicoRangeScale.class);
        unit.setOrder(13.0);
        unit.setNameRes(R.string.unit_capacitance_statfarad_name);
        unit.setSymbolRes(R.string.unit_capacitance_statfarad_symbol);

        category.addUnit(unit);
    }

    /**
     * 单位目录
     */


    /**
     * Builds the currency category, fills it with units and appends it to the given list. The list
     * must be non-null and must accept add, or the call on the next line throws before any field
     * is set. Each call creates a new UnitCategory, so calling this twice appends two separate
     * categories that both have the id "currency".
     */
    private static void addCurrencyCategory(List<UnitCategory> categories) {
        UnitCategory category = new UnitCategory();
        // The category goes into the list before it is configured. The list holds a reference to
        // this same object, so the setters below still reach the entry the caller sees. If a later
        // step throws, the caller's list keeps a partly configured category.
        categories.add(category);

        // The id "currency" and the group id "useful" are repeated in the resource names below
        // (ctg_currency_title, ctg_currency_hint, group_useful_title). Keep them in step when
        // renaming either one.
        category.setId("currency");
        category.setGroupId("useful");
        category.setOrder(7);
        // The default source and target refer to unit ids. "usd" and "eur" are the first two units
        // added below. Removing or renaming either unit leaves its default pointing at an id this
        // category no longer contains.
        category.setDefaultSourceUnit("usd");
        category.setDefaultTargetUnit("eur");

        // These ids are constants in the generated R class of com.soltavik.calculator.free. A missing
        // string or drawable therefore fails the build, not the run.
        category.setTitleRes(R.string.ctg_currency_title);
        category.setGroupTitleRes(R.string.group_useful_title);
        category.setHintRes(R.string.ctg_currency_hint);
        category.setIconRes(R.drawable.ic_currency);

        // One variable is reused for every unit, but each block begins with new Unit(). Without
        // that line, the setters of the next block would rewrite the object already passed to
        // addUnit, unless addUnit copies it.
        Unit unit;
        unit = new Unit();

        // Every unit follows the same five steps: id, converter class, factor, name resource,
        // symbol resource. The resource names embed the id as unit_currency_<id>_name and
        // unit_currency_<id>_symbol, so a new unit needs both strings defined under exactly that
        // pattern. Ids are lowercase three-letter codes, and each id occurs only once in this
        // method.
        unit.setId("usd");
        // Every unit in this category uses ArithmeticUnit as its converter class, so all
        // currencies here go through the same converter type.
        unit.setConverterClass(ArithmeticUnit.class);
        // usd, the default source unit, has factor 1.0. Every factor in this method is a positive
        // whole number written as a double. None is zero or negative.
        unit.setFactor(1.0);
        unit.setNameRes(R.string.unit_currency_usd_name);
        unit.setSymbolRes(R.string.unit_currency_usd_symbol);
        category.addUnit(unit);

        // eur is the default target unit named in setDefaultTargetUnit above.
        unit = new Unit();
        unit.setId("eur");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(2.0);
        unit.setNameRes(R.string.unit_currency_eur_name);
        unit.setSymbolRes(R.string.unit_currency_eur_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gbp");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(3.0);
        unit.setNameRes(R.string.unit_currency_gbp_name);
        unit.setSymbolRes(R.string.unit_currency_gbp_symbol);
        category.addUnit(unit);


        unit = new Unit();
        unit.setId("aud");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(4.0);
        unit.setNameRes(R.string.unit_currency_aud_name);
        unit.setSymbolRes(R.string.unit_currency_aud_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("jpy");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(5.0);
        unit.setNameRes(R.string.unit_currency_jpy_name);
        unit.setSymbolRes(R.string.unit_currency_jpy_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("cad");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(6.0);
        unit.setNameRes(R.string.unit_currency_cad_name);
        unit.setSymbolRes(R.string.unit_currency_cad_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("rub");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(7.0);
        unit.setNameRes(R.string.unit_currency_rub_name);
        unit.setSymbolRes(R.string.unit_currency_rub_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("afn");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(7.0);
        unit.setNameRes(R.string.unit_currency_afn_name);
        unit.setSymbolRes(R.string.unit_currency_afn_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("all");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(8.0);
        unit.setNameRes(R.string.unit_currency_all_name);
        unit.setSymbolRes(R.string.unit_currency_all_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("aoa");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(11.0);
        unit.setNameRes(R.string.unit_currency_aoa_name);
        unit.setSymbolRes(R.string.unit_currency_aoa_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("dzd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(11.0);
        unit.setNameRes(R.string.unit_currency_dzd_name);
        unit.setSymbolRes(R.string.unit_currency_dzd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("ars");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(12.0);
        unit.setNameRes(R.string.unit_currency_ars_name);
        unit.setSymbolRes(R.string.unit_currency_ars_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("amd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(13.0);
        unit.setNameRes(R.string.unit_currency_amd_name);
        unit.setSymbolRes(R.string.unit_currency_amd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("awg");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(14.0);
        unit.setNameRes(R.string.unit_currency_awg_name);
        unit.setSymbolRes(R.string.unit_currency_awg_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("azn");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(15.0);
        unit.setNameRes(R.string.unit_currency_azn_name);
        unit.setSymbolRes(R.string.unit_currency_azn_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bsd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(16.0);
        unit.setNameRes(R.string.unit_currency_bsd_name);
        unit.setSymbolRes(R.string.unit_currency_bsd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bhd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(17.0);
        unit.setNameRes(R.string.unit_currency_bhd_name);
        unit.setSymbolRes(R.string.unit_currency_bhd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bdt");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(18.0);
        unit.setNameRes(R.string.unit_currency_bdt_name);
        unit.setSymbolRes(R.string.unit_currency_bdt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bbd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(19.0);
        unit.setNameRes(R.string.unit_currency_bbd_name);
        unit.setSymbolRes(R.string.unit_currency_bbd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("byr");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(20.0);
        unit.setNameRes(R.string.unit_currency_byr_name);
        unit.setSymbolRes(R.string.unit_currency_byr_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("byn");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(21.0);
        unit.setNameRes(R.string.unit_currency_byn_name);
        unit.setSymbolRes(R.string.unit_currency_byn_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bzd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(22.0);
        unit.setNameRes(R.string.unit_currency_bzd_name);
        unit.setSymbolRes(R.string.unit_currency_bzd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bmd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(23.0);
        unit.setNameRes(R.string.unit_currency_bmd_name);
        unit.setSymbolRes(R.string.unit_currency_bmd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("btn");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(24.0);
        unit.setNameRes(R.string.unit_currency_btn_name);
        unit.setSymbolRes(R.string.unit_currency_btn_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bob");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(25.0);
        unit.setNameRes(R.string.unit_currency_bob_name);
        unit.setSymbolRes(R.string.unit_currency_bob_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bam");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(25.0);
        unit.setNameRes(R.string.unit_currency_bam_name);
        unit.setSymbolRes(R.string.unit_currency_bam_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bwp");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(26.0);
        unit.setNameRes(R.string.unit_currency_bwp_name);
        unit.setSymbolRes(R.string.unit_currency_bwp_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("brl");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(27.0);
        unit.setNameRes(R.string.unit_currency_brl_name);
        unit.setSymbolRes(R.string.unit_currency_brl_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bnd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(28.0);
        unit.setNameRes(R.string.unit_currency_bnd_name);
        unit.setSymbolRes(R.string.unit_currency_bnd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bgn");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(29.0);
        unit.setNameRes(R.string.unit_currency_bgn_name);
        unit.setSymbolRes(R.string.unit_currency_bgn_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bif");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(31.0);
        unit.setNameRes(R.string.unit_currency_bif_name);
        unit.setSymbolRes(R.string.unit_currency_bif_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("cny");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(32.0);
        unit.setNameRes(R.string.unit_currency_cny_name);
        unit.setSymbolRes(R.string.unit_currency_cny_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("khr");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(33.0);
        unit.setNameRes(R.string.unit_currency_khr_name);
        unit.setSymbolRes(R.string.unit_currency_khr_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("cve");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(34.0);
        unit.setNameRes(R.string.unit_currency_cve_name);
        unit.setSymbolRes(R.string.unit_currency_cve_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kyd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(35.0);
        unit.setNameRes(R.string.unit_currency_kyd_name);
        unit.setSymbolRes(R.string.unit_currency_kyd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("xof");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(36.0);
        unit.setNameRes(R.string.unit_currency_xof_name);
        unit.setSymbolRes(R.string.unit_currency_xof_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("xaf");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(37.0);
        unit.setNameRes(R.string.unit_currency_xaf_name);
        unit.setSymbolRes(R.string.unit_currency_xaf_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("clp");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(38.0);
        unit.setNameRes(R.string.unit_currency_clp_name);
        unit.setSymbolRes(R.string.unit_currency_clp_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("cop");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(41.0);
        unit.setNameRes(R.string.unit_currency_cop_name);
        unit.setSymbolRes(R.string.unit_currency_cop_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("cdf");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(41.0);
        unit.setNameRes(R.string.unit_currency_cdf_name);
        unit.setSymbolRes(R.string.unit_currency_cdf_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kmf");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(42.0);
        unit.setNameRes(R.string.unit_currency_kmf_name);
        unit.setSymbolRes(R.string.unit_currency_kmf_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("crc");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(43.0);
        unit.setNameRes(R.string.unit_currency_crc_name);
        unit.setSymbolRes(R.string.unit_currency_crc_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("hrk");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(44.0);
        unit.setNameRes(R.string.unit_currency_hrk_name);
        unit.setSymbolRes(R.string.unit_currency_hrk_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("cup");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(45.0);
        unit.setNameRes(R.string.unit_currency_cup_name);
        unit.setSymbolRes(R.string.unit_currency_cup_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("czk");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(46.0);
        unit.setNameRes(R.string.unit_currency_czk_name);
        unit.setSymbolRes(R.string.unit_currency_czk_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("dkk");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(47.0);
        unit.setNameRes(R.string.unit_currency_dkk_name);
        unit.setSymbolRes(R.string.unit_currency_dkk_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("djf");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(48.0);
        unit.setNameRes(R.string.unit_currency_djf_name);
        unit.setSymbolRes(R.string.unit_currency_djf_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("dop");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(51.0);
        unit.setNameRes(R.string.unit_currency_dop_name);
        unit.setSymbolRes(R.string.unit_currency_dop_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("xcd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(52.0);
        unit.setNameRes(R.string.unit_currency_xcd_name);
        unit.setSymbolRes(R.string.unit_currency_xcd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("egp");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(54.0);
        unit.setNameRes(R.string.unit_currency_egp_name);
        unit.setSymbolRes(R.string.unit_currency_egp_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("svc");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(55.0);
        unit.setNameRes(R.string.unit_currency_svc_name);
        unit.setSymbolRes(R.string.unit_currency_svc_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("ern");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(56.0);
        unit.setNameRes(R.string.unit_currency_ern_name);
        unit.setSymbolRes(R.string.unit_currency_ern_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("etb");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(58.0);
        unit.setNameRes(R.string.unit_currency_etb_name);
        unit.setSymbolRes(R.string.unit_currency_etb_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("fkp");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(61.0);
        unit.setNameRes(R.string.unit_currency_fkp_name);
        unit.setSymbolRes(R.string.unit_currency_fkp_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("fjd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(62.0);
        unit.setNameRes(R.string.unit_currency_fjd_name);
        unit.setSymbolRes(R.string.unit_currency_fjd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("hkd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(63.0);
        unit.setNameRes(R.string.unit_currency_hkd_name);
        unit.setSymbolRes(R.string.unit_currency_hkd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("idr");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(64.0);
        unit.setNameRes(R.string.unit_currency_idr_name);
        unit.setSymbolRes(R.string.unit_currency_idr_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("inr");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(65.0);
        unit.setNameRes(R.string.unit_currency_inr_name);
        unit.setSymbolRes(R.string.unit_currency_inr_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gmd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(66.0);
        unit.setNameRes(R.string.unit_currency_gmd_name);
        unit.setSymbolRes(R.string.unit_currency_gmd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gel");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(66.0);
        unit.setNameRes(R.string.unit_currency_gel_name);
        unit.setSymbolRes(R.string.unit_currency_gel_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gip");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(68.0);
        unit.setNameRes(R.string.unit_currency_gip_name);
        unit.setSymbolRes(R.string.unit_currency_gip_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("ghs");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(69.0);
        unit.setNameRes(R.string.unit_currency_ghs_name);
        unit.setSymbolRes(R.string.unit_currency_ghs_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gtq");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(71.0);
        unit.setNameRes(R.string.unit_currency_gtq_name);
        unit.setSymbolRes(R.string.unit_currency_gtq_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gnf");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(72.0);
        unit.setNameRes(R.string.unit_currency_gnf_name);
        unit.setSymbolRes(R.string.unit_currency_gnf_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gyd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(73.0);
        unit.setNameRes(R.string.unit_currency_gyd_name);
        unit.setSymbolRes(R.string.unit_currency_gyd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("htg");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(74.0);
        unit.setNameRes(R.string.unit_currency_htg_name);
        unit.setSymbolRes(R.string.unit_currency_htg_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("hnl");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(75.0);
        unit.setNameRes(R.string.unit_currency_hnl_name);
        unit.setSymbolRes(R.string.unit_currency_hnl_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("huf");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(76.0);
        unit.setNameRes(R.string.unit_currency_huf_name);
        unit.setSymbolRes(R.string.unit_currency_huf_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("isk");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(77.0);
        unit.setNameRes(R.string.unit_currency_isk_name);
        unit.setSymbolRes(R.string.unit_currency_isk_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("irr");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(78.0);
        unit.setNameRes(R.string.unit_currency_irr_name);
        unit.setSymbolRes(R.string.unit_currency_irr_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("iqd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(81.0);
        unit.setNameRes(R.string.unit_currency_iqd_name);
        unit.setSymbolRes(R.string.unit_currency_iqd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("ils");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(82.0);
        unit.setNameRes(R.string.unit_currency_ils_name);
        unit.setSymbolRes(R.string.unit_currency_ils_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("jmd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(83.0);
        unit.setNameRes(R.string.unit_currency_jmd_name);
        unit.setSymbolRes(R.string.unit_currency_jmd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("jod");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(84.0);
        unit.setNameRes(R.string.unit_currency_jod_name);
        unit.setSymbolRes(R.string.unit_currency_jod_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kzt");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(85.0);
        unit.setNameRes(R.string.unit_currency_kzt_name);
        unit.setSymbolRes(R.string.unit_currency_kzt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kes");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(86.0);
        unit.setNameRes(R.string.unit_currency_kes_name);
        unit.setSymbolRes(R.string.unit_currency_kes_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kwd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(87.0);
        unit.setNameRes(R.string.unit_currency_kwd_name);
        unit.setSymbolRes(R.string.unit_currency_kwd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kgs");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(88.0);
        unit.setNameRes(R.string.unit_currency_kgs_name);
        unit.setSymbolRes(R.string.unit_currency_kgs_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("lak");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(89.0);
        unit.setNameRes(R.string.unit_currency_lak_name);
        unit.setSymbolRes(R.string.unit_currency_lak_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("lbp");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(92.0);
        unit.setNameRes(R.string.unit_currency_lbp_name);
        unit.setSymbolRes(R.string.unit_currency_lbp_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("lsl");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(93.0);
        unit.setNameRes(R.string.unit_currency_lsl_name);
        unit.setSymbolRes(R.string.unit_currency_lsl_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("lrd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(94.0);
        unit.setNameRes(R.string.unit_currency_lrd_name);
        unit.setSymbolRes(R.string.unit_currency_lrd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("lyd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(95.0);
        unit.setNameRes(R.string.unit_currency_lyd_name);
        unit.setSymbolRes(R.string.unit_currency_lyd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("ltl");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(96.0);
        unit.setNameRes(R.string.unit_currency_ltl_name);
        unit.setSymbolRes(R.string.unit_currency_ltl_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mop");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(97.0);
        unit.setNameRes(R.string.unit_currency_mop_name);
        unit.setSymbolRes(R.string.unit_currency_mop_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mga");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(97.0);
        unit.setNameRes(R.string.unit_currency_mga_name);
        unit.setSymbolRes(R.string.unit_currency_mga_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mkd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(98.0);
        unit.setNameRes(R.string.unit_currency_mkd_name);
        unit.setSymbolRes(R.string.unit_currency_mkd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mwk");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(101.0);
        unit.setNameRes(R.string.unit_currency_mwk_name);
        unit.setSymbolRes(R.string.unit_currency_mwk_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("myr");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(102.0);
        unit.setNameRes(R.string.unit_currency_myr_name);
        unit.setSymbolRes(R.string.unit_currency_myr_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mvr");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(103.0);
        unit.setNameRes(R.string.unit_currency_mvr_name);
        unit.setSymbolRes(R.string.unit_currency_mvr_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mro");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(105.0);
        unit.setNameRes(R.string.unit_currency_mro_name);
        unit.setSymbolRes(R.string.unit_currency_mro_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mur");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(106.0);
        unit.setNameRes(R.string.unit_currency_mur_name);
        unit.setSymbolRes(R.string.unit_currency_mur_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mxn");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(107.0);
        unit.setNameRes(R.string.unit_currency_mxn_name);
        unit.setSymbolRes(R.string.unit_currency_mxn_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mdl");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(108.0);
        unit.setNameRes(R.string.unit_currency_mdl_name);
        unit.setSymbolRes(R.string.unit_currency_mdl_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mnt");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(111.0);
        unit.setNameRes(R.string.unit_currency_mnt_name);
        unit.setSymbolRes(R.string.unit_currency_mnt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mzn");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(109.0);
        unit.setNameRes(R.string.unit_currency_mzn_name);
        unit.setSymbolRes(R.string.unit_currency_mzn_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mru");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(110.0);
        unit.setNameRes(R.string.unit_currency_mru_name);
        unit.setSymbolRes(R.string.unit_currency_mru_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mad");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(112.0);
        unit.setNameRes(R.string.unit_currency_mad_name);
        unit.setSymbolRes(R.string.unit_currency_mad_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mmk");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(113.0);
        unit.setNameRes(R.string.unit_currency_mmk_name);
        unit.setSymbolRes(R.string.unit_currency_mmk_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("nad");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(114.0);
        unit.setNameRes(R.string.unit_currency_nad_name);
        unit.setSymbolRes(R.string.unit_currency_nad_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("npr");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(115.0);
        unit.setNameRes(R.string.unit_currency_npr_name);
        unit.setSymbolRes(R.string.unit_currency_npr_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("ang");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(116.0);
        unit.setNameRes(R.string.unit_currency_ang_name);
        unit.setSymbolRes(R.string.unit_currency_ang_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("nzd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(117.0);
        unit.setNameRes(R.string.unit_currency_nzd_name);
        unit.setSymbolRes(R.string.unit_currency_nzd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("nio");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(118.0);
        unit.setNameRes(R.string.unit_currency_nio_name);
        unit.setSymbolRes(R.string.unit_currency_nio_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("ngn");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(121.0);
        unit.setNameRes(R.string.unit_currency_ngn_name);
        unit.setSymbolRes(R.string.unit_currency_ngn_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kpw");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(122.0);
        unit.setNameRes(R.string.unit_currency_kpw_name);
        unit.setSymbolRes(R.string.unit_currency_kpw_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("nok");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(123.0);
        unit.setNameRes(R.string.unit_currency_nok_name);
        unit.setSymbolRes(R.string.unit_currency_nok_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("omr");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(124.0);
        unit.setNameRes(R.string.unit_currency_omr_name);
        unit.setSymbolRes(R.string.unit_currency_omr_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("pkr");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(125.0);
        unit.setNameRes(R.string.unit_currency_pkr_name);
        unit.setSymbolRes(R.string.unit_currency_pkr_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("pab");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(126.0);
        unit.setNameRes(R.string.unit_currency_pab_name);
        unit.setSymbolRes(R.string.unit_currency_pab_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("pgk");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(127.0);
        unit.setNameRes(R.string.unit_currency_pgk_name);
        unit.setSymbolRes(R.string.unit_currency_pgk_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("pyg");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(128.0);
        unit.setNameRes(R.string.unit_currency_pyg_name);
        unit.setSymbolRes(R.string.unit_currency_pyg_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("pen");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(131.0);
        unit.setNameRes(R.string.unit_currency_pen_name);
        unit.setSymbolRes(R.string.unit_currency_pen_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("php");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(132.0);
        unit.setNameRes(R.string.unit_currency_php_name);
        unit.setSymbolRes(R.string.unit_currency_php_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("pln");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(133.0);
        unit.setNameRes(R.string.unit_currency_pln_name);
        unit.setSymbolRes(R.string.unit_currency_pln_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("qar");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(134.0);
        unit.setNameRes(R.string.unit_currency_qar_name);
        unit.setSymbolRes(R.string.unit_currency_qar_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("ron");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(135.0);
        unit.setNameRes(R.string.unit_currency_ron_name);
        unit.setSymbolRes(R.string.unit_currency_ron_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("rwf");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(136.0);
        unit.setNameRes(R.string.unit_currency_rwf_name);
        unit.setSymbolRes(R.string.unit_currency_rwf_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("chf");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(137.0);
        unit.setNameRes(R.string.unit_currency_chf_name);
        unit.setSymbolRes(R.string.unit_currency_chf_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("krw");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(138.0);
        unit.setNameRes(R.string.unit_currency_krw_name);
        unit.setSymbolRes(R.string.unit_currency_krw_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("wst");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(141.0);
        unit.setNameRes(R.string.unit_currency_wst_name);
        unit.setSymbolRes(R.string.unit_currency_wst_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("stn");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(141.0);
        unit.setNameRes(R.string.unit_currency_stn_name);
        unit.setSymbolRes(R.string.unit_currency_stn_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("std");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(142.0);
        unit.setNameRes(R.string.unit_currency_std_name);
        unit.setSymbolRes(R.string.unit_currency_std_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("sar");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(143.0);
        unit.setNameRes(R.string.unit_currency_sar_name);
        unit.setSymbolRes(R.string.unit_currency_sar_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("scr");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(144.0);
        unit.setNameRes(R.string.unit_currency_scr_name);
        unit.setSymbolRes(R.string.unit_currency_scr_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("sll");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(145.0);
        unit.setNameRes(R.string.unit_currency_sll_name);
        unit.setSymbolRes(R.string.unit_currency_sll_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("sgd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(146.0);
        unit.setNameRes(R.string.unit_currency_sgd_name);
        unit.setSymbolRes(R.string.unit_currency_sgd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("rsd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(147.0);
        unit.setNameRes(R.string.unit_currency_rsd_name);
        unit.setSymbolRes(R.string.unit_currency_rsd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("sbd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(151.0);
        unit.setNameRes(R.string.unit_currency_sbd_name);
        unit.setSymbolRes(R.string.unit_currency_sbd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("sos");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(152.0);
        unit.setNameRes(R.string.unit_currency_sos_name);
        unit.setSymbolRes(R.string.unit_currency_sos_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("zar");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(153.0);
        unit.setNameRes(R.string.unit_currency_zar_name);
        unit.setSymbolRes(R.string.unit_currency_zar_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("ssp");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(154.0);
        unit.setNameRes(R.string.unit_currency_ssp_name);
        unit.setSymbolRes(R.string.unit_currency_ssp_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("lkr");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(154.0);
        unit.setNameRes(R.string.unit_currency_lkr_name);
        unit.setSymbolRes(R.string.unit_currency_lkr_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("shp");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(155.0);
        unit.setNameRes(R.string.unit_currency_shp_name);
        unit.setSymbolRes(R.string.unit_currency_shp_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("sdg");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(156.0);
        unit.setNameRes(R.string.unit_currency_sdg_name);
        unit.setSymbolRes(R.string.unit_currency_sdg_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("srd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(156.0);
        unit.setNameRes(R.string.unit_currency_srd_name);
        unit.setSymbolRes(R.string.unit_currency_srd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("szl");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(157.0);
        unit.setNameRes(R.string.unit_currency_szl_name);
        unit.setSymbolRes(R.string.unit_currency_szl_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("sek");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(158.0);
        unit.setNameRes(R.string.unit_currency_sek_name);
        unit.setSymbolRes(R.string.unit_currency_sek_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("syp");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(160.0);
        unit.setNameRes(R.string.unit_currency_syp_name);
        unit.setSymbolRes(R.string.unit_currency_syp_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("tjs");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(161.0);
        unit.setNameRes(R.string.unit_currency_tjs_name);
        unit.setSymbolRes(R.string.unit_currency_tjs_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("thb");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(162.0);
        unit.setNameRes(R.string.unit_currency_thb_name);
        unit.setSymbolRes(R.string.unit_currency_thb_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("try");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(163.0);
        unit.setNameRes(R.string.unit_currency_try_name);
        unit.setSymbolRes(R.string.unit_currency_try_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("twd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(164.0);
        unit.setNameRes(R.string.unit_currency_twd_name);
        unit.setSymbolRes(R.string.unit_currency_twd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("tzs");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(165.0);
        unit.setNameRes(R.string.unit_currency_tzs_name);
        unit.setSymbolRes(R.string.unit_currency_tzs_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("top");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(166.0);
        unit.setNameRes(R.string.unit_currency_top_name);
        unit.setSymbolRes(R.string.unit_currency_top_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("ttd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(167.0);
        unit.setNameRes(R.string.unit_currency_ttd_name);
        unit.setSymbolRes(R.string.unit_currency_ttd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("tnd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(168.0);
        unit.setNameRes(R.string.unit_currency_tnd_name);
        unit.setSymbolRes(R.string.unit_currency_tnd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("tmt");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(169.0);
        unit.setNameRes(R.string.unit_currency_tmt_name);
        unit.setSymbolRes(R.string.unit_currency_tmt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("aed");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(171.0);
        unit.setNameRes(R.string.unit_currency_aed_name);
        unit.setSymbolRes(R.string.unit_currency_aed_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("ugx");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(172.0);
        unit.setNameRes(R.string.unit_currency_ugx_name);
        unit.setSymbolRes(R.string.unit_currency_ugx_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("uah");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(173.0);
        unit.setNameRes(R.string.unit_currency_uah_name);
        unit.setSymbolRes(R.string.unit_currency_uah_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("uyu");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(174.0);
        unit.setNameRes(R.string.unit_currency_uyu_name);
        unit.setSymbolRes(R.string.unit_currency_uyu_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("uzs");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(175.0);
        unit.setNameRes(R.string.unit_currency_uzs_name);
        unit.setSymbolRes(R.string.unit_currency_uzs_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("vuv");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(176.0);
        unit.setNameRes(R.string.unit_currency_vuv_name);
        unit.setSymbolRes(R.string.unit_currency_vuv_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("ves");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(176.0);
        unit.setNameRes(R.string.unit_currency_ves_name);
        unit.setSymbolRes(R.string.unit_currency_ves_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("vef");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(177.0);
        unit.setNameRes(R.string.unit_currency_vef_name);
        unit.setSymbolRes(R.string.unit_currency_vef_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("vnd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(178.0);
        unit.setNameRes(R.string.unit_currency_vnd_name);
        unit.setSymbolRes(R.string.unit_currency_vnd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("xpf");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(179.0);
        unit.setNameRes(R.string.unit_currency_xpf_name);
        unit.setSymbolRes(R.string.unit_currency_xpf_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("yer");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(180.0);
        unit.setNameRes(R.string.unit_currency_yer_name);
        unit.setSymbolRes(R.string.unit_currency_yer_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("zmw");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(180.0);
        unit.setNameRes(R.string.unit_currency_zmw_name);
        unit.setSymbolRes(R.string.unit_currency_zmw_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("zmk");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(181.0);
        unit.setNameRes(R.string.unit_currency_zmk_name);
        unit.setSymbolRes(R.string.unit_currency_zmk_symbol);
        category.addUnit(unit);

        // btc is not an ISO 4217 code, unlike the other ids here. It is still registered the same
        // way and needs its own unit_currency_btc_name and unit_currency_btc_symbol resources.
        unit = new Unit();
        unit.setId("btc");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(190.0);
        unit.setNameRes(R.string.unit_currency_btc_name);
        unit.setSymbolRes(R.string.unit_currency_btc_symbol);
        category.addUnit(unit);

        // xau, xag, xpt and xpd are the ISO 4217 codes for gold, silver, platinum and palladium.
        // They are added as ordinary units of this category, with ArithmeticUnit as their
        // converter.
        unit = new Unit();
        unit.setId("xau");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(191.0);
        unit.setNameRes(R.string.unit_currency_xau_name);
        unit.setSymbolRes(R.string.unit_currency_xau_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("xag");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(192.0);
        unit.setNameRes(R.string.unit_currency_xag_name);
        unit.setSymbolRes(R.string.unit_currency_xag_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("xpt");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(193.0);
        unit.setNameRes(R.string.unit_currency_xpt_name);
        unit.setSymbolRes(R.string.unit_currency_xpt_symbol);
        category.addUnit(unit);

        // xpd is the last unit added. The method returns nothing, so the caller sees the finished
        // category only through the list passed in.
        unit = new Unit();
        unit.setId("xpd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(194.0);
        unit.setNameRes(R.string.unit_currency_xpd_name);
        unit.setSymbolRes(R.string.unit_currency_xpd_symbol);
        category.addUnit(unit);

    }




    // Adds the data storage category with both decimal and binary prefixed units.
    private static void addDataStorageUnits(List<UnitCategory> list) {
        UnitCategory category = new UnitCategory();
        // The category is put into the list before it is filled. The list holds the same object,
        // so the settings and units added below are reachable through it.
        list.add(category);
        category.setId("datastorage");
        category.setGroupId("computing");
        category.setIndex(41);
        // Default units are given by id and must match units added below; "megabyte" and "byte"
        // are both present.
        category.setDefaultUnitFrom("megabyte");
        category.setDefaultUnitTo("byte");
        category.setTitleRes(R.string.ctg_datastorage_title);
        category.setGroupTitleRes(R.string.group_computing_title);
        category.setHintRes(R.string.ctg_datastorage_hint);
        category.setIconRes(R.drawable.ic_datastorage);

        // Every entry gets a fresh Unit while the variable is reused. Setting fields after addUnit
        // would therefore change the unit just added instead of starting a new one.
        Unit unit = new Unit();
        unit.setId("byte");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To3Scale.class);
        // The order values interleave decimal and binary prefixes regardless of the sequence of
        // addUnit calls. Decimal byte units take even values from 2 (kilobyte 2 through exabyte
        // 12) and binary ones take odd values from 3 (kibibyte 3 through exbibyte 13), so
        // ascending order reads byte, kilobyte, kibibyte, megabyte, mebibyte and so on.
        unit.setOrder(1.0);
        unit.setNameRes(R.string.unit_datastorage_byte_name);
        unit.setSymbolRes(R.string.unit_datastorage_byte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kilobyte");
        unit.setConverterClass(app.units4.ScaleUnit.EightThousandScale.class);
        unit.setOrder(2.0);
        unit.setNameRes(R.string.unit_datastorage_kilobyte_name);
        unit.setSymbolRes(R.string.unit_datastorage_kilobyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kibibyte");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To13Scale.class);
        unit.setOrder(3.0);
        unit.setNameRes(R.string.unit_datastorage_kibibyte_name);
        unit.setSymbolRes(R.string.unit_datastorage_kibibyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("megabyte");
        unit.setConverterClass(app.units4.ScaleUnit.EightMillionScale.class);
        unit.setOrder(4.0);
        unit.setNameRes(R.string.unit_datastorage_megabyte_name);
        unit.setSymbolRes(R.string.unit_datastorage_megabyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gigabyte");
        unit.setConverterClass(app.units4.ScaleUnit.EightBillionScale.class);
        unit.setOrder(6.0);
        unit.setNameRes(R.string.unit_datastorage_gigabyte_name);
        unit.setSymbolRes(R.string.unit_datastorage_gigabyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("terabyte");
        unit.setConverterClass(app.units4.ScaleUnit.EightTrillionScale.class);
        unit.setOrder(8.0);
        unit.setNameRes(R.string.unit_datastorage_terabyte_name);
        unit.setSymbolRes(R.string.unit_datastorage_terabyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("petabyte");
        unit.setConverterClass(app.units4.ScaleUnit.EightQuadrillionScale.class);
        unit.setOrder(10.0);
        unit.setNameRes(R.string.unit_datastorage_petabyte_name);
        unit.setSymbolRes(R.string.unit_datastorage_petabyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("exabyte");
        unit.setConverterClass(app.units4.ScaleUnit.EightExaScale.class);
        unit.setOrder(12.0);
        unit.setNameRes(R.string.unit_datastorage_exabyte_name);
        unit.setSymbolRes(R.string.unit_datastorage_exabyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mebibyte");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To23Scale.class);
        // Mebibyte is added after exabyte, but its order 5.0 places it between megabyte 4.0 and
        // gigabyte 6.0. A new unit needs an order value that keeps this alternation without
        // duplicating an existing value.
        unit.setOrder(5.0);
        unit.setNameRes(R.string.unit_datastorage_mebibyte_name);
        unit.setSymbolRes(R.string.unit_datastorage_mebibyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gibibyte");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To33Scale.class);
        unit.setOrder(7.0);
        unit.setNameRes(R.string.unit_datastorage_gibibyte_name);
        unit.setSymbolRes(R.string.unit_datastorage_gibibyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("tebibyte");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To43Scale.class);
        unit.setOrder(9.0);
        unit.setNameRes(R.string.unit_datastorage_tebibyte_name);
        unit.setSymbolRes(R.string.unit_datastorage_tebibyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("pebibyte");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To53Scale.class);
        unit.setOrder(11.0);
        unit.setNameRes(R.string.unit_datastorage_pebibyte_name);
        unit.setSymbolRes(R.string.unit_datastorage_pebibyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("exbibyte");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To63Scale.class);
        unit.setOrder(13.0);
        unit.setNameRes(R.string.unit_datastorage_exbibyte_name);
        unit.setSymbolRes(R.string.unit_datastorage_exbibyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bit");
        unit.setConverterClass(app.units4.ScaleUnit.UnitScale.class);
        // Bit units restart at 21.0, leaving 14 to 20 unused between the byte and bit blocks. The
        // bit block repeats the byte pattern, with decimal prefixes even (kilobit 22 to exabit 32)
        // and binary prefixes odd (kibibit 23 to exbibit 33).
        unit.setOrder(21.0);
        unit.setNameRes(R.string.unit_datastorage_bit_name);
        unit.setSymbolRes(R.string.unit_datastorage_bit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kilobit");
        unit.setConverterClass(app.units4.ScaleUnit.ThousandScale.class);
        unit.setOrder(22.0);
        unit.setNameRes(R.string.unit_datastorage_kilobit_name);
        unit.setSymbolRes(R.string.unit_datastorage_kilobit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("megabit");
        unit.setConverterClass(app.units4.ScaleUnit.MillionScale.class);
        unit.setOrder(24.0);
        unit.setNameRes(R.string.unit_datastorage_megabit_name);
        unit.setSymbolRes(R.string.unit_datastorage_megabit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gigabit");
        unit.setConverterClass(app.units4.ScaleUnit.BillionScale.class);
        unit.setOrder(26.0);
        unit.setNameRes(R.string.unit_datastorage_gigabit_name);
        unit.setSymbolRes(R.string.unit_datastorage_gigabit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("terabit");
        unit.setConverterClass(app.units4.ScaleUnit.TrillionScale.class);
        unit.setOrder(28.0);
        unit.setNameRes(R.string.unit_datastorage_terabit_name);
        unit.setSymbolRes(R.string.unit_datastorage_terabit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("petabit");
        unit.setConverterClass(app.units4.ScaleUnit.QuadrillionScale.class);
        unit.setOrder(30.0);
        unit.setNameRes(R.string.unit_datastorage_petabit_name);
        unit.setSymbolRes(R.string.unit_datastorage_petabit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("exabit");
        unit.setConverterClass(app.units4.ScaleUnit.ExaScale.class);
        unit.setOrder(32.0);
        unit.setNameRes(R.string.unit_datastorage_exabit_name);
        unit.setSymbolRes(R.string.unit_datastorage_exabit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kibibit");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To10Scale.class);
        unit.setOrder(23.0);
        unit.setNameRes(R.string.unit_datastorage_kibibit_name);
        unit.setSymbolRes(R.string.unit_datastorage_kibibit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mebibit");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To20Scale.class);
        unit.setOrder(25.0);
        unit.setNameRes(R.string.unit_datastorage_mebibit_name);
        unit.setSymbolRes(R.string.unit_datastorage_mebibit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gibibit");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To30Scale.class);
        unit.setOrder(27.0);
        unit.setNameRes(R.string.unit_datastorage_gibibit_name);
        unit.setSymbolRes(R.string.unit_datastorage_gibibit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("tebibit");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To40Scale.class);
        unit.setOrder(29.0);
        unit.setNameRes(R.string.unit_datastorage_tebibit_name);
        unit.setSymbolRes(R.string.unit_datastorage_tebibit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("pebibit");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To50Scale.class);
        unit.setOrder(31.0);
        unit.setNameRes(R.string.unit_datastorage_pebibit_name);
        unit.setSymbolRes(R.string.unit_datastorage_pebibit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("exbibit");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To60Scale.class);
        unit.setOrder(33.0);
        unit.setNameRes(R.string.unit_datastorage_exbibit_name);
        unit.setSymbolRes(R.string.unit_datastorage_exbibit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("nibble");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To2Scale.class);
        // The remaining units follow the bit block with consecutive values 34 to 37.
        unit.setOrder(34.0);
        unit.setNameRes(R.string.unit_datastorage_nibble_name);
        unit.setSymbolRes(R.string.unit_datastorage_nibble_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("character");
        unit.setConverterClass(app.units4.ScaleUnit.OctetScale.class);
        unit.setOrder(35.0);
        unit.setNameRes(R.string.unit_datastorage_character_name);
        unit.setSymbolRes(R.string.unit_datastorage_character_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("word");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To4Scale.class);
        unit.setOrder(36.0);
        unit.setNameRes(R.string.unit_datastorage_word_name);
        unit.setSymbolRes(R.string.unit_datastorage_word_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("block");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To12Scale.class);
        unit.setOrder(37.0);
        unit.setNameRes(R.string.unit_datastorage_block_name);
        unit.setSymbolRes(R.string.unit_datastorage_block_symbol);
        category.addUnit(unit);

    }

    // Adds the data storage category that uses binary (1024-based) units only.
    private static void addDataStorage1024Units(List<UnitCategory> list) {
        UnitCategory category = new UnitCategory();
        list.add(category);
        category.setId("datastorage1024");
        // Both categories share the group id, group title and icon. They differ in id, index,
        // converter, default units, title and hint.
        category.setGroupId("computing");
        category.setIndex(43);
        // Defaults must name units present in this category, which has no decimal units;
        // "mebibyte" and "kibibyte" are both added below.
        category.setDefaultUnitFrom("mebibyte");
        category.setDefaultUnitTo("kibibyte");
        category.setTitleRes(R.string.ctg_datastorage1024_title);
        category.setGroupTitleRes(R.string.group_computing_title);
        category.setHintRes(R.string.ctg_datastorage1024_hint);
        category.setIconRes(R.drawable.ic_datastorage);

        Unit unit = new Unit();
        // Unit ids repeat those of the mixed category, so an id identifies a unit only together
        // with its category id.
        unit.setId("byte");
        // Converters here are the ScaleUnit classes of the same values as the mixed category.
        unit.setConverterClass(app.units4.ScaleUnit.Power2To3Scale.class);
        // Each unit here keeps the order value it has in the mixed category (kibibyte 3, mebibyte
        // 5 up to exbibyte 13, bits 21 to 33, misc 34 to 37). The even slots used there by decimal
        // units stay empty, so shared units rank the same way in both categories.
        unit.setOrder(1.0);
        // Names and symbols come from datastorage1024 resources rather than the mixed category's
        // strings, so the two categories can label the same unit differently.
        unit.setNameRes(R.string.unit_datastorage1024_byte_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_byte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kibibyte");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To13Scale.class);
        unit.setOrder(3.0);
        unit.setNameRes(R.string.unit_datastorage1024_kibibyte_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_kibibyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mebibyte");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To23Scale.class);
        unit.setOrder(5.0);
        unit.setNameRes(R.string.unit_datastorage1024_mebibyte_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_mebibyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gibibyte");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To33Scale.class);
        unit.setOrder(7.0);
        unit.setNameRes(R.string.unit_datastorage1024_gibibyte_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_gibibyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("tebibyte");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To43Scale.class);
        unit.setOrder(9.0);
        unit.setNameRes(R.string.unit_datastorage1024_tebibyte_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_tebibyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("pebibyte");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To53Scale.class);
        unit.setOrder(11.0);
        unit.setNameRes(R.string.unit_datastorage1024_pebibyte_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_pebibyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("exbibyte");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To63Scale.class);
        unit.setOrder(13.0);
        unit.setNameRes(R.string.unit_datastorage1024_exbibyte_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_exbibyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bit");
        unit.setConverterClass(app.units4.ScaleUnit.UnitScale.class);
        unit.setOrder(21.0);
        unit.setNameRes(R.string.unit_datastorage1024_bit_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_bit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kibibit");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To10Scale.class);
        unit.setOrder(23.0);
        unit.setNameRes(R.string.unit_datastorage1024_kibibit_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_kibibit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mebibit");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To20Scale.class);
        unit.setOrder(25.0);
        unit.setNameRes(R.string.unit_datastorage1024_mebibit_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_mebibit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gibibit");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To30Scale.class);
        unit.setOrder(27.0);
        unit.setNameRes(R.string.unit_datastorage1024_gibibit_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_gibibit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("tebibit");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To40Scale.class);
        unit.setOrder(29.0);
        unit.setNameRes(R.string.unit_datastorage1024_tebibit_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_tebibit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("pebibit");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To50Scale.class);
        unit.setOrder(31.0);
        unit.setNameRes(R.string.unit_datastorage1024_pebibit_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_pebibit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("exbibit");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To60Scale.class);
        unit.setOrder(33.0);
        unit.setNameRes(R.string.unit_datastorage1024_exbibit_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_exbibit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("nibble");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To2Scale.class);
        unit.setOrder(34.0);
        unit.setNameRes(R.string.unit_datastorage1024_nibble_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_nibble_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("character");
        unit.setConverterClass(app.units4.ScaleUnit.OctetScale.class);
        unit.setOrder(35.0);
        unit.setNameRes(R.string.unit_datastorage1024_character_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_character_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("word");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To4Scale.class);
        unit.setOrder(36.0);
        unit.setNameRes(R.string.unit_datastorage1024_word_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_word_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("block");
        unit.setConverterClass(app.units4.ScaleUnit.Power2To12Scale.class);
        unit.setOrder(37.0);
        unit.setNameRes(R.string.unit_datastorage1024_block_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_block_symbol);
        category.addUnit(unit);

    }


    /**
     * Builds the unit category definitions for data transfer, density and dynamic viscosity. Each add
     * method appends exactly one new UnitCategory to the list it is given. That list must be non-null
     * (result.add throws NullPointerException otherwise) and must accept additions, so an unmodifiable
     * list fails on the first add.
     */

    /**
     * Adds the "datatransfer" category to the "computing" group with 26 units: decimal and binary
     * byte rates first, then decimal and binary bit rates.
     */
    private static void addDataTransferCategory(List<UnitCategory> result) {
        UnitCategory category = new UnitCategory();
        // The category goes into the list before any setter runs, and the list holds this same
        // reference, so the later setters and addUnit calls all show through it. If any later call
        // throws, the half-configured category stays in result.
        result.add(category);
        category.setId("datatransfer");
        category.setGroupId("computing");
        category.setOrder(45);
        // Both keys must equal a key passed to setKey further down ("megabytePerSecond" and
        // "bytePerSecond" are both added). Renaming a unit key means updating these strings as
        // well.
        category.setDefaultUnit("megabytePerSecond");
        category.setSecondaryUnit("bytePerSecond");
        category.setTitle(R.string.ctg_datatransfer_title);
        category.setGroupTitle(R.string.group_computing_title);
        category.setHint(R.string.ctg_datatransfer_hint);
        category.setIcon(R.drawable.ic_datatransfer);
        // ctg is the same object as category and the one already in result, not a copy.
        UnitCategory ctg = category;
        {
            Unit unit = new Unit();
            unit.setKey("bytePerSecond");
            unit.setScale(app.units4.ScaleUnit.Power2To3Scale.class);
            // Factor values are distinct within the category but do not follow insertion order.
            // Decimal byte units use even numbers 2 to 12 and binary ones odd numbers 3 to 13, so
            // ordering by factor interleaves the two families.
            unit.setFactor(1);
            unit.setNameRes(R.string.unit_datatransfer_bytePerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_bytePerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("kilobytePerSecond");
            unit.setScale(app.units4.ScaleUnit.EightThousandScale.class);
            unit.setFactor(2);
            unit.setNameRes(R.string.unit_datatransfer_kilobytePerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_kilobytePerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("megabytePerSecond");
            unit.setScale(app.units4.ScaleUnit.EightMillionScale.class);
            unit.setFactor(4);
            unit.setNameRes(R.string.unit_datatransfer_megabytePerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_megabytePerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("gigabytePerSecond");
            unit.setScale(app.units4.ScaleUnit.EightBillionScale.class);
            unit.setFactor(6);
            unit.setNameRes(R.string.unit_datatransfer_gigabytePerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_gigabytePerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("terabytePerSecond");
            unit.setScale(app.units4.ScaleUnit.EightTrillionScale.class);
            unit.setFactor(8);
            unit.setNameRes(R.string.unit_datatransfer_terabytePerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_terabytePerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("petabytePerSecond");
            unit.setScale(app.units4.ScaleUnit.EightQuadrillionScale.class);
            unit.setFactor(10);
            unit.setNameRes(R.string.unit_datatransfer_petabytePerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_petabytePerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("exabytePerSecond");
            unit.setScale(app.units4.ScaleUnit.EightExaScale.class);
            unit.setFactor(12);
            unit.setNameRes(R.string.unit_datatransfer_exabytePerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_exabytePerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("kibibytePerSecond");
            unit.setScale(app.units4.ScaleUnit.Power2To13Scale.class);
            // Worked example of the interleaving: kibibyte is 3, between kilobyte at 2 and
            // megabyte at 4. Mebibyte at 5 likewise falls between megabyte at 4 and gigabyte at 6.
            unit.setFactor(3);
            unit.setNameRes(R.string.unit_datatransfer_kibibytePerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_kibibytePerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("mebibytePerSecond");
            unit.setScale(app.units4.ScaleUnit.Power2To23Scale.class);
            unit.setFactor(5);
            unit.setNameRes(R.string.unit_datatransfer_mebibytePerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_mebibytePerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("gibibytePerSecond");
            unit.setScale(app.units4.ScaleUnit.Power2To33Scale.class);
            unit.setFactor(7);
            unit.setNameRes(R.string.unit_datatransfer_gibibytePerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_gibibytePerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("tebibytePerSecond");
            unit.setScale(app.units4.ScaleUnit.Power2To43Scale.class);
            unit.setFactor(9);
            unit.setNameRes(R.string.unit_datatransfer_tebibytePerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_tebibytePerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("pebibytePerSecond");
            unit.setScale(app.units4.ScaleUnit.Power2To53Scale.class);
            unit.setFactor(11);
            unit.setNameRes(R.string.unit_datatransfer_pebibytePerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_pebibytePerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("exbibytePerSecond");
            unit.setScale(app.units4.ScaleUnit.Power2To63Scale.class);
            unit.setFactor(13);
            unit.setNameRes(R.string.unit_datatransfer_exbibytePerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_exbibytePerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("bitPerSecond");
            unit.setScale(app.units4.ScaleUnit.UnitScale.class);
            // Bit rates start a separate range at 20, clear of the byte range 1 to 13. Here the
            // parity flips: decimal bit units take odd numbers 21 to 31 and binary ones even
            // numbers 22 to 32.
            unit.setFactor(20);
            unit.setNameRes(R.string.unit_datatransfer_bitPerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_bitPerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("kilobitPerSecond");
            unit.setScale(app.units4.ScaleUnit.ThousandScale.class);
            unit.setFactor(21);
            unit.setNameRes(R.string.unit_datatransfer_kilobitPerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_kilobitPerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("megabitPerSecond");
            unit.setScale(app.units4.ScaleUnit.MillionScale.class);
            unit.setFactor(23);
            unit.setNameRes(R.string.unit_datatransfer_megabitPerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_megabitPerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("gigabitPerSecond");
            unit.setScale(app.units4.ScaleUnit.BillionScale.class);
            unit.setFactor(25);
            unit.setNameRes(R.string.unit_datatransfer_gigabitPerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_gigabitPerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("terabitPerSecond");
            unit.setScale(app.units4.ScaleUnit.TrillionScale.class);
            unit.setFactor(27);
            unit.setNameRes(R.string.unit_datatransfer_terabitPerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_terabitPerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("petabitPerSecond");
            unit.setScale(app.units4.ScaleUnit.QuadrillionScale.class);
            unit.setFactor(29);
            unit.setNameRes(R.string.unit_datatransfer_petabitPerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_petabitPerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("exabitPerSecond");
            unit.setScale(app.units4.ScaleUnit.ExaScale.class);
            unit.setFactor(31);
            unit.setNameRes(R.string.unit_datatransfer_exabitPerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_exabitPerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("kibibitPerSecond");
            unit.setScale(app.units4.ScaleUnit.Power2To10Scale.class);
            // Kibibit is 22, between kilobit at 21 and megabit at 23, mirroring how kibibyte sits
            // between kilobyte and megabyte.
            unit.setFactor(22);
            unit.setNameRes(R.string.unit_datatransfer_kibibitPerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_kibibitPerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("mebibitPerSecond");
            unit.setScale(app.units4.ScaleUnit.Power2To20Scale.class);
            unit.setFactor(24);
            unit.setNameRes(R.string.unit_datatransfer_mebibitPerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_mebibitPerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("gibibitPerSecond");
            unit.setScale(app.units4.ScaleUnit.Power2To30Scale.class);
            unit.setFactor(26);
            unit.setNameRes(R.string.unit_datatransfer_gibibitPerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_gibibitPerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("tebibitPerSecond");
            unit.setScale(app.units4.ScaleUnit.Power2To40Scale.class);
            unit.setFactor(28);
            unit.setNameRes(R.string.unit_datatransfer_tebibitPerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_tebibitPerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("pebibitPerSecond");
            unit.setScale(app.units4.ScaleUnit.Power2To50Scale.class);
            unit.setFactor(30);
            unit.setNameRes(R.string.unit_datatransfer_pebibitPerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_pebibitPerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("exbibitPerSecond");
            unit.setScale(app.units4.ScaleUnit.Power2To60Scale.class);
            unit.setFactor(32);
            unit.setNameRes(R.string.unit_datatransfer_exbibitPerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_exbibitPerSecond_symbol);
            ctg.addUnit(unit);
        }
    }

    /**
     * Adds the "density" category to the "chemistry" group with 14 units.
     */
    private static void addDensityCategory(List<UnitCategory> result) {
        UnitCategory category = new UnitCategory();
        result.add(category);
        category.setId("density");
        category.setGroupId("chemistry");
        // Density (33) and dynamic viscosity (35) share the "chemistry" group id and group title
        // resource. Keep both in step when adding another category to that group.
        category.setOrder(33);
        // "gramPerLiter" and "ouncePerGallon" must stay equal to keys added below.
        category.setDefaultUnit("gramPerLiter");
        category.setSecondaryUnit("ouncePerGallon");
        category.setTitle(R.string.ctg_density_title);
        category.setGroupTitle(R.string.group_chemistry_title);
        category.setHint(R.string.ctg_density_hint);
        category.setIcon(R.drawable.ic_density);
        UnitCategory ctg = category;
        {
            Unit unit = new Unit();
            // The key is used exactly as spelled, and the nested scale class and both resource
            // names repeat the same spelling. Changing one without the others breaks the match
            // between them.
            unit.setKey("tonnerPerCubMeter");
            unit.setScale(app.unit.density.UnitScale.KiloGramScale.class);
            unit.setFactor(1);
            unit.setNameRes(R.string.unit_density_tonnerPerCubMeter_name);
            unit.setSymbolRes(R.string.unit_density_tonnerPerCubMeter_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("kilogramPerCubMeter");
            unit.setScale(app.unit.density.UnitScale.SameUnitScale.class);
            unit.setFactor(2);
            unit.setNameRes(R.string.unit_density_kilogramPerCubMeter_name);
            unit.setSymbolRes(R.string.unit_density_kilogramPerCubMeter_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("kilogramPerCubDecimeter");
            unit.setScale(app.unit.density.UnitScale.KiloScale.class);
            unit.setFactor(3);
            unit.setNameRes(R.string.unit_density_kilogramPerCubDecimeter_name);
            unit.setSymbolRes(R.string.unit_density_kilogramPerCubDecimeter_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("kilogramPerLiter");
            unit.setScale(app.unit.density.UnitScale.ThousandScale.class);
            unit.setFactor(4);
            unit.setNameRes(R.string.unit_density_kilogramPerLiter_name);
            unit.setSymbolRes(R.string.unit_density_kilogramPerLiter_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("gramPerCubMeter");
            unit.setScale(app.unit.density.UnitScale.MilliScale.class);
            unit.setFactor(5);
            unit.setNameRes(R.string.unit_density_gramPerCubMeter_name);
            unit.setSymbolRes(R.string.unit_density_gramPerCubMeter_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("gramPerCubCentimeter");
            unit.setScale(app.unit.density.UnitScale.ThousandthScale.class);
            unit.setFactor(6);
            unit.setNameRes(R.string.unit_density_gramPerCubCentimeter_name);
            unit.setSymbolRes(R.string.unit_density_gramPerCubCentimeter_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("gramPerLiter");
            unit.setScale(app.unit.density.UnitScale.IdentityScale.class);
            unit.setFactor(7);
            unit.setNameRes(R.string.unit_density_gramPerLiter_name);
            unit.setSymbolRes(R.string.unit_density_gramPerLiter_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("gramPerMilliliter");
            unit.setScale(app.unit.density.UnitScale.KiloMeterScale.class);
            unit.setFactor(8);
            unit.setNameRes(R.string.unit_density_gramPerMilliliter_name);
            unit.setSymbolRes(R.string.unit_density_gramPerMilliliter_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("poundPerCubFoot");
            unit.setScale(app.unit.density.UnitScale.PoundPerCubicFootScale.class);
            // Factors run 1 to 8 for metric units and 10 to 15 for pound and ounce units. 9 is not
            // used in this category.
            unit.setFactor(10);
            unit.setNameRes(R.string.unit_density_poundPerCubFoot_name);
            unit.setSymbolRes(R.string.unit_density_poundPerCubFoot_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("poundPerCubInch");
            unit.setScale(app.unit.density.UnitScale.CubicInchScale.class);
            unit.setFactor(11);
            unit.setNameRes(R.string.unit_density_poundPerCubInch_name);
            unit.setSymbolRes(R.string.unit_density_poundPerCubInch_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("poundPerGallon");
            unit.setScale(app.unit.density.UnitScale.PoundPerGallonScale.class);
            unit.setFactor(12);
            unit.setNameRes(R.string.unit_density_poundPerGallon_name);
            unit.setSymbolRes(R.string.unit_density_poundPerGallon_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("ouncePerCubFoot");
            unit.setScale(app.unit.density.UnitScale.SpecificGravityScale.class);
            unit.setFactor(13);
            unit.setNameRes(R.string.unit_density_ouncePerCubFoot_name);
            unit.setSymbolRes(R.string.unit_density_ouncePerCubFoot_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("ouncePerCubInch");
            unit.setScale(app.unit.density.UnitScale.InchScale.class);
            unit.setFactor(14);
            unit.setNameRes(R.string.unit_density_ouncePerCubInch_name);
            unit.setSymbolRes(R.string.unit_density_ouncePerCubInch_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("ouncePerGallon");
            unit.setScale(app.unit.density.UnitScale.OunceScale.class);
            unit.setFactor(15);
            unit.setNameRes(R.string.unit_density_ouncePerGallon_name);
            unit.setSymbolRes(R.string.unit_density_ouncePerGallon_symbol);
            ctg.addUnit(unit);
        }
    }

    /**
     * Adds the "dynamicviscosity" category to the "chemistry" group with six units. Unlike the
     * other two categories, it calls neither setDefaultUnit nor setSecondaryUnit, so both stay at
     * whatever a new UnitCategory starts with. Any key set here later must match one of the keys
     * below.
     */
    private static void addDynamicViscosityCategory(List<UnitCategory> result) {
        UnitCategory category = new UnitCategory();
        result.add(category);
        category.setId("dynamicviscosity");
        category.setGroupId("chemistry");
        category.setOrder(35);
        category.setTitle(R.string.ctg_dynamicviscosity_title);
        category.setGroupTitle(R.string.group_chemistry_title);
        category.setHint(R.string.ctg_dynamicviscosity_hint);
        category.setIcon(R.drawable.ic_dynamicviscosity);
        UnitCategory ctg = category;
        {
            Unit unit = new Unit();
            unit.setKey("pascalSecond");
            unit.setScale(DynamicViscosityUnits.PascalSecond.class);
            // Factors here run 1 to 6 in insertion order, with no interleaving.
            unit.setFactor(1);
            // Resource names follow the pattern unit_<category id>_<key>_name and unit_<category
            // id>_<key>_symbol, as they do in every category in this file. A new unit needs both
            // resources under that pattern.
            unit.setNameRes(R.string.unit_dynamicviscosity_pascalSecond_name);
            unit.setSymbolRes(R.string.unit_dynamicviscosity_pascalSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("poise");
            unit.setScale(DynamicViscosityUnits.Poise.class);
            unit.setFactor(2);
            unit.setNameRes(R.string.unit_dynamicviscosity_poise_name);
            unit.setSymbolRes(R.string.unit_dynamicviscosity_poise_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("poundPerFootHour");
            unit.setScale(DynamicViscosityUnits.PoundPerFootHour.class);
            unit.setFactor(3);
            unit.setNameRes(R.string.unit_dynamicviscosity_poundPerFootHour_name);
            unit.setSymbolRes(R.string.unit_dynamicviscosity_poundPerFootHour_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("poundPerFootSecond");
            unit.setScale(DynamicViscosityUnits.PoundPerFootSecond.class);
            unit.setFactor(4);
            unit.setNameRes(R.string.unit_dynamicviscosity_poundPerFootSecond_name);
            unit.setSymbolRes(R.string.unit_dynamicviscosity_poundPerFootSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("poundForceSecondPerSqFoot");
            unit.setScale(DynamicViscosityUnits.PoundForceSecondPerSqFoot.class);
            unit.setFactor(5);
            unit.setNameRes(R.string.unit_dynamicviscosity_poundForceSecondPerSqFoot_name);
            unit.setSymbolRes(R.string.unit_dynamicviscosity_poundForceSecondPerSqFoot_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("poundForceSecondPerSqInch");
            unit.setScale(DynamicViscosityUnits.PoundForceSecondPerSqInch.class);
            unit.setFactor(6);
            unit.setNameRes(R.string.unit_dynamicviscosity_poundForceSecondPerSqInch_name);
            unit.setSymbolRes(R.string.unit_dynamicviscosity_poundForceSecondPerSqInch_symbol);
            ctg.addUnit(unit);
        }
    }


    /**
     * <p>Catalog of unit categories and their unit definitions.</p>
     */


    /**
     * Appends one category, the electric charge one, to the given list and fills it with its
     * units. The list must not be null. Nothing here checks for an earlier entry, so a second call
     * appends a second category with the same id and name.
     */
    private static void addElectricChargeCategory(List<UnitCategory> categories) {
        UnitCategory category;
        Unit unit;
        // The category goes into the list before it is configured. Every setter and addUnit call
        // below acts on that same object, so the list entry ends up fully filled.
        categories.add(category = new UnitCategory());
        category.setKey("electriccharge");
        category.setGroup("electricity");
        // The ids written in this file are 53, 55, 57 and 59, one per category. Keep them distinct
        // when adding a category.
        category.setId(53);
        // The base and display units are named by key string. Each must equal a key given to a
        // unit added below ("coulomb" and "milliampereHour" here). Renaming a unit key means
        // changing these strings too.
        category.setBaseUnit("coulomb");
        // The display unit does not have to be the base unit. Here it names the eighth unit added
        // in this method.
        category.setDisplayUnit("milliampereHour");
        // The title, hint and icon resources are named after the category name "electriccharge".
        // The group title resource is shared by all four categories in the "electricity" group.
        category.setTitleRes(R.string.ctg_electriccharge_title);
        category.setGroupTitleRes(R.string.group_electricity_title);
        category.setHintRes(R.string.ctg_electriccharge_hint);
        category.setIconRes(R.drawable.ic_electriccharge);

        // Each block creates a new Unit before configuring it. Reusing one instance would let
        // later setter calls change units that were already added.
        unit = new Unit();
        unit.setKey("coulomb");
        unit.setUnitClass(calc.units.ChargeUnit.UnitScale.class);
        // The unit whose key matches the base unit is the one given factor 1.0. The same holds in
        // every method in this file.
        unit.setFactor(1.0);
        // Name and symbol resources follow unit_<category>_<key>_name and _symbol. They stay in
        // step with the key string on the line above.
        unit.setNameRes(R.string.unit_electriccharge_coulomb_name);
        unit.setSymbolRes(R.string.unit_electriccharge_coulomb_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("milliCoulomb");
        unit.setUnitClass(calc.units.ChargeUnit.MilliScale.class);
        unit.setFactor(2.0);
        unit.setNameRes(R.string.unit_electriccharge_milliCoulomb_name);
        unit.setSymbolRes(R.string.unit_electriccharge_milliCoulomb_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("microCoulomb");
        unit.setUnitClass(calc.units.ChargeUnit.MicroScale.class);
        unit.setFactor(3.0);
        unit.setNameRes(R.string.unit_electriccharge_microCoulomb_name);
        unit.setSymbolRes(R.string.unit_electriccharge_microCoulomb_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("nanoCoulomb");
        unit.setUnitClass(calc.units.ChargeUnit.NanoScale.class);
        unit.setFactor(4.0);
        unit.setNameRes(R.string.unit_electriccharge_nanoCoulomb_name);
        unit.setSymbolRes(R.string.unit_electriccharge_nanoCoulomb_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("kiloCoulomb");
        unit.setUnitClass(calc.units.ChargeUnit.ThousandScale.class);
        unit.setFactor(5.0);
        unit.setNameRes(R.string.unit_electriccharge_kiloCoulomb_name);
        unit.setSymbolRes(R.string.unit_electriccharge_kiloCoulomb_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("megaCoulomb");
        unit.setUnitClass(calc.units.ChargeUnit.MillionScale.class);
        unit.setFactor(6.0);
        unit.setNameRes(R.string.unit_electriccharge_megaCoulomb_name);
        unit.setSymbolRes(R.string.unit_electriccharge_megaCoulomb_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("abcoulomb");
        unit.setUnitClass(calc.units.ChargeUnit.TenScale.class);
        unit.setFactor(7.0);
        unit.setNameRes(R.string.unit_electriccharge_abcoulomb_name);
        unit.setSymbolRes(R.string.unit_electriccharge_abcoulomb_symbol);
        category.addUnit(unit);

        unit = new Unit();
        // This key is the display unit named at the top of the method. Changing it alone leaves
        // the category pointing at a key no unit has.
        unit.setKey("milliampereHour");
        unit.setUnitClass(calc.units.ChargeUnit.ThreePointSixScale.class);
        unit.setFactor(8.0);
        unit.setNameRes(R.string.unit_electriccharge_milliampereHour_name);
        unit.setSymbolRes(R.string.unit_electriccharge_milliampereHour_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("milliampereMin");
        unit.setUnitClass(calc.units.ChargeUnit.SixHundredthsScale.class);
        unit.setFactor(9.0);
        unit.setNameRes(R.string.unit_electriccharge_milliampereMin_name);
        unit.setSymbolRes(R.string.unit_electriccharge_milliampereMin_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("milliampereSecond");
        unit.setUnitClass(calc.units.ChargeUnit.ThousandthScale.class);
        unit.setFactor(10.0);
        unit.setNameRes(R.string.unit_electriccharge_milliampereSecond_name);
        unit.setSymbolRes(R.string.unit_electriccharge_milliampereSecond_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("ampereHour");
        unit.setUnitClass(calc.units.ChargeUnit.HourScale.class);
        unit.setFactor(11.0);
        unit.setNameRes(R.string.unit_electriccharge_ampereHour_name);
        unit.setSymbolRes(R.string.unit_electriccharge_ampereHour_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("ampereMin");
        unit.setUnitClass(calc.units.ChargeUnit.SixtyScale.class);
        unit.setFactor(12.0);
        unit.setNameRes(R.string.unit_electriccharge_ampereMin_name);
        unit.setSymbolRes(R.string.unit_electriccharge_ampereMin_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("ampereSecond");
        unit.setUnitClass(calc.units.ChargeUnit.IdentityScale.class);
        unit.setFactor(13.0);
        unit.setNameRes(R.string.unit_electriccharge_ampereSecond_name);
        unit.setSymbolRes(R.string.unit_electriccharge_ampereSecond_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("faraday");
        unit.setUnitClass(calc.units.ChargeUnit.FaradayScale.class);
        unit.setFactor(14.0);
        unit.setNameRes(R.string.unit_electriccharge_faraday_name);
        unit.setSymbolRes(R.string.unit_electriccharge_faraday_symbol);
        category.addUnit(unit);
    }

    /**
     * Appends the electric current category, with the same null and duplicate behaviour as the
     * charge method.
     */
    private static void addElectricCurrentCategory(List<UnitCategory> categories) {
        UnitCategory category;
        Unit unit;
        categories.add(category = new UnitCategory());
        category.setKey("electriccurrent");
        category.setGroup("electricity");
        // Id 55 sits between charge (53) and resistance (57). The id need not match the order in
        // which categories are appended.
        category.setId(55);
        category.setBaseUnit("ampere");
        // "abampere" must stay equal to the key of a unit added below. Here it is the eighth unit.
        category.setDisplayUnit("abampere");
        category.setTitleRes(R.string.ctg_electriccurrent_title);
        category.setGroupTitleRes(R.string.group_electricity_title);
        category.setHintRes(R.string.ctg_electriccurrent_hint);
        category.setIconRes(R.drawable.ic_electriccurrent);

        unit = new Unit();
        unit.setKey("ampere");
        unit.setUnitClass(calc.units.EnergyUnit.UnitScale.class);
        unit.setFactor(1.0);
        unit.setNameRes(R.string.unit_electriccurrent_ampere_name);
        unit.setSymbolRes(R.string.unit_electriccurrent_ampere_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("milliAmpere");
        unit.setUnitClass(calc.units.EnergyUnit.MilliScale.class);
        unit.setFactor(2.0);
        unit.setNameRes(R.string.unit_electriccurrent_milliAmpere_name);
        unit.setSymbolRes(R.string.unit_electriccurrent_milliAmpere_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("microAmpere");
        unit.setUnitClass(calc.units.EnergyUnit.MicroScale.class);
        unit.setFactor(3.0);
        unit.setNameRes(R.string.unit_electriccurrent_microAmpere_name);
        unit.setSymbolRes(R.string.unit_electriccurrent_microAmpere_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("nanoAmpere");
        unit.setUnitClass(calc.units.EnergyUnit.NanoScale.class);
        unit.setFactor(4.0);
        unit.setNameRes(R.string.unit_electriccurrent_nanoAmpere_name);
        unit.setSymbolRes(R.string.unit_electriccurrent_nanoAmpere_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("kiloAmpere");
        unit.setUnitClass(calc.units.EnergyUnit.ThousandScale.class);
        unit.setFactor(5.0);
        unit.setNameRes(R.string.unit_electriccurrent_kiloAmpere_name);
        unit.setSymbolRes(R.string.unit_electriccurrent_kiloAmpere_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("megaAmpere");
        unit.setUnitClass(calc.units.EnergyUnit.MillionScale.class);
        unit.setFactor(6.0);
        unit.setNameRes(R.string.unit_electriccurrent_megaAmpere_name);
        unit.setSymbolRes(R.string.unit_electriccurrent_megaAmpere_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("gigaAmpere");
        unit.setUnitClass(calc.units.EnergyUnit.BillionScale.class);
        unit.setFactor(7.0);
        unit.setNameRes(R.string.unit_electriccurrent_gigaAmpere_name);
        unit.setSymbolRes(R.string.unit_electriccurrent_gigaAmpere_symbol);
        category.addUnit(unit);

        unit = new Unit();
        // Display-unit key for this category. It is referenced by the string passed to
        // setDisplayUnit above.
        unit.setKey("abampere");
        unit.setUnitClass(calc.units.EnergyUnit.TenScale.class);
        unit.setFactor(8.0);
        unit.setNameRes(R.string.unit_electriccurrent_abampere_name);
        unit.setSymbolRes(R.string.unit_electriccurrent_abampere_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("coulombPerSecond");
        unit.setUnitClass(calc.units.EnergyUnit.IdentityScale.class);
        unit.setFactor(9.0);
        unit.setNameRes(R.string.unit_electriccurrent_coulombPerSecond_name);
        unit.setSymbolRes(R.string.unit_electriccurrent_coulombPerSecond_symbol);
        category.addUnit(unit);
    }

    /**
     * Appends the electric potential category, with the same null and duplicate behaviour as the
     * charge method.
     */
    private static void addElectricPotentialCategory(List<UnitCategory> categories) {
        UnitCategory category;
        Unit unit;
        categories.add(category = new UnitCategory());
        category.setKey("electricpotential");
        category.setGroup("electricity");
        // Id 59 is the highest in this file, even though the potential method comes before the
        // resistance method (57).
        category.setId(59);
        category.setBaseUnit("volt");
        // "wattPerAmpere" names the last unit added in this method. Removing that unit would leave
        // the display unit without a match.
        category.setDisplayUnit("wattPerAmpere");
        category.setTitleRes(R.string.ctg_electricpotential_title);
        category.setGroupTitleRes(R.string.group_electricity_title);
        category.setHintRes(R.string.ctg_electricpotential_hint);
        category.setIconRes(R.drawable.ic_electricpotential);

        unit = new Unit();
        unit.setKey("volt");
        unit.setUnitClass(calc.units.SpeedUnit.UnitScale.class);
        unit.setFactor(1.0);
        unit.setNameRes(R.string.unit_electricpotential_volt_name);
        unit.setSymbolRes(R.string.unit_electricpotential_volt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("milliVolt");
        unit.setUnitClass(calc.units.SpeedUnit.MilliScale.class);
        unit.setFactor(2.0);
        unit.setNameRes(R.string.unit_electricpotential_milliVolt_name);
        unit.setSymbolRes(R.string.unit_electricpotential_milliVolt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("microVolt");
        unit.setUnitClass(calc.units.SpeedUnit.MicroScale.class);
        unit.setFactor(3.0);
        unit.setNameRes(R.string.unit_electricpotential_microVolt_name);
        unit.setSymbolRes(R.string.unit_electricpotential_microVolt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("nanoVolt");
        unit.setUnitClass(calc.units.SpeedUnit.NanoScale.class);
        unit.setFactor(4.0);
        unit.setNameRes(R.string.unit_electricpotential_nanoVolt_name);
        unit.setSymbolRes(R.string.unit_electricpotential_nanoVolt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("kiloVolt");
        unit.setUnitClass(calc.units.SpeedUnit.ThousandScale.class);
        unit.setFactor(5.0);
        unit.setNameRes(R.string.unit_electricpotential_kiloVolt_name);
        unit.setSymbolRes(R.string.unit_electricpotential_kiloVolt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("megaVolt");
        unit.setUnitClass(calc.units.SpeedUnit.MillionScale.class);
        unit.setFactor(6.0);
        unit.setNameRes(R.string.unit_electricpotential_megaVolt_name);
        unit.setSymbolRes(R.string.unit_electricpotential_megaVolt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("gigaVolt");
        unit.setUnitClass(calc.units.SpeedUnit.BillionScale.class);
        unit.setFactor(7.0);
        unit.setNameRes(R.string.unit_electricpotential_gigaVolt_name);
        unit.setSymbolRes(R.string.unit_electricpotential_gigaVolt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("abvolt");
        unit.setUnitClass(calc.units.SpeedUnit.HundredMillionthScale.class);
        unit.setFactor(8.0);
        unit.setNameRes(R.string.unit_electricpotential_abvolt_name);
        unit.setSymbolRes(R.string.unit_electricpotential_abvolt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("statvolt");
        unit.setUnitClass(calc.units.SpeedUnit.LightSpeedScale.class);
        unit.setFactor(9.0);
        unit.setNameRes(R.string.unit_electricpotential_statvolt_name);
        unit.setSymbolRes(R.string.unit_electricpotential_statvolt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        // Display-unit key for this category. It must keep this exact spelling to match
        // setDisplayUnit above.
        unit.setKey("wattPerAmpere");
        unit.setUnitClass(calc.units.SpeedUnit.IdentityScale.class);
        unit.setFactor(10.0);
        unit.setNameRes(R.string.unit_electricpotential_wattPerAmpere_name);
        unit.setSymbolRes(R.string.unit_electricpotential_wattPerAmpere_symbol);
        category.addUnit(unit);
    }

    /**
     * Appends the electric resistance category, with the same null and duplicate behaviour as the
     * charge method.
     */
    private static void addElectricResistanceCategory(List<UnitCategory> categories) {
        UnitCategory category;
        Unit unit;
        categories.add(category = new UnitCategory());
        category.setKey("electricresistance");
        category.setGroup("electricity");
        category.setId(57);
        category.setBaseUnit("ohm");
        // "voltPerAmpere" names the last unit added below, not the base unit "ohm".
        category.setDisplayUnit("voltPerAmpere");
        category.setTitleRes(R.string.ctg_electricresistance_title);
        category.setGroupTitleRes(R.string.group_electricity_title);
        category.setHintRes(R.string.ctg_electricresistance_hint);
        category.setIconRes(R.drawable.ic_electricresistance);

        // "ohm" is both the first unit added and the base unit, and it carries factor 1.0.
        unit = new Unit();
        unit.setKey("ohm");
        unit.setUnitClass(calc.units.PressureUnit.UnitScale.class);
        unit.setFactor(1.0);
        unit.setNameRes(R.string.unit_electricresistance_ohm_name);
        unit.setSymbolRes(R.string.unit_electricresistance_ohm_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("milliOhm");
        unit.setUnitClass(calc.units.PressureUnit.MilliScale.class);
        unit.setFactor(2.0);
        unit.setNameRes(R.string.unit_electricresistance_milliOhm_name);
        unit.setSymbolRes(R.string.unit_electricresistance_milliOhm_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("microOhm");
        unit.setUnitClass(calc.units.PressureUnit.MicroScale.class);
        unit.setFactor(3.0);
        unit.setNameRes(R.string.unit_electricresistance_microOhm_name);
        unit.setSymbolRes(R.string.unit_electricresistance_microOhm_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("nanoOhm");
        unit.setUnitClass(calc.units.PressureUnit.NanoScale.class);
        unit.setFactor(4.0);
        unit.setNameRes(R.string.unit_electricresistance_nanoOhm_name);
        unit.setSymbolRes(R.string.unit_electricresistance_nanoOhm_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("kiloOhm");
        unit.setUnitClass(calc.units.PressureUnit.ThousandScale.class);
        unit.setFactor(5.0);
        unit.setNameRes(R.string.unit_electricresistance_kiloOhm_name);
        unit.setSymbolRes(R.string.unit_electricresistance_kiloOhm_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("megaOhm");
        unit.setUnitClass(calc.units.PressureUnit.MillionScale.class);
        unit.setFactor(6.0);
        unit.setNameRes(R.string.unit_electricresistance_megaOhm_name);
        unit.setSymbolRes(R.string.unit_electricresistance_megaOhm_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("gigaOhm");
        unit.setUnitClass(calc.units.PressureUnit.BillionScale.class);
        unit.setFactor(7.0);
        unit.setNameRes(R.string.unit_electricresistance_gigaOhm_name);
        unit.setSymbolRes(R.string.unit_electricresistance_gigaOhm_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("abohm");
        unit.setUnitClass(calc.units.PressureUnit.BillionthScale.class);
        unit.setFactor(8.0);
        unit.setNameRes(R.string.unit_electricresistance_abohm_name);
        unit.setSymbolRes(R.string.unit_electricresistance_abohm_symbol);
        category.addUnit(unit);

        unit = new Unit();
        // Display-unit key for this category, matched by the string passed to setDisplayUnit
        // above.
        unit.setKey("voltPerAmpere");
        unit.setUnitClass(calc.units.PressureUnit.IdentityScale.class);
        unit.setFactor(9.0);
        unit.setNameRes(R.string.unit_electricresistance_voltPerAmpere_name);
        unit.setSymbolRes(R.string.unit_electricresistance_voltPerAmpere_symbol);
        category.addUnit(unit);
    }

    /**
     * Builds the unit categories in code. Each add method appends one category, with its units, to the
     * caller's list.
     */

    /**
     * Appends the energy category. Every unit in it converts through FactorUnit, with its size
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
                unit.setConverterClass(FactorUnit.class);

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
                unit.setConverterClass(FactorUnit.class);

                unit.setOrder(2.0);
                unit.setRatio("1000");

                unit.setNameRes(R.string.unit_energy_kilojoule_name);
                unit.setSymbolRes(R.string.unit_energy_kilojoule_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("megajoule");
                unit.setConverterClass(FactorUnit.class);

                unit.setOrder(3.0);
                unit.setRatio("1000000");

                unit.setNameRes(R.string.unit_energy_megajoule_name);
                unit.setSymbolRes(R.string.unit_energy_megajoule_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("gigajoule");
                unit.setConverterClass(FactorUnit.class);

                unit.setOrder(4.0);
                unit.setRatio("1000000000");

                unit.setNameRes(R.string.unit_energy_gigajoule_name);
                unit.setSymbolRes(R.string.unit_energy_gigajoule_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("calorie");
                unit.setConverterClass(FactorUnit.class);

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
                unit.setConverterClass(FactorUnit.class);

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
                unit.setConverterClass(FactorUnit.class);

                unit.setOrder(7.0);
                unit.setRatio("4186800");

                unit.setNameRes(R.string.unit_energy_megacalorie_name);
                unit.setSymbolRes(R.string.unit_energy_megacalorie_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("gigacalorie");
                unit.setConverterClass(FactorUnit.class);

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
                unit.setConverterClass(FactorUnit.class);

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
                unit.setConverterClass(FactorUnit.class);

                unit.setOrder(10.0);
                unit.setRatio("3600000");

                unit.setNameRes(R.string.unit_energy_kilowattHour_name);
                unit.setSymbolRes(R.string.unit_energy_kilowattHour_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("megawattHour");
                unit.setConverterClass(FactorUnit.class);

                unit.setOrder(11.0);
                unit.setRatio("3600000000");

                unit.setNameRes(R.string.unit_energy_megawattHour_name);
                unit.setSymbolRes(R.string.unit_energy_megawattHour_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("wattSecond");
                unit.setConverterClass(FactorUnit.class);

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
                unit.setConverterClass(FactorUnit.class);

                unit.setOrder(13.0);
                unit.setRatio("0.0000001");

                unit.setNameRes(R.string.unit_energy_erg_name);
                unit.setSymbolRes(R.string.unit_energy_erg_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("quad");
                unit.setConverterClass(FactorUnit.class);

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
                unit.setConverterClass(FactorUnit.class);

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
                unit.setConverterClass(FactorUnit.class);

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
                unit.setConverterClass(FactorUnit.class);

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
                unit.setConverterClass(FactorUnit.class);

                unit.setOrder(18.0);
                unit.setRatio("1055.05585262");

                unit.setNameRes(R.string.unit_energy_btuIT_name);
                unit.setSymbolRes(R.string.unit_energy_btuIT_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("footPound");
                unit.setConverterClass(FactorUnit.class);

                unit.setOrder(19.0);
                unit.setRatio("1.3558179483314004");

                unit.setNameRes(R.string.unit_energy_footPound_name);
                unit.setSymbolRes(R.string.unit_energy_footPound_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("barrelOil");
                unit.setConverterClass(FactorUnit.class);

                unit.setOrder(20.0);
                unit.setRatio("6119348090");

                unit.setNameRes(R.string.unit_energy_barrelOil_name);
                unit.setSymbolRes(R.string.unit_energy_barrelOil_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("tonneTNT");
                unit.setConverterClass(FactorUnit.class);

                unit.setOrder(21.0);
                unit.setRatio("4612070450");

                unit.setNameRes(R.string.unit_energy_tonneTNT_name);
                unit.setSymbolRes(R.string.unit_energy_tonneTNT_symbol);
                category.addUnit(unit);
            }
            {
                unit = new Unit();
                unit.setId("kilogramTNT");
                unit.setConverterClass(FactorUnit.class);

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
                unit.setConverterClass(FactorUnit.class);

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
                unit.setConverterClass(FactorUnit.class);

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
            unit.setConverterClass(units.Unit.StandardUnitK2.class);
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
            unit.setConverterClass(units.Unit.StandardUnitJ.class);
            unit.setSortOrder(2);
            unit.setNameRes(R.string.unit_force_kilonewton_name);
            unit.setSymbolRes(R.string.unit_force_kilonewton_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("newton");
            unit.setConverterClass(units.Unit.IdentityUnit.class);
            unit.setSortOrder(3);
            unit.setNameRes(R.string.unit_force_newton_name);
            unit.setSymbolRes(R.string.unit_force_newton_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("millinewton");
            unit.setConverterClass(units.Unit.StandardUnitR.class);
            unit.setSortOrder(4);
            unit.setNameRes(R.string.unit_force_millinewton_name);
            unit.setSymbolRes(R.string.unit_force_millinewton_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("micronewton");
            unit.setConverterClass(units.Unit.StandardUnitQ.class);
            unit.setSortOrder(5);
            unit.setNameRes(R.string.unit_force_micronewton_name);
            unit.setSymbolRes(R.string.unit_force_micronewton_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("tonForceMetric");
            unit.setConverterClass(units.Unit.Unit9806Factor.class);
            unit.setSortOrder(6);
            unit.setNameRes(R.string.unit_force_tonForceMetric_name);
            unit.setSymbolRes(R.string.unit_force_tonForceMetric_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("tonForceShort");
            unit.setConverterClass(units.Unit.Unit8896Factor.class);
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
            unit.setConverterClass(units.Unit.Unit9964Factor.class);
            unit.setSortOrder(6.2);
            unit.setNameRes(R.string.unit_force_tonForceLong_name);
            unit.setSymbolRes(R.string.unit_force_tonForceLong_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("kipForce");
            unit.setConverterClass(units.Unit.Unit4448Factor2.class);
            unit.setSortOrder(7);
            unit.setNameRes(R.string.unit_force_kipForce_name);
            unit.setSymbolRes(R.string.unit_force_kipForce_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("poundForce");
            unit.setConverterClass(units.Unit.Unit4448Factor.class);
            unit.setSortOrder(8);
            unit.setNameRes(R.string.unit_force_poundForce_name);
            unit.setSymbolRes(R.string.unit_force_poundForce_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("ounceForce");
            unit.setConverterClass(units.Unit.Unit0278Factor.class);
            unit.setSortOrder(9);
            unit.setNameRes(R.string.unit_force_ounceForce_name);
            unit.setSymbolRes(R.string.unit_force_ounceForce_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("kilopond");
            unit.setConverterClass(units.Unit.Unit980Factor.class);
            unit.setSortOrder(11);
            unit.setNameRes(R.string.unit_force_kilopond_name);
            unit.setSymbolRes(R.string.unit_force_kilopond_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("kilogramForce");
            unit.setConverterClass(units.Unit.UnitGravityA.class);
            unit.setSortOrder(12);
            unit.setNameRes(R.string.unit_force_kilogramForce_name);
            unit.setSymbolRes(R.string.unit_force_kilogramForce_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("graveForce");
            unit.setConverterClass(units.Unit.UnitGravityB.class);
            unit.setSortOrder(13);
            unit.setNameRes(R.string.unit_force_graveForce_name);
            unit.setSymbolRes(R.string.unit_force_graveForce_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("gramForce");
            unit.setConverterClass(units.Unit.Unit00980Factor3.class);
            unit.setSortOrder(14);
            unit.setNameRes(R.string.unit_force_gramForce_name);
            unit.setSymbolRes(R.string.unit_force_gramForce_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("milligraveForce");
            unit.setConverterClass(units.Unit.Unit00980Factor.class);
            unit.setSortOrder(15);
            unit.setNameRes(R.string.unit_force_milligraveForce_name);
            unit.setSymbolRes(R.string.unit_force_milligraveForce_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("gravetForce");
            unit.setConverterClass(units.Unit.Unit00980Factor2.class);
            unit.setSortOrder(16);
            unit.setNameRes(R.string.unit_force_gravetForce_name);
            unit.setSymbolRes(R.string.unit_force_gravetForce_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("milligramForce");
            unit.setConverterClass(units.Unit.Unit0000098Factor.class);
            unit.setSortOrder(17);
            unit.setNameRes(R.string.unit_force_milligramForce_name);
            unit.setSymbolRes(R.string.unit_force_milligramForce_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("sthene");
            unit.setConverterClass(units.Unit.StandardUnitK.class);
            unit.setSortOrder(18);
            unit.setNameRes(R.string.unit_force_sthene_name);
            unit.setSymbolRes(R.string.unit_force_sthene_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("poundal");
            unit.setConverterClass(units.Unit.Unit0138Factor.class);
            unit.setSortOrder(19);
            unit.setNameRes(R.string.unit_force_poundal_name);
            unit.setSymbolRes(R.string.unit_force_poundal_symbol);
            catForce.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("dyne");
            unit.setConverterClass(units.Unit.TinyUnit.class);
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
            unit.setConverterClass(app.units.area.UnitScale.Base.class);
            unit.setSortOrder(1);
            unit.setNameRes(R.string.unit_illuminance_lumenPerSqMeter_name);
            unit.setSymbolRes(R.string.unit_illuminance_lumenPerSqMeter_symbol);
            catIlluminance.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("lumenPerSqCentimeter");
            unit.setConverterClass(app.units.area.UnitScale.SquareHectometer.class);
            unit.setSortOrder(2);
            unit.setNameRes(R.string.unit_illuminance_lumenPerSqCentimeter_name);
            unit.setSymbolRes(R.string.unit_illuminance_lumenPerSqCentimeter_symbol);
            catIlluminance.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("lumenPerSqFoot");
            unit.setConverterClass(app.units.area.UnitScale.SquareFoot.class);
            unit.setSortOrder(3);
            unit.setNameRes(R.string.unit_illuminance_lumenPerSqFoot_name);
            unit.setSymbolRes(R.string.unit_illuminance_lumenPerSqFoot_symbol);
            catIlluminance.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("lumenPerSqInch");
            unit.setConverterClass(app.units.area.UnitScale.SquareInch.class);
            unit.setSortOrder(4);
            unit.setNameRes(R.string.unit_illuminance_lumenPerSqInch_name);
            unit.setSymbolRes(R.string.unit_illuminance_lumenPerSqInch_symbol);
            catIlluminance.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("footcandle");
            unit.setConverterClass(app.units.area.UnitScale.Feet.class);
            unit.setSortOrder(5);
            unit.setNameRes(R.string.unit_illuminance_footcandle_name);
            unit.setSymbolRes(R.string.unit_illuminance_footcandle_symbol);
            catIlluminance.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("lux");
            unit.setConverterClass(app.units.area.UnitScale.Meter.class);
            unit.setSortOrder(6);
            unit.setNameRes(R.string.unit_illuminance_lux_name);
            unit.setSymbolRes(R.string.unit_illuminance_lux_symbol);
            catIlluminance.addUnit(unit);
        }


        {
            Unit unit = new Unit();
            unit.setId("phot");
            unit.setConverterClass(app.units.area.UnitScale.Hectare.class);
            unit.setSortOrder(7);
            unit.setNameRes(R.string.unit_illuminance_phot_name);
            unit.setSymbolRes(R.string.unit_illuminance_phot_symbol);
            catIlluminance.addUnit(unit);
        }


    }



    /**
     * Appends the kinematic viscosity category, in the chemistry group, with three units. The list
     * must be non-null and support add. A null list throws NullPointerException at categories.add,
     * and a list without add support throws UnsupportedOperationException.
     */
    private static void addKinematicViscosity(List<UnitCategory> categories) {
        // Kinematic viscosity
        {
            UnitCategory category = new UnitCategory();
            // The category joins the list before its fields and units are set. Code must not rely
            // on the list entry being complete until this method returns.
            categories.add(category);
            category.setKey("kinematicviscosity");
            category.setGroup("chemistry");
            // The four categories in this class use order values 1, 37, 63 and 71. A new category
            // needs a value that places it where intended among them.
            category.setOrder(37);
            category.setTitle(R.string.ctg_kinematicviscosity_title);
            category.setGroupTitle(R.string.group_chemistry_title);
            category.setHint(R.string.ctg_kinematicviscosity_hint);
            category.setIcon(R.drawable.ic_kinematicviscosity);

            Unit unit;
            // Each entry starts from a new Unit. Setting fields on the previous object would
            // change a unit already passed to addUnit, unless addUnit copies it.
            unit = new Unit();
            // Resource names follow unit_<category key>_<unit key>_name and _symbol. A new unit
            // needs matching string resources, and a reference to a missing one fails at compile
            // time because the R fields are generated from the resources.
            unit.setKey("sqMeterPerSecond");
            // All three kinematic viscosity units share one converter class and differ only by the
            // factor string. The length, luminance and magnetic field units each have their own
            // converter class and set no factor.
            unit.setConverterClass(FactorUnit.class);
            // Positions here run 1 to 3 with no gaps. Inserting a unit between two of them needs a
            // fractional position or a renumbering.
            unit.setPosition(1d);
            // The factors below are stated relative to this unit, whose factor is "1". They are
            // written as decimal strings that keep their exact digits.
            unit.setFactor("1");
            unit.setNameRes(R.string.unit_kinematicviscosity_sqMeterPerSecond_name);
            unit.setSymbolRes(R.string.unit_kinematicviscosity_sqMeterPerSecond_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("sqFootPerSecond");
            unit.setConverterClass(FactorUnit.class);
            unit.setPosition(2d);
            // 0.09290304 is the exact square of 0.3048, one foot in metres: 0.3048 × 0.3048 =
            // 0.09290304. So 2 ft²/s corresponds to 2 × 0.09290304 = 0.18580608 m²/s.
            unit.setFactor("0.09290304");
            unit.setNameRes(R.string.unit_kinematicviscosity_sqFootPerSecond_name);
            unit.setSymbolRes(R.string.unit_kinematicviscosity_sqFootPerSecond_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("stokes");
            unit.setConverterClass(FactorUnit.class);
            unit.setPosition(3d);
            // One stokes is one square centimetre per second. That is (0.01 m)² = 0.0001 m² per
            // second, relative to the unit whose factor is "1".
            unit.setFactor("0.0001");
            unit.setNameRes(R.string.unit_kinematicviscosity_stokes_name);
            unit.setSymbolRes(R.string.unit_kinematicviscosity_stokes_symbol);
            category.addUnit(unit);
        }
    }

    /**
     * Appends the length category, in the dimension group, with 36 units: 11 metric, 10 imperial,
     * 3 nautical, 2 leagues and 10 Russian. It sets a base unit and base symbol, unlike kinematic
     * viscosity and magnetic field. The list must be non-null and support add.
     */
    private static void addLength(List<UnitCategory> categories) {
        // Length
        {
            UnitCategory category = new UnitCategory();
            categories.add(category);
            category.setKey("length");
            category.setGroup("dimension");
            category.setOrder(1);
            // Both values name unit keys added below ("foot" and "centimeter"). Renaming either
            // unit key without updating these lines leaves them naming no unit in this list.
            category.setBaseUnit("foot");
            category.setBaseSymbol("centimeter");
            category.setTitle(R.string.ctg_length_title);
            category.setGroupTitle(R.string.group_dimension_title);
            category.setHint(R.string.ctg_length_hint);
            category.setIcon(R.drawable.ic_length);

            Unit unit;
            unit = new Unit();
            unit.setKey("kilometer");
            unit.setConverterClass(app.units.LengthUnit.Kilometer.class);
            // Positions run in blocks: 1–11 metric, 21–30 imperial, 40–42 nautical, 50–51 leagues,
            // 60–69 Russian units. The gaps let a unit be added inside a block without renumbering
            // the rest. A double also allows fractional positions.
            unit.setPosition(1d);
            unit.setNameRes(R.string.unit_length_kilometer_name);
            unit.setSymbolRes(R.string.unit_length_kilometer_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("hectometer");
            unit.setConverterClass(app.units.LengthUnit.Hectometer.class);
            unit.setPosition(2d);
            unit.setNameRes(R.string.unit_length_hectometer_name);
            unit.setSymbolRes(R.string.unit_length_hectometer_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("decameter");
            unit.setConverterClass(app.units.LengthUnit.Decameter.class);
            unit.setPosition(3d);
            unit.setNameRes(R.string.unit_length_decameter_name);
            unit.setSymbolRes(R.string.unit_length_decameter_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("meter");
            unit.setConverterClass(app.units.LengthUnit.Meter.class);
            unit.setPosition(4d);
            unit.setNameRes(R.string.unit_length_meter_name);
            unit.setSymbolRes(R.string.unit_length_meter_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("decimeter");
            unit.setConverterClass(app.units.LengthUnit.Decimeter.class);
            unit.setPosition(5d);
            unit.setNameRes(R.string.unit_length_decimeter_name);
            unit.setSymbolRes(R.string.unit_length_decimeter_symbol);
            category.addUnit(unit);

            unit = new Unit();
            // "centimeter" is named by setBaseSymbol on the category above. This key must stay as
            // it is while that call refers to it.
            unit.setKey("centimeter");
            unit.setConverterClass(app.units.LengthUnit.Centimeter.class);
            unit.setPosition(6d);
            unit.setNameRes(R.string.unit_length_centimeter_name);
            unit.setSymbolRes(R.string.unit_length_centimeter_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("millimeter");
            unit.setConverterClass(app.units.LengthUnit.Millimeter.class);
            unit.setPosition(7d);
            unit.setNameRes(R.string.unit_length_millimeter_name);
            unit.setSymbolRes(R.string.unit_length_millimeter_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("micron");
            unit.setConverterClass(app.units.LengthUnit.Micrometer.class);
            unit.setPosition(8d);
            unit.setNameRes(R.string.unit_length_micron_name);
            unit.setSymbolRes(R.string.unit_length_micron_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("nanometer");
            unit.setConverterClass(app.units.LengthUnit.Nanometer.class);
            unit.setPosition(9d);
            unit.setNameRes(R.string.unit_length_nanometer_name);
            unit.setSymbolRes(R.string.unit_length_nanometer_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("angstrom");
            unit.setConverterClass(app.units.LengthUnit.Angstrom.class);
            unit.setPosition(10d);
            unit.setNameRes(R.string.unit_length_angstrom_name);
            unit.setSymbolRes(R.string.unit_length_angstrom_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("picometer");
            unit.setConverterClass(app.units.LengthUnit.Picometer.class);
            unit.setPosition(11d);
            unit.setNameRes(R.string.unit_length_picometer_name);
            unit.setSymbolRes(R.string.unit_length_picometer_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("mile");
            unit.setConverterClass(app.units.LengthUnit.Mile.class);
            unit.setPosition(21d);
            unit.setNameRes(R.string.unit_length_mile_name);
            unit.setSymbolRes(R.string.unit_length_mile_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("furlong");
            unit.setConverterClass(app.units.LengthUnit.Chain10.class);
            unit.setPosition(22d);
            unit.setNameRes(R.string.unit_length_furlong_name);
            unit.setSymbolRes(R.string.unit_length_furlong_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("chain");
            unit.setConverterClass(app.units.LengthUnit.Chain20.class);
            unit.setPosition(23d);
            unit.setNameRes(R.string.unit_length_chain_name);
            unit.setSymbolRes(R.string.unit_length_chain_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("rod");
            unit.setConverterClass(app.units.LengthUnit.Rod.class);
            unit.setPosition(24d);
            unit.setNameRes(R.string.unit_length_rod_name);
            unit.setSymbolRes(R.string.unit_length_rod_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("yard");
            unit.setConverterClass(app.units.LengthUnit.Yard.class);
            unit.setPosition(25d);
            unit.setNameRes(R.string.unit_length_yard_name);
            unit.setSymbolRes(R.string.unit_length_yard_symbol);
            category.addUnit(unit);

            unit = new Unit();
            // "foot" is the base unit named on the category above. This key must stay as it is
            // while setBaseUnit refers to it.
            unit.setKey("foot");
            unit.setConverterClass(app.units.LengthUnit.FootExact.class);
            unit.setPosition(26d);
            unit.setNameRes(R.string.unit_length_foot_name);
            unit.setSymbolRes(R.string.unit_length_foot_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("link");
            unit.setConverterClass(app.units.LengthUnit.Furlong.class);
            unit.setPosition(27d);
            unit.setNameRes(R.string.unit_length_link_name);
            unit.setSymbolRes(R.string.unit_length_link_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("hand");
            unit.setConverterClass(app.units.LengthUnit.Hand.class);
            unit.setPosition(28d);
            unit.setNameRes(R.string.unit_length_hand_name);
            unit.setSymbolRes(R.string.unit_length_hand_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("inch");
            unit.setConverterClass(app.units.LengthUnit.Inch.class);
            unit.setPosition(29d);
            unit.setNameRes(R.string.unit_length_inch_name);
            unit.setSymbolRes(R.string.unit_length_inch_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("thou");
            unit.setConverterClass(app.units.LengthUnit.Mil.class);
            unit.setPosition(30d);
            unit.setNameRes(R.string.unit_length_thou_name);
            unit.setSymbolRes(R.string.unit_length_thou_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("nauticalMile");
            unit.setConverterClass(app.units.LengthUnit.NauticalMile.class);
            unit.setPosition(40d);
            unit.setNameRes(R.string.unit_length_nauticalMile_name);
            unit.setSymbolRes(R.string.unit_length_nauticalMile_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("cable");
            unit.setConverterClass(app.units.LengthUnit.Cable.class);
            unit.setPosition(41d);
            unit.setNameRes(R.string.unit_length_cable_name);
            unit.setSymbolRes(R.string.unit_length_cable_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("fathom");
            unit.setConverterClass(app.units.LengthUnit.SixFoot.class);
            unit.setPosition(42d);
            unit.setNameRes(R.string.unit_length_fathom_name);
            unit.setSymbolRes(R.string.unit_length_fathom_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("league");
            unit.setConverterClass(app.units.LengthUnit.League.class);
            unit.setPosition(50d);
            // Only the units from position 50 up set this flag. Every unit above leaves it at
            // Unit's default.
            unit.setExtended(true);
            unit.setNameRes(R.string.unit_length_league_name);
            unit.setSymbolRes(R.string.unit_length_league_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("nauticalLeague");
            unit.setConverterClass(app.units.LengthUnit.NauticalLeague.class);
            unit.setPosition(51d);
            unit.setExtended(true);
            unit.setNameRes(R.string.unit_length_nauticalLeague_name);
            unit.setSymbolRes(R.string.unit_length_nauticalLeague_symbol);
            category.addUnit(unit);

            unit = new Unit();
            // The Russian unit keys carry a "russia_" prefix, which also appears in their resource
            // names. Each key maps to a converter class named Russia plus the rest of the key.
            unit.setKey("russia_Verst");
            unit.setConverterClass(app.units.LengthUnit.Kilofoot.class);
            unit.setPosition(60d);
            unit.setExtended(true);
            unit.setNameRes(R.string.unit_length_russia_Verst_name);
            unit.setSymbolRes(R.string.unit_length_russia_Verst_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("russia_MezhevayaVerst");
            unit.setConverterClass(app.units.LengthUnit.SevenThousandFoot.class);
            unit.setPosition(61d);
            unit.setExtended(true);
            unit.setNameRes(R.string.unit_length_russia_MezhevayaVerst_name);
            unit.setSymbolRes(R.string.unit_length_russia_MezhevayaVerst_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("russia_KosayaSazhen");
            unit.setConverterClass(app.units.LengthUnit.Rope.class);
            unit.setPosition(62d);
            unit.setExtended(true);
            unit.setNameRes(R.string.unit_length_russia_KosayaSazhen_name);
            unit.setSymbolRes(R.string.unit_length_russia_KosayaSazhen_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("russia_MakhovayaSazhen");
            unit.setConverterClass(app.units.LengthUnit.SeventyInch.class);
            unit.setPosition(63d);
            unit.setExtended(true);
            unit.setNameRes(R.string.unit_length_russia_MakhovayaSazhen_name);
            unit.setSymbolRes(R.string.unit_length_russia_MakhovayaSazhen_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("russia_Sazhen");
            unit.setConverterClass(app.units.LengthUnit.SevenFoot.class);
            unit.setPosition(64d);
            unit.setExtended(true);
            unit.setNameRes(R.string.unit_length_russia_Sazhen_name);
            unit.setSymbolRes(R.string.unit_length_russia_Sazhen_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("russia_Arshin");
            unit.setConverterClass(app.units.LengthUnit.TwentyEightInch.class);
            unit.setPosition(65d);
            unit.setExtended(true);
            unit.setNameRes(R.string.unit_length_russia_Arshin_name);
            unit.setSymbolRes(R.string.unit_length_russia_Arshin_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("russia_Span");
            unit.setConverterClass(app.units.LengthUnit.SevenInch.class);
            unit.setPosition(66d);
            unit.setExtended(true);
            unit.setNameRes(R.string.unit_length_russia_Span_name);
            unit.setSymbolRes(R.string.unit_length_russia_Span_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("russia_Vershok");
            unit.setConverterClass(app.units.LengthUnit.ThreeQuarterInch.class);
            unit.setPosition(67d);
            unit.setExtended(true);
            unit.setNameRes(R.string.unit_length_russia_Vershok_name);
            unit.setSymbolRes(R.string.unit_length_russia_Vershok_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("russia_Line");
            unit.setConverterClass(app.units.LengthUnit.Tenth.class);
            unit.setPosition(68d);
            unit.setExtended(true);
            unit.setNameRes(R.string.unit_length_russia_Line_name);
            unit.setSymbolRes(R.string.unit_length_russia_Line_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("russia_Dot");
            unit.setConverterClass(app.units.LengthUnit.Hundredth.class);
            unit.setPosition(69d);
            unit.setExtended(true);
            unit.setNameRes(R.string.unit_length_russia_Dot_name);
            unit.setSymbolRes(R.string.unit_length_russia_Dot_symbol);
            category.addUnit(unit);

        }

    }

    /**
     * Appends the luminance category, in the photometry group, with eight units. It sets a base
     * unit and base symbol. The list must be non-null and support add.
     */
    private static void addLuminance(List<UnitCategory> categories) {
        // Luminance
        {
            UnitCategory category = new UnitCategory();
            categories.add(category);
            category.setKey("luminance");
            category.setGroup("photometry");
            category.setOrder(63);
            // Both values name unit keys added below ("candelaPerSqMeter" and "lambert"). They
            // must change together with those keys.
            category.setBaseUnit("candelaPerSqMeter");
            category.setBaseSymbol("lambert");
            category.setTitle(R.string.ctg_luminance_title);
            category.setGroupTitle(R.string.group_photometry_title);
            category.setHint(R.string.ctg_luminance_hint);
            category.setIcon(R.drawable.ic_luminance);

            Unit unit;
            unit = new Unit();
            // This key is also the category's base unit. It comes first, at position 1.
            unit.setKey("candelaPerSqMeter");
            unit.setConverterClass(LuminanceUnits.CandelaPerSqMeter.class);
            unit.setPosition(1d);
            unit.setNameRes(R.string.unit_luminance_candelaPerSqMeter_name);
            unit.setSymbolRes(R.string.unit_luminance_candelaPerSqMeter_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("candelaPerSqCentimeter");
            unit.setConverterClass(LuminanceUnits.CandelaPerSqCentimeter.class);
            unit.setPosition(2d);
            unit.setNameRes(R.string.unit_luminance_candelaPerSqCentimeter_name);
            unit.setSymbolRes(R.string.unit_luminance_candelaPerSqCentimeter_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("candelaPerSqFoot");
            unit.setConverterClass(LuminanceUnits.CandelaPerSqFoot.class);
            unit.setPosition(3d);
            unit.setNameRes(R.string.unit_luminance_candelaPerSqFoot_name);
            unit.setSymbolRes(R.string.unit_luminance_candelaPerSqFoot_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("candelaPerSqInch");
            unit.setConverterClass(LuminanceUnits.CandelaPerSqInch.class);
            unit.setPosition(4d);
            unit.setNameRes(R.string.unit_luminance_candelaPerSqInch_name);
            unit.setSymbolRes(R.string.unit_luminance_candelaPerSqInch_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("kilocandelaPerSqMeter");
            unit.setConverterClass(LuminanceUnits.KilocandelaPerSqMeter.class);
            unit.setPosition(5d);
            unit.setNameRes(R.string.unit_luminance_kilocandelaPerSqMeter_name);
            unit.setSymbolRes(R.string.unit_luminance_kilocandelaPerSqMeter_symbol);
            category.addUnit(unit);

            unit = new Unit();
            // "lambert" is named by setBaseSymbol on the category above. This key must stay as it
            // is while that call refers to it.
            unit.setKey("lambert");
            unit.setConverterClass(LuminanceUnits.Lambert.class);
            unit.setPosition(6d);
            unit.setNameRes(R.string.unit_luminance_lambert_name);
            unit.setSymbolRes(R.string.unit_luminance_lambert_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("footlambert");
            unit.setConverterClass(LuminanceUnits.Footlambert.class);
            unit.setPosition(7d);
            unit.setNameRes(R.string.unit_luminance_footlambert_name);
            unit.setSymbolRes(R.string.unit_luminance_footlambert_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("stilb");
            unit.setConverterClass(LuminanceUnits.Stilb.class);
            unit.setPosition(8d);
            unit.setNameRes(R.string.unit_luminance_stilb_name);
            unit.setSymbolRes(R.string.unit_luminance_stilb_symbol);
            category.addUnit(unit);

        }

    }

    /**
     * Appends the magnetic field category, in the magnetism group, with ten units and no base
     * unit. The list must be non-null and support add.
     */
    private static void addMagneticField(List<UnitCategory> categories) {
        // Magnetism
        {
            UnitCategory category = new UnitCategory();
            categories.add(category);
            category.setKey("magneticfield");
            category.setGroup("magnetism");
            category.setOrder(71);
            category.setTitle(R.string.ctg_magneticfield_title);
            category.setGroupTitle(R.string.group_magnetism_title);
            category.setHint(R.string.ctg_magneticfield_hint);
            category.setIcon(R.drawable.ic_magneticfield);

            Unit unit;
            unit = new Unit();
            unit.setKey("megaTesla");
            unit.setConverterClass(MagneticFieldUnits.MegaTesla.class);
            unit.setPosition(1d);
            unit.setNameRes(R.string.unit_magneticfield_megaTesla_name);
            unit.setSymbolRes(R.string.unit_magneticfield_megaTesla_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("kiloTesla");
            unit.setConverterClass(MagneticFieldUnits.KiloTesla.class);
            unit.setPosition(2d);
            unit.setNameRes(R.string.unit_magneticfield_kiloTesla_name);
            unit.setSymbolRes(R.string.unit_magneticfield_kiloTesla_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("tesla");
            unit.setConverterClass(MagneticFieldUnits.Tesla.class);
            unit.setPosition(3d);
            unit.setNameRes(R.string.unit_magneticfield_tesla_name);
            unit.setSymbolRes(R.string.unit_magneticfield_tesla_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("milliTesla");
            unit.setConverterClass(MagneticFieldUnits.MilliTesla.class);
            unit.setPosition(4d);
            unit.setNameRes(R.string.unit_magneticfield_milliTesla_name);
            unit.setSymbolRes(R.string.unit_magneticfield_milliTesla_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("microTesla");
            unit.setConverterClass(MagneticFieldUnits.MicroTesla.class);
            unit.setPosition(5d);
            unit.setNameRes(R.string.unit_magneticfield_microTesla_name);
            unit.setSymbolRes(R.string.unit_magneticfield_microTesla_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("nanoTesla");
            unit.setConverterClass(MagneticFieldUnits.NanoTesla.class);
            unit.setPosition(6d);
            unit.setNameRes(R.string.unit_magneticfield_nanoTesla_name);
            unit.setSymbolRes(R.string.unit_magneticfield_nanoTesla_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("picoTesla");
            unit.setConverterClass(MagneticFieldUnits.PicoTesla.class);
            unit.setPosition(7d);
            unit.setNameRes(R.string.unit_magneticfield_picoTesla_name);
            unit.setSymbolRes(R.string.unit_magneticfield_picoTesla_symbol);
            category.addUnit(unit);

            unit = new Unit();
            // One gauss is 0.0001 tesla. The gauss entry follows the SI-prefixed tesla units in
            // position order.
            unit.setKey("gauss");
            unit.setConverterClass(MagneticFieldUnits.Gauss.class);
            unit.setPosition(8d);
            unit.setNameRes(R.string.unit_magneticfield_gauss_name);
            unit.setSymbolRes(R.string.unit_magneticfield_gauss_symbol);
            category.addUnit(unit);

            unit = new Unit();
            // One gamma is one nanotesla. This entry and "nanoTesla" describe the same magnitude
            // under separate keys.
            unit.setKey("gamma");
            unit.setConverterClass(MagneticFieldUnits.Gamma.class);
            unit.setPosition(9d);
            unit.setNameRes(R.string.unit_magneticfield_gamma_name);
            unit.setSymbolRes(R.string.unit_magneticfield_gamma_symbol);
            category.addUnit(unit);

            unit = new Unit();
            // The key is spelled "waberPerSqMeter", and the resource names use the same spelling.
            // The key and both resource names must change together. One weber per square metre
            // equals one tesla, so this entry has the same size as "tesla" at position 3.
            unit.setKey("waberPerSqMeter");
            unit.setConverterClass(MagneticFieldUnits.WaberPerSqMeter.class);
            unit.setPosition(10d);
            unit.setNameRes(R.string.unit_magneticfield_waberPerSqMeter_name);
            unit.setSymbolRes(R.string.unit_magneticfield_waberPerSqMeter_symbol);
            category.addUnit(unit);

        }

    }
}

package app.units5;

import com.soltavik.calculator.free.R;

import categories.MetricsCategory;
import categories.MineralizationCategory;
import categories.PowerCategory;

import model.Unit;
import model.UnitCategory;
import java.util.List;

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
            pCtg.setConverterClass(MetricsCategory.class);
            // The id is a literal and does not depend on list position. The categories built in
            // this class use 79, 39 and 49.
            pCtg.setId(79);
            // The default and base units are given as string keys, not as Unit objects. Both name
            // units this method adds below ("kilo" and "micro"). Renaming a unit key leaves these
            // strings pointing at a key that no unit here has.
            pCtg.setDefaultUnit("kilo");
            pCtg.setBaseUnit("micro");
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
            pCtg.setConverterClass(MineralizationCategory.class);
            pCtg.setId(39);
            // The default "ppm" is the first block, with factor 1.0. The base "mgPerLiter" is the
            // third block, with factor 3.0. Both strings must stay in step with the unit keys
            // below.
            pCtg.setDefaultUnit("ppm");
            pCtg.setBaseUnit("mgPerLiter");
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
            pCtg.setConverterClass(PowerCategory.class);
            pCtg.setId(49);
            // The default "kilowatt" is the second block, with factor 2.0. The base
            // "caloriePerSecond" is the sixth block, with factor 6.0. Both strings must match keys
            // added below.
            pCtg.setDefaultUnit("kilowatt");
            pCtg.setBaseUnit("caloriePerSecond");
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

}

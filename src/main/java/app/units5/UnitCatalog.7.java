package app.units5;

import units.angle.AngleUnit;
import app.units2.UnitConversion;
import calc.units.LinearUnit;
import com.soltavik.calculator.free.R;
import units.distance.DistanceUnit;
import java.util.List;
import model.Unit;
import model.UnitCategory;
import types.AngularSpeedType;
import types.AreaType;
import types.AstronomyType;
import types.CapacitanceType;

/**
 * List of supported dimensions.
 */
public class UnitCatalog {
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
        category.setType(AngularSpeedType.class);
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
        unit.setUnitClass(AngleUnit.RevolutionPerWeek.class);
        unit.setOrder(1.0);
        unit.setNameRes(R.string.unit_angularspeed_revolutionPerWeek_name);
        unit.setSymbolRes(R.string.unit_angularspeed_revolutionPerWeek_symbol);

        category.addUnit(unit);

        /* rev/day (revolution per day) */
        unit = new Unit();
        // A new Unit is created for each entry and only the variable is reused. Setting fields
        // here therefore never touches the unit already passed to addUnit.
        unit.setName("revolutionPerDay");
        unit.setUnitClass(AngleUnit.RevolutionPerDay.class);
        unit.setOrder(2.0);
        unit.setNameRes(R.string.unit_angularspeed_revolutionPerDay_name);
        unit.setSymbolRes(R.string.unit_angularspeed_revolutionPerDay_symbol);

        category.addUnit(unit);

        /* rev/hour (revolution per hour) */
        unit = new Unit();
        unit.setName("revolutionPerHour");
        unit.setUnitClass(AngleUnit.RevolutionPerHour.class);
        unit.setOrder(3.0);
        unit.setNameRes(R.string.unit_angularspeed_revolutionPerHour_name);
        unit.setSymbolRes(R.string.unit_angularspeed_revolutionPerHour_symbol);

        category.addUnit(unit);

        /* rev/min (revolution per minute) */
        unit = new Unit();
        unit.setName("revolutionPerMin");
        unit.setUnitClass(AngleUnit.RevolutionPerMin.class);
        unit.setOrder(4.0);
        unit.setNameRes(R.string.unit_angularspeed_revolutionPerMin_name);
        unit.setSymbolRes(R.string.unit_angularspeed_revolutionPerMin_symbol);

        category.addUnit(unit);

        /* rev/sec (revolution per second, revolutions per second) */
        unit = new Unit();
        unit.setName("revolutionPerSec");
        unit.setUnitClass(AngleUnit.RevolutionPerSec.class);
        unit.setOrder(5.0);
        unit.setNameRes(R.string.unit_angularspeed_revolutionPerSec_name);
        unit.setSymbolRes(R.string.unit_angularspeed_revolutionPerSec_symbol);

        category.addUnit(unit);

        /* rad/week (radian per week) */
        unit = new Unit();
        unit.setName("radianPerWeek");
        unit.setUnitClass(AngleUnit.RadianPerWeek.class);
        unit.setOrder(6.0);
        unit.setNameRes(R.string.unit_angularspeed_radianPerWeek_name);
        unit.setSymbolRes(R.string.unit_angularspeed_radianPerWeek_symbol);

        category.addUnit(unit);

        /* rad/day (radian per day) */
        unit = new Unit();
        unit.setName("radianPerDay");
        unit.setUnitClass(AngleUnit.RadianPerDay.class);
        unit.setOrder(7.0);
        unit.setNameRes(R.string.unit_angularspeed_radianPerDay_name);
        unit.setSymbolRes(R.string.unit_angularspeed_radianPerDay_symbol);

        category.addUnit(unit);

        /* rad/hour (radian per hour) */
        unit = new Unit();
        unit.setName("radianPerHour");
        unit.setUnitClass(AngleUnit.RadianPerHour.class);
        unit.setOrder(8.0);
        unit.setNameRes(R.string.unit_angularspeed_radianPerHour_name);
        unit.setSymbolRes(R.string.unit_angularspeed_radianPerHour_symbol);

        category.addUnit(unit);

        /* rad/min (radian per minute) */
        unit = new Unit();
        unit.setName("radianPerMin");
        unit.setUnitClass(AngleUnit.RadianPerMin.class);
        unit.setOrder(9.0);
        unit.setNameRes(R.string.unit_angularspeed_radianPerMin_name);
        unit.setSymbolRes(R.string.unit_angularspeed_radianPerMin_symbol);

        category.addUnit(unit);

        /* rad/sec (radian per second) */
        unit = new Unit();
        unit.setName("radianPerSec");
        unit.setUnitClass(AngleUnit.RadianPerSec.class);
        unit.setOrder(10.0);
        unit.setNameRes(R.string.unit_angularspeed_radianPerSec_name);
        unit.setSymbolRes(R.string.unit_angularspeed_radianPerSec_symbol);

        category.addUnit(unit);

        /* °/week (degree per week) */
        unit = new Unit();
        unit.setName("degreePerWeek");
        unit.setUnitClass(AngleUnit.DegreePerWeek.class);
        unit.setOrder(11.0);
        unit.setNameRes(R.string.unit_angularspeed_degreePerWeek_name);
        unit.setSymbolRes(R.string.unit_angularspeed_degreePerWeek_symbol);

        category.addUnit(unit);

        /* °/day (degree per day) */
        unit = new Unit();
        unit.setName("degreePerDay");
        unit.setUnitClass(AngleUnit.DegreePerDay.class);
        unit.setOrder(12.0);
        unit.setNameRes(R.string.unit_angularspeed_degreePerDay_name);
        unit.setSymbolRes(R.string.unit_angularspeed_degreePerDay_symbol);

        category.addUnit(unit);

        /* °/hour (degree per hour) */
        unit = new Unit();
        unit.setName("degreePerHour");
        unit.setUnitClass(AngleUnit.DegreePerHour.class);
        unit.setOrder(13.0);
        unit.setNameRes(R.string.unit_angularspeed_degreePerHour_name);
        unit.setSymbolRes(R.string.unit_angularspeed_degreePerHour_symbol);

        category.addUnit(unit);

        /* °/min (degree per minute) */
        unit = new Unit();
        unit.setName("degreePerMin");
        unit.setUnitClass(AngleUnit.DegreePerMin.class);
        unit.setOrder(14.0);
        unit.setNameRes(R.string.unit_angularspeed_degreePerMin_name);
        unit.setSymbolRes(R.string.unit_angularspeed_degreePerMin_symbol);

        category.addUnit(unit);

        /* °/sec (degree per second) */
        unit = new Unit();
        unit.setName("degreePerSec");
        unit.setUnitClass(AngleUnit.DegreePerSec.class);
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
        category.setType(AreaType.class);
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
        unit.setUnitClass(UnitConversion.SqKilometer.class);
        unit.setOrder(1.0);
        unit.setNameRes(R.string.unit_area_sqKilometer_name);
        unit.setSymbolRes(R.string.unit_area_sqKilometer_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("hectare");
        unit.setUnitClass(UnitConversion.Hectare.class);
        unit.setOrder(2.0);
        unit.setNameRes(R.string.unit_area_hectare_name);
        unit.setSymbolRes(R.string.unit_area_hectare_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("decare");
        unit.setUnitClass(UnitConversion.Decare.class);
        unit.setOrder(3.0);
        unit.setNameRes(R.string.unit_area_decare_name);
        unit.setSymbolRes(R.string.unit_area_decare_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("are");
        unit.setUnitClass(UnitConversion.Are.class);
        unit.setOrder(4.0);
        unit.setNameRes(R.string.unit_area_are_name);
        unit.setSymbolRes(R.string.unit_area_are_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("sqMeter");
        unit.setUnitClass(UnitConversion.SqMeter.class);
        unit.setOrder(5.0);
        unit.setNameRes(R.string.unit_area_sqMeter_name);
        unit.setSymbolRes(R.string.unit_area_sqMeter_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("sqDecimeter");
        unit.setUnitClass(UnitConversion.SqDecimeter.class);
        unit.setOrder(6.0);
        unit.setNameRes(R.string.unit_area_sqDecimeter_name);
        unit.setSymbolRes(R.string.unit_area_sqDecimeter_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("sqCentimeter");
        unit.setUnitClass(UnitConversion.SqCentimeter.class);
        unit.setOrder(7.0);
        unit.setNameRes(R.string.unit_area_sqCentimeter_name);
        unit.setSymbolRes(R.string.unit_area_sqCentimeter_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("sqMillimeter");
        unit.setUnitClass(UnitConversion.SqMillimeter.class);
        unit.setOrder(8.0);
        unit.setNameRes(R.string.unit_area_sqMillimeter_name);
        unit.setSymbolRes(R.string.unit_area_sqMillimeter_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("sqMile");
        unit.setUnitClass(UnitConversion.SqMile.class);
        // The order values jump from 8.0 to 15.0, leaving 9.0 to 14.0 unused. A unit placed
        // between square millimetre and square mile can take one of those values without
        // renumbering the units after it.
        unit.setOrder(15.0);
        unit.setNameRes(R.string.unit_area_sqMile_name);
        unit.setSymbolRes(R.string.unit_area_sqMile_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("acre");
        unit.setUnitClass(UnitConversion.Acre.class);
        unit.setOrder(16.0);
        unit.setNameRes(R.string.unit_area_acre_name);
        unit.setSymbolRes(R.string.unit_area_acre_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("rood");
        unit.setUnitClass(UnitConversion.Rood.class);
        unit.setOrder(17.0);
        unit.setNameRes(R.string.unit_area_rood_name);
        unit.setSymbolRes(R.string.unit_area_rood_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("sqChain");
        unit.setUnitClass(UnitConversion.SqChain.class);
        unit.setOrder(18.0);
        unit.setNameRes(R.string.unit_area_sqChain_name);
        unit.setSymbolRes(R.string.unit_area_sqChain_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("sqRod");
        unit.setUnitClass(UnitConversion.SqRod.class);
        unit.setOrder(19.0);
        unit.setNameRes(R.string.unit_area_sqRod_name);
        unit.setSymbolRes(R.string.unit_area_sqRod_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("square");
        unit.setUnitClass(UnitConversion.Square.class);
        unit.setOrder(20.0);
        unit.setNameRes(R.string.unit_area_square_name);
        unit.setSymbolRes(R.string.unit_area_square_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("sqYard");
        unit.setUnitClass(UnitConversion.SqYard.class);
        unit.setOrder(21.0);
        unit.setNameRes(R.string.unit_area_sqYard_name);
        unit.setSymbolRes(R.string.unit_area_sqYard_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("sqFoot");
        unit.setUnitClass(UnitConversion.SqFoot.class);
        unit.setOrder(22.0);
        unit.setNameRes(R.string.unit_area_sqFoot_name);
        unit.setSymbolRes(R.string.unit_area_sqFoot_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("sqInch");
        unit.setUnitClass(UnitConversion.SqInch.class);
        unit.setOrder(23.0);
        unit.setNameRes(R.string.unit_area_sqInch_name);
        unit.setSymbolRes(R.string.unit_area_sqInch_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("circInch");
        unit.setUnitClass(UnitConversion.CircInch.class);
        unit.setOrder(24.0);
        unit.setNameRes(R.string.unit_area_circInch_name);
        unit.setSymbolRes(R.string.unit_area_circInch_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("sqThou");
        unit.setUnitClass(UnitConversion.SqThou.class);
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
        category.setType(AstronomyType.class);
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
        unit.setUnitClass(DistanceUnit.AstronomicalUnit.class);
        unit.setOrder(1.0);
        unit.setNameRes(R.string.unit_astronomy_astronomicalUnit_name);
        unit.setSymbolRes(R.string.unit_astronomy_astronomicalUnit_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("lightYear");
        unit.setUnitClass(DistanceUnit.LightYear.class);
        unit.setOrder(2.0);
        unit.setNameRes(R.string.unit_astronomy_lightYear_name);
        unit.setSymbolRes(R.string.unit_astronomy_lightYear_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("lightDay");
        unit.setUnitClass(DistanceUnit.LightDay.class);
        unit.setOrder(3.0);
        unit.setNameRes(R.string.unit_astronomy_lightDay_name);
        unit.setSymbolRes(R.string.unit_astronomy_lightDay_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("lightHour");
        unit.setUnitClass(DistanceUnit.LightHour.class);
        unit.setOrder(4.0);
        unit.setNameRes(R.string.unit_astronomy_lightHour_name);
        unit.setSymbolRes(R.string.unit_astronomy_lightHour_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("lightMinute");
        unit.setUnitClass(DistanceUnit.LightMinute.class);
        unit.setOrder(5.0);
        unit.setNameRes(R.string.unit_astronomy_lightMinute_name);
        unit.setSymbolRes(R.string.unit_astronomy_lightMinute_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("lightSecond");
        unit.setUnitClass(DistanceUnit.LightSecond.class);
        unit.setOrder(6.0);
        unit.setNameRes(R.string.unit_astronomy_lightSecond_name);
        unit.setSymbolRes(R.string.unit_astronomy_lightSecond_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("parsec");
        unit.setUnitClass(DistanceUnit.Parsec.class);
        unit.setOrder(7.0);
        unit.setNameRes(R.string.unit_astronomy_parsec_name);
        unit.setSymbolRes(R.string.unit_astronomy_parsec_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("megaParsec");
        unit.setUnitClass(DistanceUnit.MegaParsec.class);
        unit.setOrder(8.0);
        unit.setNameRes(R.string.unit_astronomy_megaParsec_name);
        unit.setSymbolRes(R.string.unit_astronomy_megaParsec_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("gigaParsec");
        unit.setUnitClass(DistanceUnit.GigaParsec.class);
        unit.setOrder(9.0);
        unit.setNameRes(R.string.unit_astronomy_gigaParsec_name);
        unit.setSymbolRes(R.string.unit_astronomy_gigaParsec_symbol);

        category.addUnit(unit);

        unit = new Unit();
        // Kilometer and mile use astronomy-prefixed name and symbol resources, so their labels in
        // this category are set apart from any other category's.
        unit.setName("kilometer");
        unit.setUnitClass(DistanceUnit.Kilometer.class);
        unit.setOrder(10.0);
        unit.setNameRes(R.string.unit_astronomy_kilometer_name);
        unit.setSymbolRes(R.string.unit_astronomy_kilometer_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("mile");
        unit.setUnitClass(DistanceUnit.Mile.class);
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
        category.setType(CapacitanceType.class);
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
        unit.setUnitClass(LinearUnit.Farad.class);
        unit.setOrder(1.0);
        unit.setNameRes(R.string.unit_capacitance_farad_name);
        unit.setSymbolRes(R.string.unit_capacitance_farad_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("milliFarad");
        unit.setUnitClass(LinearUnit.MilliFarad.class);
        unit.setOrder(2.0);
        unit.setNameRes(R.string.unit_capacitance_milliFarad_name);
        unit.setSymbolRes(R.string.unit_capacitance_milliFarad_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("microFarad");
        unit.setUnitClass(LinearUnit.MicroFarad.class);
        unit.setOrder(3.0);
        unit.setNameRes(R.string.unit_capacitance_microFarad_name);
        unit.setSymbolRes(R.string.unit_capacitance_microFarad_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("nanoFarad");
        unit.setUnitClass(LinearUnit.NanoFarad.class);
        unit.setOrder(4.0);
        unit.setNameRes(R.string.unit_capacitance_nanoFarad_name);
        unit.setSymbolRes(R.string.unit_capacitance_nanoFarad_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("picoFarad");
        unit.setUnitClass(LinearUnit.PicoFarad.class);
        unit.setOrder(5.0);
        unit.setNameRes(R.string.unit_capacitance_picoFarad_name);
        unit.setSymbolRes(R.string.unit_capacitance_picoFarad_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("decaFarad");
        unit.setUnitClass(LinearUnit.DecaFarad.class);
        unit.setOrder(6.0);
        unit.setNameRes(R.string.unit_capacitance_decaFarad_name);
        unit.setSymbolRes(R.string.unit_capacitance_decaFarad_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("hectoFarad");
        unit.setUnitClass(LinearUnit.HectoFarad.class);
        unit.setOrder(7.0);
        unit.setNameRes(R.string.unit_capacitance_hectoFarad_name);
        unit.setSymbolRes(R.string.unit_capacitance_hectoFarad_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("kiloFarad");
        unit.setUnitClass(LinearUnit.KiloFarad.class);
        unit.setOrder(8.0);
        unit.setNameRes(R.string.unit_capacitance_kiloFarad_name);
        unit.setSymbolRes(R.string.unit_capacitance_kiloFarad_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("megaFarad");
        unit.setUnitClass(LinearUnit.MegaFarad.class);
        unit.setOrder(9.0);
        unit.setNameRes(R.string.unit_capacitance_megaFarad_name);
        unit.setSymbolRes(R.string.unit_capacitance_megaFarad_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("gigaFarad");
        unit.setUnitClass(LinearUnit.GigaFarad.class);
        unit.setOrder(10.0);
        unit.setNameRes(R.string.unit_capacitance_gigaFarad_name);
        unit.setSymbolRes(R.string.unit_capacitance_gigaFarad_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("coulumbPerVolt");
        unit.setUnitClass(LinearUnit.CoulumbPerVolt.class);
        unit.setOrder(11.0);
        unit.setNameRes(R.string.unit_capacitance_coulumbPerVolt_name);
        unit.setSymbolRes(R.string.unit_capacitance_coulumbPerVolt_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("abfarad");
        unit.setUnitClass(LinearUnit.Abfarad.class);
        unit.setOrder(12.0);
        unit.setNameRes(R.string.unit_capacitance_abfarad_name);
        unit.setSymbolRes(R.string.unit_capacitance_abfarad_symbol);

        category.addUnit(unit);

        unit = new Unit();
        unit.setName("statfarad");
        unit.setUnitClass(LinearUnit.Statfarad.class);
        unit.setOrder(13.0);
        unit.setNameRes(R.string.unit_capacitance_statfarad_name);
        unit.setSymbolRes(R.string.unit_capacitance_statfarad_symbol);

        category.addUnit(unit);
    }
}

package app.units5;

import com.soltavik.calculator.free.R;

import groups.SpeedGroup;
import groups.TemperatureGroup;
import groups.TimeGroup;
import model.Unit;
import model.UnitCategory;
import java.util.List;
import speed.SpeedUnits;
import temperature.Celsius;
import temperature.Fahrenheit;
import temperature.Kelvin;
import temperature.Newton;
import temperature.Rankine;
import temperature.Reaumur;
import temperature.Romer;
import time.TimeUnits;

/**
 * Builds the converter's unit categories. Each add method appends exactly one UnitCategory to the
 * caller's list and fills it with units. The string codes given here are the identifiers that the
 * category defaults refer to; display names and symbols come from string resources.
 */
public class UnitCatalog {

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
        category.setCategoryClass(SpeedGroup.class);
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
            unit.setUnitClass(SpeedUnits.KilometerPerHour.class);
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
            unit.setUnitClass(SpeedUnits.KilometerPerMin.class);
            unit.setOrder(2d);
            unit.setNameRes(R.string.unit_speed_kilometerPerMin_name);
            unit.setSymbolRes(R.string.unit_speed_kilometerPerMin_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("kilometerPerSec");
            unit.setUnitClass(SpeedUnits.KilometerPerSec.class);
            unit.setOrder(3d);
            unit.setNameRes(R.string.unit_speed_kilometerPerSec_name);
            unit.setSymbolRes(R.string.unit_speed_kilometerPerSec_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("meterPerHour");
            unit.setUnitClass(SpeedUnits.MeterPerHour.class);
            unit.setOrder(4d);
            unit.setNameRes(R.string.unit_speed_meterPerHour_name);
            unit.setSymbolRes(R.string.unit_speed_meterPerHour_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("meterPerMin");
            unit.setUnitClass(SpeedUnits.MeterPerMin.class);
            unit.setOrder(5d);
            unit.setNameRes(R.string.unit_speed_meterPerMin_name);
            unit.setSymbolRes(R.string.unit_speed_meterPerMin_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("meterPerSec");
            unit.setUnitClass(SpeedUnits.MeterPerSec.class);
            unit.setOrder(6d);
            unit.setNameRes(R.string.unit_speed_meterPerSec_name);
            unit.setSymbolRes(R.string.unit_speed_meterPerSec_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("centimeterPerHour");
            unit.setUnitClass(SpeedUnits.CentimeterPerHour.class);
            unit.setOrder(7d);
            unit.setNameRes(R.string.unit_speed_centimeterPerHour_name);
            unit.setSymbolRes(R.string.unit_speed_centimeterPerHour_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("centimeterPerMin");
            unit.setUnitClass(SpeedUnits.CentimeterPerMin.class);
            unit.setOrder(8d);
            unit.setNameRes(R.string.unit_speed_centimeterPerMin_name);
            unit.setSymbolRes(R.string.unit_speed_centimeterPerMin_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("centimeterPerSec");
            unit.setUnitClass(SpeedUnits.CentimeterPerSec.class);
            unit.setOrder(9d);
            unit.setNameRes(R.string.unit_speed_centimeterPerSec_name);
            unit.setSymbolRes(R.string.unit_speed_centimeterPerSec_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("millimeterPerHour");
            unit.setUnitClass(SpeedUnits.MillimeterPerHour.class);
            unit.setOrder(10d);
            unit.setNameRes(R.string.unit_speed_millimeterPerHour_name);
            unit.setSymbolRes(R.string.unit_speed_millimeterPerHour_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("millimeterPerMin");
            unit.setUnitClass(SpeedUnits.MillimeterPerMin.class);
            unit.setOrder(11d);
            unit.setNameRes(R.string.unit_speed_millimeterPerMin_name);
            unit.setSymbolRes(R.string.unit_speed_millimeterPerMin_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("millimeterPerSec");
            unit.setUnitClass(SpeedUnits.MillimeterPerSec.class);
            unit.setOrder(12d);
            unit.setNameRes(R.string.unit_speed_millimeterPerSec_name);
            unit.setSymbolRes(R.string.unit_speed_millimeterPerSec_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("milePerHour");
            unit.setUnitClass(SpeedUnits.MilePerHour.class);
            unit.setOrder(13d);
            unit.setNameRes(R.string.unit_speed_milePerHour_name);
            unit.setSymbolRes(R.string.unit_speed_milePerHour_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("milePerMin");
            unit.setUnitClass(SpeedUnits.MilePerMin.class);
            unit.setOrder(14d);
            unit.setNameRes(R.string.unit_speed_milePerMin_name);
            unit.setSymbolRes(R.string.unit_speed_milePerMin_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("milePerSec");
            unit.setUnitClass(SpeedUnits.MilePerSec.class);
            unit.setOrder(15d);
            unit.setNameRes(R.string.unit_speed_milePerSec_name);
            unit.setSymbolRes(R.string.unit_speed_milePerSec_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("footPerHour");
            unit.setUnitClass(SpeedUnits.FootPerHour.class);
            unit.setOrder(16d);
            unit.setNameRes(R.string.unit_speed_footPerHour_name);
            unit.setSymbolRes(R.string.unit_speed_footPerHour_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("footPerMin");
            unit.setUnitClass(SpeedUnits.FootPerMin.class);
            unit.setOrder(17d);
            unit.setNameRes(R.string.unit_speed_footPerMin_name);
            unit.setSymbolRes(R.string.unit_speed_footPerMin_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("footPerSec");
            unit.setUnitClass(SpeedUnits.FootPerSec.class);
            unit.setOrder(18d);
            unit.setNameRes(R.string.unit_speed_footPerSec_name);
            unit.setSymbolRes(R.string.unit_speed_footPerSec_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("inchPerHour");
            unit.setUnitClass(SpeedUnits.InchPerHour.class);
            unit.setOrder(19d);
            unit.setNameRes(R.string.unit_speed_inchPerHour_name);
            unit.setSymbolRes(R.string.unit_speed_inchPerHour_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("inchPerMin");
            unit.setUnitClass(SpeedUnits.InchPerMin.class);
            unit.setOrder(20d);
            unit.setNameRes(R.string.unit_speed_inchPerMin_name);
            unit.setSymbolRes(R.string.unit_speed_inchPerMin_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("inchPerSec");
            unit.setUnitClass(SpeedUnits.InchPerSec.class);
            unit.setOrder(21d);
            unit.setNameRes(R.string.unit_speed_inchPerSec_name);
            unit.setSymbolRes(R.string.unit_speed_inchPerSec_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("secondPerKilometer");
            unit.setUnitClass(SpeedUnits.SecondPerKilometer.class);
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
            unit.setUnitClass(SpeedUnits.SecondPerMeter.class);
            unit.setOrder(26d);
            unit.setNameRes(R.string.unit_speed_secondPerMeter_name);
            unit.setSymbolRes(R.string.unit_speed_secondPerMeter_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("secondPerMile");
            unit.setUnitClass(SpeedUnits.SecondPerMile.class);
            unit.setOrder(27d);
            unit.setNameRes(R.string.unit_speed_secondPerMile_name);
            unit.setSymbolRes(R.string.unit_speed_secondPerMile_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("secondPerFoot");
            unit.setUnitClass(SpeedUnits.SecondPerFoot.class);
            unit.setOrder(28d);
            unit.setNameRes(R.string.unit_speed_secondPerFoot_name);
            unit.setSymbolRes(R.string.unit_speed_secondPerFoot_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("minPerKilometer");
            unit.setUnitClass(SpeedUnits.MinPerKilometer.class);
            unit.setOrder(29d);
            unit.setNameRes(R.string.unit_speed_minPerKilometer_name);
            unit.setSymbolRes(R.string.unit_speed_minPerKilometer_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("minPerMeter");
            unit.setUnitClass(SpeedUnits.MinPerMeter.class);
            unit.setOrder(30d);
            unit.setNameRes(R.string.unit_speed_minPerMeter_name);
            unit.setSymbolRes(R.string.unit_speed_minPerMeter_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("minPerMile");
            unit.setUnitClass(SpeedUnits.MinPerMile.class);
            unit.setOrder(31d);
            unit.setNameRes(R.string.unit_speed_minPerMile_name);
            unit.setSymbolRes(R.string.unit_speed_minPerMile_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("minPerFoot");
            unit.setUnitClass(SpeedUnits.MinPerFoot.class);
            unit.setOrder(32d);
            unit.setNameRes(R.string.unit_speed_minPerFoot_name);
            unit.setSymbolRes(R.string.unit_speed_minPerFoot_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("hourPerKilometer");
            unit.setUnitClass(SpeedUnits.HourPerKilometer.class);
            unit.setOrder(33d);
            unit.setNameRes(R.string.unit_speed_hourPerKilometer_name);
            unit.setSymbolRes(R.string.unit_speed_hourPerKilometer_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("hourPerMeter");
            unit.setUnitClass(SpeedUnits.HourPerMeter.class);
            unit.setOrder(34d);
            unit.setNameRes(R.string.unit_speed_hourPerMeter_name);
            unit.setSymbolRes(R.string.unit_speed_hourPerMeter_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("hourPerMile");
            unit.setUnitClass(SpeedUnits.HourPerMile.class);
            unit.setOrder(35d);
            unit.setNameRes(R.string.unit_speed_hourPerMile_name);
            unit.setSymbolRes(R.string.unit_speed_hourPerMile_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("hourPerFoot");
            unit.setUnitClass(SpeedUnits.HourPerFoot.class);
            unit.setOrder(36d);
            unit.setNameRes(R.string.unit_speed_hourPerFoot_name);
            unit.setSymbolRes(R.string.unit_speed_hourPerFoot_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("knot");
            unit.setUnitClass(SpeedUnits.Knot.class);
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
            unit.setUnitClass(SpeedUnits.LightSpeed.class);
            unit.setOrder(41d);
            unit.setNameRes(R.string.unit_speed_lightSpeed_name);
            unit.setSymbolRes(R.string.unit_speed_lightSpeed_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("machNumber");
            unit.setUnitClass(SpeedUnits.MachNumber.class);
            unit.setOrder(42d);
            unit.setNameRes(R.string.unit_speed_machNumber_name);
            unit.setSymbolRes(R.string.unit_speed_machNumber_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("soundSpeedInAir");
            unit.setUnitClass(SpeedUnits.SoundSpeedInAir.class);
            unit.setOrder(43d);
            unit.setNameRes(R.string.unit_speed_soundSpeedInAir_name);
            unit.setSymbolRes(R.string.unit_speed_soundSpeedInAir_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("soundSpeedInWater");
            unit.setUnitClass(SpeedUnits.SoundSpeedInWater.class);
            unit.setOrder(44d);
            unit.setNameRes(R.string.unit_speed_soundSpeedInWater_name);
            unit.setSymbolRes(R.string.unit_speed_soundSpeedInWater_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("soundSpeedInSteel");
            unit.setUnitClass(SpeedUnits.SoundSpeedInSteel.class);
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
        category.setCategoryClass(TemperatureGroup.class);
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
        category.setCategoryClass(TimeGroup.class);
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
            // The code is "millenium" while the class is TimeUnits.Kiloyear. The code, not the
            // class name, is what the resource names unit_time_millenium_name and
            // unit_time_millenium_symbol follow. Changing it means changing those resources and
            // any string that refers to this unit by code.
            unit.setCode("millenium");
            unit.setUnitClass(TimeUnits.Kiloyear.class);
            unit.setOrder(1d);
            unit.setNameRes(R.string.unit_time_millenium_name);
            unit.setSymbolRes(R.string.unit_time_millenium_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("century");
            unit.setUnitClass(TimeUnits.Century.class);
            unit.setOrder(2d);
            unit.setNameRes(R.string.unit_time_century_name);
            unit.setSymbolRes(R.string.unit_time_century_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("decade");
            unit.setUnitClass(TimeUnits.Decade.class);
            unit.setOrder(3d);
            unit.setNameRes(R.string.unit_time_decade_name);
            unit.setSymbolRes(R.string.unit_time_decade_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("gregorianYear");
            unit.setUnitClass(TimeUnits.GregorianYear.class);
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
            unit.setUnitClass(TimeUnits.LeapYear.class);
            unit.setOrder(11d);
            unit.setNameRes(R.string.unit_time_leapYear_name);
            unit.setSymbolRes(R.string.unit_time_leapYear_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("siderealYear");
            unit.setUnitClass(TimeUnits.SiderealYear.class);
            unit.setOrder(12d);
            unit.setNameRes(R.string.unit_time_siderealYear_name);
            unit.setSymbolRes(R.string.unit_time_siderealYear_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("tropicalYear");
            unit.setUnitClass(TimeUnits.TropicalYear.class);
            unit.setOrder(13d);
            unit.setNameRes(R.string.unit_time_tropicalYear_name);
            unit.setSymbolRes(R.string.unit_time_tropicalYear_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            // The plain code "year" maps to TimeUnits.CommonYear, not GregorianYear. Its resources
            // follow the code as unit_time_year_name and unit_time_year_symbol.
            unit.setCode("year");
            unit.setUnitClass(TimeUnits.CommonYear.class);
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
            unit.setUnitClass(TimeUnits.Fortnight.class);
            unit.setOrder(15d);
            unit.setNameRes(R.string.unit_time_fortnight_name);
            unit.setSymbolRes(R.string.unit_time_fortnight_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("week");
            unit.setUnitClass(TimeUnits.Week.class);
            unit.setOrder(16d);
            unit.setNameRes(R.string.unit_time_week_name);
            unit.setSymbolRes(R.string.unit_time_week_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("day");
            unit.setUnitClass(TimeUnits.Day.class);
            unit.setOrder(17d);
            unit.setNameRes(R.string.unit_time_day_name);
            unit.setSymbolRes(R.string.unit_time_day_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("hour");
            unit.setUnitClass(TimeUnits.Hour.class);
            unit.setOrder(18d);
            unit.setNameRes(R.string.unit_time_hour_name);
            unit.setSymbolRes(R.string.unit_time_hour_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("minute");
            unit.setUnitClass(TimeUnits.Minute.class);
            unit.setOrder(19d);
            unit.setNameRes(R.string.unit_time_minute_name);
            unit.setSymbolRes(R.string.unit_time_minute_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("second");
            unit.setUnitClass(TimeUnits.Second.class);
            unit.setOrder(20d);
            unit.setNameRes(R.string.unit_time_second_name);
            unit.setSymbolRes(R.string.unit_time_second_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("millisecond");
            unit.setUnitClass(TimeUnits.Millisecond.class);
            unit.setOrder(21d);
            unit.setNameRes(R.string.unit_time_millisecond_name);
            unit.setSymbolRes(R.string.unit_time_millisecond_symbol);
            category.addUnit(unit);
        }

        {
            Unit unit = new Unit();
            unit.setCode("microsecond");
            unit.setUnitClass(TimeUnits.Microsecond.class);
            unit.setOrder(22d);
            unit.setNameRes(R.string.unit_time_microsecond_name);
            unit.setSymbolRes(R.string.unit_time_microsecond_symbol);
            category.addUnit(unit);
        }

    }
}

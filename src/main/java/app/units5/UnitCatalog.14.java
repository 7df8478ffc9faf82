package app.units5;

import com.soltavik.calculator.free.R;

import categories.KinematicViscosityCategory;
import categories.LengthCategory;
import categories.LuminanceCategory;
import categories.MagneticFieldCategory;

import java.util.List;

import kinematicviscosity.KinematicViscosityConverter;
import length.LengthUnits;
import luminance.LuminanceUnits;
import magneticfield.MagneticFieldUnits;
import model.Unit;
import model.UnitCategory;

public class UnitCatalog {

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
            category.setCategoryClass(KinematicViscosityCategory.class);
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
            unit.setConverterClass(KinematicViscosityConverter.class);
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
            unit.setConverterClass(KinematicViscosityConverter.class);
            unit.setPosition(2d);
            // 0.09290304 is the exact square of 0.3048, one foot in metres: 0.3048 × 0.3048 =
            // 0.09290304. So 2 ft²/s corresponds to 2 × 0.09290304 = 0.18580608 m²/s.
            unit.setFactor("0.09290304");
            unit.setNameRes(R.string.unit_kinematicviscosity_sqFootPerSecond_name);
            unit.setSymbolRes(R.string.unit_kinematicviscosity_sqFootPerSecond_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("stokes");
            unit.setConverterClass(KinematicViscosityConverter.class);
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
            category.setCategoryClass(LengthCategory.class);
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
            unit.setConverterClass(LengthUnits.Kilometer.class);
            // Positions run in blocks: 1–11 metric, 21–30 imperial, 40–42 nautical, 50–51 leagues,
            // 60–69 Russian units. The gaps let a unit be added inside a block without renumbering
            // the rest. A double also allows fractional positions.
            unit.setPosition(1d);
            unit.setNameRes(R.string.unit_length_kilometer_name);
            unit.setSymbolRes(R.string.unit_length_kilometer_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("hectometer");
            unit.setConverterClass(LengthUnits.Hectometer.class);
            unit.setPosition(2d);
            unit.setNameRes(R.string.unit_length_hectometer_name);
            unit.setSymbolRes(R.string.unit_length_hectometer_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("decameter");
            unit.setConverterClass(LengthUnits.Decameter.class);
            unit.setPosition(3d);
            unit.setNameRes(R.string.unit_length_decameter_name);
            unit.setSymbolRes(R.string.unit_length_decameter_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("meter");
            unit.setConverterClass(LengthUnits.Meter.class);
            unit.setPosition(4d);
            unit.setNameRes(R.string.unit_length_meter_name);
            unit.setSymbolRes(R.string.unit_length_meter_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("decimeter");
            unit.setConverterClass(LengthUnits.Decimeter.class);
            unit.setPosition(5d);
            unit.setNameRes(R.string.unit_length_decimeter_name);
            unit.setSymbolRes(R.string.unit_length_decimeter_symbol);
            category.addUnit(unit);

            unit = new Unit();
            // "centimeter" is named by setBaseSymbol on the category above. This key must stay as
            // it is while that call refers to it.
            unit.setKey("centimeter");
            unit.setConverterClass(LengthUnits.Centimeter.class);
            unit.setPosition(6d);
            unit.setNameRes(R.string.unit_length_centimeter_name);
            unit.setSymbolRes(R.string.unit_length_centimeter_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("millimeter");
            unit.setConverterClass(LengthUnits.Millimeter.class);
            unit.setPosition(7d);
            unit.setNameRes(R.string.unit_length_millimeter_name);
            unit.setSymbolRes(R.string.unit_length_millimeter_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("micron");
            unit.setConverterClass(LengthUnits.Micron.class);
            unit.setPosition(8d);
            unit.setNameRes(R.string.unit_length_micron_name);
            unit.setSymbolRes(R.string.unit_length_micron_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("nanometer");
            unit.setConverterClass(LengthUnits.Nanometer.class);
            unit.setPosition(9d);
            unit.setNameRes(R.string.unit_length_nanometer_name);
            unit.setSymbolRes(R.string.unit_length_nanometer_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("angstrom");
            unit.setConverterClass(LengthUnits.Angstrom.class);
            unit.setPosition(10d);
            unit.setNameRes(R.string.unit_length_angstrom_name);
            unit.setSymbolRes(R.string.unit_length_angstrom_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("picometer");
            unit.setConverterClass(LengthUnits.Picometer.class);
            unit.setPosition(11d);
            unit.setNameRes(R.string.unit_length_picometer_name);
            unit.setSymbolRes(R.string.unit_length_picometer_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("mile");
            unit.setConverterClass(LengthUnits.Mile.class);
            unit.setPosition(21d);
            unit.setNameRes(R.string.unit_length_mile_name);
            unit.setSymbolRes(R.string.unit_length_mile_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("furlong");
            unit.setConverterClass(LengthUnits.Furlong.class);
            unit.setPosition(22d);
            unit.setNameRes(R.string.unit_length_furlong_name);
            unit.setSymbolRes(R.string.unit_length_furlong_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("chain");
            unit.setConverterClass(LengthUnits.Chain.class);
            unit.setPosition(23d);
            unit.setNameRes(R.string.unit_length_chain_name);
            unit.setSymbolRes(R.string.unit_length_chain_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("rod");
            unit.setConverterClass(LengthUnits.Rod.class);
            unit.setPosition(24d);
            unit.setNameRes(R.string.unit_length_rod_name);
            unit.setSymbolRes(R.string.unit_length_rod_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("yard");
            unit.setConverterClass(LengthUnits.Yard.class);
            unit.setPosition(25d);
            unit.setNameRes(R.string.unit_length_yard_name);
            unit.setSymbolRes(R.string.unit_length_yard_symbol);
            category.addUnit(unit);

            unit = new Unit();
            // "foot" is the base unit named on the category above. This key must stay as it is
            // while setBaseUnit refers to it.
            unit.setKey("foot");
            unit.setConverterClass(LengthUnits.Foot.class);
            unit.setPosition(26d);
            unit.setNameRes(R.string.unit_length_foot_name);
            unit.setSymbolRes(R.string.unit_length_foot_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("link");
            unit.setConverterClass(LengthUnits.Link.class);
            unit.setPosition(27d);
            unit.setNameRes(R.string.unit_length_link_name);
            unit.setSymbolRes(R.string.unit_length_link_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("hand");
            unit.setConverterClass(LengthUnits.Hand.class);
            unit.setPosition(28d);
            unit.setNameRes(R.string.unit_length_hand_name);
            unit.setSymbolRes(R.string.unit_length_hand_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("inch");
            unit.setConverterClass(LengthUnits.Inch.class);
            unit.setPosition(29d);
            unit.setNameRes(R.string.unit_length_inch_name);
            unit.setSymbolRes(R.string.unit_length_inch_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("thou");
            unit.setConverterClass(LengthUnits.Thou.class);
            unit.setPosition(30d);
            unit.setNameRes(R.string.unit_length_thou_name);
            unit.setSymbolRes(R.string.unit_length_thou_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("nauticalMile");
            unit.setConverterClass(LengthUnits.NauticalMile.class);
            unit.setPosition(40d);
            unit.setNameRes(R.string.unit_length_nauticalMile_name);
            unit.setSymbolRes(R.string.unit_length_nauticalMile_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("cable");
            unit.setConverterClass(LengthUnits.Cable.class);
            unit.setPosition(41d);
            unit.setNameRes(R.string.unit_length_cable_name);
            unit.setSymbolRes(R.string.unit_length_cable_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("fathom");
            unit.setConverterClass(LengthUnits.Fathom.class);
            unit.setPosition(42d);
            unit.setNameRes(R.string.unit_length_fathom_name);
            unit.setSymbolRes(R.string.unit_length_fathom_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("league");
            unit.setConverterClass(LengthUnits.League.class);
            unit.setPosition(50d);
            // Only the units from position 50 up set this flag. Every unit above leaves it at
            // Unit's default.
            unit.setExtended(true);
            unit.setNameRes(R.string.unit_length_league_name);
            unit.setSymbolRes(R.string.unit_length_league_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("nauticalLeague");
            unit.setConverterClass(LengthUnits.NauticalLeague.class);
            unit.setPosition(51d);
            unit.setExtended(true);
            unit.setNameRes(R.string.unit_length_nauticalLeague_name);
            unit.setSymbolRes(R.string.unit_length_nauticalLeague_symbol);
            category.addUnit(unit);

            unit = new Unit();
            // The Russian unit keys carry a "russia_" prefix, which also appears in their resource
            // names. Each key maps to a converter class named Russia plus the rest of the key.
            unit.setKey("russia_Verst");
            unit.setConverterClass(LengthUnits.RussiaVerst.class);
            unit.setPosition(60d);
            unit.setExtended(true);
            unit.setNameRes(R.string.unit_length_russia_Verst_name);
            unit.setSymbolRes(R.string.unit_length_russia_Verst_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("russia_MezhevayaVerst");
            unit.setConverterClass(LengthUnits.RussiaMezhevayaVerst.class);
            unit.setPosition(61d);
            unit.setExtended(true);
            unit.setNameRes(R.string.unit_length_russia_MezhevayaVerst_name);
            unit.setSymbolRes(R.string.unit_length_russia_MezhevayaVerst_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("russia_KosayaSazhen");
            unit.setConverterClass(LengthUnits.RussiaKosayaSazhen.class);
            unit.setPosition(62d);
            unit.setExtended(true);
            unit.setNameRes(R.string.unit_length_russia_KosayaSazhen_name);
            unit.setSymbolRes(R.string.unit_length_russia_KosayaSazhen_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("russia_MakhovayaSazhen");
            unit.setConverterClass(LengthUnits.RussiaMakhovayaSazhen.class);
            unit.setPosition(63d);
            unit.setExtended(true);
            unit.setNameRes(R.string.unit_length_russia_MakhovayaSazhen_name);
            unit.setSymbolRes(R.string.unit_length_russia_MakhovayaSazhen_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("russia_Sazhen");
            unit.setConverterClass(LengthUnits.RussiaSazhen.class);
            unit.setPosition(64d);
            unit.setExtended(true);
            unit.setNameRes(R.string.unit_length_russia_Sazhen_name);
            unit.setSymbolRes(R.string.unit_length_russia_Sazhen_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("russia_Arshin");
            unit.setConverterClass(LengthUnits.RussiaArshin.class);
            unit.setPosition(65d);
            unit.setExtended(true);
            unit.setNameRes(R.string.unit_length_russia_Arshin_name);
            unit.setSymbolRes(R.string.unit_length_russia_Arshin_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("russia_Span");
            unit.setConverterClass(LengthUnits.RussiaSpan.class);
            unit.setPosition(66d);
            unit.setExtended(true);
            unit.setNameRes(R.string.unit_length_russia_Span_name);
            unit.setSymbolRes(R.string.unit_length_russia_Span_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("russia_Vershok");
            unit.setConverterClass(LengthUnits.RussiaVershok.class);
            unit.setPosition(67d);
            unit.setExtended(true);
            unit.setNameRes(R.string.unit_length_russia_Vershok_name);
            unit.setSymbolRes(R.string.unit_length_russia_Vershok_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("russia_Line");
            unit.setConverterClass(LengthUnits.RussiaLine.class);
            unit.setPosition(68d);
            unit.setExtended(true);
            unit.setNameRes(R.string.unit_length_russia_Line_name);
            unit.setSymbolRes(R.string.unit_length_russia_Line_symbol);
            category.addUnit(unit);

            unit = new Unit();
            unit.setKey("russia_Dot");
            unit.setConverterClass(LengthUnits.RussiaDot.class);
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
            category.setCategoryClass(LuminanceCategory.class);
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
            category.setCategoryClass(MagneticFieldCategory.class);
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

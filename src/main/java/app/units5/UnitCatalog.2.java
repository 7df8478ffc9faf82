package app.units5;

import com.soltavik.calculator.free.R;

import categories.PressureCategory;
import categories.RadiationCategory;
import categories.RadioactivityCategory;
import model.Unit;
import model.UnitCategory;
import app.units.pressure.PressureUnit;
import radiation.RadiationUnit;
import scale.units.ScaledUnit;
import java.util.List;

/**
 * Builds the unit catalog: each method below appends exactly one UnitCategory, filled with its
 * units, to the list the caller passes in.
 */
public class UnitCatalog {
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
        category.setCategoryClass(PressureCategory.class);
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
            unit.setConverterClass(PressureUnit.Atmosphere.class);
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
            unit.setConverterClass(PressureUnit.AtmosphereTech.class);
            unit.setOrder(2.0);
            unit.setNameRes(R.string.unit_pressure_atmosphereTech_name);
            unit.setSymbolRes(R.string.unit_pressure_atmosphereTech_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("bar");
            unit.setConverterClass(PressureUnit.Bar.class);
            unit.setOrder(3.0);
            unit.setNameRes(R.string.unit_pressure_bar_name);
            unit.setSymbolRes(R.string.unit_pressure_bar_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("millibar");
            unit.setConverterClass(PressureUnit.Millibar.class);
            unit.setOrder(4.0);
            unit.setNameRes(R.string.unit_pressure_millibar_name);
            unit.setSymbolRes(R.string.unit_pressure_millibar_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("barye");
            unit.setConverterClass(PressureUnit.Barye.class);
            unit.setOrder(5.0);
            unit.setNameRes(R.string.unit_pressure_barye_name);
            unit.setSymbolRes(R.string.unit_pressure_barye_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("megapascal");
            unit.setConverterClass(PressureUnit.Megapascal.class);
            unit.setOrder(6.0);
            unit.setNameRes(R.string.unit_pressure_megapascal_name);
            unit.setSymbolRes(R.string.unit_pressure_megapascal_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("kilopascal");
            unit.setConverterClass(PressureUnit.Kilopascal.class);
            unit.setOrder(7.0);
            unit.setNameRes(R.string.unit_pressure_kilopascal_name);
            unit.setSymbolRes(R.string.unit_pressure_kilopascal_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("hectopascal");
            unit.setConverterClass(PressureUnit.Hectopascal.class);
            unit.setOrder(8.0);
            unit.setNameRes(R.string.unit_pressure_hectopascal_name);
            unit.setSymbolRes(R.string.unit_pressure_hectopascal_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("pascal");
            unit.setConverterClass(PressureUnit.Pascal.class);
            unit.setOrder(9.0);
            unit.setNameRes(R.string.unit_pressure_pascal_name);
            unit.setSymbolRes(R.string.unit_pressure_pascal_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("torr");
            unit.setConverterClass(PressureUnit.Torr.class);
            unit.setOrder(10.0);
            unit.setNameRes(R.string.unit_pressure_torr_name);
            unit.setSymbolRes(R.string.unit_pressure_torr_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("kgPerSquareMeter");
            unit.setConverterClass(PressureUnit.KgPerSquareMeter.class);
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
            unit.setConverterClass(PressureUnit.KgPerSquareCentimeter.class);
            unit.setOrder(21.0);
            unit.setNameRes(R.string.unit_pressure_kgPerSquareCentimeter_name);
            unit.setSymbolRes(R.string.unit_pressure_kgPerSquareCentimeter_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("kgPerSquareMillimeter");
            unit.setConverterClass(PressureUnit.KgPerSquareMillimeter.class);
            unit.setOrder(22.0);
            unit.setNameRes(R.string.unit_pressure_kgPerSquareMillimeter_name);
            unit.setSymbolRes(R.string.unit_pressure_kgPerSquareMillimeter_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("meganewtonPerSquareMeter");
            unit.setConverterClass(PressureUnit.MeganewtonPerSquareMeter.class);
            unit.setOrder(23.0);
            unit.setNameRes(R.string.unit_pressure_meganewtonPerSquareMeter_name);
            unit.setSymbolRes(R.string.unit_pressure_meganewtonPerSquareMeter_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("kilonewtonPerSquareMeter");
            unit.setConverterClass(PressureUnit.KilonewtonPerSquareMeter.class);
            unit.setOrder(24.0);
            unit.setNameRes(R.string.unit_pressure_kilonewtonPerSquareMeter_name);
            unit.setSymbolRes(R.string.unit_pressure_kilonewtonPerSquareMeter_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("newtonPerSquareMeter");
            unit.setConverterClass(PressureUnit.NewtonPerSquareMeter.class);
            unit.setOrder(25.0);
            unit.setNameRes(R.string.unit_pressure_newtonPerSquareMeter_name);
            unit.setSymbolRes(R.string.unit_pressure_newtonPerSquareMeter_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("newtonPerSquareCentimeter");
            unit.setConverterClass(PressureUnit.NewtonPerSquareCentimeter.class);
            unit.setOrder(26.0);
            unit.setNameRes(R.string.unit_pressure_newtonPerSquareCentimeter_name);
            unit.setSymbolRes(R.string.unit_pressure_newtonPerSquareCentimeter_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("newtonPerSquareMillimeter");
            unit.setConverterClass(PressureUnit.NewtonPerSquareMillimeter.class);
            unit.setOrder(27.0);
            unit.setNameRes(R.string.unit_pressure_newtonPerSquareMillimeter_name);
            unit.setSymbolRes(R.string.unit_pressure_newtonPerSquareMillimeter_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("thousandPoundsPerSquareInch");
            unit.setConverterClass(PressureUnit.ThousandPoundsPerSquareInch.class);
            unit.setOrder(28.0);
            unit.setNameRes(R.string.unit_pressure_thousandPoundsPerSquareInch_name);
            unit.setSymbolRes(R.string.unit_pressure_thousandPoundsPerSquareInch_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("poundPerSquareFoot");
            unit.setConverterClass(PressureUnit.PoundPerSquareFoot.class);
            unit.setOrder(29.0);
            unit.setNameRes(R.string.unit_pressure_poundPerSquareFoot_name);
            unit.setSymbolRes(R.string.unit_pressure_poundPerSquareFoot_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("poundPerSquareInch");
            unit.setConverterClass(PressureUnit.PoundPerSquareInch.class);
            unit.setOrder(30.0);
            unit.setNameRes(R.string.unit_pressure_poundPerSquareInch_name);
            unit.setSymbolRes(R.string.unit_pressure_poundPerSquareInch_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("centimeterOfMercury");
            unit.setConverterClass(PressureUnit.CentimeterOfMercury.class);
            unit.setOrder(31.0);
            unit.setNameRes(R.string.unit_pressure_centimeterOfMercury_name);
            unit.setSymbolRes(R.string.unit_pressure_centimeterOfMercury_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("millimeterOfMercury");
            unit.setConverterClass(PressureUnit.MillimeterOfMercury.class);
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
            unit.setConverterClass(PressureUnit.MicrometerOfMercury.class);
            unit.setOrder(33.0);
            unit.setNameRes(R.string.unit_pressure_micrometrOfMercury_name);
            unit.setSymbolRes(R.string.unit_pressure_micrometrOfMercury_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("footOfMercury");
            unit.setConverterClass(PressureUnit.FootOfMercury.class);
            unit.setOrder(34.0);
            unit.setNameRes(R.string.unit_pressure_footOfMercury_name);
            unit.setSymbolRes(R.string.unit_pressure_footOfMercury_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("inchOfMercury");
            unit.setConverterClass(PressureUnit.InchOfMercury.class);
            unit.setOrder(35.0);
            unit.setNameRes(R.string.unit_pressure_inchOfMercury_name);
            unit.setSymbolRes(R.string.unit_pressure_inchOfMercury_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("meterOfWater");
            unit.setConverterClass(PressureUnit.MeterOfWater.class);
            unit.setOrder(36.0);
            unit.setNameRes(R.string.unit_pressure_meterOfWater_name);
            unit.setSymbolRes(R.string.unit_pressure_meterOfWater_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("centimeterOfWater");
            unit.setConverterClass(PressureUnit.CentimeterOfWater.class);
            unit.setOrder(37.0);
            unit.setNameRes(R.string.unit_pressure_centimeterOfWater_name);
            unit.setSymbolRes(R.string.unit_pressure_centimeterOfWater_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("millimeterOfWater");
            unit.setConverterClass(PressureUnit.MillimeterOfWater.class);
            unit.setOrder(38.0);
            unit.setNameRes(R.string.unit_pressure_millimeterOfWater_name);
            unit.setSymbolRes(R.string.unit_pressure_millimeterOfWater_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("footOfWater");
            unit.setConverterClass(PressureUnit.FootOfWater.class);
            unit.setOrder(39.0);
            unit.setNameRes(R.string.unit_pressure_footOfWater_name);
            unit.setSymbolRes(R.string.unit_pressure_footOfWater_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("inchOfWater");
            unit.setConverterClass(PressureUnit.InchOfWater.class);
            unit.setOrder(40.0);
            unit.setNameRes(R.string.unit_pressure_inchOfWater_name);
            unit.setSymbolRes(R.string.unit_pressure_inchOfWater_symbol);
            category.addUnit(unit);
        }
    }

    /**
     * Appends the radiation category. Unlike pressure, every unit here shares the one converter
     * class RadiationUnit, and only the factor string tells the units apart.
     */
    private static void addRadiationCategory(List<UnitCategory> ctgList) {
        UnitCategory category = new UnitCategory();
        ctgList.add(category);
        category.setId("radiation");
        // The group id and the group title resource are the same as in the radioactivity category
        // below, which puts both categories under one group.
        category.setGroupId("radioactivity");
        category.setCategoryClass(RadiationCategory.class);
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
            unit.setConverterClass(RadiationUnit.class);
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
            unit.setConverterClass(RadiationUnit.class);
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
            unit.setConverterClass(RadiationUnit.class);
            unit.setOrder(3.0);
            unit.setFactor("115000");
            unit.setNameRes(R.string.unit_radiation_kilogray_name);
            unit.setSymbolRes(R.string.unit_radiation_kilogray_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("hectogray");
            unit.setConverterClass(RadiationUnit.class);
            unit.setOrder(4.0);
            unit.setFactor("11500");
            unit.setNameRes(R.string.unit_radiation_hectogray_name);
            unit.setSymbolRes(R.string.unit_radiation_hectogray_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("dekagray");
            unit.setConverterClass(RadiationUnit.class);
            unit.setOrder(5.0);
            unit.setFactor("1150");
            unit.setNameRes(R.string.unit_radiation_dekagray_name);
            unit.setSymbolRes(R.string.unit_radiation_dekagray_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("decigray");
            unit.setConverterClass(RadiationUnit.class);
            unit.setOrder(6.0);
            unit.setFactor("11.5");
            unit.setNameRes(R.string.unit_radiation_decigray_name);
            unit.setSymbolRes(R.string.unit_radiation_decigray_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("centigray");
            unit.setConverterClass(RadiationUnit.class);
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
            unit.setConverterClass(RadiationUnit.class);
            unit.setOrder(8.0);
            unit.setFactor("0.115");
            unit.setNameRes(R.string.unit_radiation_milligray_name);
            unit.setSymbolRes(R.string.unit_radiation_milligray_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("microgray");
            unit.setConverterClass(RadiationUnit.class);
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
            unit.setConverterClass(RadiationUnit.class);
            unit.setOrder(10.0);
            unit.setFactor("1.15");
            unit.setNameRes(R.string.unit_radiation_rad_name);
            unit.setSymbolRes(R.string.unit_radiation_rad_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("millirad");
            unit.setConverterClass(RadiationUnit.class);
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
            unit.setConverterClass(RadiationUnit.class);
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
            unit.setConverterClass(RadiationUnit.class);
            unit.setOrder(13.0);
            unit.setFactor("0.115");
            unit.setNameRes(R.string.unit_radiation_milliSievert_name);
            unit.setSymbolRes(R.string.unit_radiation_milliSievert_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("microSievert");
            unit.setConverterClass(RadiationUnit.class);
            unit.setOrder(14.0);
            unit.setFactor("0.000115");
            unit.setNameRes(R.string.unit_radiation_microSievert_name);
            unit.setSymbolRes(R.string.unit_radiation_microSievert_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("nanoSievert");
            unit.setConverterClass(RadiationUnit.class);
            unit.setOrder(15.0);
            unit.setFactor("0.000000115");
            unit.setNameRes(R.string.unit_radiation_nanoSievert_name);
            unit.setSymbolRes(R.string.unit_radiation_nanoSievert_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("rem");
            unit.setConverterClass(RadiationUnit.class);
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
            unit.setConverterClass(RadiationUnit.class);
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
            unit.setConverterClass(RadiationUnit.class);
            unit.setOrder(18.0);
            unit.setFactor("0.001");
            unit.setNameRes(R.string.unit_radiation_milliRoentgen_name);
            unit.setSymbolRes(R.string.unit_radiation_milliRoentgen_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("microRoentgen");
            unit.setConverterClass(RadiationUnit.class);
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
        category.setCategoryClass(RadioactivityCategory.class);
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
            unit.setConverterClass(ScaledUnit.Becquerel.class);
            unit.setOrder(1.0);
            unit.setNameRes(R.string.unit_radioactivity_becquerel_name);
            unit.setSymbolRes(R.string.unit_radioactivity_becquerel_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("gigaBecquerel");
            unit.setConverterClass(ScaledUnit.GigaBecquerel.class);
            unit.setOrder(2.0);
            unit.setNameRes(R.string.unit_radioactivity_gigaBecquerel_name);
            unit.setSymbolRes(R.string.unit_radioactivity_gigaBecquerel_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("megaBecquerel");
            unit.setConverterClass(ScaledUnit.MegaBecquerel.class);
            unit.setOrder(3.0);
            unit.setNameRes(R.string.unit_radioactivity_megaBecquerel_name);
            unit.setSymbolRes(R.string.unit_radioactivity_megaBecquerel_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("kiloBecquerel");
            unit.setConverterClass(ScaledUnit.KiloBecquerel.class);
            unit.setOrder(4.0);
            unit.setNameRes(R.string.unit_radioactivity_kiloBecquerel_name);
            unit.setSymbolRes(R.string.unit_radioactivity_kiloBecquerel_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("curie");
            unit.setConverterClass(ScaledUnit.Curie.class);
            unit.setOrder(5.0);
            unit.setNameRes(R.string.unit_radioactivity_curie_name);
            unit.setSymbolRes(R.string.unit_radioactivity_curie_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("millicurie");
            unit.setConverterClass(ScaledUnit.Millicurie.class);
            unit.setOrder(6.0);
            unit.setNameRes(R.string.unit_radioactivity_millicurie_name);
            unit.setSymbolRes(R.string.unit_radioactivity_millicurie_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("microcurie");
            unit.setConverterClass(ScaledUnit.Microcurie.class);
            unit.setOrder(7.0);
            unit.setNameRes(R.string.unit_radioactivity_microcurie_name);
            unit.setSymbolRes(R.string.unit_radioactivity_microcurie_symbol);
            category.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setId("rutherford");
            unit.setConverterClass(ScaledUnit.Rutherford.class);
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
            unit.setConverterClass(ScaledUnit.DisintegrationsPerSecond.class);
            unit.setOrder(9.0);
            unit.setNameRes(R.string.unit_radioactivity_disintegrationsPerSecond_name);
            unit.setSymbolRes(R.string.unit_radioactivity_disintegrationsPerSecond_symbol);
            category.addUnit(unit);
        }
    }
}

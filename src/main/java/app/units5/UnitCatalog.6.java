package app.units5;

import com.soltavik.calculator.free.R;
import app.units.converter.WeightCategory;
import app.units.converter.AccelerationCategory;
import app.units.converter.AngleCategory;

import app.units.model.Unit;
import app.units.model.UnitCategory;

import app.units.acceleration.AccelerationUnit;
import angle.units.AngleUnit;
import app.units.weight.WeightUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the unit catalog. Each add method appends one fully configured UnitCategory and its Unit
 * entries, so a catalog entry can be found by reading a single method.
 */
public class UnitCatalog {

    /**
     * Appends the weight category. Its units are added in the order of the blocks below, so that
     * is the order they have inside the category.
     */
    private static void addWeightCategory(final List<UnitCategory> categories) {
        UnitCategory category = new UnitCategory();
        // The category is added before it is configured. This works because the list keeps a
        // reference to the same object, which every later setter call changes.
        categories.add(category);
        category.setName("weight");
        // This group string matches the infix of group_mechanincs_title on the next setter lines.
        // If one spelling is changed, the other must change to match.
        category.setGroup("mechanincs");
        category.setConverter(WeightCategory.class);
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
        category.setName("acceleration");
        // "motion" matches the infix of group_motion_title below. The group string and the group
        // title resource are paired by name.
        category.setGroup("motion");
        category.setConverter(AccelerationCategory.class);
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
            unit.setIndex(17.0);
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
        category.setName("angle");
        // "mathematics" matches the infix of group_mathematics_title below, so the group string
        // and its title resource stay paired.
        category.setGroup("mathematics");
        category.setConverter(AngleCategory.class);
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

}

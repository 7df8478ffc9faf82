package app.units5;

import com.soltavik.calculator.free.R;

import base.Unit;
import base.UnitCategory;
import category.VolumeCategory;
import volume.VolumeUnits;

import java.util.List;

public class UnitCatalog {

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
        category.setCategoryClass(VolumeCategory.class);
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
        unit.setOrder(20.3);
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
}

package app.units5;

import com.soltavik.calculator.free.R;
import datatransfer.DataTransferUnits;
import density.DensityUnits;
import dynamicviscosity.DynamicViscosityUnits;
import category.DataTransferCategory;
import category.DensityCategory;
import category.DynamicViscosityCategory;
import model.Unit;
import model.UnitCategory;

import java.util.List;

/**
 * Builds the unit category definitions for data transfer, density and dynamic viscosity. Each add
 * method appends exactly one new UnitCategory to the list it is given. That list must be non-null
 * (result.add throws NullPointerException otherwise) and must accept additions, so an unmodifiable
 * list fails on the first add.
 */
public class UnitCatalog {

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
        category.setCategoryClass(DataTransferCategory.class);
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
            unit.setScale(DataTransferUnits.BytePerSecond.class);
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
            unit.setScale(DataTransferUnits.KilobytePerSecond.class);
            unit.setFactor(2);
            unit.setNameRes(R.string.unit_datatransfer_kilobytePerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_kilobytePerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("megabytePerSecond");
            unit.setScale(DataTransferUnits.MegabytePerSecond.class);
            unit.setFactor(4);
            unit.setNameRes(R.string.unit_datatransfer_megabytePerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_megabytePerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("gigabytePerSecond");
            unit.setScale(DataTransferUnits.GigabytePerSecond.class);
            unit.setFactor(6);
            unit.setNameRes(R.string.unit_datatransfer_gigabytePerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_gigabytePerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("terabytePerSecond");
            unit.setScale(DataTransferUnits.TerabytePerSecond.class);
            unit.setFactor(8);
            unit.setNameRes(R.string.unit_datatransfer_terabytePerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_terabytePerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("petabytePerSecond");
            unit.setScale(DataTransferUnits.PetabytePerSecond.class);
            unit.setFactor(10);
            unit.setNameRes(R.string.unit_datatransfer_petabytePerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_petabytePerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("exabytePerSecond");
            unit.setScale(DataTransferUnits.ExabytePerSecond.class);
            unit.setFactor(12);
            unit.setNameRes(R.string.unit_datatransfer_exabytePerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_exabytePerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("kibibytePerSecond");
            unit.setScale(DataTransferUnits.KibibytePerSecond.class);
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
            unit.setScale(DataTransferUnits.MebibytePerSecond.class);
            unit.setFactor(5);
            unit.setNameRes(R.string.unit_datatransfer_mebibytePerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_mebibytePerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("gibibytePerSecond");
            unit.setScale(DataTransferUnits.GibibytePerSecond.class);
            unit.setFactor(7);
            unit.setNameRes(R.string.unit_datatransfer_gibibytePerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_gibibytePerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("tebibytePerSecond");
            unit.setScale(DataTransferUnits.TebibytePerSecond.class);
            unit.setFactor(9);
            unit.setNameRes(R.string.unit_datatransfer_tebibytePerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_tebibytePerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("pebibytePerSecond");
            unit.setScale(DataTransferUnits.PebibytePerSecond.class);
            unit.setFactor(11);
            unit.setNameRes(R.string.unit_datatransfer_pebibytePerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_pebibytePerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("exbibytePerSecond");
            unit.setScale(DataTransferUnits.ExbibytePerSecond.class);
            unit.setFactor(13);
            unit.setNameRes(R.string.unit_datatransfer_exbibytePerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_exbibytePerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("bitPerSecond");
            unit.setScale(DataTransferUnits.BitPerSecond.class);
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
            unit.setScale(DataTransferUnits.KilobitPerSecond.class);
            unit.setFactor(21);
            unit.setNameRes(R.string.unit_datatransfer_kilobitPerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_kilobitPerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("megabitPerSecond");
            unit.setScale(DataTransferUnits.MegabitPerSecond.class);
            unit.setFactor(23);
            unit.setNameRes(R.string.unit_datatransfer_megabitPerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_megabitPerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("gigabitPerSecond");
            unit.setScale(DataTransferUnits.GigabitPerSecond.class);
            unit.setFactor(25);
            unit.setNameRes(R.string.unit_datatransfer_gigabitPerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_gigabitPerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("terabitPerSecond");
            unit.setScale(DataTransferUnits.TerabitPerSecond.class);
            unit.setFactor(27);
            unit.setNameRes(R.string.unit_datatransfer_terabitPerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_terabitPerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("petabitPerSecond");
            unit.setScale(DataTransferUnits.PetabitPerSecond.class);
            unit.setFactor(29);
            unit.setNameRes(R.string.unit_datatransfer_petabitPerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_petabitPerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("exabitPerSecond");
            unit.setScale(DataTransferUnits.ExabitPerSecond.class);
            unit.setFactor(31);
            unit.setNameRes(R.string.unit_datatransfer_exabitPerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_exabitPerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("kibibitPerSecond");
            unit.setScale(DataTransferUnits.KibibitPerSecond.class);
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
            unit.setScale(DataTransferUnits.MebibitPerSecond.class);
            unit.setFactor(24);
            unit.setNameRes(R.string.unit_datatransfer_mebibitPerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_mebibitPerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("gibibitPerSecond");
            unit.setScale(DataTransferUnits.GibibitPerSecond.class);
            unit.setFactor(26);
            unit.setNameRes(R.string.unit_datatransfer_gibibitPerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_gibibitPerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("tebibitPerSecond");
            unit.setScale(DataTransferUnits.TebibitPerSecond.class);
            unit.setFactor(28);
            unit.setNameRes(R.string.unit_datatransfer_tebibitPerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_tebibitPerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("pebibitPerSecond");
            unit.setScale(DataTransferUnits.PebibitPerSecond.class);
            unit.setFactor(30);
            unit.setNameRes(R.string.unit_datatransfer_pebibitPerSecond_name);
            unit.setSymbolRes(R.string.unit_datatransfer_pebibitPerSecond_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("exbibitPerSecond");
            unit.setScale(DataTransferUnits.ExbibitPerSecond.class);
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
        category.setCategoryClass(DensityCategory.class);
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
            unit.setScale(DensityUnits.TonnerPerCubMeter.class);
            unit.setFactor(1);
            unit.setNameRes(R.string.unit_density_tonnerPerCubMeter_name);
            unit.setSymbolRes(R.string.unit_density_tonnerPerCubMeter_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("kilogramPerCubMeter");
            unit.setScale(DensityUnits.KilogramPerCubMeter.class);
            unit.setFactor(2);
            unit.setNameRes(R.string.unit_density_kilogramPerCubMeter_name);
            unit.setSymbolRes(R.string.unit_density_kilogramPerCubMeter_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("kilogramPerCubDecimeter");
            unit.setScale(DensityUnits.KilogramPerCubDecimeter.class);
            unit.setFactor(3);
            unit.setNameRes(R.string.unit_density_kilogramPerCubDecimeter_name);
            unit.setSymbolRes(R.string.unit_density_kilogramPerCubDecimeter_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("kilogramPerLiter");
            unit.setScale(DensityUnits.KilogramPerLiter.class);
            unit.setFactor(4);
            unit.setNameRes(R.string.unit_density_kilogramPerLiter_name);
            unit.setSymbolRes(R.string.unit_density_kilogramPerLiter_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("gramPerCubMeter");
            unit.setScale(DensityUnits.GramPerCubMeter.class);
            unit.setFactor(5);
            unit.setNameRes(R.string.unit_density_gramPerCubMeter_name);
            unit.setSymbolRes(R.string.unit_density_gramPerCubMeter_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("gramPerCubCentimeter");
            unit.setScale(DensityUnits.GramPerCubCentimeter.class);
            unit.setFactor(6);
            unit.setNameRes(R.string.unit_density_gramPerCubCentimeter_name);
            unit.setSymbolRes(R.string.unit_density_gramPerCubCentimeter_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("gramPerLiter");
            unit.setScale(DensityUnits.GramPerLiter.class);
            unit.setFactor(7);
            unit.setNameRes(R.string.unit_density_gramPerLiter_name);
            unit.setSymbolRes(R.string.unit_density_gramPerLiter_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("gramPerMilliliter");
            unit.setScale(DensityUnits.GramPerMilliliter.class);
            unit.setFactor(8);
            unit.setNameRes(R.string.unit_density_gramPerMilliliter_name);
            unit.setSymbolRes(R.string.unit_density_gramPerMilliliter_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("poundPerCubFoot");
            unit.setScale(DensityUnits.PoundPerCubFoot.class);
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
            unit.setScale(DensityUnits.PoundPerCubInch.class);
            unit.setFactor(11);
            unit.setNameRes(R.string.unit_density_poundPerCubInch_name);
            unit.setSymbolRes(R.string.unit_density_poundPerCubInch_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("poundPerGallon");
            unit.setScale(DensityUnits.PoundPerGallon.class);
            unit.setFactor(12);
            unit.setNameRes(R.string.unit_density_poundPerGallon_name);
            unit.setSymbolRes(R.string.unit_density_poundPerGallon_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("ouncePerCubFoot");
            unit.setScale(DensityUnits.OuncePerCubFoot.class);
            unit.setFactor(13);
            unit.setNameRes(R.string.unit_density_ouncePerCubFoot_name);
            unit.setSymbolRes(R.string.unit_density_ouncePerCubFoot_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("ouncePerCubInch");
            unit.setScale(DensityUnits.OuncePerCubInch.class);
            unit.setFactor(14);
            unit.setNameRes(R.string.unit_density_ouncePerCubInch_name);
            unit.setSymbolRes(R.string.unit_density_ouncePerCubInch_symbol);
            ctg.addUnit(unit);
        }
        {
            Unit unit = new Unit();
            unit.setKey("ouncePerGallon");
            unit.setScale(DensityUnits.OuncePerGallon.class);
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
        category.setCategoryClass(DynamicViscosityCategory.class);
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

}

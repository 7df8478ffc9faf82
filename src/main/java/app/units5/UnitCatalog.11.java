package app.units5;

import com.soltavik.calculator.free.R;
import app.units.converter.ElectricChargeCategory;
import app.units.converter.ElectricCurrentCategory;
import app.units.converter.ElectricPotentialCategory;
import app.units.converter.ElectricResistanceCategory;

import app.units.core.Unit;
import app.units.core.UnitCategory;
import calc.units.ChargeUnit;
import calc.units.CurrentUnit;
import calc.units.PotentialUnit;
import calc.units.ResistanceUnit;
import java.util.List;

/**
 * <p>Catalog of unit categories and their unit definitions.</p>
 */
public class UnitCatalog {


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
        category.setName("electriccharge");
        category.setGroup("electricity");
        category.setConverterClass(ElectricChargeCategory.class);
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
        unit.setUnitClass(ChargeUnit.Coulomb.class);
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
        unit.setUnitClass(ChargeUnit.MilliCoulomb.class);
        unit.setFactor(2.0);
        unit.setNameRes(R.string.unit_electriccharge_milliCoulomb_name);
        unit.setSymbolRes(R.string.unit_electriccharge_milliCoulomb_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("microCoulomb");
        unit.setUnitClass(ChargeUnit.MicroCoulomb.class);
        unit.setFactor(3.0);
        unit.setNameRes(R.string.unit_electriccharge_microCoulomb_name);
        unit.setSymbolRes(R.string.unit_electriccharge_microCoulomb_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("nanoCoulomb");
        unit.setUnitClass(ChargeUnit.NanoCoulomb.class);
        unit.setFactor(4.0);
        unit.setNameRes(R.string.unit_electriccharge_nanoCoulomb_name);
        unit.setSymbolRes(R.string.unit_electriccharge_nanoCoulomb_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("kiloCoulomb");
        unit.setUnitClass(ChargeUnit.KiloCoulomb.class);
        unit.setFactor(5.0);
        unit.setNameRes(R.string.unit_electriccharge_kiloCoulomb_name);
        unit.setSymbolRes(R.string.unit_electriccharge_kiloCoulomb_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("megaCoulomb");
        unit.setUnitClass(ChargeUnit.MegaCoulomb.class);
        unit.setFactor(6.0);
        unit.setNameRes(R.string.unit_electriccharge_megaCoulomb_name);
        unit.setSymbolRes(R.string.unit_electriccharge_megaCoulomb_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("abcoulomb");
        unit.setUnitClass(ChargeUnit.Abcoulomb.class);
        unit.setFactor(7.0);
        unit.setNameRes(R.string.unit_electriccharge_abcoulomb_name);
        unit.setSymbolRes(R.string.unit_electriccharge_abcoulomb_symbol);
        category.addUnit(unit);

        unit = new Unit();
        // This key is the display unit named at the top of the method. Changing it alone leaves
        // the category pointing at a key no unit has.
        unit.setKey("milliampereHour");
        unit.setUnitClass(ChargeUnit.MilliampereHour.class);
        unit.setFactor(8.0);
        unit.setNameRes(R.string.unit_electriccharge_milliampereHour_name);
        unit.setSymbolRes(R.string.unit_electriccharge_milliampereHour_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("milliampereMin");
        unit.setUnitClass(ChargeUnit.MilliampereMin.class);
        unit.setFactor(9.0);
        unit.setNameRes(R.string.unit_electriccharge_milliampereMin_name);
        unit.setSymbolRes(R.string.unit_electriccharge_milliampereMin_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("milliampereSecond");
        unit.setUnitClass(ChargeUnit.MilliampereSecond.class);
        unit.setFactor(10.0);
        unit.setNameRes(R.string.unit_electriccharge_milliampereSecond_name);
        unit.setSymbolRes(R.string.unit_electriccharge_milliampereSecond_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("ampereHour");
        unit.setUnitClass(ChargeUnit.AmpereHour.class);
        unit.setFactor(11.0);
        unit.setNameRes(R.string.unit_electriccharge_ampereHour_name);
        unit.setSymbolRes(R.string.unit_electriccharge_ampereHour_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("ampereMin");
        unit.setUnitClass(ChargeUnit.AmpereMin.class);
        unit.setFactor(12.0);
        unit.setNameRes(R.string.unit_electriccharge_ampereMin_name);
        unit.setSymbolRes(R.string.unit_electriccharge_ampereMin_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("ampereSecond");
        unit.setUnitClass(ChargeUnit.AmpereSecond.class);
        unit.setFactor(13.0);
        unit.setNameRes(R.string.unit_electriccharge_ampereSecond_name);
        unit.setSymbolRes(R.string.unit_electriccharge_ampereSecond_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("faraday");
        unit.setUnitClass(ChargeUnit.Faraday.class);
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
        category.setName("electriccurrent");
        category.setGroup("electricity");
        category.setConverterClass(ElectricCurrentCategory.class);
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
        unit.setUnitClass(CurrentUnit.Ampere.class);
        unit.setFactor(1.0);
        unit.setNameRes(R.string.unit_electriccurrent_ampere_name);
        unit.setSymbolRes(R.string.unit_electriccurrent_ampere_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("milliAmpere");
        unit.setUnitClass(CurrentUnit.MilliAmpere.class);
        unit.setFactor(2.0);
        unit.setNameRes(R.string.unit_electriccurrent_milliAmpere_name);
        unit.setSymbolRes(R.string.unit_electriccurrent_milliAmpere_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("microAmpere");
        unit.setUnitClass(CurrentUnit.MicroAmpere.class);
        unit.setFactor(3.0);
        unit.setNameRes(R.string.unit_electriccurrent_microAmpere_name);
        unit.setSymbolRes(R.string.unit_electriccurrent_microAmpere_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("nanoAmpere");
        unit.setUnitClass(CurrentUnit.NanoAmpere.class);
        unit.setFactor(4.0);
        unit.setNameRes(R.string.unit_electriccurrent_nanoAmpere_name);
        unit.setSymbolRes(R.string.unit_electriccurrent_nanoAmpere_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("kiloAmpere");
        unit.setUnitClass(CurrentUnit.KiloAmpere.class);
        unit.setFactor(5.0);
        unit.setNameRes(R.string.unit_electriccurrent_kiloAmpere_name);
        unit.setSymbolRes(R.string.unit_electriccurrent_kiloAmpere_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("megaAmpere");
        unit.setUnitClass(CurrentUnit.MegaAmpere.class);
        unit.setFactor(6.0);
        unit.setNameRes(R.string.unit_electriccurrent_megaAmpere_name);
        unit.setSymbolRes(R.string.unit_electriccurrent_megaAmpere_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("gigaAmpere");
        unit.setUnitClass(CurrentUnit.GigaAmpere.class);
        unit.setFactor(7.0);
        unit.setNameRes(R.string.unit_electriccurrent_gigaAmpere_name);
        unit.setSymbolRes(R.string.unit_electriccurrent_gigaAmpere_symbol);
        category.addUnit(unit);

        unit = new Unit();
        // Display-unit key for this category. It is referenced by the string passed to
        // setDisplayUnit above.
        unit.setKey("abampere");
        unit.setUnitClass(CurrentUnit.Abampere.class);
        unit.setFactor(8.0);
        unit.setNameRes(R.string.unit_electriccurrent_abampere_name);
        unit.setSymbolRes(R.string.unit_electriccurrent_abampere_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("coulombPerSecond");
        unit.setUnitClass(CurrentUnit.CoulombPerSecond.class);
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
        category.setName("electricpotential");
        category.setGroup("electricity");
        category.setConverterClass(ElectricPotentialCategory.class);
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
        unit.setUnitClass(PotentialUnit.Volt.class);
        unit.setFactor(1.0);
        unit.setNameRes(R.string.unit_electricpotential_volt_name);
        unit.setSymbolRes(R.string.unit_electricpotential_volt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("milliVolt");
        unit.setUnitClass(PotentialUnit.MilliVolt.class);
        unit.setFactor(2.0);
        unit.setNameRes(R.string.unit_electricpotential_milliVolt_name);
        unit.setSymbolRes(R.string.unit_electricpotential_milliVolt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("microVolt");
        unit.setUnitClass(PotentialUnit.MicroVolt.class);
        unit.setFactor(3.0);
        unit.setNameRes(R.string.unit_electricpotential_microVolt_name);
        unit.setSymbolRes(R.string.unit_electricpotential_microVolt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("nanoVolt");
        unit.setUnitClass(PotentialUnit.NanoVolt.class);
        unit.setFactor(4.0);
        unit.setNameRes(R.string.unit_electricpotential_nanoVolt_name);
        unit.setSymbolRes(R.string.unit_electricpotential_nanoVolt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("kiloVolt");
        unit.setUnitClass(PotentialUnit.KiloVolt.class);
        unit.setFactor(5.0);
        unit.setNameRes(R.string.unit_electricpotential_kiloVolt_name);
        unit.setSymbolRes(R.string.unit_electricpotential_kiloVolt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("megaVolt");
        unit.setUnitClass(PotentialUnit.MegaVolt.class);
        unit.setFactor(6.0);
        unit.setNameRes(R.string.unit_electricpotential_megaVolt_name);
        unit.setSymbolRes(R.string.unit_electricpotential_megaVolt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("gigaVolt");
        unit.setUnitClass(PotentialUnit.GigaVolt.class);
        unit.setFactor(7.0);
        unit.setNameRes(R.string.unit_electricpotential_gigaVolt_name);
        unit.setSymbolRes(R.string.unit_electricpotential_gigaVolt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("abvolt");
        unit.setUnitClass(PotentialUnit.Abvolt.class);
        unit.setFactor(8.0);
        unit.setNameRes(R.string.unit_electricpotential_abvolt_name);
        unit.setSymbolRes(R.string.unit_electricpotential_abvolt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("statvolt");
        unit.setUnitClass(PotentialUnit.Statvolt.class);
        unit.setFactor(9.0);
        unit.setNameRes(R.string.unit_electricpotential_statvolt_name);
        unit.setSymbolRes(R.string.unit_electricpotential_statvolt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        // Display-unit key for this category. It must keep this exact spelling to match
        // setDisplayUnit above.
        unit.setKey("wattPerAmpere");
        unit.setUnitClass(PotentialUnit.WattPerAmpere.class);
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
        category.setName("electricresistance");
        category.setGroup("electricity");
        category.setConverterClass(ElectricResistanceCategory.class);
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
        unit.setUnitClass(ResistanceUnit.Ohm.class);
        unit.setFactor(1.0);
        unit.setNameRes(R.string.unit_electricresistance_ohm_name);
        unit.setSymbolRes(R.string.unit_electricresistance_ohm_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("milliOhm");
        unit.setUnitClass(ResistanceUnit.MilliOhm.class);
        unit.setFactor(2.0);
        unit.setNameRes(R.string.unit_electricresistance_milliOhm_name);
        unit.setSymbolRes(R.string.unit_electricresistance_milliOhm_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("microOhm");
        unit.setUnitClass(ResistanceUnit.MicroOhm.class);
        unit.setFactor(3.0);
        unit.setNameRes(R.string.unit_electricresistance_microOhm_name);
        unit.setSymbolRes(R.string.unit_electricresistance_microOhm_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("nanoOhm");
        unit.setUnitClass(ResistanceUnit.NanoOhm.class);
        unit.setFactor(4.0);
        unit.setNameRes(R.string.unit_electricresistance_nanoOhm_name);
        unit.setSymbolRes(R.string.unit_electricresistance_nanoOhm_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("kiloOhm");
        unit.setUnitClass(ResistanceUnit.KiloOhm.class);
        unit.setFactor(5.0);
        unit.setNameRes(R.string.unit_electricresistance_kiloOhm_name);
        unit.setSymbolRes(R.string.unit_electricresistance_kiloOhm_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("megaOhm");
        unit.setUnitClass(ResistanceUnit.MegaOhm.class);
        unit.setFactor(6.0);
        unit.setNameRes(R.string.unit_electricresistance_megaOhm_name);
        unit.setSymbolRes(R.string.unit_electricresistance_megaOhm_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("gigaOhm");
        unit.setUnitClass(ResistanceUnit.GigaOhm.class);
        unit.setFactor(7.0);
        unit.setNameRes(R.string.unit_electricresistance_gigaOhm_name);
        unit.setSymbolRes(R.string.unit_electricresistance_gigaOhm_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setKey("abohm");
        unit.setUnitClass(ResistanceUnit.Abohm.class);
        unit.setFactor(8.0);
        unit.setNameRes(R.string.unit_electricresistance_abohm_name);
        unit.setSymbolRes(R.string.unit_electricresistance_abohm_symbol);
        category.addUnit(unit);

        unit = new Unit();
        // Display-unit key for this category, matched by the string passed to setDisplayUnit
        // above.
        unit.setKey("voltPerAmpere");
        unit.setUnitClass(ResistanceUnit.VoltPerAmpere.class);
        unit.setFactor(9.0);
        unit.setNameRes(R.string.unit_electricresistance_voltPerAmpere_name);
        unit.setSymbolRes(R.string.unit_electricresistance_voltPerAmpere_symbol);
        category.addUnit(unit);
    }
}

package app.units5;

import app.category.CountCategory;
import app.category.TorqueCategory;
import app.category.TypographyCategory;
import app.count.CountUnits;
import app.factors.FactorUnit;
import app.model.Unit;
import app.model.UnitCategory;
import app.torque.TorqueUnits;
import com.soltavik.calculator.free.R;
import java.util.List;

/**
 * Builds the torque, typography and count unit categories. Each method appends one fully
 * configured UnitCategory to the list the caller passes in.
 */
public class UnitCatalog {

    /**
     * Every torque unit gets its own class from TorqueUnits, unlike typography, where all units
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
        category.A(TorqueCategory.class);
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
            unit.z(TorqueUnits.NewtonMeter.class);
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
            unit.z(TorqueUnits.DecaNewtonMeter.class);
            unit.u(2.0);

            unit.v(R.string.unit_torque_decaNewtonMeter_name);
            unit.x(R.string.unit_torque_decaNewtonMeter_symbol);
            category.b(unit);

        }
        {
            Unit unit = new Unit();
            unit.r("kiloNewtonMeter");
            unit.z(TorqueUnits.KiloNewtonMeter.class);
            unit.u(3.0);

            unit.v(R.string.unit_torque_kiloNewtonMeter_name);
            unit.x(R.string.unit_torque_kiloNewtonMeter_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("newtonCentimeter");
            unit.z(TorqueUnits.NewtonCentimeter.class);
            unit.u(4.0);

            unit.v(R.string.unit_torque_newtonCentimeter_name);
            unit.x(R.string.unit_torque_newtonCentimeter_symbol);
            category.b(unit);

        }
        {
            Unit unit = new Unit();
            unit.r("meterKgForce");
            unit.z(TorqueUnits.MeterKgForce.class);
            unit.u(5.0);

            unit.v(R.string.unit_torque_meterKgForce_name);
            unit.x(R.string.unit_torque_meterKgForce_symbol);
            category.b(unit);

        }
        {
            Unit unit = new Unit();
            unit.r("meterGramForce");
            unit.z(TorqueUnits.MeterGramForce.class);
            unit.u(6.0);

            unit.v(R.string.unit_torque_meterGramForce_name);
            unit.x(R.string.unit_torque_meterGramForce_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("centimeterKgForce");
            unit.z(TorqueUnits.CentimeterKgForce.class);
            unit.u(7.0);

            unit.v(R.string.unit_torque_centimeterKgForce_name);
            unit.x(R.string.unit_torque_centimeterKgForce_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("centimeterGramForce");
            unit.z(TorqueUnits.CentimeterGramForce.class);
            unit.u(8.0);

            unit.v(R.string.unit_torque_centimeterGramForce_name);
            unit.x(R.string.unit_torque_centimeterGramForce_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("footPoundForce");
            unit.z(TorqueUnits.FootPoundForce.class);
            unit.u(9.0);

            unit.v(R.string.unit_torque_footPoundForce_name);
            unit.x(R.string.unit_torque_footPoundForce_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("footPoundal");
            unit.z(TorqueUnits.FootPoundal.class);
            unit.u(10.0);

            unit.v(R.string.unit_torque_footPoundal_name);
            unit.x(R.string.unit_torque_footPoundal_symbol);
            category.b(unit);
        }
        {
            Unit unit = new Unit();
            unit.r("inchPoundForce");
            unit.z(TorqueUnits.InchPoundForce.class);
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
        category.A(TypographyCategory.class);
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
        category.A(CountCategory.class);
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
}

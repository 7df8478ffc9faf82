package app.units5;

import com.soltavik.calculator.free.R;

import app.arithmetic.ArithmeticUnit;
import app.fragments.ConverterFragment;
import app.units.Unit;
import app.units.UnitCategory;
import java.util.List;

/**
 * 单位目录
 */
public class UnitCatalog {


    /**
     * Builds the currency category, fills it with units and appends it to the given list. The list
     * must be non-null and must accept add, or the call on the next line throws before any field
     * is set. Each call creates a new UnitCategory, so calling this twice appends two separate
     * categories that both have the id "currency".
     */
    private static void addCurrencyCategory(List<UnitCategory> categories) {
        UnitCategory category = new UnitCategory();
        // The category goes into the list before it is configured. The list holds a reference to
        // this same object, so the setters below still reach the entry the caller sees. If a later
        // step throws, the caller's list keeps a partly configured category.
        categories.add(category);

        // The id "currency" and the group id "useful" are repeated in the resource names below
        // (ctg_currency_title, ctg_currency_hint, group_useful_title). Keep them in step when
        // renaming either one.
        category.setId("currency");
        category.setGroupId("useful");
        category.setFragmentClass(ConverterFragment.class);
        category.setOrder(7);
        // The default source and target refer to unit ids. "usd" and "eur" are the first two units
        // added below. Removing or renaming either unit leaves its default pointing at an id this
        // category no longer contains.
        category.setDefaultSourceUnit("usd");
        category.setDefaultTargetUnit("eur");

        // These ids are constants in the generated R class of com.soltavik.calculator.free. A missing
        // string or drawable therefore fails the build, not the run.
        category.setTitleRes(R.string.ctg_currency_title);
        category.setGroupTitleRes(R.string.group_useful_title);
        category.setHintRes(R.string.ctg_currency_hint);
        category.setIconRes(R.drawable.ic_currency);

        // One variable is reused for every unit, but each block begins with new Unit(). Without
        // that line, the setters of the next block would rewrite the object already passed to
        // addUnit, unless addUnit copies it.
        Unit unit;
        unit = new Unit();

        // Every unit follows the same five steps: id, converter class, factor, name resource,
        // symbol resource. The resource names embed the id as unit_currency_<id>_name and
        // unit_currency_<id>_symbol, so a new unit needs both strings defined under exactly that
        // pattern. Ids are lowercase three-letter codes, and each id occurs only once in this
        // method.
        unit.setId("usd");
        // Every unit in this category uses ArithmeticUnit as its converter class, so all
        // currencies here go through the same converter type.
        unit.setConverterClass(ArithmeticUnit.class);
        // usd, the default source unit, has factor 1.0. Every factor in this method is a positive
        // whole number written as a double. None is zero or negative.
        unit.setFactor(1.0);
        unit.setNameRes(R.string.unit_currency_usd_name);
        unit.setSymbolRes(R.string.unit_currency_usd_symbol);
        category.addUnit(unit);

        // eur is the default target unit named in setDefaultTargetUnit above.
        unit = new Unit();
        unit.setId("eur");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(2.0);
        unit.setNameRes(R.string.unit_currency_eur_name);
        unit.setSymbolRes(R.string.unit_currency_eur_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gbp");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(3.0);
        unit.setNameRes(R.string.unit_currency_gbp_name);
        unit.setSymbolRes(R.string.unit_currency_gbp_symbol);
        category.addUnit(unit);


        unit = new Unit();
        unit.setId("aud");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(4.0);
        unit.setNameRes(R.string.unit_currency_aud_name);
        unit.setSymbolRes(R.string.unit_currency_aud_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("jpy");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(5.0);
        unit.setNameRes(R.string.unit_currency_jpy_name);
        unit.setSymbolRes(R.string.unit_currency_jpy_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("cad");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(6.0);
        unit.setNameRes(R.string.unit_currency_cad_name);
        unit.setSymbolRes(R.string.unit_currency_cad_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("rub");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(7.0);
        unit.setNameRes(R.string.unit_currency_rub_name);
        unit.setSymbolRes(R.string.unit_currency_rub_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("afn");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(7.0);
        unit.setNameRes(R.string.unit_currency_afn_name);
        unit.setSymbolRes(R.string.unit_currency_afn_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("all");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(8.0);
        unit.setNameRes(R.string.unit_currency_all_name);
        unit.setSymbolRes(R.string.unit_currency_all_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("aoa");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(11.0);
        unit.setNameRes(R.string.unit_currency_aoa_name);
        unit.setSymbolRes(R.string.unit_currency_aoa_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("dzd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(11.0);
        unit.setNameRes(R.string.unit_currency_dzd_name);
        unit.setSymbolRes(R.string.unit_currency_dzd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("ars");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(12.0);
        unit.setNameRes(R.string.unit_currency_ars_name);
        unit.setSymbolRes(R.string.unit_currency_ars_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("amd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(13.0);
        unit.setNameRes(R.string.unit_currency_amd_name);
        unit.setSymbolRes(R.string.unit_currency_amd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("awg");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(14.0);
        unit.setNameRes(R.string.unit_currency_awg_name);
        unit.setSymbolRes(R.string.unit_currency_awg_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("azn");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(15.0);
        unit.setNameRes(R.string.unit_currency_azn_name);
        unit.setSymbolRes(R.string.unit_currency_azn_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bsd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(16.0);
        unit.setNameRes(R.string.unit_currency_bsd_name);
        unit.setSymbolRes(R.string.unit_currency_bsd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bhd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(17.0);
        unit.setNameRes(R.string.unit_currency_bhd_name);
        unit.setSymbolRes(R.string.unit_currency_bhd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bdt");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(18.0);
        unit.setNameRes(R.string.unit_currency_bdt_name);
        unit.setSymbolRes(R.string.unit_currency_bdt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bbd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(19.0);
        unit.setNameRes(R.string.unit_currency_bbd_name);
        unit.setSymbolRes(R.string.unit_currency_bbd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("byr");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(20.0);
        unit.setNameRes(R.string.unit_currency_byr_name);
        unit.setSymbolRes(R.string.unit_currency_byr_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("byn");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(21.0);
        unit.setNameRes(R.string.unit_currency_byn_name);
        unit.setSymbolRes(R.string.unit_currency_byn_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bzd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(22.0);
        unit.setNameRes(R.string.unit_currency_bzd_name);
        unit.setSymbolRes(R.string.unit_currency_bzd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bmd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(23.0);
        unit.setNameRes(R.string.unit_currency_bmd_name);
        unit.setSymbolRes(R.string.unit_currency_bmd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("btn");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(24.0);
        unit.setNameRes(R.string.unit_currency_btn_name);
        unit.setSymbolRes(R.string.unit_currency_btn_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bob");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(25.0);
        unit.setNameRes(R.string.unit_currency_bob_name);
        unit.setSymbolRes(R.string.unit_currency_bob_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bam");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(25.0);
        unit.setNameRes(R.string.unit_currency_bam_name);
        unit.setSymbolRes(R.string.unit_currency_bam_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bwp");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(26.0);
        unit.setNameRes(R.string.unit_currency_bwp_name);
        unit.setSymbolRes(R.string.unit_currency_bwp_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("brl");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(27.0);
        unit.setNameRes(R.string.unit_currency_brl_name);
        unit.setSymbolRes(R.string.unit_currency_brl_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bnd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(28.0);
        unit.setNameRes(R.string.unit_currency_bnd_name);
        unit.setSymbolRes(R.string.unit_currency_bnd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bgn");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(29.0);
        unit.setNameRes(R.string.unit_currency_bgn_name);
        unit.setSymbolRes(R.string.unit_currency_bgn_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bif");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(31.0);
        unit.setNameRes(R.string.unit_currency_bif_name);
        unit.setSymbolRes(R.string.unit_currency_bif_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("cny");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(32.0);
        unit.setNameRes(R.string.unit_currency_cny_name);
        unit.setSymbolRes(R.string.unit_currency_cny_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("khr");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(33.0);
        unit.setNameRes(R.string.unit_currency_khr_name);
        unit.setSymbolRes(R.string.unit_currency_khr_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("cve");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(34.0);
        unit.setNameRes(R.string.unit_currency_cve_name);
        unit.setSymbolRes(R.string.unit_currency_cve_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kyd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(35.0);
        unit.setNameRes(R.string.unit_currency_kyd_name);
        unit.setSymbolRes(R.string.unit_currency_kyd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("xof");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(36.0);
        unit.setNameRes(R.string.unit_currency_xof_name);
        unit.setSymbolRes(R.string.unit_currency_xof_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("xaf");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(37.0);
        unit.setNameRes(R.string.unit_currency_xaf_name);
        unit.setSymbolRes(R.string.unit_currency_xaf_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("clp");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(38.0);
        unit.setNameRes(R.string.unit_currency_clp_name);
        unit.setSymbolRes(R.string.unit_currency_clp_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("cop");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(41.0);
        unit.setNameRes(R.string.unit_currency_cop_name);
        unit.setSymbolRes(R.string.unit_currency_cop_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("cdf");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(41.0);
        unit.setNameRes(R.string.unit_currency_cdf_name);
        unit.setSymbolRes(R.string.unit_currency_cdf_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kmf");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(42.0);
        unit.setNameRes(R.string.unit_currency_kmf_name);
        unit.setSymbolRes(R.string.unit_currency_kmf_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("crc");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(43.0);
        unit.setNameRes(R.string.unit_currency_crc_name);
        unit.setSymbolRes(R.string.unit_currency_crc_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("hrk");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(44.0);
        unit.setNameRes(R.string.unit_currency_hrk_name);
        unit.setSymbolRes(R.string.unit_currency_hrk_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("cup");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(45.0);
        unit.setNameRes(R.string.unit_currency_cup_name);
        unit.setSymbolRes(R.string.unit_currency_cup_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("czk");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(46.0);
        unit.setNameRes(R.string.unit_currency_czk_name);
        unit.setSymbolRes(R.string.unit_currency_czk_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("dkk");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(47.0);
        unit.setNameRes(R.string.unit_currency_dkk_name);
        unit.setSymbolRes(R.string.unit_currency_dkk_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("djf");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(48.0);
        unit.setNameRes(R.string.unit_currency_djf_name);
        unit.setSymbolRes(R.string.unit_currency_djf_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("dop");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(51.0);
        unit.setNameRes(R.string.unit_currency_dop_name);
        unit.setSymbolRes(R.string.unit_currency_dop_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("xcd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(52.0);
        unit.setNameRes(R.string.unit_currency_xcd_name);
        unit.setSymbolRes(R.string.unit_currency_xcd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("egp");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(54.0);
        unit.setNameRes(R.string.unit_currency_egp_name);
        unit.setSymbolRes(R.string.unit_currency_egp_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("svc");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(55.0);
        unit.setNameRes(R.string.unit_currency_svc_name);
        unit.setSymbolRes(R.string.unit_currency_svc_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("ern");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(56.0);
        unit.setNameRes(R.string.unit_currency_ern_name);
        unit.setSymbolRes(R.string.unit_currency_ern_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("etb");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(58.0);
        unit.setNameRes(R.string.unit_currency_etb_name);
        unit.setSymbolRes(R.string.unit_currency_etb_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("fkp");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(61.0);
        unit.setNameRes(R.string.unit_currency_fkp_name);
        unit.setSymbolRes(R.string.unit_currency_fkp_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("fjd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(62.0);
        unit.setNameRes(R.string.unit_currency_fjd_name);
        unit.setSymbolRes(R.string.unit_currency_fjd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("hkd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(63.0);
        unit.setNameRes(R.string.unit_currency_hkd_name);
        unit.setSymbolRes(R.string.unit_currency_hkd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("idr");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(64.0);
        unit.setNameRes(R.string.unit_currency_idr_name);
        unit.setSymbolRes(R.string.unit_currency_idr_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("inr");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(65.0);
        unit.setNameRes(R.string.unit_currency_inr_name);
        unit.setSymbolRes(R.string.unit_currency_inr_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gmd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(66.0);
        unit.setNameRes(R.string.unit_currency_gmd_name);
        unit.setSymbolRes(R.string.unit_currency_gmd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gel");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(66.0);
        unit.setNameRes(R.string.unit_currency_gel_name);
        unit.setSymbolRes(R.string.unit_currency_gel_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gip");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(68.0);
        unit.setNameRes(R.string.unit_currency_gip_name);
        unit.setSymbolRes(R.string.unit_currency_gip_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("ghs");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(69.0);
        unit.setNameRes(R.string.unit_currency_ghs_name);
        unit.setSymbolRes(R.string.unit_currency_ghs_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gtq");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(71.0);
        unit.setNameRes(R.string.unit_currency_gtq_name);
        unit.setSymbolRes(R.string.unit_currency_gtq_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gnf");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(72.0);
        unit.setNameRes(R.string.unit_currency_gnf_name);
        unit.setSymbolRes(R.string.unit_currency_gnf_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gyd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(73.0);
        unit.setNameRes(R.string.unit_currency_gyd_name);
        unit.setSymbolRes(R.string.unit_currency_gyd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("htg");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(74.0);
        unit.setNameRes(R.string.unit_currency_htg_name);
        unit.setSymbolRes(R.string.unit_currency_htg_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("hnl");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(75.0);
        unit.setNameRes(R.string.unit_currency_hnl_name);
        unit.setSymbolRes(R.string.unit_currency_hnl_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("huf");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(76.0);
        unit.setNameRes(R.string.unit_currency_huf_name);
        unit.setSymbolRes(R.string.unit_currency_huf_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("isk");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(77.0);
        unit.setNameRes(R.string.unit_currency_isk_name);
        unit.setSymbolRes(R.string.unit_currency_isk_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("irr");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(78.0);
        unit.setNameRes(R.string.unit_currency_irr_name);
        unit.setSymbolRes(R.string.unit_currency_irr_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("iqd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(81.0);
        unit.setNameRes(R.string.unit_currency_iqd_name);
        unit.setSymbolRes(R.string.unit_currency_iqd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("ils");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(82.0);
        unit.setNameRes(R.string.unit_currency_ils_name);
        unit.setSymbolRes(R.string.unit_currency_ils_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("jmd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(83.0);
        unit.setNameRes(R.string.unit_currency_jmd_name);
        unit.setSymbolRes(R.string.unit_currency_jmd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("jod");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(84.0);
        unit.setNameRes(R.string.unit_currency_jod_name);
        unit.setSymbolRes(R.string.unit_currency_jod_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kzt");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(85.0);
        unit.setNameRes(R.string.unit_currency_kzt_name);
        unit.setSymbolRes(R.string.unit_currency_kzt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kes");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(86.0);
        unit.setNameRes(R.string.unit_currency_kes_name);
        unit.setSymbolRes(R.string.unit_currency_kes_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kwd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(87.0);
        unit.setNameRes(R.string.unit_currency_kwd_name);
        unit.setSymbolRes(R.string.unit_currency_kwd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kgs");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(88.0);
        unit.setNameRes(R.string.unit_currency_kgs_name);
        unit.setSymbolRes(R.string.unit_currency_kgs_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("lak");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(89.0);
        unit.setNameRes(R.string.unit_currency_lak_name);
        unit.setSymbolRes(R.string.unit_currency_lak_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("lbp");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(92.0);
        unit.setNameRes(R.string.unit_currency_lbp_name);
        unit.setSymbolRes(R.string.unit_currency_lbp_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("lsl");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(93.0);
        unit.setNameRes(R.string.unit_currency_lsl_name);
        unit.setSymbolRes(R.string.unit_currency_lsl_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("lrd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(94.0);
        unit.setNameRes(R.string.unit_currency_lrd_name);
        unit.setSymbolRes(R.string.unit_currency_lrd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("lyd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(95.0);
        unit.setNameRes(R.string.unit_currency_lyd_name);
        unit.setSymbolRes(R.string.unit_currency_lyd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("ltl");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(96.0);
        unit.setNameRes(R.string.unit_currency_ltl_name);
        unit.setSymbolRes(R.string.unit_currency_ltl_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mop");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(97.0);
        unit.setNameRes(R.string.unit_currency_mop_name);
        unit.setSymbolRes(R.string.unit_currency_mop_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mga");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(97.0);
        unit.setNameRes(R.string.unit_currency_mga_name);
        unit.setSymbolRes(R.string.unit_currency_mga_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mkd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(98.0);
        unit.setNameRes(R.string.unit_currency_mkd_name);
        unit.setSymbolRes(R.string.unit_currency_mkd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mwk");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(101.0);
        unit.setNameRes(R.string.unit_currency_mwk_name);
        unit.setSymbolRes(R.string.unit_currency_mwk_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("myr");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(102.0);
        unit.setNameRes(R.string.unit_currency_myr_name);
        unit.setSymbolRes(R.string.unit_currency_myr_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mvr");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(103.0);
        unit.setNameRes(R.string.unit_currency_mvr_name);
        unit.setSymbolRes(R.string.unit_currency_mvr_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mro");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(105.0);
        unit.setNameRes(R.string.unit_currency_mro_name);
        unit.setSymbolRes(R.string.unit_currency_mro_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mur");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(106.0);
        unit.setNameRes(R.string.unit_currency_mur_name);
        unit.setSymbolRes(R.string.unit_currency_mur_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mxn");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(107.0);
        unit.setNameRes(R.string.unit_currency_mxn_name);
        unit.setSymbolRes(R.string.unit_currency_mxn_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mdl");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(108.0);
        unit.setNameRes(R.string.unit_currency_mdl_name);
        unit.setSymbolRes(R.string.unit_currency_mdl_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mnt");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(111.0);
        unit.setNameRes(R.string.unit_currency_mnt_name);
        unit.setSymbolRes(R.string.unit_currency_mnt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mzn");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(109.0);
        unit.setNameRes(R.string.unit_currency_mzn_name);
        unit.setSymbolRes(R.string.unit_currency_mzn_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mru");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(110.0);
        unit.setNameRes(R.string.unit_currency_mru_name);
        unit.setSymbolRes(R.string.unit_currency_mru_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mad");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(112.0);
        unit.setNameRes(R.string.unit_currency_mad_name);
        unit.setSymbolRes(R.string.unit_currency_mad_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mmk");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(113.0);
        unit.setNameRes(R.string.unit_currency_mmk_name);
        unit.setSymbolRes(R.string.unit_currency_mmk_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("nad");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(114.0);
        unit.setNameRes(R.string.unit_currency_nad_name);
        unit.setSymbolRes(R.string.unit_currency_nad_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("npr");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(115.0);
        unit.setNameRes(R.string.unit_currency_npr_name);
        unit.setSymbolRes(R.string.unit_currency_npr_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("ang");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(116.0);
        unit.setNameRes(R.string.unit_currency_ang_name);
        unit.setSymbolRes(R.string.unit_currency_ang_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("nzd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(117.0);
        unit.setNameRes(R.string.unit_currency_nzd_name);
        unit.setSymbolRes(R.string.unit_currency_nzd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("nio");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(118.0);
        unit.setNameRes(R.string.unit_currency_nio_name);
        unit.setSymbolRes(R.string.unit_currency_nio_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("ngn");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(121.0);
        unit.setNameRes(R.string.unit_currency_ngn_name);
        unit.setSymbolRes(R.string.unit_currency_ngn_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kpw");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(122.0);
        unit.setNameRes(R.string.unit_currency_kpw_name);
        unit.setSymbolRes(R.string.unit_currency_kpw_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("nok");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(123.0);
        unit.setNameRes(R.string.unit_currency_nok_name);
        unit.setSymbolRes(R.string.unit_currency_nok_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("omr");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(124.0);
        unit.setNameRes(R.string.unit_currency_omr_name);
        unit.setSymbolRes(R.string.unit_currency_omr_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("pkr");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(125.0);
        unit.setNameRes(R.string.unit_currency_pkr_name);
        unit.setSymbolRes(R.string.unit_currency_pkr_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("pab");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(126.0);
        unit.setNameRes(R.string.unit_currency_pab_name);
        unit.setSymbolRes(R.string.unit_currency_pab_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("pgk");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(127.0);
        unit.setNameRes(R.string.unit_currency_pgk_name);
        unit.setSymbolRes(R.string.unit_currency_pgk_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("pyg");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(128.0);
        unit.setNameRes(R.string.unit_currency_pyg_name);
        unit.setSymbolRes(R.string.unit_currency_pyg_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("pen");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(131.0);
        unit.setNameRes(R.string.unit_currency_pen_name);
        unit.setSymbolRes(R.string.unit_currency_pen_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("php");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(132.0);
        unit.setNameRes(R.string.unit_currency_php_name);
        unit.setSymbolRes(R.string.unit_currency_php_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("pln");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(133.0);
        unit.setNameRes(R.string.unit_currency_pln_name);
        unit.setSymbolRes(R.string.unit_currency_pln_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("qar");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(134.0);
        unit.setNameRes(R.string.unit_currency_qar_name);
        unit.setSymbolRes(R.string.unit_currency_qar_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("ron");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(135.0);
        unit.setNameRes(R.string.unit_currency_ron_name);
        unit.setSymbolRes(R.string.unit_currency_ron_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("rwf");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(136.0);
        unit.setNameRes(R.string.unit_currency_rwf_name);
        unit.setSymbolRes(R.string.unit_currency_rwf_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("chf");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(137.0);
        unit.setNameRes(R.string.unit_currency_chf_name);
        unit.setSymbolRes(R.string.unit_currency_chf_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("krw");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(138.0);
        unit.setNameRes(R.string.unit_currency_krw_name);
        unit.setSymbolRes(R.string.unit_currency_krw_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("wst");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(141.0);
        unit.setNameRes(R.string.unit_currency_wst_name);
        unit.setSymbolRes(R.string.unit_currency_wst_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("stn");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(141.0);
        unit.setNameRes(R.string.unit_currency_stn_name);
        unit.setSymbolRes(R.string.unit_currency_stn_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("std");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(142.0);
        unit.setNameRes(R.string.unit_currency_std_name);
        unit.setSymbolRes(R.string.unit_currency_std_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("sar");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(143.0);
        unit.setNameRes(R.string.unit_currency_sar_name);
        unit.setSymbolRes(R.string.unit_currency_sar_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("scr");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(144.0);
        unit.setNameRes(R.string.unit_currency_scr_name);
        unit.setSymbolRes(R.string.unit_currency_scr_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("sll");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(145.0);
        unit.setNameRes(R.string.unit_currency_sll_name);
        unit.setSymbolRes(R.string.unit_currency_sll_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("sgd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(146.0);
        unit.setNameRes(R.string.unit_currency_sgd_name);
        unit.setSymbolRes(R.string.unit_currency_sgd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("rsd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(147.0);
        unit.setNameRes(R.string.unit_currency_rsd_name);
        unit.setSymbolRes(R.string.unit_currency_rsd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("sbd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(151.0);
        unit.setNameRes(R.string.unit_currency_sbd_name);
        unit.setSymbolRes(R.string.unit_currency_sbd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("sos");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(152.0);
        unit.setNameRes(R.string.unit_currency_sos_name);
        unit.setSymbolRes(R.string.unit_currency_sos_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("zar");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(153.0);
        unit.setNameRes(R.string.unit_currency_zar_name);
        unit.setSymbolRes(R.string.unit_currency_zar_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("ssp");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(154.0);
        unit.setNameRes(R.string.unit_currency_ssp_name);
        unit.setSymbolRes(R.string.unit_currency_ssp_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("lkr");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(154.0);
        unit.setNameRes(R.string.unit_currency_lkr_name);
        unit.setSymbolRes(R.string.unit_currency_lkr_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("shp");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(155.0);
        unit.setNameRes(R.string.unit_currency_shp_name);
        unit.setSymbolRes(R.string.unit_currency_shp_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("sdg");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(156.0);
        unit.setNameRes(R.string.unit_currency_sdg_name);
        unit.setSymbolRes(R.string.unit_currency_sdg_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("srd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(156.0);
        unit.setNameRes(R.string.unit_currency_srd_name);
        unit.setSymbolRes(R.string.unit_currency_srd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("szl");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(157.0);
        unit.setNameRes(R.string.unit_currency_szl_name);
        unit.setSymbolRes(R.string.unit_currency_szl_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("sek");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(158.0);
        unit.setNameRes(R.string.unit_currency_sek_name);
        unit.setSymbolRes(R.string.unit_currency_sek_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("syp");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(160.0);
        unit.setNameRes(R.string.unit_currency_syp_name);
        unit.setSymbolRes(R.string.unit_currency_syp_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("tjs");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(161.0);
        unit.setNameRes(R.string.unit_currency_tjs_name);
        unit.setSymbolRes(R.string.unit_currency_tjs_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("thb");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(162.0);
        unit.setNameRes(R.string.unit_currency_thb_name);
        unit.setSymbolRes(R.string.unit_currency_thb_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("try");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(163.0);
        unit.setNameRes(R.string.unit_currency_try_name);
        unit.setSymbolRes(R.string.unit_currency_try_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("twd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(164.0);
        unit.setNameRes(R.string.unit_currency_twd_name);
        unit.setSymbolRes(R.string.unit_currency_twd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("tzs");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(165.0);
        unit.setNameRes(R.string.unit_currency_tzs_name);
        unit.setSymbolRes(R.string.unit_currency_tzs_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("top");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(166.0);
        unit.setNameRes(R.string.unit_currency_top_name);
        unit.setSymbolRes(R.string.unit_currency_top_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("ttd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(167.0);
        unit.setNameRes(R.string.unit_currency_ttd_name);
        unit.setSymbolRes(R.string.unit_currency_ttd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("tnd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(168.0);
        unit.setNameRes(R.string.unit_currency_tnd_name);
        unit.setSymbolRes(R.string.unit_currency_tnd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("tmt");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(169.0);
        unit.setNameRes(R.string.unit_currency_tmt_name);
        unit.setSymbolRes(R.string.unit_currency_tmt_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("aed");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(171.0);
        unit.setNameRes(R.string.unit_currency_aed_name);
        unit.setSymbolRes(R.string.unit_currency_aed_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("ugx");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(172.0);
        unit.setNameRes(R.string.unit_currency_ugx_name);
        unit.setSymbolRes(R.string.unit_currency_ugx_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("uah");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(173.0);
        unit.setNameRes(R.string.unit_currency_uah_name);
        unit.setSymbolRes(R.string.unit_currency_uah_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("uyu");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(174.0);
        unit.setNameRes(R.string.unit_currency_uyu_name);
        unit.setSymbolRes(R.string.unit_currency_uyu_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("uzs");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(175.0);
        unit.setNameRes(R.string.unit_currency_uzs_name);
        unit.setSymbolRes(R.string.unit_currency_uzs_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("vuv");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(176.0);
        unit.setNameRes(R.string.unit_currency_vuv_name);
        unit.setSymbolRes(R.string.unit_currency_vuv_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("ves");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(176.0);
        unit.setNameRes(R.string.unit_currency_ves_name);
        unit.setSymbolRes(R.string.unit_currency_ves_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("vef");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(177.0);
        unit.setNameRes(R.string.unit_currency_vef_name);
        unit.setSymbolRes(R.string.unit_currency_vef_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("vnd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(178.0);
        unit.setNameRes(R.string.unit_currency_vnd_name);
        unit.setSymbolRes(R.string.unit_currency_vnd_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("xpf");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(179.0);
        unit.setNameRes(R.string.unit_currency_xpf_name);
        unit.setSymbolRes(R.string.unit_currency_xpf_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("yer");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(180.0);
        unit.setNameRes(R.string.unit_currency_yer_name);
        unit.setSymbolRes(R.string.unit_currency_yer_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("zmw");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(180.0);
        unit.setNameRes(R.string.unit_currency_zmw_name);
        unit.setSymbolRes(R.string.unit_currency_zmw_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("zmk");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(181.0);
        unit.setNameRes(R.string.unit_currency_zmk_name);
        unit.setSymbolRes(R.string.unit_currency_zmk_symbol);
        category.addUnit(unit);

        // btc is not an ISO 4217 code, unlike the other ids here. It is still registered the same
        // way and needs its own unit_currency_btc_name and unit_currency_btc_symbol resources.
        unit = new Unit();
        unit.setId("btc");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(190.0);
        unit.setNameRes(R.string.unit_currency_btc_name);
        unit.setSymbolRes(R.string.unit_currency_btc_symbol);
        category.addUnit(unit);

        // xau, xag, xpt and xpd are the ISO 4217 codes for gold, silver, platinum and palladium.
        // They are added as ordinary units of this category, with ArithmeticUnit as their
        // converter.
        unit = new Unit();
        unit.setId("xau");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(191.0);
        unit.setNameRes(R.string.unit_currency_xau_name);
        unit.setSymbolRes(R.string.unit_currency_xau_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("xag");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(192.0);
        unit.setNameRes(R.string.unit_currency_xag_name);
        unit.setSymbolRes(R.string.unit_currency_xag_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("xpt");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(193.0);
        unit.setNameRes(R.string.unit_currency_xpt_name);
        unit.setSymbolRes(R.string.unit_currency_xpt_symbol);
        category.addUnit(unit);

        // xpd is the last unit added. The method returns nothing, so the caller sees the finished
        // category only through the list passed in.
        unit = new Unit();
        unit.setId("xpd");
        unit.setConverterClass(ArithmeticUnit.class);
        unit.setFactor(194.0);
        unit.setNameRes(R.string.unit_currency_xpd_name);
        unit.setSymbolRes(R.string.unit_currency_xpd_symbol);
        category.addUnit(unit);

    }


}

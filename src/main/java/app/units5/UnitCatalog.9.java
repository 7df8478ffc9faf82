package app.units5;

import com.soltavik.calculator.free.R;

import app.converters.DataStorage1024Converter;
import app.converters.DataStorageConverter;
import app.model.Unit;
import app.model.UnitCategory;
import app.units4.ScaleUnit;
import app.units6.DataStorage1024Units;

import java.util.List;

// Builds the unit categories offered by the converter.
public class UnitCatalog {

    // Adds the data storage category with both decimal and binary prefixed units.
    private static void addDataStorageUnits(List<UnitCategory> list) {
        UnitCategory category = new UnitCategory();
        // The category is put into the list before it is filled. The list holds the same object,
        // so the settings and units added below are reachable through it.
        list.add(category);
        category.setId("datastorage");
        category.setGroupId("computing");
        category.setConverterClass(DataStorageConverter.class);
        category.setIndex(41);
        // Default units are given by id and must match units added below; "megabyte" and "byte"
        // are both present.
        category.setDefaultUnitFrom("megabyte");
        category.setDefaultUnitTo("byte");
        category.setTitleRes(R.string.ctg_datastorage_title);
        category.setGroupTitleRes(R.string.group_computing_title);
        category.setHintRes(R.string.ctg_datastorage_hint);
        category.setIconRes(R.drawable.ic_datastorage);

        // Every entry gets a fresh Unit while the variable is reused. Setting fields after addUnit
        // would therefore change the unit just added instead of starting a new one.
        Unit unit = new Unit();
        unit.setId("byte");
        unit.setConverterClass(ScaleUnit.ByteConverter.class);
        // The order values interleave decimal and binary prefixes regardless of the sequence of
        // addUnit calls. Decimal byte units take even values from 2 (kilobyte 2 through exabyte
        // 12) and binary ones take odd values from 3 (kibibyte 3 through exbibyte 13), so
        // ascending order reads byte, kilobyte, kibibyte, megabyte, mebibyte and so on.
        unit.setOrder(1.0);
        unit.setNameRes(R.string.unit_datastorage_byte_name);
        unit.setSymbolRes(R.string.unit_datastorage_byte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kilobyte");
        unit.setConverterClass(ScaleUnit.KilobyteConverter.class);
        unit.setOrder(2.0);
        unit.setNameRes(R.string.unit_datastorage_kilobyte_name);
        unit.setSymbolRes(R.string.unit_datastorage_kilobyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kibibyte");
        unit.setConverterClass(ScaleUnit.KibibyteConverter.class);
        unit.setOrder(3.0);
        unit.setNameRes(R.string.unit_datastorage_kibibyte_name);
        unit.setSymbolRes(R.string.unit_datastorage_kibibyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("megabyte");
        unit.setConverterClass(ScaleUnit.MegabyteConverter.class);
        unit.setOrder(4.0);
        unit.setNameRes(R.string.unit_datastorage_megabyte_name);
        unit.setSymbolRes(R.string.unit_datastorage_megabyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gigabyte");
        unit.setConverterClass(ScaleUnit.GigabyteConverter.class);
        unit.setOrder(6.0);
        unit.setNameRes(R.string.unit_datastorage_gigabyte_name);
        unit.setSymbolRes(R.string.unit_datastorage_gigabyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("terabyte");
        unit.setConverterClass(ScaleUnit.TerabyteConverter.class);
        unit.setOrder(8.0);
        unit.setNameRes(R.string.unit_datastorage_terabyte_name);
        unit.setSymbolRes(R.string.unit_datastorage_terabyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("petabyte");
        unit.setConverterClass(ScaleUnit.PetabyteConverter.class);
        unit.setOrder(10.0);
        unit.setNameRes(R.string.unit_datastorage_petabyte_name);
        unit.setSymbolRes(R.string.unit_datastorage_petabyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("exabyte");
        unit.setConverterClass(ScaleUnit.ExabyteConverter.class);
        unit.setOrder(12.0);
        unit.setNameRes(R.string.unit_datastorage_exabyte_name);
        unit.setSymbolRes(R.string.unit_datastorage_exabyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mebibyte");
        unit.setConverterClass(ScaleUnit.MebibyteConverter.class);
        // Mebibyte is added after exabyte, but its order 5.0 places it between megabyte 4.0 and
        // gigabyte 6.0. A new unit needs an order value that keeps this alternation without
        // duplicating an existing value.
        unit.setOrder(5.0);
        unit.setNameRes(R.string.unit_datastorage_mebibyte_name);
        unit.setSymbolRes(R.string.unit_datastorage_mebibyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gibibyte");
        unit.setConverterClass(ScaleUnit.GibibyteConverter.class);
        unit.setOrder(7.0);
        unit.setNameRes(R.string.unit_datastorage_gibibyte_name);
        unit.setSymbolRes(R.string.unit_datastorage_gibibyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("tebibyte");
        unit.setConverterClass(ScaleUnit.TebibyteConverter.class);
        unit.setOrder(9.0);
        unit.setNameRes(R.string.unit_datastorage_tebibyte_name);
        unit.setSymbolRes(R.string.unit_datastorage_tebibyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("pebibyte");
        unit.setConverterClass(ScaleUnit.PebibyteConverter.class);
        unit.setOrder(11.0);
        unit.setNameRes(R.string.unit_datastorage_pebibyte_name);
        unit.setSymbolRes(R.string.unit_datastorage_pebibyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("exbibyte");
        unit.setConverterClass(ScaleUnit.ExbibyteConverter.class);
        unit.setOrder(13.0);
        unit.setNameRes(R.string.unit_datastorage_exbibyte_name);
        unit.setSymbolRes(R.string.unit_datastorage_exbibyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bit");
        unit.setConverterClass(ScaleUnit.BitConverter.class);
        // Bit units restart at 21.0, leaving 14 to 20 unused between the byte and bit blocks. The
        // bit block repeats the byte pattern, with decimal prefixes even (kilobit 22 to exabit 32)
        // and binary prefixes odd (kibibit 23 to exbibit 33).
        unit.setOrder(21.0);
        unit.setNameRes(R.string.unit_datastorage_bit_name);
        unit.setSymbolRes(R.string.unit_datastorage_bit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kilobit");
        unit.setConverterClass(ScaleUnit.KilobitConverter.class);
        unit.setOrder(22.0);
        unit.setNameRes(R.string.unit_datastorage_kilobit_name);
        unit.setSymbolRes(R.string.unit_datastorage_kilobit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("megabit");
        unit.setConverterClass(ScaleUnit.MegabitConverter.class);
        unit.setOrder(24.0);
        unit.setNameRes(R.string.unit_datastorage_megabit_name);
        unit.setSymbolRes(R.string.unit_datastorage_megabit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gigabit");
        unit.setConverterClass(ScaleUnit.GigabitConverter.class);
        unit.setOrder(26.0);
        unit.setNameRes(R.string.unit_datastorage_gigabit_name);
        unit.setSymbolRes(R.string.unit_datastorage_gigabit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("terabit");
        unit.setConverterClass(ScaleUnit.TerabitConverter.class);
        unit.setOrder(28.0);
        unit.setNameRes(R.string.unit_datastorage_terabit_name);
        unit.setSymbolRes(R.string.unit_datastorage_terabit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("petabit");
        unit.setConverterClass(ScaleUnit.PetabitConverter.class);
        unit.setOrder(30.0);
        unit.setNameRes(R.string.unit_datastorage_petabit_name);
        unit.setSymbolRes(R.string.unit_datastorage_petabit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("exabit");
        unit.setConverterClass(ScaleUnit.ExabitConverter.class);
        unit.setOrder(32.0);
        unit.setNameRes(R.string.unit_datastorage_exabit_name);
        unit.setSymbolRes(R.string.unit_datastorage_exabit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kibibit");
        unit.setConverterClass(ScaleUnit.KibibitConverter.class);
        unit.setOrder(23.0);
        unit.setNameRes(R.string.unit_datastorage_kibibit_name);
        unit.setSymbolRes(R.string.unit_datastorage_kibibit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mebibit");
        unit.setConverterClass(ScaleUnit.MebibitConverter.class);
        unit.setOrder(25.0);
        unit.setNameRes(R.string.unit_datastorage_mebibit_name);
        unit.setSymbolRes(R.string.unit_datastorage_mebibit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gibibit");
        unit.setConverterClass(ScaleUnit.GibibitConverter.class);
        unit.setOrder(27.0);
        unit.setNameRes(R.string.unit_datastorage_gibibit_name);
        unit.setSymbolRes(R.string.unit_datastorage_gibibit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("tebibit");
        unit.setConverterClass(ScaleUnit.TebibitConverter.class);
        unit.setOrder(29.0);
        unit.setNameRes(R.string.unit_datastorage_tebibit_name);
        unit.setSymbolRes(R.string.unit_datastorage_tebibit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("pebibit");
        unit.setConverterClass(ScaleUnit.PebibitConverter.class);
        unit.setOrder(31.0);
        unit.setNameRes(R.string.unit_datastorage_pebibit_name);
        unit.setSymbolRes(R.string.unit_datastorage_pebibit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("exbibit");
        unit.setConverterClass(ScaleUnit.ExbibitConverter.class);
        unit.setOrder(33.0);
        unit.setNameRes(R.string.unit_datastorage_exbibit_name);
        unit.setSymbolRes(R.string.unit_datastorage_exbibit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("nibble");
        unit.setConverterClass(ScaleUnit.NibbleConverter.class);
        // The remaining units follow the bit block with consecutive values 34 to 37.
        unit.setOrder(34.0);
        unit.setNameRes(R.string.unit_datastorage_nibble_name);
        unit.setSymbolRes(R.string.unit_datastorage_nibble_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("character");
        unit.setConverterClass(ScaleUnit.CharacterConverter.class);
        unit.setOrder(35.0);
        unit.setNameRes(R.string.unit_datastorage_character_name);
        unit.setSymbolRes(R.string.unit_datastorage_character_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("word");
        unit.setConverterClass(ScaleUnit.WordConverter.class);
        unit.setOrder(36.0);
        unit.setNameRes(R.string.unit_datastorage_word_name);
        unit.setSymbolRes(R.string.unit_datastorage_word_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("block");
        unit.setConverterClass(ScaleUnit.BlockConverter.class);
        unit.setOrder(37.0);
        unit.setNameRes(R.string.unit_datastorage_block_name);
        unit.setSymbolRes(R.string.unit_datastorage_block_symbol);
        category.addUnit(unit);

    }

    // Adds the data storage category that uses binary (1024-based) units only.
    private static void addDataStorage1024Units(List<UnitCategory> list) {
        UnitCategory category = new UnitCategory();
        list.add(category);
        category.setId("datastorage1024");
        // Both categories share the group id, group title and icon. They differ in id, index,
        // converter, default units, title and hint.
        category.setGroupId("computing");
        category.setConverterClass(DataStorage1024Converter.class);
        category.setIndex(43);
        // Defaults must name units present in this category, which has no decimal units;
        // "mebibyte" and "kibibyte" are both added below.
        category.setDefaultUnitFrom("mebibyte");
        category.setDefaultUnitTo("kibibyte");
        category.setTitleRes(R.string.ctg_datastorage1024_title);
        category.setGroupTitleRes(R.string.group_computing_title);
        category.setHintRes(R.string.ctg_datastorage1024_hint);
        category.setIconRes(R.drawable.ic_datastorage);

        Unit unit = new Unit();
        // Unit ids repeat those of the mixed category, so an id identifies a unit only together
        // with its category id.
        unit.setId("byte");
        // Converters here come from DataStorage1024Units, so conversions in this category do not
        // use the ScaleUnit classes of the mixed category even for matching ids.
        unit.setConverterClass(DataStorage1024Units.ByteConverter1024.class);
        // Each unit here keeps the order value it has in the mixed category (kibibyte 3, mebibyte
        // 5 up to exbibyte 13, bits 21 to 33, misc 34 to 37). The even slots used there by decimal
        // units stay empty, so shared units rank the same way in both categories.
        unit.setOrder(1.0);
        // Names and symbols come from datastorage1024 resources rather than the mixed category's
        // strings, so the two categories can label the same unit differently.
        unit.setNameRes(R.string.unit_datastorage1024_byte_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_byte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kibibyte");
        unit.setConverterClass(DataStorage1024Units.KibibyteConverter1024.class);
        unit.setOrder(3.0);
        unit.setNameRes(R.string.unit_datastorage1024_kibibyte_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_kibibyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mebibyte");
        unit.setConverterClass(DataStorage1024Units.MebibyteConverter1024.class);
        unit.setOrder(5.0);
        unit.setNameRes(R.string.unit_datastorage1024_mebibyte_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_mebibyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gibibyte");
        unit.setConverterClass(DataStorage1024Units.GibibyteConverter1024.class);
        unit.setOrder(7.0);
        unit.setNameRes(R.string.unit_datastorage1024_gibibyte_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_gibibyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("tebibyte");
        unit.setConverterClass(DataStorage1024Units.TebibyteConverter1024.class);
        unit.setOrder(9.0);
        unit.setNameRes(R.string.unit_datastorage1024_tebibyte_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_tebibyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("pebibyte");
        unit.setConverterClass(DataStorage1024Units.PebibyteConverter1024.class);
        unit.setOrder(11.0);
        unit.setNameRes(R.string.unit_datastorage1024_pebibyte_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_pebibyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("exbibyte");
        unit.setConverterClass(DataStorage1024Units.ExbibyteConverter1024.class);
        unit.setOrder(13.0);
        unit.setNameRes(R.string.unit_datastorage1024_exbibyte_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_exbibyte_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("bit");
        unit.setConverterClass(DataStorage1024Units.BitConverter1024.class);
        unit.setOrder(21.0);
        unit.setNameRes(R.string.unit_datastorage1024_bit_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_bit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("kibibit");
        unit.setConverterClass(DataStorage1024Units.KibibitConverter1024.class);
        unit.setOrder(23.0);
        unit.setNameRes(R.string.unit_datastorage1024_kibibit_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_kibibit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("mebibit");
        unit.setConverterClass(DataStorage1024Units.MebibitConverter1024.class);
        unit.setOrder(25.0);
        unit.setNameRes(R.string.unit_datastorage1024_mebibit_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_mebibit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("gibibit");
        unit.setConverterClass(DataStorage1024Units.GibibitConverter1024.class);
        unit.setOrder(27.0);
        unit.setNameRes(R.string.unit_datastorage1024_gibibit_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_gibibit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("tebibit");
        unit.setConverterClass(DataStorage1024Units.TebibitConverter1024.class);
        unit.setOrder(29.0);
        unit.setNameRes(R.string.unit_datastorage1024_tebibit_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_tebibit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("pebibit");
        unit.setConverterClass(DataStorage1024Units.PebibitConverter1024.class);
        unit.setOrder(31.0);
        unit.setNameRes(R.string.unit_datastorage1024_pebibit_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_pebibit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("exbibit");
        unit.setConverterClass(DataStorage1024Units.ExbibitConverter1024.class);
        unit.setOrder(33.0);
        unit.setNameRes(R.string.unit_datastorage1024_exbibit_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_exbibit_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("nibble");
        unit.setConverterClass(DataStorage1024Units.NibbleConverter1024.class);
        unit.setOrder(34.0);
        unit.setNameRes(R.string.unit_datastorage1024_nibble_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_nibble_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("character");
        unit.setConverterClass(DataStorage1024Units.CharacterConverter1024.class);
        unit.setOrder(35.0);
        unit.setNameRes(R.string.unit_datastorage1024_character_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_character_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("word");
        unit.setConverterClass(DataStorage1024Units.WordConverter1024.class);
        unit.setOrder(36.0);
        unit.setNameRes(R.string.unit_datastorage1024_word_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_word_symbol);
        category.addUnit(unit);

        unit = new Unit();
        unit.setId("block");
        unit.setConverterClass(DataStorage1024Units.BlockConverter1024.class);
        unit.setOrder(37.0);
        unit.setNameRes(R.string.unit_datastorage1024_block_name);
        unit.setSymbolRes(R.string.unit_datastorage1024_block_symbol);
        category.addUnit(unit);

    }

}

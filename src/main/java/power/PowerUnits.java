/*
 * Gives each power unit a fixed factor in watts: every nested class passes its factor as decimal
 * text to the shared constructor, which parses it and stores it through setFactor. For example,
 * Kilowatt stores 1000, so 2 kW stands for 2000 W.
 */
package power;

import app.factors.FactorUnit;

import java.math.BigDecimal;

/**
 * Power; a unit's factor is how many watts one of it equals.
 */
public abstract class PowerUnits extends FactorUnit {

    /**
     * Decimal text keeps factors such as 0.001163 exact, which a double literal would not;
     * malformed text throws NumberFormatException when the unit is constructed.
     */
    PowerUnits(String factor) {
        setFactor(new BigDecimal(factor));
    }

    public static class Megawatt extends PowerUnits { public Megawatt() { super("1000000"); } }
    public static class Kilowatt extends PowerUnits { public Kilowatt() { super("1000"); } }
    public static class Watt extends PowerUnits { public Watt() { super("1"); } }
    public static class MegacaloriePerSecond extends PowerUnits { public MegacaloriePerSecond() { super("4186800"); } }
    public static class KilocaloriePerSecond extends PowerUnits { public KilocaloriePerSecond() { super("4186.8"); } }
    public static class CaloriePerSecond extends PowerUnits { public CaloriePerSecond() { super("4.1868"); } }
    /**
     * Per-hour calorie factors are the per-second ones divided by 3600: 4186800 / 3600 = 1163.
     */
    public static class MegacaloriePerHour extends PowerUnits { public MegacaloriePerHour() { super("1163"); } }
    public static class KilocaloriePerHour extends PowerUnits { public KilocaloriePerHour() { super("1.163"); } }
    public static class CaloriePerHour extends PowerUnits { public CaloriePerHour() { super("0.001163"); } }
    public static class HorsepowerBoiler extends PowerUnits { public HorsepowerBoiler() { super("9809.5"); } }
    public static class HorsepowerElectrical extends PowerUnits { public HorsepowerElectrical() { super("746"); } }
    public static class HorsepowerMechanical extends PowerUnits { public HorsepowerMechanical() { super("745.69987158227022"); } }
    public static class HorsepowerMetric extends PowerUnits { public HorsepowerMetric() { super("735.49875"); } }
    public static class JoulePerSecond extends PowerUnits { public JoulePerSecond() { super("1"); } }
    public static class ErgPerSecond extends PowerUnits { public ErgPerSecond() { super("0.0000001"); } }
    public static class BtuPerSecond extends PowerUnits { public BtuPerSecond() { super("1055.05585262"); } }
    /**
     * The BTU per-minute and per-hour factors are the per-second one divided by 60 and 3600, cut
     * to 30 significant digits.
     */
    public static class BtuPerMinute extends PowerUnits { public BtuPerMinute() { super("17.5842642103333333333333333333"); } }
    public static class BtuPerHour extends PowerUnits { public BtuPerHour() { super("0.293071070172222222222222222222"); } }
}

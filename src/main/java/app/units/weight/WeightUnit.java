/*
 * Defines mass units as subclasses that fix their factor in kilograms, given as decimal strings so
 * BigDecimal keeps each digit.
 */
package app.units.weight;

import app.factors.FactorUnit;

import java.math.BigDecimal;

/**
 * Mass; a unit's factor is how many kilograms one of it equals.
 */
public abstract class WeightUnit extends FactorUnit {

    WeightUnit(String factor) {
        setFactor(new BigDecimal(factor));
    }

    public static class Tonne extends WeightUnit { public Tonne() { super("1000"); } }
    public static class Centner extends WeightUnit { public Centner() { super("100"); } }
    public static class Kilogram extends WeightUnit { public Kilogram() { super("1"); } }
    public static class Gram extends WeightUnit { public Gram() { super("0.001"); } }
    public static class Milligram extends WeightUnit { public Milligram() { super("0.000001"); } }
    public static class Microgram extends WeightUnit { public Microgram() { super("0.000000001"); } }
    public static class Nanogram extends WeightUnit { public Nanogram() { super("0.000000000001"); } }
    /**
     * A long ton is 2240 pounds: 2240 × 0.45359237 = 1016.0469088 kg.
     */
    public static class TonLong extends WeightUnit { public TonLong() { super("1016.0469088"); } }
    /**
     * A short ton is 2000 pounds: 2000 × 0.45359237 = 907.18474 kg.
     */
    public static class TonShort extends WeightUnit { public TonShort() { super("907.18474"); } }
    /**
     * A long hundredweight is 112 pounds, a cental 100 pounds, a quarter 28 and a stone 14, each
     * times 0.45359237 kg.
     */
    public static class HundredweightLong extends WeightUnit { public HundredweightLong() { super("50.80234544"); } }
    public static class Cental extends WeightUnit { public Cental() { super("45.359237"); } }
    public static class Quarter extends WeightUnit { public Quarter() { super("12.70058636"); } }
    public static class Stone extends WeightUnit { public Stone() { super("6.35029318"); } }
    /**
     * The pound is exactly 0.45359237 kg; the avoirdupois units around it are multiples or
     * fractions of it.
     */
    public static class Pound extends WeightUnit { public Pound() { super("0.45359237"); } }
    /**
     * A troy pound is 12 troy ounces: 12 × 0.0311034768 = 0.3732417216.
     */
    public static class PoundTroy extends WeightUnit { public PoundTroy() { super("0.3732417216"); } }
    /**
     * An ounce is a sixteenth of a pound, and a dram a sixteenth of an ounce: 0.028349523125 / 16
     * = 0.0017718451953125.
     */
    public static class Ounce extends WeightUnit { public Ounce() { super("0.028349523125"); } }
    public static class OunceTroy extends WeightUnit { public OunceTroy() { super("0.0311034768"); } }
    public static class Dram extends WeightUnit { public Dram() { super("0.0017718451953125"); } }
    public static class DramTroy extends WeightUnit { public DramTroy() { super("0.0038879346"); } }
    /**
     * A pennyweight is a twentieth of a troy ounce: 0.0311034768 / 20 = 0.00155517384.
     */
    public static class Pennyweight extends WeightUnit { public Pennyweight() { super("0.00155517384"); } }
    public static class Carat extends WeightUnit { public Carat() { super("0.0002053"); } }
    public static class CaratMetric extends WeightUnit { public CaratMetric() { super("0.0002"); } }
    /**
     * A grain is a seven-thousandth of a pound: 0.45359237 / 7000 = 0.00006479891.
     */
    public static class Grain extends WeightUnit { public Grain() { super("0.00006479891"); } }
    public static class Pood extends WeightUnit { public Pood() { super("16.3804964"); } }
}

package app.count;

import app.factors.FactorUnit;

import java.math.BigDecimal;

/**
 * Counts; a unit's factor is how many single items one of it equals.
 */
public abstract class CountUnits extends FactorUnit {

    CountUnits(String factor) {
        setFactor(new BigDecimal(factor));
    }

    public static class SingleUnit extends CountUnits { public SingleUnit() { super("1"); } }
    public static class Pair extends CountUnits { public Pair() { super("2"); } }
    public static class HalfDozen extends CountUnits { public HalfDozen() { super("6"); } }
    public static class Dozen extends CountUnits { public Dozen() { super("12"); } }
    public static class BakerDozen extends CountUnits { public BakerDozen() { super("13"); } }
    public static class Gross extends CountUnits { public Gross() { super("144"); } }
    public static class Half extends CountUnits { public Half() { super("0.5"); } }
    public static class OneThird extends CountUnits { public OneThird() { super("0.333333333333333333333333333333"); } }
    public static class OneFourth extends CountUnits { public OneFourth() { super("0.25"); } }
    public static class OneFifth extends CountUnits { public OneFifth() { super("0.2"); } }
    public static class OneSixth extends CountUnits { public OneSixth() { super("0.166666666666666666666666666667"); } }
    public static class OneSeventh extends CountUnits { public OneSeventh() { super("0.142857142857142857142857142857"); } }
    public static class OneEighth extends CountUnits { public OneEighth() { super("0.125"); } }
    public static class OneNinth extends CountUnits { public OneNinth() { super("0.111111111111111111111111111111"); } }
    public static class OneTenth extends CountUnits { public OneTenth() { super("0.1"); } }
}

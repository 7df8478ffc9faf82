package volume;

import app.factors.FactorUnit;

import java.math.BigDecimal;

/**
 * Volume; a unit's factor is how many litres one of it equals.
 */
public abstract class VolumeUnits extends FactorUnit {

    VolumeUnits(String factor) {
        setFactor(new BigDecimal(factor));
    }

    public static class Hectoliter extends VolumeUnits { public Hectoliter() { super("100"); } }
    public static class Decaliter extends VolumeUnits { public Decaliter() { super("10"); } }
    public static class Liter extends VolumeUnits { public Liter() { super("1"); } }
    public static class Deciliter extends VolumeUnits { public Deciliter() { super("0.1"); } }
    public static class Centiliter extends VolumeUnits { public Centiliter() { super("0.01"); } }
    public static class Milliliter extends VolumeUnits { public Milliliter() { super("0.001"); } }
    public static class OilBarrel extends VolumeUnits { public OilBarrel() { super("158.987294928"); } }
    public static class BarrelUs extends VolumeUnits { public BarrelUs() { super("119.240471196"); } }
    public static class BarrelUk extends VolumeUnits { public BarrelUk() { super("163.65924"); } }
    public static class Bushel extends VolumeUnits { public Bushel() { super("35.23907016688"); } }
    public static class Bucket extends VolumeUnits { public Bucket() { super("18.18436"); } }
    public static class Peck extends VolumeUnits { public Peck() { super("8.80976754172"); } }
    public static class GallonUk extends VolumeUnits { public GallonUk() { super("4.54609"); } }
    public static class GallonUsLiquid extends VolumeUnits { public GallonUsLiquid() { super("3.785411784"); } }
    public static class GallonUsDry extends VolumeUnits { public GallonUsDry() { super("4.40488377086"); } }
    public static class QuartUs extends VolumeUnits { public QuartUs() { super("0.946352946"); } }
    public static class QuartUk extends VolumeUnits { public QuartUk() { super("1.1365225"); } }
    public static class PintUs extends VolumeUnits { public PintUs() { super("0.473176473"); } }
    public static class PintUk extends VolumeUnits { public PintUk() { super("0.56826125"); } }
    public static class MetricCup extends VolumeUnits { public MetricCup() { super("0.25"); } }
    public static class UsCup extends VolumeUnits { public UsCup() { super("0.2365882365"); } }
    public static class UkCup extends VolumeUnits { public UkCup() { super("0.284130625"); } }
    public static class MetricTablespoon extends VolumeUnits { public MetricTablespoon() { super("0.015"); } }
    public static class UkTablespoon extends VolumeUnits { public UkTablespoon() { super("0.0177581640625"); } }
    public static class UsTablespoon extends VolumeUnits { public UsTablespoon() { super("0.01478676478125"); } }
    public static class MetricTeaspoon extends VolumeUnits { public MetricTeaspoon() { super("0.005"); } }
    public static class UsTeaspoon extends VolumeUnits { public UsTeaspoon() { super("0.00492892159375"); } }
    public static class UkTeaspoon extends VolumeUnits { public UkTeaspoon() { super("0.00591938802083333333333333333333"); } }
    public static class UsDessertspoon extends VolumeUnits { public UsDessertspoon() { super("0.0098578431875"); } }
    public static class UkDessertspoon extends VolumeUnits { public UkDessertspoon() { super("0.0118387760416666666666666666667"); } }
    public static class UsGill extends VolumeUnits { public UsGill() { super("0.11829411825"); } }
    public static class UkGill extends VolumeUnits { public UkGill() { super("0.1420653125"); } }
    public static class UkFluidOunce extends VolumeUnits { public UkFluidOunce() { super("0.0284130625"); } }
    public static class UsFluidOunce extends VolumeUnits { public UsFluidOunce() { super("0.0295735295625"); } }
    public static class FluidDram extends VolumeUnits { public FluidDram() { super("0.0036966911953125"); } }
    public static class FluidScruple extends VolumeUnits { public FluidScruple() { super("0.00118387760416666666666666666667"); } }
    public static class ImperialDrop extends VolumeUnits { public ImperialDrop() { super("0.0000986564670138888888888888888889"); } }
    public static class MetricDrop extends VolumeUnits { public MetricDrop() { super("0.00005"); } }
    public static class UsMinim extends VolumeUnits { public UsMinim() { super("0.000061611519921875"); } }
    public static class UkMinim extends VolumeUnits { public UkMinim() { super("0.0000591938802083333333333333333333"); } }
    public static class CubicKilometer extends VolumeUnits { public CubicKilometer() { super("1000000000000"); } }
    public static class CubicMeter extends VolumeUnits { public CubicMeter() { super("1000"); } }
    public static class CubicDecimeter extends VolumeUnits { public CubicDecimeter() { super("1"); } }
    public static class CubicCentimeter extends VolumeUnits { public CubicCentimeter() { super("0.001"); } }
    public static class CubicMillimeter extends VolumeUnits { public CubicMillimeter() { super("0.000001"); } }
    public static class CubicMile extends VolumeUnits { public CubicMile() { super("4168181825440.579584"); } }
    public static class CubicYard extends VolumeUnits { public CubicYard() { super("764.554857984"); } }
    public static class CubicFoot extends VolumeUnits { public CubicFoot() { super("28.316846592"); } }
    public static class CubicInch extends VolumeUnits { public CubicInch() { super("0.016387064"); } }
}

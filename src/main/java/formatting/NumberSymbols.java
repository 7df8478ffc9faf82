package formatting;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Class for symbols related to number formatting. */
public class NumberSymbols {

  private String decimalSeparator;
  /**
   * Boxed, so the setter can store null.
   */
  private Character groupingSeparator;
  private int groupingSize;

  /**
   * Fallback values '.', ',' and 3; forLocale overwrites all three.
   */
  private NumberSymbols() {
    this.decimalSeparator = String.valueOf('.');
    this.groupingSeparator = ',';
    this.groupingSize = 3;
  }

  /**
   * Returns an instance of NumberSymbols with default symbols for the locale.
   *
   * @param locale the locale used to format the numbers
   * @return NumberSymbols instance for the given locale
   */
  public static NumberSymbols forLocale(Locale locale) {

    // get symbols for locale, falling back to US
    DecimalFormatSymbols decimalFormatSymbols =
        DecimalFormatSymbols.getInstance(locale);
    if (decimalFormatSymbols == null) {
      decimalFormatSymbols =
          DecimalFormatSymbols.getInstance(Locale.US);
    }

    // Both separators come from the locale; for example, Locale.GERMANY gives ',' for decimals and
    // '.' for grouping.
    NumberSymbols numberSymbols = new NumberSymbols();
    numberSymbols.setDecimalSeparator(String.valueOf(
            decimalFormatSymbols.getDecimalSeparator()));
    numberSymbols.setGroupingSeparator(
            decimalFormatSymbols.getGroupingSeparator());
    // forLocale always sets the grouping size to 3, whatever the locale.
    numberSymbols.setGroupingSize(3);

    return numberSymbols;
  }

  public String getDecimalSeparator() {
    return this.decimalSeparator;
  }

  public int getGroupingSize() {
    return this.groupingSize;
  }

  /** Digits in one group; the same as {@link #getGroupingSize()}. */
  public int getDigitCount() {
    return getGroupingSize();
  }

  public Character getGroupingSeparator() {
    return this.groupingSeparator;
  }

  public void setDecimalSeparator(String decimalSeparator) {
    this.decimalSeparator = decimalSeparator;
  }

  public void setGroupingSize(int groupingSize) {
    this.groupingSize = groupingSize;
  }

  public void setGroupingSeparator(Character groupingSeparator) {
    this.groupingSeparator = groupingSeparator;
  }
}

/*
 * Turns an expression list into a flat list of render boxes and formats number text with digit
 * grouping. buildBoxes walks the tokens, hands multi-token constructs to layout parsers that
 * consume a span and return an index, and builds single boxes through BoxFactory. It then inserts
 * group separator boxes into runs of digit boxes. formatNumberText applies the same grouping rules
 * to a plain string. Group sizes and separators come from the context's NumberFormatSettings.
 */
package math.layout;

import app.expr.ExpressionList;
import app.expr.tree.ArrowBox;
import app.expr.tree.Box;
import app.expr.tree.CasesLayout;
import app.expr.tree.FractionBox;
import app.expr.tree.FractionBoxWithBars;
import app.expr.tree.FractionLayout;
import app.expr.tree.IntegralBox;
import app.expr.tree.IntegralParser;
import app.expr.tree.LoopBox;
import app.expr.tree.MatrixLayout;
import app.expr.tree.NthRootLayout;
import app.expr.tree.ParenthesizedBox;
import app.expr.tree.RepeatDecimalLayout;
import app.expr.tree.SqrtLayout;
import app.expr.tree.SuperscriptBox;
import app.expr.tree.SuperscriptLayout;
import app.expr.tree.TextBox;
import app.expr.tree.UnderOverLayout;
import app.parser.tokens.TokenType;
import calc.token.Token;
import calc.token.TokenFactory;
import math.numeral.Radix;
import rendering.EvalContext;
import rendering.NumberFormatSettings;
import tokens.numeric.DigitToken;
import tokens.numeric.NumberToken;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.function.Function;

public class BoxListBuilder {

  /**
   * Single-method test used for the two box predicates in insertNumberSeparators.
   */
  private interface BoxPredicate<T> {
    boolean test(T t);
  }

  /**
   * Default option set shared by every caller that passes no options; it is a mutable EnumSet, so
   * adding to it would change the default for all of them.
   */
  public static final EnumSet<VariableDisplayOption> noOptions
          = EnumSet.noneOf(VariableDisplayOption.class);

  /**
   * Scans items for runs of consecutive digit boxes and inserts separator boxes into each run in
   * place. Integer-part separators are added only when an integer group separator is set.
   * Fraction-part separators are added only when the run holds a decimal separator box and a
   * fraction group separator is set. Because the list grows during the scan, the run end and the
   * separator index are shifted after every insertion.
   */
  private static void insertNumberSeparators(ArrayList<Box> items,
                                             EvalContext ctx,
                                             EnumSet<VariableDisplayOption> options) {
    NumberFormatSettings numberSettings = ctx.getNumberSettings();
    int groupSize = groupSizeForBase(numberSettings.getNumberFormat(), numberSettings);

    BoxPredicate<Box> isNumberPred = coerce -> isNumericElementBox(coerce);
    BoxPredicate<Box> isDecSeparator = coerce -> isDecimalSeparatorBox(coerce);
    int i = 0;
    while (i < items.size()) {
      Box coerce;
      // check if the term is a numeric element
      coerce = items.get(i);
      if (!isNumberPred.test(coerce)) {
        ++i;
        continue;
      }
      int tstart;
      int jend = i;
      // find the end of the numeric run and the decimal separator inside it
      for (; jend < items.size() - 1; ++jend) {
        if (!isNumberPred.test(items.get(jend + 1))) break;
      }
      boolean hasDecimalSeparator = false;
      // With no decimal separator in the run, this stays at jend + 1, one past the run, and the
      // integer step then treats the whole run as integer digits.
      int decimalSeparatorIndex = jend + 1;
      for (tstart = i; tstart <= jend; ++tstart) {
        if (!isDecSeparator.test(items.get(tstart))) continue;
        hasDecimalSeparator = true;
        decimalSeparatorIndex = tstart;
        break;
      }
      // separators in the integer part, inserted from right to left
      if (numberSettings.getIntegerGroupSeparator() != null) {
        // tstart becomes the last integer digit and k the first digit of the rightmost group.
        // Example: seven digits at 0 to 6 with group size 3 give k = 4, then k = 1, yielding
        // 1,234,567. At k = -2 the loop stops, since a separator at or before the run start would
        // precede the whole number.
        tstart = decimalSeparatorIndex > jend ? jend : decimalSeparatorIndex - 1;
        int k = tstart - groupSize + 1;
        // Inserting from the right leaves the lower positions still to be visited unchanged by
        // earlier insertions.
        while (k > i) {
          Box sepBox = BoxListBuilder.createSeparatorBox(ctx, numberSettings.getIntegerGroupSeparator(), options);
          items.add(k, sepBox);
          ++jend;
          ++decimalSeparatorIndex;
          // Compact decimal switches to groups of two after the first group: the same seven digits
          // get separators at 4 and then at 2, giving 12,34,567.
          if (numberSettings.getNumberFormat() == Radix.DECIMAL && numberSettings.isCompact()) {
            groupSize = 2;
          }
          k -= groupSize;
        }
        // Restores the base size so the fraction part and the next run start from it.
        groupSize = BoxListBuilder.groupSizeForBase(numberSettings.getNumberFormat(), numberSettings);
      }
      // separators in the fraction part, inserted from left to right
      if (hasDecimalSeparator && numberSettings.getFractionGroupSeparator() != null) {
        // k starts at the first fraction digit, and a separator follows each full group but not
        // the last digit. Example: with the separator at 2, fraction digits at 3 to 7 and group
        // size 3, k = 6 gets a separator and jend becomes 8. Then k = 10 passes jend and the loop
        // stops, leaving three digits, a separator and two digits.
        int k = decimalSeparatorIndex + 1;
        while (true) {
          k += groupSize;
          if (k > jend) {
            break;
          }
          Box sepBox = BoxListBuilder.createSeparatorBox(ctx, numberSettings.getFractionGroupSeparator(), options);
          items.add(k, sepBox);
          ++jend;
          // Skips the separator just inserted so that the next group is counted from a digit.
          ++k;
        }
      }
      // Resumes after the run, past every separator added to it.
      i = jend + 1;
    }
  }

  /**
   * Separator boxes wrap a grouping token that refuses the cursor on either side, so the caret
   * cannot be placed next to a separator; a single space is drawn as a HAFT_SPACE box.
   */
  private static TextBox createSeparatorBox(EvalContext ctx, String text, EnumSet<VariableDisplayOption> options) {
    Token block = TokenFactory.newGrouping(text);
    block.setCanPutCursorAfter(false);
    block.setCanPutCursorBefore(false);
    TextBox sepBox = new TextBox(ctx, block);
    if (text.equals(" ")) {
      sepBox.setType(TextBox.ElementKind.HAFT_SPACE);
    }
    return sepBox;
  }

  public static String formatNumber(NumberToken token, EvalContext ctx) {
    // The group size comes from the token's own display radix, not from the settings number
    // format.
    return BoxListBuilder.formatNumberText(token.getSymbol(), token.getDisplayRadix(), ctx.getNumberSettings());
  }

  public static String formatNumberText(String text, int radix, NumberFormatSettings numberSettings) {
    // In radix 10, an exponent splits the text, and mantissa and exponent are formatted separately
    // and joined by the settings exponent symbol. So 12345e-6 with comma grouping becomes 12,345,
    // then the symbol, then -6.
    if (radix == 10 && (text.contains("E") || text.contains("e"))) {
      String[] parts = text.split("[Ee]");
      String base = parts[0];
      String exp = parts[1];
      return BoxListBuilder.formatNumberText(base, radix, numberSettings) + numberSettings.getExponentSymbol()
              + BoxListBuilder.formatNumberText(exp, radix, numberSettings);
    }
    // A leading plus is dropped and a leading minus is set aside, so grouping sees only digits;
    // the minus is put back in front afterwards.
    boolean isNeg = false;
    if (text.startsWith("+")) {
      text = text.substring(1);
    } else if (text.startsWith("-")) {
      isNeg = true;
      text = text.substring(1);
    }
    final String integerGroupSeparator = numberSettings.getIntegerGroupSeparator();
    final String fractionGroupSeparator = numberSettings.getFractionGroupSeparator();
    Function<String, String> left = digits -> BoxListBuilder.groupIntegerDigits(integerGroupSeparator, radix, numberSettings, digits);
    Function<String, String> right = digits -> BoxListBuilder.groupFractionDigits(fractionGroupSeparator, radix, numberSettings, digits);
    if (text.contains(".")) {
      // Limit -1 keeps an empty fraction part, so "12." formats as 12 followed by the decimal
      // separator.
      String[] parts = text.split("\\.", -1);
      String integer = parts[0];
      String fraction = parts[1];
      StringBuilder formatted = new StringBuilder();
      String string = isNeg ? "-" : "";
      // The decimal mark is the settings decimal separator, the same text createBox gives decimal separator
      // boxes.
      formatted.append(string).append(left.apply(integer)).append(numberSettings.getDecimalSeparator())
              .append(right.apply(fraction));
      return formatted.toString();
    }
    StringBuilder formatted = new StringBuilder();
    String string = isNeg ? "-" : "";
    formatted.append(string).append(left.apply(text));
    return formatted.toString();
  }

  /**
   * Maps a numeric radix to its configured group size; any radix other than 2, 8, 10 and 16 gets
   * the decimal size.
   */
  private static int groupSizeForRadix(int radix, NumberFormatSettings numberSettings) {
    int groupSize = numberSettings.getDecimalGroupSize();
    switch (radix) {
      case 2: {
        groupSize = numberSettings.getBinaryGroupSize();
        break;
      }
      case 10: {
        groupSize = numberSettings.getDecimalGroupSize();
        break;
      }
      case 16: {
        groupSize = numberSettings.getHexGroupSize();
        break;
      }
      case 8: {
        groupSize = numberSettings.getOctalGroupSize();
      }
    }
    return groupSize;
  }

  /**
   * Applies the same mapping keyed by the Radix enum and is used for box grouping; an unlisted
   * constant gets the decimal size.
   */
  private static int groupSizeForBase(Radix radix, NumberFormatSettings numberSettings) {
    int groupSize = numberSettings.getDecimalGroupSize();
    switch (radix) {
      case DECIMAL: {
        groupSize = numberSettings.getDecimalGroupSize();
        break;
      }
      case BINARY: {
        groupSize = numberSettings.getBinaryGroupSize();
        break;
      }
      case HEXADECIMAL: {
        groupSize = numberSettings.getHexGroupSize();
        break;
      }
      case OCTAL: {
        groupSize = numberSettings.getOctalGroupSize();
      }
    }
    return groupSize;
  }

  private static boolean isNumericElementBox(Box box) {
    // A box counts as a digit only if it is a TextBox whose model is a DigitToken; a null model
    // fails the instanceof test.
    return !(box instanceof TextBox) ? false :
            ((TextBox) box).getModel() instanceof DigitToken;
  }

  private static boolean isDecimalSeparatorBox(Box box) {
    // The null model check guards the getType call that follows it.
    return (box instanceof TextBox) && (((TextBox) box).getModel() != null) &&
            (((TextBox) box).getModel().getType() == TokenType.DECIMAL_SEPARATOR);
  }

  /**
   * Here text is the separator and string the digits; a null separator returns the digits
   * unchanged. Digits are copied right to left, with a separator before each full group unless
   * that group reaches the first digit, so 1234567 with size 3 gives 1,234,567. Compact grouping
   * follows the settings number format rather than the radix argument, and it switches to two
   * after the first group, giving 12,34,567.
   */
  private static String groupIntegerDigits(String text, int radix, NumberFormatSettings numberSettings, String string) {
    if (text == null) {
      return string;
    }
    int groupingSize = BoxListBuilder.groupSizeForRadix(radix, numberSettings);
    StringBuilder result = new StringBuilder();
    int numDigits = 0;
    for (int index = string.length() - 1; index >= 0; --index) {
      result.insert(0, string.charAt(index));
      if (++numDigits != groupingSize) continue;
      if (index > 0) {
        result.insert(0, text);
      }
      if (numberSettings.getNumberFormat() == Radix.DECIMAL && numberSettings.isCompact()) {
        groupingSize = 2;
      }
      numDigits = 0;
    }
    return result.toString();
  }

  /**
   * Left-to-right counterpart: a separator follows each full group except at the end. So 12345
   * with size 3 and a space separator gives 123 45, and 123 gets no separator.
   */
  private static String groupFractionDigits(String text, int radix, NumberFormatSettings numberSettings, String string) {
    if (text == null) {
      return string;
    }
    int groupingSize = BoxListBuilder.groupSizeForRadix(radix, numberSettings);
    int numDigits = 0;
    StringBuilder result = new StringBuilder();
    for (int i = 0; i < string.length(); ++i) {
      result.append(string.charAt(i));
      if (++numDigits != groupingSize) continue;
      if (i < string.length() - 1) {
        result.append(text);
      }
      numDigits = 0;
    }
    return result.toString();
  }

  /**
   * Each parser case receives the current index and returns a position, and the shared ++i then
   * moves past it. Separators are inserted once, over the whole result, after all boxes exist.
   */
  public static ArrayList<Box> buildBoxes(EvalContext ctx,
                                          ExpressionList terms,
                                          EnumSet<VariableDisplayOption> options) {
    ArrayList<Box> result = new ArrayList<>();
    int i = 0;
    while (i < terms.size()) {
      Token term = terms.get(i);
      switch (term.getType()) {
        case FUNC_CALC_PIECEWISE: {
          i = CasesLayout.parseCases(ctx, terms, result, term, i, options);
          break;
        }
        case FUNC_C: {
          i = BoxFactory.createBelowPreviousBox(ctx, terms, result, term, i, options);
          break;
        }
        case FUNC_CONDITIONAL_EXPRESSION: {
          i = IntegralBox.parseIntegral(ctx, terms, result, term, i, options);
          break;
        }
        case B_REPEAT_DECIMAL_OPEN: {
          i = RepeatDecimalLayout.parseRepeatingDecimal(ctx, terms, result, i, options);
          break;
        }
        case B_SUPERSCRIPT_OPEN: {
          i = SuperscriptLayout.parseSuperscript(ctx, terms, result, i, options);
          break;
        }
        case FUN_MIXED_FRACTION: {
          i = FractionLayout.parseFraction(ctx, terms, result, i, options);
          break;
        }
        case B_FRACTION_OPEN: {
          i = FractionBoxWithBars.parseFractionWithBars(ctx, terms, result, i, options);
          break;
        }
        case FUN_LOG_N: {
          i = SuperscriptBox.parseSuperscript(ctx, terms, result, term, i, options);
          break;
        }
        case FUN_LIMIT:
        case FUN_LIM_FROM_ABOVE:
        case FUN_LIM_FROM_BELOW: {
          i = ArrowBox.parseArrowLimits(ctx, terms, result, term, i, options);
          break;
        }
        case FUN_UNDEFINED_INTEGRATE: {
          i = IntegralParser.parseIntegral(ctx, terms, result, term, i, options);
          // These two cases continue and skip ++i, so the value their parsers return is used
          // directly as the next index read.
          continue;
        }
        case FUN_DEFINED_INTEGRATE:
        case FUN_SUM:
        case FUN_PRODUCT: {
          i = LoopBox.parseLoop(ctx, terms, result, term, i, options);
          continue;
        }
        case FUN_DERIVATIVE: {
          i = FractionBox.parseFractionWithBars(ctx, terms, result, i, options);
          break;
        }
        case FUN_NUMERIC_DERIVATIVE: {
          i = UnderOverLayout.parseUnderOver(ctx, terms, result, term, i, options);
          break;
        }
        case FUN_SQRT: {
          i = SqrtLayout.parseSqrt(ctx, terms, result, i, options);
          break;
        }
        case FUN_I_SURD: {
          i = NthRootLayout.parseNthRoot(ctx, terms, result, i, options);
          break;
        }
        case FUN_ABS: {
          i = ParenthesizedBox.parseParenthesized(ctx, terms, result, i, options);
          break;
        }
        case FUN_MATRIX:
        case FUN_VECTOR:
        case VAR_MATRIX:
        case VAR_VECTOR: {
          i = MatrixLayout.parseMatrix(ctx, terms, result, term, i, options);
          break;
        }
        default: {
          // Any other token becomes a single box and consumes exactly one position.
          Box box = BoxFactory.createBox(ctx, term, options);
          result.add(box);
        }
      }
      ++i;
    }
    BoxListBuilder.insertNumberSeparators(result, ctx, options);
    return result;
  }
}

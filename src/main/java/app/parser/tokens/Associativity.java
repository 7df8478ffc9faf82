/*
 * Operator associativity and fixity, each constant holding one or two accepted symbols.
 */
package app.parser.tokens;

/**
 * Associativity of an operator
 */
public enum Associativity {
  NONE("NONE"),
  LEFT_ASSOCIATIVE("LEFT_ASSOCIATIVE", "LEFT"),
  RIGHT_ASSOCIATIVE("RIGHT_ASSOCIATIVE", "RIGHT"),
  /**
   * Prefix operator
   */
  PREFIX("PREFIX"),
  /**
   * Postfix operator
   */
  POSTFIX("POSTFIX");

  private final String[] symbols;

  Associativity(String symbol) {
    this.symbols = new String[]{symbol};
  }

  /**
   * Matching ignores case and checks every alias, so "left" gives LEFT_ASSOCIATIVE; an unmatched
   * or null symbol gives NONE.
   */
  public static Associativity fromSymbol(String symbol) {
    for (Associativity associativity : values()) {
      for (String sym : associativity.symbols) {
        if (sym.equalsIgnoreCase(symbol))
          return associativity;
      }
    }
    return NONE;
  }

  Associativity(String symbol, String symbol2) {
    this.symbols = new String[]{symbol, symbol2};
  }

  /**
   * Returns the first symbol, so LEFT_ASSOCIATIVE gives "LEFT_ASSOCIATIVE", not "LEFT".
   */
  public String getSymbol() {
    return this.symbols[0];
  }
}

/*
 * Creates calculator tokens, either fresh through the new... helpers or rebuilt from a stored
 * AttributeMap through create. The nested Token subclasses mainly fix a symbol, type and
 * precedence, and a few add a tokenClass marker in writeTo so that create can pick the same class
 * again. create chooses the class first by token type and, for the remaining types, by the exact
 * stored symbol, then by the tokenClass marker. It returns null when none of these match.
 */
package calc.token;

import app.parser.tokens.TokenType;
import jsonmodel.AttributeMap;

public class TokenFactory {
    public static Token create(TokenType type, AttributeMap attributes) {
        switch (type) {
            case TERM_SEPARATOR : {
                // The tokenClass marker is written only by DefaultTermSeparator, so it separates
                // the locked default separator from an ordinary one that has the same type.
                final String typeValue = attributes.getString("tokenClass");
                if ("TermSeparatorToken".equalsIgnoreCase(typeValue)) {
                    return new DefaultTermSeparator(attributes);
                }
                return new TermSeparator(attributes);
            }
            // All three angle units share DegreeToken; the map constructor restores the actual
            // type, so a minute stays MINUTE.
            case DEGREE     :
            case MINUTE     :
            case SECOND     : return new DegreeToken(attributes);
            case POW_TEN_NOTATION: return new PowTenToken(attributes);
            case DIGITS_GROUPING: return new GroupingToken(attributes);
            case OUT_POLAR : return new PolarOutputToken(attributes);
            case OUT_COMPLEX: return new ComplexOutputToken(attributes);
            case SEMICOLON   : return new SemicolonToken(attributes);
            // Types without their own case are matched on their symbol, which must be exact,
            // including any leading space; the Rect and Polar spellings have no leading space.
            default : {
                attributes.require("symbol");
                final String symbolValue = attributes.getString("symbol");
                switch (symbolValue) {
                    case " \u25baFrac"          : return new FractionToken(attributes);
                    case " \u25baDec"           : return new DecimalToken(attributes);
                    case " \u25baPfactor"       : return new PrimeFactorToken(attributes);
                    case " \u25baUn/d"          : return new UnitFractionToken(attributes);
                    case " \u25ba%"             : return new PercentToken(attributes);
                    case " \u25baf\u25c4\u25bad": return new FractionToDecimalToken(attributes);
                    case " \u25baDMS"           : return new DmsToken(attributes);
                    // A ":" symbol gives a SemicolonToken even when the stored type is not
                    // SEMICOLON.
                    case ":"     : return new SemicolonToken(attributes);
                    case " \u25baa+bi":
                    case "\u25baRect": return new ComplexOutputToken(attributes);
                    case " \u25bar\u2220\u03c6":
                    case "\u25baPolar": return new PolarOutputToken(attributes);
                }
                // A token written by SymbolToken, such as the prime from newPrime with symbol "'"
                // and type PRIME, matches none of the cases above and is rebuilt here through its
                // marker.
                if (attributes.has("tokenClass")
                            && attributes.getString("tokenClass").equals("SymbolTokenId")) {
                    return new SymbolToken(attributes);
                }
                return null;
            }
        }
    }

    public static TermSeparator newTermSeparator() {
        return new TermSeparator();
    }

    public static DegreeToken newDegree() {
        return new DegreeToken();
    }

    public static GroupingToken newGrouping(String symbol) {
        return new GroupingToken(symbol);
    }

    public static PowTenToken newPowTen() {
        return new PowTenToken();
    }

    /**
     * Reuses DegreeToken with a MINUTE type instead of a separate class; newSecond does the same
     * with SECOND.
     */
    public static DegreeToken newMinute() {
        return new DegreeToken("'", TokenType.MINUTE);
    }

    public static Token newComplexOutput() {
        return new ComplexOutputToken();
    }

    public static Token newPolarOutput() {
        return new PolarOutputToken();
    }

    public static Token newPrime() {
        return new SymbolToken("'", TokenType.PRIME);
    }

    public static DegreeToken newSecond() {
        return new DegreeToken("\"", TokenType.SECOND);
    }

    public static SemicolonToken newSemicolon() {
        return new SemicolonToken();
    }

    public static Token newDefaultTermSeparator() {
        return new DefaultTermSeparator();
    }

    /**
     * Comma separator that can't be deleted and can't take the cursor on either side.
     */
    private static class DefaultTermSeparator extends TermSeparator {
        DefaultTermSeparator() {
            super(",");
            setCanPutCursorBefore(false);
            setCanDelete(false);
            setCanPutCursorAfter(false);
        }

        @Override
        public void writeTo(AttributeMap attributes) {
            super.writeTo(attributes);
            // The marker that create checks so that this class, rather than a plain TermSeparator,
            // is rebuilt.
            attributes.put("tokenClass", "TermSeparatorToken");
        }

        /**
         * The locking flags come back only from the stored attrs, so with attrs disabled in the
         * options a rebuilt separator reverts to the default, editable flags.
         */
        DefaultTermSeparator(AttributeMap attributes) {
            super(attributes);
        }
    }

    public static class TermSeparator extends Token {
        TermSeparator() {
            this(",");
        }

        TermSeparator(String symbol) {
            super(symbol, TokenType.TERM_SEPARATOR);
            // Nonzero, so the precedence is written to the map and read back by the map
            // constructor.
            this.precedence = 15;
        }

        TermSeparator(AttributeMap attrs) {
            super(attrs);
        }
    }

    public static class DegreeToken extends Token {
        DegreeToken() {
            this("\u00b0");
        }

        DegreeToken(String symbol) {
            super(symbol, TokenType.DEGREE);
        }

        DegreeToken(String symbol, TokenType type) {
            super(symbol, type);
        }

        DegreeToken(AttributeMap attrs) {
            super(attrs);
        }
    }

    public static class PowTenToken extends Token {
        public PowTenToken() {
            super("E", TokenType.POW_TEN_NOTATION);
            // Much higher than the separators' 15 and 13, so the E notation binds more tightly
            // than either.
            this.precedence = 290;
        }

        @Override
        public void writeTo(AttributeMap attributes) {
            super.writeTo(attributes);
        }

        public PowTenToken(AttributeMap attrs) {
            super(attrs);
        }
    }

    public static class GroupingToken extends Token {
        GroupingToken(String symbol) {
            super(symbol, TokenType.DIGITS_GROUPING);
        }

        public GroupingToken(AttributeMap attrs) {
            super(attrs);
        }
    }

    /**
     * Output-form tokens implement Formattable; several of them can only be rebuilt from a map
     * through create, which picks them by symbol.
     */
    public static class PolarOutputToken extends Token implements Formattable {

        PolarOutputToken() {
            super(" \u25bar\u2220\u03c6", TokenType.OUT_POLAR);
        }

        PolarOutputToken(AttributeMap attrs) {
            super(attrs);
        }
    }

    public static class ComplexOutputToken extends Token implements Formattable {

        ComplexOutputToken() {
            super(" \u25baa+bi", TokenType.OUT_COMPLEX);
        }

        ComplexOutputToken(AttributeMap attrs) {
            super(attrs);
        }
    }

    public static class SemicolonToken extends Token {
        SemicolonToken(String symbol) {
            super(symbol, TokenType.SEMICOLON);
            // Slightly lower than a term separator's 15.
            this.precedence = 13;
        }

        SemicolonToken() {
            this(":");
        }

        SemicolonToken(AttributeMap attrs) {
            super(attrs);
        }
    }

    public static class FractionToken extends Token implements Formattable{

        FractionToken(AttributeMap attrs) {
            super(attrs);
        }
    }

    public static class DecimalToken extends Token implements Formattable{

        DecimalToken(AttributeMap attrs) {
            super(attrs);
        }
    }

    public static class PrimeFactorToken extends Token implements Formattable{

        PrimeFactorToken(AttributeMap attrs) {
            super(attrs);
        }
    }

    public static class UnitFractionToken extends Token implements Formattable {

        UnitFractionToken(AttributeMap attrs) {
            super(attrs);
        }
    }

    public static class PercentToken extends Token implements Formattable {

        PercentToken(AttributeMap attrs) {
            super(attrs);
        }
    }

    public static class FractionToDecimalToken extends Token implements Formattable {

        FractionToDecimalToken(AttributeMap attrs) {
            super(attrs);
        }
    }

    public static class DmsToken extends Token implements Formattable {

        DmsToken(AttributeMap attrs) {
            super(attrs);
        }
    }

    public static class SymbolToken extends Token {
        SymbolToken(String name, TokenType type) {
            super(name, type);
        }

        @Override
        public void writeTo(AttributeMap attributes) {
            super.writeTo(attributes);
            // create reads this marker back, so any symbol that matches no case still returns a
            // SymbolToken.
            attributes.put("tokenClass", "SymbolTokenId");
        }

        public SymbolToken(AttributeMap attrs) {
            super(attrs);
        }
    }
}

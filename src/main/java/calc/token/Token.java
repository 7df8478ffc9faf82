/*
 * Base token of the expression model: a symbol with a type, precedence, associativity, display
 * flags and child tokens, plus a set of classification predicates that subclasses override. Tokens
 * are written to and rebuilt from an AttributeMap, and which optional parts take part depends on
 * the shared static options. Children are stored as their indexInList positions, so a rebuilt
 * token holds only those positions until resolveDependencies receives the rebuilt list. Writing
 * likewise relies on each child's indexInList having been set first.
 */
package calc.token;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.convert.ExpressionUtils;
import app.expr.ExpressionList;
import app.parser.tokens.Associativity;
import app.parser.tokens.TokenType;
import jsonmodel.AttributeMap;

public class Token implements Serializable, Comparable<Token> {
    /**
     * Shared by every token in the process; the atomic increment keeps ids distinct when tokens
     * are created on several threads.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(0);
    private static final Associativity defaultAssociativity = Associativity.NONE;
    /**
     * Static and mutable, so changing a flag here affects every later writeTo and map constructor
     * call for all tokens.
     */
    public static TokenOptions options = new TokenOptions();

    protected String symbol;
    protected String symbolUnicode = null;
    protected TokenType type;
    protected DisplayAttrs attrs = new DisplayAttrs();
    protected ExpressionList children = new ExpressionList();
    protected int precedence = 0;
    protected Associativity associativity = defaultAssociativity;

    /**
     * -1 marks a token rebuilt from a map without a temporaryId entry, since the map constructor
     * does not draw from idCounter.
     */
    protected int temporaryId = -1;
    protected int indexInList;
    /**
     * Set only by the map constructor and consumed by resolveDependencies.
     */
    private List<Integer> dependenceIndexes;

    public Token(String symbol, TokenType type) {
        this.symbol = symbol;
        this.type = type;
        // The first token created gets 1, because incrementAndGet runs before the value is read.
        temporaryId = idCounter.incrementAndGet();
    }

    public final TokenType getType() {
        return type;
    }

    public boolean isOperator() {
        return false;
    }

    public boolean isConstant() {
        return false;
    }

    public boolean isGrouping() {
        return false;
    }

    public boolean isPower() {
        return false;
    }

    public boolean isBracket() {
        return false;
    }

    public boolean isOpening() {
        return false;
    }

    public boolean isClosing() {
        return false;
    }

    public boolean isSeparator() {
        return false;
    }

    public boolean isSpace() {
        return false;
    }

    public boolean isBinary() {
        return false;
    }

    public boolean isDigit() {
        return false;
    }

    public boolean isNumeric() {
        return false;
    }

    public boolean isMatrix() {
        return false;
    }

    public boolean isDegree() {
        return false;
    }

    public boolean isPrime() {
        return false;
    }

    public boolean isDecimal() {
        return false;
    }

    public boolean isBinaryOperatorOrPrime() {
        return ExpressionUtils.isBinaryOperatorOrPrime(this);
    }

    public boolean isOperand() {
        // An operand must pass the postfix check while being neither a prefix operator nor a
        // binary operator or prime.
        return ExpressionUtils.isPostfixOperator(this) && !isUnary() && !isBinaryOperatorOrPrime();
    }

    public boolean isUnary() {
        return ExpressionUtils.isPrefixOperator(this);
    }

    // Replaces the indexes read from a map by the tokens found at those positions.
    public void resolveDependencies(ExpressionList tokens) {
        if (dependenceIndexes != null) {
            for (int index : dependenceIndexes) {
                children.add(tokens.get(index));
            }
        }
        // Cleared so that a second call cannot append the same children again.
        dependenceIndexes = null;
    }

    public final void setCanDelete(boolean canDelete) {
        attrs.setCanDelete(canDelete);
    }

    public final void setCanPutCursorAfter(boolean canPutCursorAfter) {
        attrs.setCanPutCursorAfter(canPutCursorAfter);
    }

    public final void setCanPutCursorBefore(boolean canPutCursorBefore) {
        attrs.setCanPutCursorBefore(canPutCursorBefore);
    }

    public void setUnicodeSymbol(String unicodeSymbol) {
        this.symbolUnicode = unicodeSymbol;
    }

    public void setError(boolean error) {
        attrs.setError(error);
    }

    @Override
    public boolean equals(Object other) {
        // Kept as identity equality, so two tokens with the same symbol and type are still
        // different; compareTo is the field-by-field comparison.
        return super.equals(other);
    }

    public void addChildren(Token... tokens) {
        children.addAll(Arrays.asList(tokens));
    }

    public boolean isFunction() {
        return false;
    }

    public boolean isList() {
        return false;
    }

    public boolean isNumber() {
        return false;
    }

    public boolean isString() {
        return false;
    }

    public boolean isVariable() {
        return false;
    }

    public final void setIndexInList(int indexInList) {
        this.indexInList = indexInList;
    }

    public String getDisplayName() {
        return getSymbol();
    }

    public boolean getCanPutCursorAfter() {
        return attrs.getCanPutCursorAfter();
    }

    public void writeTo(AttributeMap map) {
        map.put("type", getType().name());
        // Zero is the field default and the map constructor falls back to it, so it is left out.
        if (precedence != 0) {
            map.put("precedence", precedence);
        }
        // Only a non-NONE associativity is written, as its symbol; the map constructor turns it
        // back with fromSymbol.
        if (associativity != defaultAssociativity) {
            map.put("associative", associativity.getSymbol());
        }
        map.put("symbol", symbol);
        if (symbolUnicode != null) {
            map.put("symbolUnicode", symbolUnicode);
        }
        if (options.temporaryIdEnabled) {
            map.put("temporaryId", temporaryId);
        }
        if (options.attrsEnabled) {
            final AttributeMap m = new AttributeMap();
            attrs.writeTo(m);
            if (!m.isEmpty()) {
                map.put("attrs", m);
            }
        }
        // Always written because the map constructor requires it; it is also the position that
        // other tokens store in their dependenceIndexes.
        map.put("indexInList", indexInList);
        // Children are written as their indexInList values, so each child needs setIndexInList
        // called beforehand, or every child is written with the default position 0.
        if (options.dependenciesEnabled && children.isNotEmpty()) {
            List<Object> indexes = new ArrayList<>();
            for (Token t : children.shallowCopy()) {
                indexes.add(t.indexInList);
            }
            map.put("dependenceIndexes", indexes);
        }
    }

    @Override
    public int compareTo(Token other) {
        if (getSymbol().compareTo(other.getSymbol()) != 0) {
            return getSymbol().compareTo(other.getSymbol());
        }
        if (getType().compareTo(other.getType()) != 0) {
            return getType().compareTo(other.getType());
        }
        if (getPrecedence() != other.getPrecedence()) {
            return Integer.compare(getPrecedence(), other.getPrecedence());
        }
        if (getAssociativity().compareTo(other.getAssociativity()) != 0) {
            return getAssociativity().compareTo(other.getAssociativity());
        }
        if (attrs.equals(other.attrs)) {
            return 0;
        }
        return Integer.compare(attrs.hashCode(), other.attrs.hashCode());
    }

    public final Associativity getAssociativity() {
        return associativity;
    }

    @Override
    public final String toString() {
        return getDisplayName();
    }

    public ExpressionList getChildren() {
        return children;
    }

    public DisplayAttrs getAttrs() {
        return attrs;
    }

    public String getSymbol() {
        return symbol;
    }

    public final int getPrecedence() {
        return precedence;
    }

    public Token(AttributeMap map) {
        // symbol, type and indexInList are mandatory; every other key is optional and falls back
        // to its field default.
        map.require("symbol", "type", "indexInList");
        this.symbol = map.getString("symbol");
        // When attrs are disabled, any stored flags are ignored and the token keeps the default
        // DisplayAttrs.
        if (options.attrsEnabled && map.has("attrs")) {
            this.attrs = new DisplayAttrs(map.getMap("attrs"));
        }
        if (map.has("symbolUnicode")) {
            this.symbolUnicode = map.getString("symbolUnicode");
        }
        // The stored name must match a TokenType constant exactly, or valueOf throws
        // IllegalArgumentException.
        this.type = TokenType.valueOf(map.getString("type"));
        if (map.has("precedence")) {
            this.precedence = map.getInt("precedence");
        }
        if (map.has("associative")) {
            this.associativity = Associativity.fromSymbol(map.getString("associative"));
        }
        this.indexInList = map.getInt("indexInList");
        if (map.has("temporaryId")) {
            temporaryId = map.getInt("temporaryId");
        }
        // Only indexes are kept here; the actual child tokens are attached later by
        // resolveDependencies.
        if (options.dependenciesEnabled && map.has("dependenceIndexes")) {
            final List<Object> indexes = map.getList("dependenceIndexes");
            dependenceIndexes = new ArrayList<>();
            for (Object obj : indexes) {
                // Each stored entry must be an Integer, because the cast fails on any other number
                // type.
                dependenceIndexes.add((Integer) obj);
            }
        }
    }
}

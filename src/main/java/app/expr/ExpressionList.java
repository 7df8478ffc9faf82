/*
 * A token list built on CopyOnWriteArrayList, with helpers for building, cutting, slicing and
 * inserting, an ordering by length then by token, and a read-only flag. Methods that call
 * checkModifiable throw only when both that flag and Logger.throwErrors are set; otherwise the
 * change goes ahead. Because each write copies the backing array, iteration as in anyMatch runs
 * over a snapshot.
 */
package app.expr;

import app.convert.ExpressionUtils;
import app.util.Logger;
import calc.token.StringToken;
import calc.token.Token;
import tokens.numeric.NumberToken;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public class ExpressionList extends CopyOnWriteArrayList<Token> implements Serializable, Cloneable, Comparable<ExpressionList> {

    /**
     * Checked only by methods that call checkModifiable; inherited methods not overridden here,
     * such as remove and set, ignore it.
     */
    private boolean immutable;

    public ExpressionList() {

    }

    public static ExpressionList empty() {
        return new ExpressionList();
    }

    private void checkModifiable() {
        if (Logger.throwErrors && immutable) {
            throw new RuntimeException("This collection is marked as non modify");
        }
    }

    /**
     * A Number becomes a NumberToken from its toString, so Integer 5 gives "5"; a String becomes a
     * StringToken; an ExpressionList is returned itself, not copied. Anything else, null included,
     * throws.
     */
    public static ExpressionList fromValue(Object value) {
        if (value instanceof Number) {
            return new ExpressionList(new NumberToken(value.toString()));
        } else if (value instanceof String) {
            return new ExpressionList(new StringToken(((String) value)));
        } else if (value instanceof Token) {
            return new ExpressionList(((Token) value));
        } else if (value instanceof ExpressionList) {
            return ((ExpressionList) value);
        }

        throw new RuntimeException("Not implement yet. value " + value);
    }

    /**
     * A function token followed by the bracket that opens its arguments.
     */
    public static ExpressionList fromFunction(Token function, Token open) {
        return new ExpressionList(function, open);
    }

    public static ExpressionList of(Token... value) {
        return new ExpressionList(value);
    }

    public ExpressionList(int capacity) {

    }

    /**
     * Calls super.add so the check runs once, then returns this for chaining.
     */
    public ExpressionList append(Token token) {
        checkModifiable();
        super.add(token);
        return this;
    }

    public ExpressionList appendAll(ExpressionList list) {
        checkModifiable();
        this.addAll(list);
        return this;
    }

    public ExpressionList(Token... values) {
        super();
        this.addAll(Arrays.asList(values));
    }

    public ExpressionList(Collection<? extends Token> c) {
        super(c);
    }

    @Deprecated
    @Override
    public ExpressionList clone() {
        return new ExpressionList(this);
    }

    /**
     * Replaces the half-open range: on [a, b, c, d], replaceRange(1, 3, [x]) cuts b and c, then
     * inserts to give [a, x, d].
     */
    public void replaceRange(int from, int to, ExpressionList list) {
        this.cut(from, to);
        this.insertAll(from, list);
    }

    /**
     * Throws on an empty list.
     */
    public Token takeFirst() {
        checkModifiable();
        return this.remove(0);
    }

    public ExpressionList deepCopy() {
        return ExpressionUtils.safeCopy(this);
    }

    public void setReadOnly(boolean a) {
        this.immutable = a;
    }

    /**
     * Shorter lists sort first, so [1] comes before [1, 2]; at equal length the first token that
     * differs decides.
     */
    @Override
    public int compareTo(ExpressionList o) {
        if (this.size() != o.size()) {
            return Integer.compare(this.size(), o.size());
        }

        for (int i = 0; i < this.size(); i++) {
            if (this.get(i).compareTo(o.get(i)) != 0) {
                return this.get(i).compareTo(o.get(i));
            }
        }

        return 0;
    }

    public boolean anyMatch(Predicate<Token> predicate) {
        for (Token token : this) {
            if (predicate.test(token)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Copies the half-open range from x to y into a new list, so later edits to either side stay
     * separate.
     */
    public ExpressionList slice(int x, int y) {
        var subList = super.subList(x, y);
        return new ExpressionList(subList);
    }

    public void reserve(int count) {

    }

    public int indexWhere(Predicate<Token> predicate) {
        for (int i = 0; i < this.size(); i++) {
            if (predicate.test(get(i))) {
                return i;
            }
        }
        return -1;
    }

    public Token first() {
        return get(0);
    }

    /**
     * Returns null instead of throwing for any index outside 0 to size - 1.
     */
    public Token getAt(int i) {
        if (i < 0) {
            return null;
        }
        if (i > this.size() - 1) {
            return null;
        }
        return get(i);
    }

    public ExpressionList shallowCopy() {
        return new ExpressionList(this);
    }

    @Override
    public boolean addAll(Collection<? extends Token> c) {
        checkModifiable();
        return super.addAll(c);
    }

    public Token second() {
        return get(1);
    }

    @Override
    public void add(int index, Token element) {
        checkModifiable();
        super.add(index, element);
    }

    public boolean isNotEmpty() {
        return !this.isEmpty();
    }

    @Override
    public boolean add(Token token) {
        checkModifiable();
        return super.add(token);
    }

    /**
     * super.addAll with an index is not overridden here, so this is the only check.
     */
    public ExpressionList insertAll(int index, ExpressionList col) {
        checkModifiable();
        super.addAll(index, col);
        return this;
    }

    public Token last() {
        return this.get(this.size() - 1);
    }

    public Token removeLast() {
        checkModifiable();
        return this.remove(this.size() - 1);
    }

    /**
     * Removes the tokens at from up to to - 1 and returns them in order; each removal takes index
     * from because the rest shift left. cut(1, 3) on [a, b, c, d] returns [b, c] and leaves [a,
     * d]; from equal to to returns an empty list.
     */
    public ExpressionList cut(int from, int to) {
        checkModifiable();
        if (from > to) throw new IndexOutOfBoundsException("From Index: " + from + " > To Index: " + to);
        var c = new ExpressionList(to - from + 1);
        for (int i = from; i < to; i++) {
            c.add(this.remove(from));
        }

        return c;
    }

    public void prepend(Token token) {
        checkModifiable();
        this.add(0, token);
    }

    /**
     * addAll with an index is inherited, so the check here is the only one.
     */
    public ExpressionList prependAll(List<Token> newTokens) {
        checkModifiable();
        this.addAll(0, newTokens);
        return this;
    }

    /**
     * Empties the list and leaves just the given token; ArrayExpression.reset uses it to zero each
     * cell.
     */
    public void setOnly(Token digit) {
        checkModifiable();
        this.clear();
        this.add(digit);
    }

    public ExpressionList insertAt(int index, Token token) {
        checkModifiable();
        super.add(index, token);
        return this;
    }
}

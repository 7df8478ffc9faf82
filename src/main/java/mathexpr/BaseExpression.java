/*
 * Common base for named expression tokens whose value is fetched through a VariableRepository
 * passed on each call; subclasses decide where the value actually lives. getName2 defaults to the
 * token symbol and also drives ordering.
 */
package mathexpr;

import app.expr.ExpressionList;
import jsonmodel.AttributeMap;
import app.parser.tokens.TokenType;
import calc.token.Token;

public abstract class BaseExpression extends Token implements Named<ExpressionList> {

    protected BaseExpression(String symbol, TokenType type) {
        super(symbol, type);
        // Parse precedence for variables; Constant raises its own to 300.
        precedence = 290;
    }

    public abstract void setValue(ExpressionList value, VariableRepository repo);

    @Override
    public String getName2() {
        return getSymbol();
    }

    @Deprecated
    public final ExpressionList getGlobalValue() {
        // Reads only from the shared global scope; any other scope needs getValue with an explicit
        // repository.
        return getValue(MemoryRepository.globalScope);
    }

    @Override
    public boolean isVariable() {
        return true;
    }

    @Override
    public int compareTo(Token other) {
        // Orders by name against other BaseExpression tokens; against any other token this one
        // always reports itself as smaller (-1).
        return other instanceof BaseExpression ? getName2().compareTo(((BaseExpression) other).getName2()) : -1;
    }

    public boolean isSequenceVariable() {
        return false;
    }

    public BaseExpression(AttributeMap attrs) {
        super(attrs);
    }

    @Deprecated
    public final void setGlobalValue(ExpressionList value) {
        setValue(value, MemoryRepository.globalScope);
    }

    public abstract ExpressionList getValue(VariableRepository repo);
}

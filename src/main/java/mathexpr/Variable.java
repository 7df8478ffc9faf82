/*
 * Named variable whose value lives in whichever VariableRepository the caller passes, stored under
 * getName2. Function and sequence flags and an optional parameter name travel with it: writeTo
 * emits only non-default ones, and the map constructor reads back only keys that exist, leaving
 * the rest false or null. Reading an unset variable stores and returns an empty list.
 */
package mathexpr;

import app.expr.ExpressionList;
import jsonmodel.AttributeMap;
import app.parser.tokens.TokenType;
import calc.token.Token;

public class Variable extends BaseExpression {

    private boolean functionVariable;

    private String paramName;

    private String varName;

    private boolean sequenceVariable;

    Variable(String varName, String symbol) {
        super(symbol, TokenType.EXPR_VARIABLE);
        this.functionVariable = false;
        this.sequenceVariable = false;
        this.paramName = null;
        this.varName = varName;
    }

    @Override
    public void setValue(ExpressionList value, VariableRepository repo) {
        // Stores a new ExpressionList built from value, not the caller's object, under the same
        // key getValue reads.
        repo.setValue(getName2(), new ExpressionList(value));
    }

    public String getParamName() {
        return paramName;
    }

    public boolean isFunctionVariable() {
        return functionVariable;
    }

    public void setFunctionVariable(boolean functionVariable) {
        this.functionVariable = functionVariable;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public void setSequenceVariable(boolean sequenceVariable) {
        this.sequenceVariable = sequenceVariable;
    }

    @Override
    public String getName2() {
        // A Variable built from a map without "var_name" has null here, so its repository key
        // becomes its symbol.
        return varName != null ? varName : super.getName2();
    }

    @Override
    public String getDisplayName() {
        // Unlike getName2, an empty varName falls back here: "" names the variable in the
        // repository but the inherited display name is shown.
        return varName == null || varName.isEmpty() ? super.getDisplayName() : varName;
    }

    @Override
    public void writeTo(AttributeMap attrs) {
        super.writeTo(attrs);
        if (varName != null) {
            attrs.put("var_name", varName);
        }
        if (functionVariable) {
            attrs.put("funcVar", functionVariable);
        }
        if (paramName != null) {
            attrs.put("paramName", paramName);
        }
        if (sequenceVariable) {
            attrs.put("sequenceVariable", sequenceVariable);
        }
    }

    @Override
    public int compareTo(Token other) {
        // Any difference in type, either flag or the parameter name returns -1; two variables
        // compare as 0 only if name, flags and parameter name all agree.
        if (!(other instanceof Variable)) {
            return -1;
        }
        Variable ov = (Variable) other;
        if (ov.isFunctionVariable() != isFunctionVariable()) {
            return -1;
        }
        if (ov.isSequenceVariable() != isSequenceVariable()) {
            return -1;
        }
        if (getParamName() == null) {
            if (ov.getParamName() != null) {
                return -1;
            }
        } else if (!getParamName().equals(ov.getParamName())) {
            return -1;
        }
        return super.compareTo(other);
    }

    @Override
    public ExpressionList getValue(VariableRepository repo) {
        // Example: the first read of "x" in a fresh repository finds null, stores an empty list
        // under "x" and returns it; a read-only wrapper drops that store, so the empty list is
        // rebuilt on every read.
        ExpressionList value = repo.getValue(getName2());
        if (value == null) {
            value = ExpressionList.empty();
            setValue(value, repo);
        }
        return value;
    }

    @Override
    public boolean isSequenceVariable() {
        return sequenceVariable;
    }

    Variable(AttributeMap attrs) {
        super(attrs);
        if (attrs.containsKey("var_name")) {
            this.varName = attrs.getString("var_name");
        }
        if (attrs.containsKey("funcVar")) {
            functionVariable = attrs.getBoolean("funcVar");
        }
        if (attrs.containsKey("paramName")) {
            paramName = attrs.getString("paramName");
        }
        if (attrs.containsKey("sequenceVariable")) {
            sequenceVariable = attrs.getBoolean("sequenceVariable");
        }
    }
}

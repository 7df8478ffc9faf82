/*
 * Command node for a name that resolves by lookup, whether it is evaluated with arguments or at
 * the top level. Lookup tries, in order, the parser context's known names, then AST2Expr's
 * function strings, then its predefined aliases, and otherwise falls back to a constant with that
 * name.
 */
package symbol;

import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import mathexpr.ConstantFactory;
import operators.PrefixOperator;

import java.util.Map;

import org.matheclipse.core.convert.AST2Expr;

public class UndefinedSymbol extends Command {

    private UndefinedAction undefinedAction = UndefinedAction.ERROR;

    public UndefinedSymbol() {
        this("undefined", UndefinedAction.ERROR);
    }

    @Override
    public ExpressionList evaluate(TeXParser parser, NodeList arg) {
        return lookupSymbol(parser);
    }

    /**
     * At the top level, with no arguments, the name resolves the same way.
     */
    @Override
    public ExpressionList evaluateTop(TeXParser parser) {
        return lookupSymbol(parser);
    }

    @Override
    public Object clone() {
        return new UndefinedSymbol(getName(), undefinedAction);
    }

    public void setUndefinedAction(UndefinedAction undefinedAction) {
        // Only ERROR passes, and because the constructor calls this setter, any other action fails
        // at construction with IllegalArgumentException.
        if (undefinedAction != UndefinedAction.ERROR) {
            throw new IllegalArgumentException("Invalid undefined action "
                    + undefinedAction);
        }
        this.undefinedAction = undefinedAction;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UndefinedSymbol)) {
            return false;
        }
        // Equality depends on the name alone; the undefined action is ignored.
        return getName().equals(((UndefinedSymbol) o).getName());
    }

    @Override
    public ExpressionList lookupSymbol(TeXParser parser) {
        String name=getName();
        // A name already among the context's names yields an empty list rather than an operator or
        // a constant.
        if (parser.getContext().names().contains(name)) {
            return ExpressionList.empty();
        }
        for(String str:AST2Expr.FUNCTION_STRINGS){
            if(str.equalsIgnoreCase(name)){
                // The spelling from FUNCTION_STRINGS is used, not the typed name, so input that
                // differs only in case gives the same operator.
                return ExpressionList.fromValue(new PrefixOperator(str, parser.getContext().style()));
            }
        }

        for(Map.Entry<String,String> entry:AST2Expr.PREDEFINED_ALIASES_MAP.entrySet()){
            String key= entry.getKey();
            if(key.equalsIgnoreCase(name)){
                String value=entry.getValue();
                // For an alias, the mapped value, not the key, names the operator.
                return ExpressionList.fromValue(new PrefixOperator(value, parser.getContext().style()));
            }
        }
        return ExpressionList.fromValue(ConstantFactory.createConstant(name));
    }

    public enum UndefinedAction {
        ERROR
    }

    public UndefinedSymbol(String name, UndefinedAction undefinedAction) {
        super(name);
        setUndefinedAction(undefinedAction);
    }
}

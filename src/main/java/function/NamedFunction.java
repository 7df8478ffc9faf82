/*
 * Base token for functions that holds an optional machine expression and a parameter count, with
 * PREFIX associativity and setCanPutCursorAfter and setCanDelete set to false. writeTo saves both
 * fields plus a tokenClass marker that FunctionFactory.createFunction reads back, and the map
 * constructor restores them. Ordering uses Token ordering first and the machine expression second.
 */
package function;

import jsonmodel.AttributeMap;
import app.parser.tokens.Associativity;
import app.parser.tokens.TokenType;
import calc.token.Token;

/**
 * Represents a generic named function. 
 *
 */
public class NamedFunction extends Token
{
    
    /** Constructs a function.  Requires a canonical name. */
    public NamedFunction(String canonicalName) {
        this(canonicalName, TokenType.FUNCTION);
    }
    
    public void resetParamsCount()
    {
        // Restores the starting value of one, the same as the field initializer.
        paramsCount = 1;
    }

    public int hashCode()
    {
        // Only the parameter count and machine expression feed the hash, and the token's name is
        // ignored; for example, a count of 2 with no machine expression gives 62.
        int h = getParamsCount() * 31;
        h = (machineExpr != null) ?
            h + machineExpr.hashCode() : h;
        return h;
    }
    
    public boolean isFunction()
    {
        return true;
    }
    
    public String getDisplayName()
    {
        // An empty machine expression is treated like a missing one, so the name passed to Token
        // is shown instead.
        if ((machineExpr != null) && !machineExpr.isEmpty()) {
             return machineExpr;
        }
        
        return super.getDisplayName();
    }
    
    public void writeTo(AttributeMap atr)
    {
        super.writeTo(atr);
        
        atr.put(TOKEN_PARAMSCOUNT, paramsCount);
        
        if (machineExpr != null) {
            atr.put(TOKEN_MACHINEEXPR, machineExpr);
        }
        
        atr.put("tokenClass", FUNC_CLASS_NAME);
    }
    
    @Override
    public int compareTo(Token token)
    {
        if (!(token instanceof NamedFunction)) {
            return -1;
        }
        
        if (super.compareTo(token) != 0) {
            return super.compareTo(token);
        }
        
        String s = ((NamedFunction)token).machineExpr;
        
        if ((machineExpr != null) && (s != null)) {
            return machineExpr.compareTo(s);
        }
        
        if ((machineExpr == null) && (s == null)) {
            return 0;
        }
        
        // When exactly one side lacks machineExpr, the side without it compares as smaller.
        return (machineExpr == null) ? -1 : 1;
    }

    public void decrementParamsCount() {
        --paramsCount;
    }
    
    public String displayName() {
        return getDisplayName();
    }

    public int getParamsCount() {
        return paramsCount;
    }

    public void incrementParamsCount() {
        ++paramsCount;
    }

    public NamedFunction(String name, TokenType type) {
        this(name, null, type);
    }

    protected NamedFunction(String displayName, String machineExpr,TokenType type) {
        super(displayName, type);
        this.machineExpr = machineExpr;
        // Every constructor except the map constructor passes through here, and the map
        // constructor does not set these four values itself.
        precedence = 0; 
        associativity = Associativity.PREFIX;
        setCanPutCursorAfter(false);
        setCanDelete(false);
    }
    
    public NamedFunction(AttributeMap atr) {
        super(atr);
        // paramsCount is read without a has check, while machineExpr stays null when its key is
        // absent, matching writeTo, which writes it only when it is non-null.
        paramsCount = atr.getInt(TOKEN_PARAMSCOUNT);
        if (atr.has(TOKEN_MACHINEEXPR)) {
            machineExpr = atr.getString(TOKEN_MACHINEEXPR);
        }
    }

    private int paramsCount = 1;
    private String machineExpr;
    
    public static final String FUNC_CLASS_NAME="function";
    
    public static final String TOKEN_PARAMSCOUNT = "paramsCount";
    public static final String TOKEN_MACHINEEXPR = "machineExpr";
}

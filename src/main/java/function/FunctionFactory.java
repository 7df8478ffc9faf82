/*
 * Static constructors for function tokens, each fixing a display name, an optional machine
 * expression and a TokenType for one function. lookupFunction maps a typed name to one of these
 * constructors, ignoring case and accepting some short or alternate spellings; any other name gets
 * a generic FUNCTION token under the name as given. createFunction rebuilds a token from its saved
 * attribute map. It chooses the subclass by TokenType first and falls back to the class marker
 * that NamedFunction.writeTo stores.
 */
package function;

import jsonmodel.AttributeMap;
import app.parser.tokens.TokenType;
import calc.token.Token;
import mathexpr.Constant;
import mathexpr.ConstantFactory;

import java.util.Locale;

public class FunctionFactory {
    /**
     * In the two-string form the first string becomes the token's name and the second the machine
     * expression, which NamedFunction.getDisplayName returns whenever it is non-empty.
     */
    public static NamedFunction newFactor() {
        return new NamedFunction("Factor", "Factor",
                TokenType.FUN_FACTOR);
    }

    public static NamedFunction newFloor() {
        // The single-name form gives type FUNCTION and no machine expression, so getDisplayName
        // falls back to the token's own name.
        return new NamedFunction("Floor");
    }

    public static NamedFunction newFromDms() {
        return newFunction("FromDms");
    }

    /**
     * Generic builder used by many helpers here and by lookupFunction for unknown names; the
     * result has no machine expression.
     */
    public static NamedFunction newFunction(String name) {
        return new NamedFunction(name, TokenType.FUNCTION);
    }

    /**
     * Unlike newFunction, this also stores a machine expression, and NamedFunction.compareTo
     * includes it, so newCosh, built here, never compares equal to a newFunction("Cosh") token.
     */
    public static NamedFunction newNamedFunction(String displayName,
            String machineExpr) {
        return newAliasedFunction(displayName, machineExpr,
                TokenType.FUNCTION);
    }

    public static NamedFunction newAliasedFunction(String displayName,
            String machineExpr, TokenType type) {
        return new NamedFunction(displayName, machineExpr, type);
    }

    public static NamedFunction newGcd() {
        return new NamedFunction("GCD");
    }

    public static NamedFunction newISurd() {
        // Empty name with a machine expression: getDisplayName returns ISurd because the machine
        // expression is non-empty, and newList works the same way.
        return new NamedFunction("", "ISurd",
                TokenType.FUN_I_SURD);
    }

    public static NamedFunction newIm() {
        return newFunction("Im");
    }

    public static NamedFunction newLcm() {
        return new NamedFunction("LCM");
    }

    public static NamedFunction newDLimit() {
        // Three tokens share the name Lim; the machine expression and TokenType tell DLimit,
        // LimFromAbove and LimFromBelow apart.
        return new NamedFunction("Lim", "DLimit",
                TokenType.FUN_LIMIT);
    }

    public static NamedFunction newLimFromAbove() {
        return new NamedFunction("Lim", "LimFromAbove",
                TokenType.FUN_LIM_FROM_ABOVE);
    }

    public static NamedFunction newLimFromBelow() {
        return new NamedFunction("Lim", "LimFromBelow",
                TokenType.FUN_LIM_FROM_BELOW);
    }

    public static NamedFunction newList() {
        return new NamedFunction("", "List",
                TokenType.FUN_LIST);
    }

    public static NamedFunction newLn() {
        return new NamedFunction("Ln", "Ln", TokenType.FUN_LN);
    }

    public static NamedFunction newLog10() {
        // Both Log tokens share a name: newLog10 has the machine expression Log10, while newLogN
        // has none and its own type.
        return new NamedFunction("Log", "Log10",
                TokenType.FUN_LOG10);
    }

    public static NamedFunction newLogN() {
        return new NamedFunction("Log", TokenType.FUN_LOG_N);
    }

    /**
     * Returns the subclass so callers can reach getRow and getCol without a cast.
     */
    public static MatrixFunction newMatrix(int row, int col) {
        return new MatrixFunction(row, col);
    }

    public static NamedFunction newMixedFraction() {
        return new NamedFunction("MixedFraction",
                           TokenType.FUN_MIXED_FRACTION);
    }

    public static NamedFunction newNIntegrate() {
        return newFunction("NIntegrate");
    }

    public static NamedFunction newNumericDerivative() {
        return new NamedFunction("NumericDerivative",
                                TokenType.FUN_NUMERIC_DERIVATIVE);
    }

    public static NamedFunction newPiecewise() {
        return newAliasedFunction("Piecewise", "Piecewise", TokenType.FUNC_PIECEWISE);
    }

    public static NamedFunction newPol() {
        return new NamedFunction("Pol", TokenType.FUN_POL);
    }

    public static NamedFunction newDProduct() {
        return new NamedFunction("DProduct", "DProduct",
                           TokenType.FUN_PRODUCT);
    }

    public static NamedFunction newRandomInt() {
        // FUNCTION type with a name that differs from the machine expression RandomInt, so
        // getDisplayName returns RandomInt.
        return newNamedFunction("RanInt#", "RandomInt");
    }

    public static Constant newRanReal() {
        // Unlike its neighbours, this yields a Constant from ConstantFactory rather than a
        // function token.
        return ConstantFactory.createConstant("Ran#", "RandomReal()");
    }

    public static Token createFunction(TokenType token, AttributeMap atrs) {
        // Matrix, vector and calc-piecewise tokens must be matched by type first. Their writeTo
        // output also carries the generic tokenClass marker, so the default branch would rebuild
        // them as a plain NamedFunction and lose row, col or conditionSize.
        switch (token) {
            case FUN_MATRIX:
                return new MatrixFunction(atrs);
            case FUN_VECTOR:
                return new VectorFunction(atrs);
            case FUNC_CALC_PIECEWISE:
                return new CalcPiecewiseFunction(atrs);
            default:
                // A map without tokenClass, or with any other value, leaves the switch and the
                // method returns null, which callers must handle.
                String className = atrs.getString("tokenClass");
                if(className!=null && NamedFunction.FUNC_CLASS_NAME.equals(className)){
                    return new NamedFunction(atrs);
                }
        }
        return null;
    }

    public static NamedFunction newRandomReal() {
        return newFunction("RandomReal");
    }

    public static NamedFunction lookupFunction(String name) {
        // Locale.US keeps lower-casing independent of the default locale, since some locales
        // change the letter i; the fallback at the end still uses the original name.
        String lower = name.toLowerCase(Locale.US);
        // Several spellings share one result, and some pairs differ: limit and lim give a generic
        // Limit token while dlimit gives the typed FUN_LIMIT one, and product gives a generic
        // token while prod gives FUN_PRODUCT.
        if (lower.equals("sum")) {
            return newSum();
        }
        if (lower.equals("dsum")) {
            return newDSum();
        }
        if (lower.equals("product")) {
            return newProduct();
        }
        if (lower.equals("prod") || lower.equals("dproduct")) {
            return newDProduct();
        }
        if (lower.equals("limit") || lower.equals("lim")) {
            return newLimit();
        }
        if (lower.equals("dlimit")) {
            return newDLimit();
        }
        // int, integrate and undefinedintegrate all map to UndefinedIntegrate, so lookupFunction
        // never returns newIntegrate.
        if (lower.equals("int") || lower.equals("integrate") ||
            lower.equals("undefinedintegrate"))
        {
            return newUndefinedIntegrate();
        }
        if (lower.equals("dintegrate")) {
            return newDIntegrate();
        }
        // The string is already lower case, so equalsIgnoreCase here behaves like equals against a
        // lower-case literal.
        if (lower.equalsIgnoreCase("NIntegrate")) {
            return newNIntegrate();
        }
        if (lower.equals("isurd")) {
            return newISurd();
        }
        if (lower.equals("csc")) {
            return newCsc();
        }
        if (lower.equals("sec")) {
            return newSec();
        }
        if (lower.equals("cot")) {
            return newCot();
        }
        if (lower.equals("arccot") || lower.equals("acot")) {
            return newArcCot();
        }
        if (lower.equals("sin")) {
            return newSin();
        }
        if (lower.equals("arcsin") || lower.equals("asin")) {
            return newArcSin();
        }
        if (lower.equals("cos")) {
            return newCos();
        }
        if (lower.equals("arccos") || lower.equals("acos")) {
            return newArcCos();
        }
        if (lower.equals("tan")) {
            return newTan();
        }
        if (lower.equals("arctan") || lower.equals("atan")) {
            return newArcTan();
        }
        if (lower.equals("log10")) {
            return newLog10();
        }
        // Both log and ln give the Ln token, only log10 reaches Log10, and no name here yields the
        // LogN token. For example, LOG lowers to log and returns newLn().
        if (lower.equals("log") || lower.equals("ln")) {
            return newLn();
        }
        if (lower.equals("sqrt")) {
            return newSqrt();
        }
        if (lower.equals("abs")) {
            return newAbs();
        }
        if (lower.equals("pol")) {
            return newPol();
        }
        if (lower.equals("rec")) {
            return newRec();
        }
        if (lower.equals("arg")) {
            return newArg();
        }
        if (lower.equals("coth")) {
            return newCoth();
        }
        if (lower.equals("arccoth") || lower.equals("acoth")) {
            return newArcCoth();
        }
        if (lower.equals("list")) {
            return newList();
        }
        if (lower.equals("solve")) {
            return newSolve();
        }
        if (lower.equals("simplify")) {
            return newSimplify();
        }
        if (lower.equals("expandall")) {
            return newExpandAll();
        }
        if (lower.equals("factor")) {
            return newFactor();
        }
        if (lower.equals("derivative")) {
            return newDerivative();
        }
        if (lower.equals("numericderivative")) {
            return newNumericDerivative();
        }
        if (lower.equals("mixedfraction")) {
            return newMixedFraction();
        }
        if (lower.equalsIgnoreCase("ConditionalExpression")) {
            return newConditionalExpression();
        }
        if (lower.equalsIgnoreCase("Piecewise")) {
            return newPiecewise();
        }
        if (lower.equalsIgnoreCase("Sequence")) {
            return newSequence();
        }
        // Unknown names keep their original case, so MyFunc becomes a FUNCTION token named MyFunc
        // with no machine expression.
        return newFunction(name);
    }

    public static NamedFunction newRationalize() {
        return new NamedFunction("Rationalize");
    }

    public static NamedFunction newArcCsch() {
        return newFunction("ArcCsch");
    }

    public static NamedFunction newRe() {
        return newFunction("Re");
    }

    public static NamedFunction newAbs() {
        return new NamedFunction("Abs", TokenType.FUN_ABS);
    }

    public static NamedFunction newRec() {
        return new NamedFunction("Rec", TokenType.FUN_REC);
    }

    public static NamedFunction newArcCos() {
        // The escaped characters are part of the token name only; getDisplayName still returns
        // ArcCos because the machine expression is non-empty, and the other Arc helpers follow the
        // same pattern.
        return new NamedFunction("Cos\u207b\u00b9", "ArcCos",
                                TokenType.FUN_ARCCOS);
    }

    public static NamedFunction newSec() {
        return new NamedFunction("Sec", "Sec", TokenType.FUN_SEC);
    }

    public static NamedFunction newArcCosh() {
        // Unlike ArcCos, ArcSin, ArcTan and ArcCot, which have their own types, the hyperbolic Arc
        // helpers use the generic FUNCTION type.
        return newNamedFunction("Cosh\u207b\u00b9",
                                "ArcCosh");
    }

    public static NamedFunction newSequence() {
        return new NamedFunction("Sequence", "Sequence", TokenType.FUN_SEQUENCE);
    }

    public static NamedFunction newArcCot() {
        return new NamedFunction("Cot\u207b\u00b9", "ArcCot",
                                TokenType.FUN_ARCCOT);
    }

    public static NamedFunction newSimplify() {
        return new NamedFunction("Simplify", "Simplify",
                                TokenType.FUN_SIMPLIFY);
    }

    public static NamedFunction newArcCoth() {
        return newNamedFunction("Coth\u207b\u00b9",
                                "ArcCoth");
    }

    public static NamedFunction newSin() {
        return new NamedFunction("Sin", "Sin", TokenType.FUN_SIN);
    }

    public static NamedFunction newArcSin() {
        return new NamedFunction("Sin\u207b\u00b9", "ArcSin",
                                TokenType.FUN_ARCSIN);
    }

    public static NamedFunction newSinh() {
        return newFunction("Sinh");
    }

    public static NamedFunction newArcSinh() {
        return newNamedFunction("Sinh\u207b\u00b9",
                                "ArcSinh");
    }

    public static NamedFunction newSolve() {
        return new NamedFunction("Solve", TokenType.FUN_SOLVE);
    }

    public static NamedFunction newArcTan() {
        return new NamedFunction("Tan\u207b\u00b9", "ArcTan",
                                TokenType.FUN_ARCTAN);
    }

    public static NamedFunction newSqrt() {
        return new NamedFunction("Sqrt", "Sqrt", TokenType.FUN_SQRT);
    }

    public static NamedFunction newArcTanh() {
        return newNamedFunction("Tanh\u207b\u00b9",
                                "ArcTanh");
    }

    public static NamedFunction newDSum() {
        // DSum uses FUN_SUM, while the name sum in lookupFunction gives a generic Sum token.
        return new NamedFunction("DSum", "DSum", TokenType.FUN_SUM);
    }

    public static NamedFunction newArg() {
        return new NamedFunction("Arg", TokenType.FUN_ARG);
    }

    public static NamedFunction newSurd() {
        return new NamedFunction("Surd", "Surd", TokenType.FUNC_SURD);
    }

    public static NamedFunction newCalcPiecewise(int conditionSize) {
        // Declared as NamedFunction, so callers need a cast to read getConditionSize.
        return new CalcPiecewiseFunction(conditionSize);
    }

    public static NamedFunction newIntegrate() {
        return newFunction("Integrate");
    }

    public static NamedFunction newCeiling() {
        return newNamedFunction("Ceil", "Ceiling");
    }

    public static NamedFunction newLimit() {
        return newFunction("Limit");
    }

    public static NamedFunction newCompoundExpression() {
        return new NamedFunction("CompoundExpression", TokenType.FUNC_COMPOUND_EXPRESSION);
    }

    public static NamedFunction newProduct() {
        return newFunction("Product");
    }

    public static NamedFunction newConditionalExpression() {
        return new NamedFunction("ConditionalExpression",TokenType.FUNC_CONDITIONAL_EXPRESSION);
    }

    public static NamedFunction newSum() {
        return newFunction("Sum");
    }

    public static Token newCFunction() {
        // Declared to return Token, although the value is a NamedFunction with name c and machine
        // expression C.
        return newAliasedFunction("c", "C", TokenType.FUNC_C);
    }

    public static NamedFunction newTan() {
        return new NamedFunction("Tan", TokenType.FUN_TAN);
    }

    public static NamedFunction newCos() {
        return new NamedFunction("Cos", TokenType.FUN_COS);
    }

    public static NamedFunction newTanh() {
        return new NamedFunction("Tanh");
    }

    public static NamedFunction newCosh() {
        return newNamedFunction("Cosh", "Cosh");
    }

    public static NamedFunction newUndefinedIntegrate() {
        return new NamedFunction("UndefinedIntegrate",
                                "UndefinedIntegrate",
                                TokenType.FUN_UNDEFINED_INTEGRATE);
    }

    public static NamedFunction newCot() {
        return newAliasedFunction("Cot", "Cot", TokenType.FUN_COT);
    }

    public static VectorFunction newVector(int row) {
        // The argument becomes the vector's column count; see VectorFunction.
        return new VectorFunction(row);
    }

    public static NamedFunction newCoth() {
        return newFunction("Coth");
    }

    public static NamedFunction newCsc() {
        return new NamedFunction("Csc", "Csc", TokenType.FUN_CSC);
    }

    public static NamedFunction newDIntegrate() {
        return new NamedFunction("DIntegrate", "DIntegrate",
                           TokenType.FUN_DEFINED_INTEGRATE);
    }

    public static NamedFunction newDerivative() {
        // Name Derivative with machine expression D, so getDisplayName returns D.
        return new NamedFunction("Derivative", "D",
                                TokenType.FUN_DERIVATIVE);
    }

    public static NamedFunction newExpandAll() {
        return new NamedFunction("ExpandAll", "ExpandAll", TokenType.FUN_EXPAND_ALL);
    }

}

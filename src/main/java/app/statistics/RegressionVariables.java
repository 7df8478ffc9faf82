/*
 * Provides static factory methods that build the named statistics, finance and list variables used
 * elsewhere, each with a fixed internal id and display symbol. Most scalar variables come from
 * VariableFactory.createVariable with the id first and the display text second. Function and
 * sequence variables also set a parameter name, and sequences are flagged as sequences on top of
 * that. Matrices come from MatrixTokenFactory.namedMatrix, and lists are symbol vector tokens
 * flagged as non-vectors. Three finance variables seed a default stored value whenever the value
 * returned by getGlobalValue is empty.
 */
package app.statistics;

import app.expr.ExpressionList;
import app.matrix.MatrixToken;
import app.matrix.MatrixTokenFactory;
import app.parser.tokens.TokenType;
import app.vector.NamedVectorToken;
import app.vector.SymbolVectorToken;
import calc.token.Token;
import mathexpr.BaseExpression;
import mathexpr.Variable;
import mathexpr.VariableFactory;
import tokens.numeric.TokenFactory;

public class RegressionVariables extends VariableFactory {

    public static BaseExpression r2Variable() {
        return VariableFactory.createVariable("r2", "r²");
    }

    public static BaseExpression chi2Variable() {
        return VariableFactory.createVariable("chi2", "χ²");
    }

    public static BaseExpression cntrbVariable() {
        return VariableFactory.createVariable("cntrb", "CNTRB");
    }

    public static MatrixToken matrixAExpression() {
        return createExpression("[A]");
    }

    public static MatrixToken matrixBExpression() {
        return createExpression("[B]");
    }

    public static BaseExpression df2Variable() {
        return VariableFactory.createVariable("df", "df");
    }

    public static BaseExpression n1Variable() {
        return VariableFactory.createVariable("n1");
    }

    public static BaseExpression n2Variable() {
        return VariableFactory.createVariable("n2");
    }

    public static BaseExpression rVariable() {
        return VariableFactory.createVariable("r");
    }

    public static BaseExpression r2MultipleVariable() {
        // Kept apart from r2Variable: it has a different id and shows a capital R² instead of r².
        return VariableFactory.createVariable("TiMultipleDeterminationOfCoeff", "R²");
    }

    public static BaseExpression seqUVariable() {
        // The symbol is "U", the id is "seqU" and the parameter is "n". It is first made a
        // function variable and then also marked as a sequence.
        Variable variable = createFunctionVariable("U", "seqU", "n");
        variable.setSequenceVariable(true);
        return variable;
    }

    public static BaseExpression seqUNMinVariable() {
        // The value at nMin is a plain variable with its own id, not a call of the U sequence.
        return VariableFactory.createVariable("seqUtiSeqNMin", "U(nMin)");
    }

    public static BaseExpression seqVVariable() {
        Variable variable = createFunctionVariable("V", "seqV", "n");
        variable.setSequenceVariable(true);
        return variable;
    }

    public static BaseExpression seqVNMinVariable() {
        return VariableFactory.createVariable("seqVtiSeqNMin", "V(nMin)");
    }

    public static BaseExpression nMinVariable() {
        return VariableFactory.createVariable("tiSeqNMin", "nMin");
    }

    public static BaseExpression seqWNMinVariable() {
        return VariableFactory.createVariable("seqWtiSeqNMin", "W(nMin)");
    }

    public static BaseExpression sxVariable() {
        return VariableFactory.createVariable("Sx", "Sx");
    }

    public static BaseExpression sx2Variable() {
        return VariableFactory.createVariable("Sx2", "Sx2");
    }

    public static BaseExpression sx1Variable() {
        return VariableFactory.createVariable("Sx1", "Sx1");
    }

    public static BaseExpression meanXVariable() {
        // The symbol stays a bare "x" and the bar comes from the overline drawing attribute. The
        // precomposed x̄ is stored separately as the Unicode symbol.
        Variable variable = VariableFactory.createVariable("meanX", "x");
        variable.setUnicodeSymbol("x̄");
        variable.getAttrs().setDrawOverline(true);
        return variable;
    }

    public static BaseExpression meanYVariable() {
        // Follows the same pattern as meanXVariable: a bare "y", an overline attribute and a
        // separate Unicode ȳ.
        Variable variable = VariableFactory.createVariable("tivarmeany", "y");
        variable.setUnicodeSymbol("ȳ");
        variable.getAttrs().setDrawOverline(true);
        return variable;
    }

    public static BaseExpression meanX1Variable() {
        // Unlike meanXVariable, the bar is part of the symbol string itself, and no overline
        // attribute is set.
        return VariableFactory.createVariable("meanX1", "x̄1");
    }

    public static BaseExpression meanX2Variable() {
        return VariableFactory.createVariable("meanX2", "x̄2");
    }

    public static BaseExpression propVariable() {
        return VariableFactory.createVariable("sProp", "p̂");
    }

    public static BaseExpression prop1Variable() {
        return VariableFactory.createVariable("sProp1", "p̂1");
    }

    public static BaseExpression prop2Variable() {
        return VariableFactory.createVariable("sProp2", "p̂2");
    }

    public static BaseExpression sampleStdDevYVariable() {
        return VariableFactory.createVariable("tivarsamplestddevy", "Sy");
    }

    public static BaseExpression sxpVariable() {
        return VariableFactory.createVariable("Sxp", "Sxp");
    }

    public static BaseExpression xFunctionVariable() {
        // A function variable "f" with parameter "x" that is not marked as a sequence, unlike seqU
        // and seqV.
        return createFunctionVariable("f", "varti36tablefx", "x");
    }

    public static BaseExpression popStdDevXVariable() {
        return VariableFactory.createVariable("tivarpopulationstddevx", "σx");
    }

    public static BaseExpression popStdDevYVariable() {
        return VariableFactory.createVariable("tivarpopulationstddevy", "σy");
    }

    public static BaseExpression stderrVariable() {
        return VariableFactory.createVariable("stderr", "s");
    }

    public static BaseExpression dfVariable() {
        // Not the same variable as df2Variable: its id is "factordf", while df2Variable uses "df".
        return VariableFactory.createVariable("factordf", "Factordf");
    }

    public static BaseExpression msVariable() {
        return VariableFactory.createVariable("factorms", "FactorMS");
    }

    public static BaseExpression ssVariable() {
        return VariableFactory.createVariable("factorss", "FactorSS");
    }

    public static BaseExpression errorDfVariable() {
        return VariableFactory.createVariable("errordf", "Errordf");
    }

    public static BaseExpression errorMsVariable() {
        return VariableFactory.createVariable("errorms", "ErrorMS");
    }

    public static BaseExpression errorSsVariable() {
        return VariableFactory.createVariable("errorss", "ErrorSS");
    }

    public static BaseExpression regEqVariable() {
        return VariableFactory.createVariable("regEq", "RegEQ");
    }

    public static BaseExpression nVariable() {
        // N, I%, PV, PMT and FV get no default here, whereas P/Y, C/Y and PmtMode do.
        return VariableFactory.createVariable("TiVarTvmN", "N");
    }

    public static BaseExpression ivariable() {
        return VariableFactory.createVariable("TiVarTvmIR", "I%");
    }

    public static BaseExpression pvVariable() {
        return VariableFactory.createVariable("TiVarTvmPV", "PV");
    }

    public static BaseExpression pmtVariable() {
        return VariableFactory.createVariable("TiVarTvmPMT", "PMT");
    }

    public static BaseExpression fvVariable() {
        return VariableFactory.createVariable("TiVarTvmFV", "FV");
    }

    public static BaseExpression pyVariable() {
        BaseExpression variable = VariableFactory.createVariable("TiVarTvmPY", "P/Y");
        // defaults to 1 when no value is stored yet
        if (variable.getGlobalValue().isEmpty()) {
            // The default is a one-token expression holding the digit 1.
            Token[] amount = {TokenFactory.digit1()};
            variable.setGlobalValue(new ExpressionList(amount));
        }
        return variable;
    }

    public static BaseExpression cyVariable() {
        BaseExpression variable = VariableFactory.createVariable("TiVarTvmCY", "C/Y");
        // defaults to 1 when no value is stored yet
        if (variable.getGlobalValue().isEmpty()) {
            Token[] amount = {TokenFactory.digit1()};
            variable.setGlobalValue(new ExpressionList(amount));
        }
        return variable;
    }

    public static BaseExpression tvmModeVariable() {
        BaseExpression variable = VariableFactory.createVariable("TiVarTvmMode", "PmtMode");
        // defaults to 0 when no value is stored yet
        if (variable.getGlobalValue().isEmpty()) {
            Token[] amount = {TokenFactory.digit0()};
            variable.setGlobalValue(new ExpressionList(amount));
        }
        return variable;
    }

    public static BaseExpression fRatioVariable() {
        return VariableFactory.createVariable("FRatio", "F");
    }

    public static BaseExpression sumxVariable() {
        return VariableFactory.createVariable("tivarsumx", "∑x");
    }

    public static BaseExpression sumyVariable() {
        return VariableFactory.createVariable("tivarsumy", "∑y");
    }

    public static BaseExpression sumx2Variable() {
        return VariableFactory.createVariable("tivarsumxsquare", "∑x²");
    }

    public static BaseExpression sumy2Variable() {
        return VariableFactory.createVariable("tivarsumysquare", "∑y²");
    }

    public static BaseExpression sumxyVariable() {
        return VariableFactory.createVariable("tivarsumxy", "∑xy");
    }

    public static BaseExpression medianVariable() {
        return VariableFactory.createVariable("tivarmedian", "Med");
    }

    public static BaseExpression firstQuartileVariable() {
        return VariableFactory.createVariable("tivarfirstquartile", "Q1");
    }

    public static BaseExpression thirdQuartileVariable() {
        return VariableFactory.createVariable("tivarthirdquartile", "Q3");
    }

    public static BaseExpression nItemsVariable() {
        return VariableFactory.createVariable("nItems", "n");
    }

    public static BaseExpression minxVariable() {
        return VariableFactory.createVariable("tivarminx", "minX");
    }

    public static BaseExpression minyVariable() {
        return VariableFactory.createVariable("tivarminy", "minY");
    }

    public static BaseExpression maxxVariable() {
        return VariableFactory.createVariable("tivarmaxx", "maxX");
    }

    public static BaseExpression maxyVariable() {
        return VariableFactory.createVariable("tivarmaxy", "maxY");
    }

    public static NamedVectorToken l1Vector() {
        return createVector("L1");
    }

    public static NamedVectorToken l2Vector() {
        return createVector("L2");
    }

    public static NamedVectorToken l3Vector() {
        return createVector("L3");
    }

    /**
     * Declared as MatrixToken although createVector returns NamedVectorToken. This compiles only
     * because NamedVectorToken is assignable to MatrixToken.
     */
    public static MatrixToken residVector() {
        return createVector("RESID");
    }

    public static String[] variableNames() {
        // Returns the shared array itself, so a caller writing into it changes what every later
        // caller sees. It holds seven names: L1 through L6 and RESID.
        return VariableNames.names;
    }

    /**
     * The parameter order differs from createVariable: the symbol comes first here, but the id is
     * passed first to createVariable. The variable is then marked as a function that takes
     * paramName.
     */
    public static Variable createFunctionVariable(String symbol, String id, String paramName) {
        Variable var = VariableFactory.createVariable(id, symbol);
        var.setFunctionVariable(true);
        var.setParamName(paramName);
        return var;
    }

    /**
     * The name is passed as given, brackets included, so matrixAExpression asks for "[A]".
     */
    public static MatrixToken createExpression(String name) {
        return MatrixTokenFactory.namedMatrix(name);
    }

    public static NamedVectorToken createVector(String name) {
        // Every list is built as a VAR_VECTOR symbol token and flagged as non-vector before being
        // returned.
        NamedVectorToken vector = new SymbolVectorToken(name, TokenType.VAR_VECTOR);
        vector.setNonVector(true);
        return vector;
    }

    public static final class VariableNames {
        /**
         * The field is package-private, so code outside app.statistics reaches it only through
         * variableNames.
         */
        static final String[] names = {"L1", "L2", "L3", "L4", "L5", "L6", "RESID"};
    }

}

/*
 * Lists the statistics regression models. Each carries an on-screen label with HTML superscript
 * markup, a description, a variable count, a formula in coefficients a, b, c and variable x, and a
 * calculator name. All values are fixed per constant through the constructor.
 */
package app.regression;

public enum RegressionType {

    /**
     * The single-variable mode has no fitted curve, so both its formula and its calculator name
     * are null.
     */
    SINGLE_VAR(
            "1-VAR",
            "Single variable (x)",
            1,
            null,
            null),

    LINEAR_REG(
            "A+BX",
            "Paired-variable (x, y), linear regression",
            2,
            "a+b*x",
            "tilinreg2"),

    /**
     * This is the only model with three coefficients (a, b and c); every other paired model has
     * two.
     */
    QUADRATIC_REG(
            "A+BX+CX<sup><small>2</small></sup>",
            "Paired-variable (x, y), quadratic regression",
            2,
            "a+b*x+c*x^2",
            "tiquadreg"),

    LOGARITHMIC_REG(
            "A+B*ln(X)",
            "Paired-variable (x, y), logarithm regression",
            2,
            "a+b*Ln(x)",
            "tilnreg"),

    E_EXPONENTIAL_REG(
            "Ae<sup><small>BX</small></sup>",
            "Paired-variable (x, y), e exponential regression",
            2,
            "a*E^(b*x)",
            "TiEulerExpReg"),

    AB_EXPONENTIAL_REG(
            "A*B<sup><small>X</small></sup>",
            "Paired-variable (x, y), ab exponential regression",
            2,
            "a*b^x",
            "tiexpreg"),

    POWER_REG(
            "A*X<sup><small>B</small></sup>",
            "Paired-variable (x, y), power regression",
            2,
            "a*x^b",
            "tipwrreg"),

    INVERSE_REG(
            "A+B/X",
            "Paired-variable (x, y), inverse regression",
            2,
            "a+b/x",
            "TiInverseReg");

    private final String label;

    private final String description;

    /**
     * 1 means single x values and 2 means paired (x, y) points; only SINGLE_VAR uses 1.
     */
    private final int variableCount;

    /**
     * Written with * for multiplication and ^ for powers, such as "a*b^x". Null for SINGLE_VAR.
     */
    private final String formula;

    /**
     * The names mix letter case, as in "tilinreg2" and "TiInverseReg", and are kept exactly as
     * written. Null for SINGLE_VAR.
     */
    private final String calculatorName;

    RegressionType(String label, String description, int variableCount, String formula, String calculatorName) {
        this.label = label;
        this.description = description;
        this.variableCount = variableCount;
        this.formula = formula;
        this.calculatorName = calculatorName;
    }
}

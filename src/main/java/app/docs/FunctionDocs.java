/*
 * Builds, on each call, a fresh description of a calculator function: its name plus an ordered
 * list of argument descriptors giving each argument's type, label and default text. The methods
 * are independent static factories that share no state. Grouped options go into a ListArgument,
 * named settings into a RuleArgument, and two operands joined by an OperatorForm into an
 * InfixOperatorArgument. The order of the addArgument calls fixes the argument order in the
 * returned spec.
 */
package app.docs;

import app.calc.argument.AnyArgument;
import app.calc.argument.Argument;
import app.calc.argument.InfixOperatorArgument;
import app.calc.argument.ListArgument;
import app.calc.argument.RuleArgument;

public class FunctionDocs {
    /**
     * Two integer arguments, with n added before k.
     */
    public static FunctionSpec binomial() {
        return new FunctionSpec("Binomial")
            .addArgument(new AnyArgument(ArgumentType.INTEGER, "n"))
            .addArgument(new AnyArgument(ArgumentType.INTEGER, "k"));
    }

    public static FunctionSpec satisfiabilityInstances() {
        // Three symbol slots with defaults a, b and c, grouped as the variables list.
        Argument[] ary = new Argument[] {
                new AnyArgument(ArgumentType.SYMBOL, "1st variable", "a"),
                new AnyArgument(ArgumentType.SYMBOL, "2nd variable", "b"),
                new AnyArgument(ArgumentType.SYMBOL, "3rd variable", "c")
        };
        // Index 3 is passed to setSelectedIndex for this three-entry variables list; the last
        // argument defaults to All.
        int defaultIx = 3;
        return new FunctionSpec("SatisfiabilityInstances")
                .addArgument(new AnyArgument("boolean logic expression"))
                .addArgument(new ListArgument("Solve for variables", ary).setSelectedIndex(defaultIx))
                .addArgument(new AnyArgument(ArgumentType.SYMBOL, "number of results", "All"));
    }

    /**
     * Two untyped arguments: the expression, then the variable, which defaults to x.
     */
    public static FunctionSpec derivative() {
        return new FunctionSpec("D")
                .addArgument(new AnyArgument("gives the partial derivative of"))
                .addArgument(new AnyArgument("with respect to", "x"));
    }

    public static FunctionSpec integrate() {
        // The integration variable defaults to x and the bounds have no default; they are chained
        // into one list in the order variable, lower bound, upper bound.
        AnyArgument symbol = new AnyArgument(ArgumentType.SYMBOL, "With respect to", "x");
        AnyArgument lowerBound = new AnyArgument("Lower bound");
        AnyArgument upperBound = new AnyArgument("Upper bound");
        return new FunctionSpec("Integrate")
                .addArgument(new AnyArgument("Computes the definite integral of"))
                .addArgument(new ListArgument().setSelectedIndex(3).addArgument(symbol).addArgument(lowerBound).addArgument(upperBound));
    }

    /**
     * One integer argument whose default is an empty string.
     */
    public static FunctionSpec divisors() {
        return new FunctionSpec("Divisors")
            .addArgument(new AnyArgument(ArgumentType.INTEGER, "n", ""))
        ;
    }

    public static FunctionSpec expandAll() {
        return new FunctionSpec("ExpandAll")
                .addArgument(new AnyArgument("Expression"))
        ;
    }

    public static FunctionSpec factor() {
        // Both options are rules under the Method key, one with value False and one with 0,
        // collected into an Options list whose selected index is set to 2.
        RuleArgument methodRule1 = new RuleArgument("Method", "GaussianIntegers", "Value", "False");
        RuleArgument methodRule2 = new RuleArgument("Method", "Modulus", "Value", "0");
        Argument[] ary = new Argument[] {
                methodRule1,
                methodRule2,
        };
        ListArgument listArgument = new ListArgument("Options", ary);
        int defaultIx = 2;
        listArgument.setSelectedIndex(defaultIx);
        return new FunctionSpec("Factor")
                .addArgument(new AnyArgument("Expression"))
                .addArgument(listArgument)
        ;
    }

    public static FunctionSpec factorInteger() {
        // Unlike factor, the rule is added directly as the second argument instead of inside a
        // list.
        RuleArgument ruleArgument = new RuleArgument("Method", "GaussianIntegers", "Value", "False");
        return new FunctionSpec("FactorInteger")
                .addArgument(new AnyArgument(ArgumentType.INTEGER, "Number"))
                .addArgument(ruleArgument)
        ;
    }


    public static FunctionSpec fibonacci() {
        return new FunctionSpec("Fibonacci")
                .addArgument(new AnyArgument(ArgumentType.INTEGER, "n", ""))
        ;
    }

    public static FunctionSpec limit() {
        // The direction rule is built from the strings Direction, -1,1,Automatic and Automatic.
        RuleArgument directionArg = new RuleArgument("Direction", "Direction", "-1,1,Automatic", "Automatic");
        // The second argument joins symbol x and an empty approach value with the RULE operator,
        // shown as → or ->.
        return new FunctionSpec("Limit")
                .addArgument(new AnyArgument("Expression"))
                .addArgument(new InfixOperatorArgument("Symbol", "x", OperatorForm.RULE,"Approach", ""))
                .addArgument(directionArg)
        ;
    }

    public static FunctionSpec mod() {
        // Two integer arguments, the number a before the modulus m.
        return new FunctionSpec("Mod")
                .addArgument(new AnyArgument(ArgumentType.INTEGER, "Number a", ""))
                .addArgument(new AnyArgument(ArgumentType.INTEGER, "Number m", ""))
        ;
    }

    public static FunctionSpec prime() {
        return new FunctionSpec("Prime")
            .addArgument(new AnyArgument(ArgumentType.INTEGER, "n", ""))
        ;
    }

    public static FunctionSpec fullSimplify() {
        return new FunctionSpec("FullSimplify")
            .addArgument(new AnyArgument("Expression"))
        ;
    }

    public static FunctionSpec solve() {
        // The equations list starts with one EQUAL infix entry (= or ==) whose only non-empty text
        // is 0 on the right side.
        ListArgument solveEquations = new ListArgument("Equations",
                new Argument[] {new InfixOperatorArgument("", "", OperatorForm.EQUAL, "", "0")});

        // Arguments are the equations, a variables list holding one symbol defaulting to x, and a
        // domain symbol defaulting to Complexes.
        return new FunctionSpec("Solve")
            .addArgument(solveEquations)
            .addArgument(new ListArgument("Solve for variables", new Argument[] {new AnyArgument(ArgumentType.SYMBOL, "variable", "x")}))
            .addArgument(new AnyArgument(ArgumentType.SYMBOL, "domain", "Complexes"))
        ;
    }

    public static FunctionSpec integrateSimple() {
        // Shares the name Integrate with integrate() but has only the expression and a variable
        // defaulting to x, with no bounds.
        return new FunctionSpec("Integrate")
            .addArgument(new AnyArgument("computes the definite integral of"))
            .addArgument(new AnyArgument("with respect to", "x"))
            ;
    }

}

// Stand-in for the bit-operations evaluator's function declaration (that evaluator is not part of this build).
package evaluator;

public abstract class NamedFunction {
    public final String name;
    public final int argumentCount;
    public final boolean variableArguments;

    protected NamedFunction(String name, int argumentCount, boolean variableArguments) {
        this.name = name;
        this.argumentCount = argumentCount;
        this.variableArguments = variableArguments;
    }
}

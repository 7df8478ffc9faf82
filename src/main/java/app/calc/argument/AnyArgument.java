/*
 * Holds an argument with a type, an optional hint and an optional default value. The constructors
 * without a type use ArgumentType.ANY, and the typed ones pass the type up to Argument. Both
 * strings stay null unless they are given.
 */
package app.calc.argument;

import app.docs.ArgumentType;

public class AnyArgument extends Argument {
    protected String hint;
    protected String defaultValue;

    public AnyArgument() {
        super(ArgumentType.ANY);
    }

    public AnyArgument(ArgumentType type) {
        super(type);
    }

    public AnyArgument(String hint) {
        this();
        this.hint = hint;
    }

    /**
     * Chains through this(), so the type is already ANY before the two strings are set.
     */
    public AnyArgument(String hint, String defaultValue) {
        this();
        this.hint = hint;
        this.defaultValue = defaultValue;
    }

    public AnyArgument(ArgumentType type, String hint) {
        super(type);
        this.hint = hint;
    }

    public AnyArgument(ArgumentType type, String hint, String defaultValue) {
        super(type);
        this.hint = hint;
        this.defaultValue = defaultValue;
    }

    public String getDefaultValue() {
        return this.defaultValue;
    }

    public String getHint() {
        return this.hint;
    }

    @Override
    public String toString() {
        return "AnyArgument{" +
                "hint='" + hint + '\'' +
                ", defaultValue='" + defaultValue + '\'' +
                '}';
    }
}

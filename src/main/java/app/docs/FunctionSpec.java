/*
 * A named function description whose argument list grows through chained addArgument calls and is
 * printed as the name followed by the list.
 */
package app.docs;

import java.io.Serializable;
import java.util.ArrayList;

public class FunctionSpec implements Serializable {
    private final String name;
    private final ArrayList<ArgumentSpec> arguments;

    public FunctionSpec(String name) {
        this.name = name;
        this.arguments = new ArrayList<>();
    }

    /**
     * Appends in call order with no duplicate check, and returns this so calls can be chained.
     */
    public FunctionSpec addArgument(ArgumentSpec spec) {
        arguments.add(spec);
        return this;
    }

    /**
     * Returns the live list, so changes made through it alter this spec.
     */
    public ArrayList<ArgumentSpec> getArguments() {
        return arguments;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name+arguments.toString();
    }
}

/*
 * Base for argument specs: stores one ArgumentType and supplies defaults, with buildExpression
 * returning null and matches returning false until a subclass overrides them.
 */
package app.calc.argument;

import app.docs.ArgumentSpec;
import app.docs.ArgumentType;

public abstract class Argument implements ArgumentSpec {
    private ArgumentType type;

    public Argument(ArgumentType type) {
        this.type = type;
    }

    public String buildExpression() {
        return null;
    }

    public ArgumentType getType() {
        return this.type;
    }

    public boolean matches(String previousArgument, String currentArgument) {
        return false;
    }
}

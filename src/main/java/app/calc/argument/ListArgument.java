/*
 * Extends AnyArgument with an ordered list of child arguments and a selected index. Children are
 * appended through the constructor's varargs or through the chainable addArgument.
 */
package app.calc.argument;

import app.docs.ArgumentType;

import java.util.ArrayList;
import java.util.List;

public class ListArgument extends AnyArgument {
    private List<Argument> items = new ArrayList();
    /**
     * -1 means nothing is selected; setSelectedIndex stores any value without checking it against
     * the list size.
     */
    private int selectedIndex = -1;

    public ListArgument() {
        super(ArgumentType.LIST);
    }

    public ListArgument(String hint, Argument... args) {
        super(hint);
        for (Argument item : args) {
            this.items.add(item);
        }
    }

    public ListArgument addArgument(Argument argument) {
        this.items.add(argument);
        return this;
    }

    public Argument getArgument(int index) {
        // An out-of-range index, including the default -1, yields a fresh AnyArgument of type ANY
        // instead of throwing.
        if (index < 0 || index >= this.items.size()) {
            return new AnyArgument();
        }
        return this.items.get(index);
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public ListArgument setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }

    @Override
    public String toString() {
        return "ListArgument{hint='" + this.hint + '\'' + ", defaultValue='" + this.defaultValue + '\'' + '}';
    }
}

/*
 * Base renderer with extra named symbols: it adds gcd and lcm entries and replaces det with a
 * plain-text form.
 */
package formula.latex;

@Deprecated
public class MicrosoftLatexRenderer extends LatexRenderer {

    public static final MicrosoftLatexRenderer INSTANCE2 = new MicrosoftLatexRenderer ();

    public MicrosoftLatexRenderer () {
        super ();
        namedSymbols.put ("gcd", " gcf ");
        namedSymbols.put ("lcm", " lcm ");
        namedSymbols.put ("det", " det ");
    }


}

/*
 * Flags that choose which optional token parts are written and read.
 */
package calc.token;

public class TokenOptions {
    public boolean attrsEnabled = true;
    public boolean dependenciesEnabled = true;
    public boolean temporaryIdEnabled = true;
}

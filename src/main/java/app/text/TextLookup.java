/*
 * Maps an integer index to a string.
 */
package app.text;

public interface TextLookup {
	String getString(int index);
}

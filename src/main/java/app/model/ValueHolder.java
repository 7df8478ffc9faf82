/*
 * A Value implementation that stores one int, given at construction.
 */
package app.model;

public class ValueHolder implements Value {
	private int value;

	public ValueHolder(int value) {
		this.value = value;
	}
}

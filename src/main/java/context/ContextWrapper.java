/*
 * Forwards every setting to the wrapped ContextSource except the unit, which setUnit stores
 * locally without touching the delegate.
 */
package context;

import numberformat.ExponentStyle;
import numberformat.FormatMode;

public class ContextWrapper implements ContextSource {

	private final ContextSource delegate;
	private FormatMode unit;
	public ContextWrapper(ContextSource ctx) {
		this.delegate = ctx;
	}

	@Override
	public ExponentStyle getNotation() {
		return delegate.getNotation();
	}
	
	@Override
	public FormatMode getUnit() {
		// A null override, the starting state, falls back to the delegate, so setUnit(null)
		// restores the delegate's unit.
		if (unit != null) return unit;
		return delegate.getUnit();
	}
	
	@Override
	public void setUnit(FormatMode unit2) {
		this.unit = unit2;
	}
	
	@Override
	public int getScale() {
		return delegate.getScale();
	}
	
	@Override
	public int getPrecision() {
		return delegate.getPrecision();
	}

	@Override
	public int getRadix() {
		return delegate.getRadix();
	}

	@Override
	public int getLimit() {
		return delegate.getLimit();
	}
}

/*
 * Supplies number-formatting settings, with notation defaulting to powers of ten and the limit to
 * 1000.
 */
package context;

import numberformat.ExponentStyle;
import numberformat.FormatMode;

public interface ContextSource {
	
	default ExponentStyle getNotation() {return ExponentStyle.TEN_POWER;}
	
	default int getLimit() {
		return 1000;
	}
	
	public FormatMode getUnit();
	public int getScale();
	public int getPrecision();
	public int getRadix();
	public void setUnit(FormatMode unit);
}

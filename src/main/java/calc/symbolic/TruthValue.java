/*
 * Three-valued logic for the truth and falsity queries of tree nodes.
 */
package calc.symbolic;

public enum TruthValue {
	True, False, Undefined;
	
	public boolean isTrue() {
		return this == True;
	}

	public boolean isFalse() {
		return this == False;
	}

	public boolean isUndefined() {
		return this == Undefined;
	}

	/**
	 * An Undefined operand yields Undefined, so False.and(Undefined) is Undefined; True returns b
	 * unchanged.
	 */
	public TruthValue and(TruthValue b) {
		if (this.isUndefined()) {
			return Undefined;
		}

		if (this.isTrue()) {
			return b;
		}

		if (this.isFalse()) {
			if (b.isUndefined()) {
				return Undefined;
			}
			return False;
		}

		return Undefined;
	}
}

/*
 * Holds two temperatures as a value. The constructor stores clones, so later changes to the
 * caller's objects do not affect the pair. Equality compares both slots in order, nulls included.
 */
package com.velnoren.sensinetwork.signalr.parser;

import java.util.Arrays;
import java.util.List;

public class TemperaturePair {

	private Temperature temp1;
	private Temperature temp2;

	public TemperaturePair(final Temperature t1, final Temperature t2) {
		if(t1 == null) {
			this.temp1 = null;
		} else {
			this.temp1 = t1.clone();
		}		
		if(t2 == null) {
			this.temp2 = null;
		} else {
			this.temp2 = t2.clone();
		}
	}

	@Override public boolean equals(Object o) {
		return o == this || o instanceof TemperaturePair && this.getIdentityFields().equals(
				((TemperaturePair) o).getIdentityFields());
	}

	@Override public int hashCode() {
		return this.getIdentityFields().hashCode();
	}

	private List<?> getIdentityFields() {
		return Arrays.asList(this.temp1, this.temp2);
	}
}

/*
 * Holds a temperature in both Fahrenheit and Celsius. The int setters and the factories fill the
 * other scale by conversion, truncating toward zero. The Integer setters and the two-argument
 * constructor store values as given, with no conversion. Equality and hashing compare the C and F
 * pair.
 */
package com.velnoren.sensinetwork.signalr.parser;

import android.annotation.SuppressLint;

import com.velnoren.sensinetwork.signalr.parser.SettingsResponse.Units;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

@SuppressLint("DefaultLocale") public class Temperature implements Cloneable, Serializable {

	private static final long serialVersionUID = -2549863740837340422L;

	@Expose private Integer F;
	@Expose private Integer C;

	public Temperature() {
	}
	
	public Temperature(final Integer f, final Integer c) {
		this.F = f;
		this.C = c;
	}

	public static Temperature fromC(final int c) {
		return build(c, Units.C);
	}

	public static Temperature fromF(final int f) {
		return build(f, Units.F);
	}
	
	public static Temperature build(final int t, final Units u) {
		Temperature temperature = new Temperature();
		temperature.setTemperature(t, u);
		return temperature;
	}

	public Integer getF() {
		return this.F;
	}

	/**
	 * The cast truncates: 72 F gives (72-32)/1.8 = 22.2, stored as 22, and 31 F gives -0.55,
	 * stored as 0.
	 */
	public void setF(final int f) {
		this.F = f;
		this.C = (int)((f - 32) / 1.8);
	}

	/**
	 * Java picks this overload for a boxed Integer. It sets only F and leaves C unchanged, so the
	 * two scales can disagree.
	 */
	public void setF(final Integer f) {
		this.F = f;
	}

	public Integer getC() {
		return this.C;
	}

	/**
	 * 22 C gives 22*1.8+32 = 71.6, stored as 71; setF(71) then gives 21, so round trips can drift.
	 */
	public void setC(final int c) {
		this.C = c;
		this.F = (int)((c * 1.8) + 32);
	}
	
	public void setC(final Integer c) {
		this.C = c;
	}
	
	/**
	 * Any unit other than F, including null, returns Celsius.
	 */
	public Integer getTemperature(final Units u) {
		if(u == Units.F) {
			return getF();
		}
		
		return getC();
	}
	
	@Override
	public int hashCode() {
		return this.getIdentityFields().hashCode();
	}

	@Override
	public boolean equals(Object o) {
		return this == o || o instanceof Temperature && this.getIdentityFields().equals(
				((Temperature) o).getIdentityFields());
	}

	private List<?> getIdentityFields() {
		return Arrays.asList(this.C, this.F);
	}

	public void setTemperature(final int t, final Units u) {
		if (u == Units.C) {
			setC(t);
		} else {
			setF(t);
		}
	}
	
	/**
	 * Copies the two Integer references; because Integer is immutable, the copy is independent.
	 */
	@Override
	public Temperature clone() {
		return new Temperature(F, C);
	}
	
	@Override 
	public String toString() {
		return String.format("{F:%s C:%s}", F, C);
	}
}

/*
 * Holds one scheduled change point: a time of day with optional heat and cool targets and a fixed
 * mode. Setpoints sort by time, are equal only when all four fields match, and clone through
 * ObjectDeepCopy.
 */
package com.velnoren.sensinetwork.signalr.parser;

import com.velnoren.sensinetwork.util.ObjectDeepCopy;
import com.velnoren.sensinetwork.util.TimeUtilities;

import java.io.Serializable;
import java.util.Calendar;

public class Setpoint implements Cloneable, Serializable, Comparable<Setpoint> {

	private static final long serialVersionUID = -8357388719331925800L;
	private Calendar time;
	private Temperature heatTemp;
	private Temperature coolTemp;
	/**
	 * The mode is final, while time and temperatures can change after construction.
	 */
	private final ScheduleType type;
	
	public Setpoint(Calendar time, Temperature heatTemp, Temperature coolTemp, ScheduleType type) {
		this.time = time;
		this.heatTemp = heatTemp;
		this.coolTemp = coolTemp;
		this.type = type;
	}
	
	@Override
	public String toString() {
		return String.format("{Time:%s, HeatTemp:%s, CoolTemp: %s, ScheduleType:%s }", this.time, this.heatTemp, this.coolTemp, this.type);
	}
	
	/**
	 * Replaces the stored Calendar instead of mutating it, so a Calendar returned earlier by
	 * getTime is left unchanged.
	 */
	public void setTime(int hour, int minute) {
		time = TimeUtilities.createTime(hour, minute);
	}
	
	/**
	 * HOUR_OF_DAY runs from 0 to 23, so a 3 PM setpoint returns 15.
	 */
	public int getHour() {
		return time.get(Calendar.HOUR_OF_DAY);
	}
	
	public int getMinute() {
		return time.get(Calendar.MINUTE);
	}

	/**
	 * Returns the stored Calendar itself, so changing it alters this setpoint's ordering, equality
	 * and hash.
	 */
	public Calendar getTime() {
		return time;
	}

	public Temperature getHeatTemp() {
		return heatTemp;
	}


	public void setHeatTemp(Temperature heatTemp) {
		this.heatTemp = heatTemp;
	}


	public Temperature getCoolTemp() {
		return coolTemp;
	}


	public void setCoolTemp(Temperature coolTemp) {
		this.coolTemp = coolTemp;
	}

	/**
	 * Uses the same four fields as equals, so equal setpoints hash alike. Calendar equality covers
	 * more than hour and minute.
	 */
	@Override
	public int hashCode() {
		int prime = 31;
		int result = 1;
		result = (prime * result) + ((this.coolTemp == null) ? 0 : this.coolTemp.hashCode());
		result = (prime * result) + ((this.heatTemp == null) ? 0 : this.heatTemp.hashCode());
		result = (prime * result) + ((this.time == null) ? 0 : this.time.hashCode());
		result = (prime * result) + ((this.type != null) ? this.type.hashCode() : 0);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (this.getClass() != obj.getClass())
			return false;
		Setpoint other = (Setpoint) obj;
		if (this.coolTemp == null) {
			if (other.coolTemp != null)
				return false;
		} else if (!this.coolTemp.equals(other.coolTemp))
			return false;
		if (this.heatTemp == null) {
			if (other.heatTemp != null)
				return false;
		} else if (!this.heatTemp.equals(other.heatTemp))
			return false;
		if (this.time == null) {
			if (other.time != null)
				return false;
		} else if (!this.time.equals(other.time))
			return false;
		if (this.type != other.type)
			return false;
		return true;
	}

	public ScheduleType getType() {
		return type;
	}

	@Override
	public Setpoint clone() {
		return (Setpoint) ObjectDeepCopy.copy(this);
	}

	/**
	 * Orders by the full Calendar instant, not just hour and minute, and throws
	 * NullPointerException if either time is null.
	 */
	@Override
	public int compareTo(Setpoint another) {
		return time.compareTo(another.time);
	}
	
}

/*
 * Holds one schedule step or projection entry as received: optional heat and cool temperatures, a
 * time string, and day and projection-type strings. Cool, Heat and Time carry Gson's Expose
 * annotation, while Day and ProjectionType do not.
 */
package com.velnoren.sensinetwork.signalr.parser;

import com.google.gson.annotations.Expose;

public class SetpointResponse extends DiffResponse implements Comparable<SetpointResponse> {

	@Expose
	public Temperature Cool;
	
	@Expose
	public Temperature Heat;
	
	@Expose
	public String Time;
	
	public String Day;
	
	public String ProjectionType;

	@Override
	public int compareTo(SetpointResponse another) {
		// Compares by hour and minute only. The first two colon-separated parts are joined and
		// read as a number, so 09:05 becomes 905 and 14:30 becomes 1430. Seconds are ignored, and
		// a time without a colon throws.
		String [] time = this.Time.split(":");
		String convTime1 = time[0] + time[1];
		String [] time2 = another.Time.split(":");
		String convTime2 = time2[0] + time2[1];
		return Integer.valueOf(Integer.parseInt(convTime1)).compareTo(Integer.parseInt(convTime2)); 
	}

	@Override
	public String toString() {
		return "SetpointResponse{" +
				"Day='" + Day + '\'' +
				", Time='" + Time + '\'' +
				", Cool=" + Cool +
				", Heat=" + Heat +
				", ProjectionType='" + ProjectionType + '\'' +
				'}';
	}

	/**
	 * Equality uses all five fields while compareTo uses only Time, so two entries can compare as
	 * 0 without being equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SetpointResponse that = (SetpointResponse) o;

		if (Day != null ? !Day.equals(that.Day) : that.Day != null) return false;
		if (Time != null ? !Time.equals(that.Time) : that.Time != null) return false;
		if (Cool != null ? !Cool.equals(that.Cool) : that.Cool != null) return false;
		if (Heat != null ? !Heat.equals(that.Heat) : that.Heat != null) return false;
		return ProjectionType != null ? ProjectionType.equals(that.ProjectionType) : that.ProjectionType == null;

	}

	@Override
	public int hashCode() {
		int result = Day != null ? Day.hashCode() : 0;
		result = 31 * result + (Time != null ? Time.hashCode() : 0);
		result = 31 * result + (Cool != null ? Cool.hashCode() : 0);
		result = 31 * result + (Heat != null ? Heat.hashCode() : 0);
		result = 31 * result + (ProjectionType != null ? ProjectionType.hashCode() : 0);
		return result;
	}
}

/*
 * Holds the result of parseTwentyFourHours: the current hour and minute, upcoming setpoints within
 * a day, their days at the same indexes, and the hold flag.
 */
package com.velnoren.sensinetwork.signalr.parser;

import java.util.Calendar;
import java.util.List;

public class TwentyFourHourResponse extends DiffResponse {

  private final Calendar currentTime;
  private final List<ScheduleDay> setpointDays;
  private final List<Setpoint> setpoints;
  /**
   * Boxed from a primitive argument, so isHolding never returns null.
   */
  private final Boolean holding;

  public TwentyFourHourResponse(
		  final Calendar currentTime,
		  final List<ScheduleDay> setpointDays,
		  final List<Setpoint> setpoints,
		  final boolean holding) {
    this.currentTime = currentTime;
    this.setpointDays = setpointDays;
    this.setpoints = setpoints;
    this.holding = holding;
  }

  public Calendar getCurrentTime() {
    return this.currentTime;
  }

  public List<ScheduleDay> getSetpointDays() {
    return this.setpointDays;
  }

  public Boolean isHolding() {
    return this.holding;
  }

  public List<Setpoint> getSetpoints() {
    return this.setpoints;
  }

}

/*
 * Holds the schedules payload: projected setpoints, the schedule list and the ids of active
 * schedules. Any of these fields may be null.
 */
package com.velnoren.sensinetwork.signalr.parser;

import android.annotation.SuppressLint;

import java.util.List;

@SuppressLint("SimpleDateFormat")
public class SchedulesResponse extends DiffResponse{

	public List<SetpointResponse> Projection;
	public List<ScheduleResponse> Schedules;
	public ActiveResponse Active;

}

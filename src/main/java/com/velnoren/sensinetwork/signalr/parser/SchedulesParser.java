/*
 * Turns a deserialized schedules response into model objects: the schedule list with active and
 * running flags, the id of the running schedule, and a projection of upcoming setpoints within a
 * day. parseSchedules calls parseSchedule for each entry, which builds daily schedules whose steps
 * go through parseSetpoint. The projection path treats the first projected entry as the current
 * time and keeps later entries that fall within a day of it. A single static date format is shared
 * by all instances and locked while parsing.
 */
package com.velnoren.sensinetwork.signalr.parser;

import android.annotation.SuppressLint;
import android.util.Log;

import com.velnoren.sensinetwork.util.TimeUtilities;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat") public class SchedulesParser {

	private static final String TAG = SchedulesParser.class.getName();
	/**
	 * SimpleDateFormat is not thread-safe, so parseDateTime synchronizes on this shared instance;
	 * the pattern expects unpadded month and day, a four-digit year and a 24-hour time with
	 * seconds.
	 */
	private final static DateFormat DATE_FORMAT = new SimpleDateFormat("M/d/yyyy HH:mm:ss");

	/**
	 * Returns null when the response or its Active block is missing; otherwise returns the Running
	 * id, which may itself be null.
	 */
	public String parseRunningScheduleId(SchedulesResponse response) {
		if(response != null && response.Active != null) {
			return response.Active.Running;
		}
		return null;
	}
	
	/**
	 * Unlike parseRunningScheduleId, this assumes response is non-null. It returns null when there
	 * is no projection or when any Day/Time pair fails to parse, which drops the whole result
	 * rather than only the bad entry.
	 */
	public TwentyFourHourResponse parseTwentyFourHours(SchedulesResponse response) {
	    if (response.Projection != null && response.Projection.size() > 0) {
	      try {
	        SetpointResponse firstSetpoint = response.Projection.get(0);
	        // The first projection entry stands for the current point. Its time becomes the
	        // response's current time and its ProjectionType decides the hold flag, but it is not
	        // added to the setpoint list.
	        final Date firstSetpointTime = parseDateTime(firstSetpoint);
	        final boolean isHolding = "Hold".equals(firstSetpoint.ProjectionType);
	        final List<ScheduleDay> setpointDays = new ArrayList<ScheduleDay>();
	        final List<Setpoint> setpoints = new ArrayList<Setpoint>();

	        // The loop starts at 1 to skip that first entry. setpointDays and setpoints stay
	        // index-aligned because they are always added together.
	        for (int index = 1; index < response.Projection.size(); index++) {
	          SetpointResponse setpointResponse = response.Projection.get(index);
	          // With a first entry at 08:00, an entry at 08:00 the next day is exactly 86,400,000
	          // ms later and is dropped, because the test is strict less-than. Iteration continues
	          // after a drop, and entries earlier than the first give a negative difference and
	          // are kept.
	          Date setpointTime = parseDateTime(setpointResponse);

	          // Make sure that setpoints are no more than 24 hours from the start
	          if (setpointTime.getTime() - firstSetpointTime.getTime() < 24l * 60 * 60 * 1000) {
	            setpointDays.add(TimeUtilities.dayFromDate(setpointTime));
	            setpoints.add(parseSetpoint(setpointResponse));
	          }
	        }

	        // isHolding is true only for the exact string Hold; any other value, or null, means
	        // not holding.
	        return new TwentyFourHourResponse(TimeUtilities.hourAndMinuteFromDate(firstSetpointTime),
	            setpointDays, setpoints, isHolding);
	      } catch (ParseException e) {
	        Log.e(TAG, "PARSER Error parsing Twenty Four Hour.", e);
	      }
	    }

	    return null;
	  }
	
	/**
	 * Assumes response is non-null and always returns a list, which is empty when Schedules is
	 * null or empty. A schedule is active when its ObjectId matches the Active id for its own
	 * type, and running when it matches Active.Running, so one schedule can be both.
	 */
	public List<Schedule> parseSchedules(SchedulesResponse response) {
		List<Schedule> schedules = new ArrayList<Schedule>();
		if(response.Schedules != null && response.Schedules.size() > 0) {
			for(ScheduleResponse scheduleResponse : response.Schedules) {
				Schedule schedule = parseSchedule(scheduleResponse);
				boolean active = false;
				boolean running = false;
				
				// A null Type leaves active false. Any type other than Heat or Cool, which here
				// can only be Auto, is checked against Active.Auto.
				if(scheduleResponse.Type != null) {
					switch(scheduleResponse.Type) {
					case Heat:
						active = (response.Active != null && response.Active.Heat != null && response.Active.Heat.equals(scheduleResponse.ObjectId));
						break;
					case Cool:
						active = (response.Active != null && response.Active.Cool != null && response.Active.Cool.equals(scheduleResponse.ObjectId));
						break;
					default:
						active = (response.Active != null && response.Active.Auto != null && response.Active.Auto.equals(scheduleResponse.ObjectId));
						break;
					}
				}
				
				running = (response.Active != null && response.Active.Running != null && response.Active.Running.equals(scheduleResponse.ObjectId));
						
				schedule.setActive(active);
				schedule.setRunning(running);
				schedules.add(schedule);
			}
		}
		return schedules;
	}
	
	/**
	 * Builds the schedule with active and running both false; parseSchedules sets them afterwards.
	 * A null Daily list yields no days, and every daily schedule takes the schedule's Type.
	 */
	public Schedule parseSchedule(ScheduleResponse response) {
		List<DailySchedule> dailySchedules = new ArrayList<DailySchedule>();
		if(response.Daily != null) {
			for(DailyResponse dailyResponse : response.Daily) {
				dailySchedules.add(parseDaily(response.Type, dailyResponse));
			}
		}
		return new Schedule(response.ObjectId, response.Name, false, false, dailySchedules, response.Type);
	}
	
	private DailySchedule parseDaily(ScheduleType type, DailyResponse response) {
		List<Setpoint> setpoints = new ArrayList<Setpoint>();
		if(response.Steps != null) {
			for(SetpointResponse setpointResponse : response.Steps) {
				setpoints.add(parseSetpoint(setpointResponse));		
			}
		}
		return new DailySchedule(type, setpoints, response.Days);
	}
	
	/**
	 * Infers the mode from which temperatures are present: no Heat means Cool, Heat without Cool
	 * means Heat, and both present means Auto. When both are null, the first check wins and the
	 * type is Cool.
	 */
	private Setpoint parseSetpoint(SetpointResponse response) {
		ScheduleType type = ScheduleType.Auto;
		if(response.Heat == null) {
			type = ScheduleType.Cool;
		} else if (response.Cool == null) {
			type = ScheduleType.Heat;
		}
		return new Setpoint(
				TimeUtilities.createCalendarFromTime(response.Time), response.Heat, response.Cool, type);
	}
	  
	/**
	 * Joins Day and Time with a space so the text matches DATE_FORMAT.
	 */
	private Date parseDateTime(SetpointResponse setpointResponse) throws ParseException {
	    synchronized (DATE_FORMAT) {
	      return DATE_FORMAT.parse(setpointResponse.Day + " " + setpointResponse.Time);
	    }
	  }
}

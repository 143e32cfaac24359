package com.velnoren.sensinetwork.util;

import android.annotation.SuppressLint;

import com.velnoren.sensinetwork.signalr.parser.ScheduleDay;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Simple utility class for creating or formatting date/time objects.
 *
 */
@SuppressLint("SimpleDateFormat")
public class TimeUtilities
{
    /**
     * This matches only a full timestamp with a numeric offset, e.g. "2015-01-22T05:36:08+02:00".
     * A "Z" suffix or fractional seconds do not match and fall through to the caller's format.
     */
    private final static Pattern iso8601 = Pattern.compile("(\\d{4})-(\\d{2})-(\\d{2})T((\\d{2}):(\\d{2}):(\\d{2}))((\\+|-)(\\d{2}):(\\d{2}))");

    public static Calendar createCalendarFromTime(String time)
    {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        try
        {
            return hourAndMinuteFromDate(formatter.parse(time));
        }
        catch(ParseException ignored)
        {
            ignored.printStackTrace();
        }

        // Unparseable input yields null here, unlike timestampFromString, which throws.
        return null;
    }

    /**
     * Helps to convert a float to time string, intervals of 0.25 (quarter) hour = 15mins,
     * @param hourIntervals number of hours
     * @return Formatted String of hourIntervals
     */
    public static String createStringFromFloat(double hourIntervals)
    {
        // 4 intervals == 1 hour
        int totalIntervals = (int) (hourIntervals / 0.25);
        int totalHours = totalIntervals / 4;
        int hour = totalHours % 12;
        if (hour == 0)
            hour = 12;
        int min = (totalIntervals%4) * 15;
        boolean isAm = totalHours < 12;
        // There is no space before AM/PM here, unlike createStringFromTime(Calendar).
        return String.format("%d:%02d%s", hour, min, (isAm ? "AM" : "PM"));
    }

    /**
     * Create a string representation for the given time
     * @param time calendar holding the time to format
     * @return time formatted as "h:mm AM/PM"
     */
    @SuppressLint("DefaultLocale")
    public static String createStringFromTime(Calendar time)
    {
        // HOUR is 0-11, so noon and midnight both read 0.
        int rawHour = time.get(Calendar.HOUR);
        int min = time.get(Calendar.MINUTE);
        int amPmCode = time.get(Calendar.AM_PM);

        //Midnight/Noon == 0, so substitute 12 instead
        int hour = rawHour == 0 ? 12 : rawHour;

        // Format hour and minutes
        return String.format("%d:%02d %s", hour, min, (amPmCode == Calendar.AM ? "AM" : "PM"));
    }

    /**
     * Returns the string representation of a Date represented by the given
     * hour and min
     * @return String formatted time (e.g.: 6:35:00)
     */
    @SuppressLint("DefaultLocale")
    public static String createStringFromTime(int hour, int minutes)
    {
        // The hour is not zero-padded ("6:35:00"), unlike createFormattedSetpointTime
        // ("06:35:00").
        return String.format("%d:%02d:00", hour, minutes);
    }

    /**
     * Creates a new Calendar object that only reliably holds hour and minute information
     * @param hour 0-23
     * @param minute 0-59
     * @return a Calendar only relevant within the context of a single day
     */
    public static Calendar createTime(int hour, int minute)
    {
        return createTime(hour, minute, 0);
    }

    /**
     * Creates a new Calendar object that only reliably holds hour, minute, and second information
     * @param hour 0-23
     * @param minute 0-59
     * @param second 0-59
     * @return a Calendar only relevant within the context of a single day
     */
    public static Calendar createTime(int hour, int minute, int second)
    {
        // Year, month and day 0 are normalized leniently into some past date. Only the time-of-day
        // fields are meaningful for comparison.
        return createTime(0, 0, 0, hour, minute, second);
    }

    /**
     * Creates a new Calendar object derived from the given @from object, plus the given @addMinutes
     * @param from calendar to copy
     * @param addMinutes minutes to add
     * @return the derived Calendar
     */
    public static Calendar createTime(Calendar from, int addMinutes)
    {
        // Cloning leaves the caller's calendar untouched. Crossing midnight rolls the date, e.g.
        // 23:50 + 20 gives 00:10 the next day.
        Calendar derivedCal = (Calendar) from.clone();
        derivedCal.add(Calendar.MINUTE, addMinutes);
        return derivedCal;
    }

    /**
     * Creates a new Calendar object that can reliably hold hour, minute, and second information
     * Note that month is zero-based. Thus, January is 0 and February is 1.
     * @param year e.g.: 1983
     * @param month e.g.: January is 0 and February is 1
     * @param day day of month
     * @param hour 0-23
     * @param minute 0-59
     * @param second 0-59
     * @return the created Calendar
     */
    public static Calendar createTime(int year, int month, int day, int hour, int minute, int second)
    {
        Calendar cal = Calendar.getInstance();
        // Starting from the epoch zeroes the milliseconds, which set() would otherwise leave at
        // the current value.
        Date epoch = new Date(0);
        cal.setTime(epoch);
        cal.set(year, month, day, hour, minute, second);
        return cal;
    }

    /**
     * Extracts the hour, minute and second portion of the given @date only
     * @param date date to extract the time from
     * @return a Calendar holding only the time of day
     */
    public static Calendar hourAndMinuteFromDate(Date date)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // The date and milliseconds of the input are dropped.
        return createTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
    }

    /**
     * Created a Date object from the given timestampString in the given format
     * @param format (e.g.: "yyyy/MM/dd HH:mm:ss")
     * @param timestampString (e.g.:"2015/01/22 05:36:08"
     * @return Date object represented by @timestampString
     * @throws IllegalArgumentException if a @ParseException occurs
     */
    public static Date timestampFromString(String format, String timestampString)
    {
        try
        {
            Matcher m = iso8601.matcher(timestampString);
            // Matching ISO strings ignore the format argument entirely.
            if(m.matches())
                return ISO8601DateParser.parse(timestampString);

            SimpleDateFormat formatter = new SimpleDateFormat(format);
            return formatter.parse(timestampString);
        }
        catch(ParseException e)
        {
            // Wrapping the checked ParseException means callers are not forced to catch a bad
            // timestamp.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     *
     * @param date to extract day from
     * @return the matching ScheduleDay
     */
    public static ScheduleDay dayFromDate(Date date)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int calDay = cal.get(Calendar.DAY_OF_WEEK);

        ScheduleDay day;
        // Calendar.MONDAY has no case. It and any unexpected value fall through to the default.
        switch(calDay)
        {
            case Calendar.SUNDAY:
                day = ScheduleDay.Sunday;
                break;
            case Calendar.TUESDAY:
                day = ScheduleDay.Tuesday;
                break;
            case Calendar.WEDNESDAY:
                day = ScheduleDay.Wednesday;
                break;
            case Calendar.THURSDAY:
                day = ScheduleDay.Thursday;
                break;
            case Calendar.FRIDAY:
                day = ScheduleDay.Friday;
                break;
            case Calendar.SATURDAY:
                day = ScheduleDay.Saturday;
                break;
            default:
                day = ScheduleDay.Monday;
        }

        return day;
    }

    /**
     * Creates a formatted string representation for only the hour and minute of the given Date
     * @param date date to format
     * @return time formatted as "HH:mm:00"
     */
    public static String createFormattedSetpointTime(Date date)
    {
        Calendar timeCal = Calendar.getInstance();
        timeCal.setTime(date);
        // HOUR_OF_DAY is 0-23 and seconds are always written as 00, e.g. 6:05 PM gives "18:05:00".
        return String.format("%02d:%02d:00", timeCal.get(Calendar.HOUR_OF_DAY), timeCal.get(Calendar.MINUTE));
    }
}

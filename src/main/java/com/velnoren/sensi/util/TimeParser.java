/*
 * Turns a 12-hour "h:mm AM/PM" string into "HH:mm:00", splitting on one space and a colon, so
 * input missing either part throws.
 */
package com.velnoren.sensi.util;

public class TimeParser {
    public static String getTwentyFourHourTime(String time){
        String timeBits[] = time.split(" ");
        String hours[] = timeBits[0].split(":");
        String hour = hours[0];
        String minute = hours[1];
        String ampm = timeBits[1];

        //Start 24 hour conversion
        int hr = 0;
        // "3:05 PM" gives "15:05:00" and "12:30 AM" gives "00:30:00". 12 PM and other AM hours
        // keep their text as given, so "9:15 AM" gives "9:15:00".
        if(!hour.equals("12") && ampm.equals("PM")) {
            hr = Integer.parseInt(hours[0]);
            hour = String.format("%02d", hr + 12);
        }else if(hour.equals("12") && ampm.equals("AM")){
            return "00:" + minute + ":00";
        }

        return hour + ":" + minute + ":00";
    }
}

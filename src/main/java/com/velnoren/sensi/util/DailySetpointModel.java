/*
 * Keeps the setpoint times already chosen for a day and reports which hour, minute and AM/PM
 * choices are still free, as indices into HOURS, MINUTES and MERIDIEMS. Times arrive as strings
 * whose first colon part is a 24-hour hour and whose second is two-digit minutes. Here hour % 12
 * gives the hour index and hour / 12 gives the half-day index. Each query scans entries and
 * compares their period, hour and minuteIndex with those indices. A slot counts as taken when some
 * entry holds it.
 */
package com.velnoren.sensi.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.SetpointTime;

public class DailySetpointModel {

    /**
     * Index 0 is "12", so hour % 12 maps straight onto it: 0 and 12 give "12", and 13 gives "1".
     */
    public static final String[] HOURS = new String[] {"12","1","2","3","4","5","6","7","8","9","10","11"};
    public static final String[] MINUTES = new String[] {"00","15","30","45"};
    public static final String[] MERIDIEMS = new String[] {"AM","PM"};

    public final ArrayList<SetpointTime> entries;

    public DailySetpointModel(){
        entries = new ArrayList<>();
    }

    public void addTime(String time){
        SetpointTime sp = new SetpointTime(time);
        entries.add(sp);
    }

    public Integer getFirstValidMinuteIndex(String time){
        boolean[] invalidMinuteIndices = new boolean[4];

        String[] parts = time.split(":");
        int hour = Integer.parseInt(parts[0]) % 12;
        String minutes = parts[1];
        int minuteIndex = Arrays.asList(MINUTES).indexOf(minutes);
        int meridiemIndex = Integer.parseInt(parts[0]) / 12;

        // Marks each minute slot used in the same hour and half. For "13:15:00" with PM 1:00 and
        // 1:15 taken, slots 0 and 1 are marked and the result is 2 ("30"). If all four are taken,
        // the result falls back to 0.
        for (SetpointTime entry : entries) {
            if (entry.period == meridiemIndex && entry.hour == hour) {
                invalidMinuteIndices[entry.minuteIndex] = true;
            }
        }

        int idx = 0;
        for (int i=0; i<4; i++){
            if (!invalidMinuteIndices[i]){
                idx = i;
                break;
            }
        }

        return idx;
    }

    public Integer[] getFirstValidTimeIndexies(){
        Integer[] vals = new Integer[2];

        // Only the AM half is checked, and the scan starts at hour index 7. If hours 7 to 11 AM
        // are all full, both array slots stay null.
        Set<Integer> invalidTimeIndices = getInvalidHoursIndecies("7:00:00");

        for (int i=7; i<HOURS.length; i++){
            if (!invalidTimeIndices.contains(i)){
                vals[0] = i;
                vals[1] = getFirstValidMinuteIndex(i+":00:00");
                return vals;
            }
        }

        return vals;
    }

    public Set<Integer> getInvalidHoursIndecies(String time){
        Set<Integer> invalidIndicies = new HashSet<>();
        String[] parts = time.split(":");
        int hour = Integer.parseInt(parts[0]) % 12;
        String minutes = parts[1];
        int minuteIndex = Arrays.asList(MINUTES).indexOf(minutes);
        Integer meridiemIndex = Integer.parseInt(parts[0]) / 12;
        List<SetpointTime> matchingMeridiems = new ArrayList<>();
        for (SetpointTime entry : entries) {
            if (entry.period == meridiemIndex) {
                matchingMeridiems.add(entry);
            }
        }

        List<List<Integer>> tally = new ArrayList<>();
        for (int i=0; i<HOURS.length; i++){
            tally.add(new ArrayList<Integer>());
        }

        for (SetpointTime entry: matchingMeridiems) {
            // Distinct minutes are counted when checking, so duplicates do not fill an hour.
            // Each entry's hour must be 0 to 11.
            tally.get(entry.hour).add(entry.minuteIndex);
        }

        for (int i = 0; i < tally.size(); i++) {
            List<Integer> slots = tally.get(i);
            // An hour is full only when it holds all four distinct minute indices, so the result
            // depends only on the half of the day in time.
            if (new HashSet<>(slots).size() == 4) {
                invalidIndicies.add(i);
            }
        }

        return new HashSet<>(invalidIndicies);
    }

    public Set<Integer> getInvalidMeridiemIndecies(String time){
        Set<Integer> invalidIndicies = new HashSet<>();
        String[] parts = time.split(":");
        int hour = Integer.parseInt(parts[0]) % 12;
        String minutes = parts[1];
        int minuteIndex = Arrays.asList(MINUTES).indexOf(minutes);
        int meridiemIndex = Integer.parseInt(parts[0]) / 12;

        Set<Integer> taken = new HashSet<>();
        for (SetpointTime entry : entries) {
            // Counts distinct minutes at the same hour in the other half of the day. All four
            // taken mark that half as invalid.
            if(entry.period != meridiemIndex && entry.hour == hour){
                taken.add(entry.minuteIndex);
            }
        }

        // Flips 0 and 1 to name the other half. For "8:30:00" with all four 8 PM slots taken, the
        // result is {1}.
        int invalidMeridiemIndex = (meridiemIndex+1)%2;

        if(taken.size()==4){
            invalidIndicies.add(invalidMeridiemIndex);
        }

        return invalidIndicies;
    }

    public Set<Integer> getInvalidMinutesIndecies(String time){
        Set<Integer> invalidIndicies = new HashSet<>();
        String[] parts = time.split(":");
        int hour = Integer.parseInt(parts[0]) % 12;
        String minstr = parts[1];
        int minuteIndex = Arrays.asList(MINUTES).indexOf(minstr);
        int meridiemIndex = Integer.parseInt(parts[0]) / 12;

        // Gathers the minute indices already used at this hour and half. The set is empty when
        // none are used.
        for (SetpointTime entry : entries) {
            if (entry.period == meridiemIndex && entry.hour == hour) {
                invalidIndicies.add(entry.minuteIndex);
            }
        }

        return invalidIndicies;
    }
}

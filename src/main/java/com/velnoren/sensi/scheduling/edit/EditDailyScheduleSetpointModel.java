/*
 * Supplies the choices and starting indices for the hour, minute and AM/PM pickers used to edit
 * setpoints, along with one-step temperature changes and limit checks. Times are 24-hour
 * "HH:mm:ss" strings. getLowerBound and getUpperBound return the neighbouring setpoints' times, or
 * 00:00:00 and 23:45:00 at the ends. The hour, disabled-minute, AM/PM and minute-adjustment
 * methods all derive their choices from those two bounds. Picker hours are 12-hour labels built
 * from 24-hour numbers, minutes are indices into MINUTES, and the nested Time class splits a time
 * string into those indices. Temperatures are read and written in the field for the units given at
 * construction.
 */
package com.velnoren.sensi.scheduling.edit;

import com.velnoren.sensinetwork.signalr.parser.SetpointResponse;
import com.velnoren.sensinetwork.signalr.parser.SettingsResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EditDailyScheduleSetpointModel {
    /**
     * The index equals hour % 12, so index 0 is "12".
     */
    public static final String[] HOURS = new String[]{
            "12", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"
    };
    /**
     * Quarter-hour labels; a minute index is a position in this array, from 0 to 3.
     */
    public static final String[] MINUTES = new String[]{
            "00", "15", "30", "45"
    };
    /**
     * Each position's bounds come from its neighbours in this list, so they only make sense when
     * the list is in time order.
     */
    public List<SetpointResponse> setpointResponses;
    public final SettingsResponse.Units units;
    /**
     * Exclusive limits for the temperature checks, in the current unit.
     */
    public final int minTemp, maxTemp;

    public static final int HOUR_INDEX = 0;
    public static final int MINUTE_INDEX = 1;
    public static final int LOWER_MINUTE_INDEX = 0;
    public static final int UPPER_MINUTE_INDEX = 3;
    public static final int TEMP_DIFFERENCE_THRESHOLD = 2;
    public static final String[] MERIDIEMS = new String[]{
            "AM", "PM"
    };
    public static final int TEMP_DIF = 1;
    private static final String DEGREES = "°";
    public static final String BASE_TIME = "00:00:00";
    public static final String MAX_TIME = "23:45:00";
    public static final int TWELVE_INDEX = 12;

    public EditDailyScheduleSetpointModel(List<SetpointResponse> setpointResponses, SettingsResponse.Units units, int minTemp, int maxTemp) {
        this.setpointResponses = setpointResponses;
        this.units = units;
        this.minTemp = minTemp;
        this.maxTemp = maxTemp;
    }

    /**
     * Converts a 12-hour picker hour plus AM/PM into a 24-hour hour. 12 AM gives 0, 3 PM gives 15,
     * 12 PM stays 12, and other AM hours are unchanged.
     */
    public static int getUpdatedHourForMeridiem(int hour, String meridiem) {
        if (hour == 12 && meridiem.equals("AM")) {
            hour = 0;
        } else if (hour != 12 && meridiem.equals("PM")) {
            hour = hour + 12;
        } else if (hour == 12 && meridiem.equals("PM")) {
            hour = 12;
        }
        return hour;
    }

    /**
     * Offers only AM when both bounds are AM and only PM when both are PM. Across noon, an upper
     * bound of exactly 12:00 leaves only AM times and a lower bound of 11:45 leaves only PM times,
     * so one option is returned. Otherwise both are offered.
     */
    public String[] getMeridiems(int position) {
        Time maxTime = new Time(getUpperBound(position));
        Time minTime = new Time(getLowerBound(position));
        if (maxTime.meridiemIndex == 0 && minTime.meridiemIndex == 0) {
            return new String[]{"AM"};

        } else if (maxTime.meridiemIndex == 1 && minTime.meridiemIndex == 1) {
            return new String[]{"PM"};
        } else if ((maxTime.hourIndex == 0 && maxTime.minuteIndex == 0 && maxTime.meridiemIndex == 1)) {
            return new String[]{"AM"};
        } else if ((minTime.hourIndex == 11 && minTime.minuteIndex == 3 && minTime.meridiemIndex == 0)) {
            return new String[]{"PM"};
        }
        return new String[]{"AM", "PM"};
    }

    public String[] getHours(int position) {
        String lowerBound = getLowerBound(position);
        String upperBound = getUpperBound(position);
        return getHours(lowerBound, upperBound);
    }

    /**
     * Lists the hours from the lower bound's 24-hour hour to the upper's. It skips the upper hour
     * when that bound is on :00 and the lower hour when it is on :45, since no quarter hour inside
     * the bounds is left in them. Lower 06:45 and upper 09:00 give "7" and "8". Lower 00:00 and
     * upper 13:30 give "12", "1" up to "11", then "12", "1", so labels can repeat across AM and
     * PM.
     */
    protected String[] getHours(String lowerBound, String upperBound) {
        Time maxTime = new Time(upperBound);
        Time minTime = new Time(lowerBound);

        Integer upperBoundHour = Integer.parseInt(upperBound.split(":")[HOUR_INDEX]);
        Integer lowerBoundHour = Integer.parseInt(lowerBound.split(":")[HOUR_INDEX]);

        List<String> hours = new ArrayList<>();
        for (int i = lowerBoundHour; i <= upperBoundHour; i++) {
            if (i == upperBoundHour && maxTime.minuteIndex == 0) {
                continue;
            }
            if (i == lowerBoundHour && minTime.minuteIndex == 3) {
                continue;
            }
            int hour = i % 12;
            if (hour == 0) {
                hours.add("12");
            } else {
                hours.add("" + hour);
            }
        }
        return hours.toArray(new String[hours.size()]);
    }

    /**
     * Returns the minute indices to disable for the setpoint's selected hour. In the lower bound's
     * hour it disables indices from 0 up to the bound's own, so 06:15 disables {0, 1}. In the
     * upper bound's hour it disables indices from 3 down to the bound's, so 09:30 disables {3, 2}.
     * The first position skips the lower pass and the last position skips the upper pass.
     */
    public Set<Integer> getDisableMinutes(int position) {
        String upperBound = getUpperBound(position);
        String lowerBound = getLowerBound(position);
        String selectedHour = setpointResponses.get(position).Time.split(":")[HOUR_INDEX];
        int selectedHourInt = Integer.parseInt(selectedHour);

        Time maxTime = new Time(upperBound);
        Time minTime = new Time(lowerBound);
        Set<Integer> disabled = new HashSet<>();

        // if the selected hour is the lower bound's hour, disable minutes up to and including the lower bound's
        if (selectedHourInt == (minTime.meridiemIndex == 0 ? minTime.hourIndex : minTime.hourIndex + 12)) {
            for (int i = 0; i < MINUTES.length; i++) {
                if (position == 0) break;
                disabled.add(i);
                if (minTime.minuteIndex == i) {
                    break;
                }
            }
        }
        // if the selected hour is the upper bound's hour, disable minutes down to and including the upper bound's
        if (selectedHourInt == (maxTime.meridiemIndex == 0 ? maxTime.hourIndex : maxTime.hourIndex + 12)) {
            // The loop stops before index 0, so an upper bound on :00 disables only indices 1 to
            // 3.
            for (int i = MINUTES.length - 1; i > 0; i--) {
                if (position + 1 == setpointResponses.size()) break;
                disabled.add(i);
                if (maxTime.minuteIndex == i) {
                    break;
                }
            }
        }
        return disabled;
    }

    public String getLowerBound(int position) {
        if (position == 0) {
            return BASE_TIME;
        }
        return setpointResponses.get(position - 1).Time;
    }

    public String getUpperBound(int position) {
        if (position >= setpointResponses.size() - 1) {
            return MAX_TIME;
        }
        return setpointResponses.get(position + 1).Time;
    }

    /**
     * These step only the current unit's field by one, with no limit check; the range checks
     * further down are separate methods.
     */
    public void incrementHeatTemp(SetpointResponse setpoint) {
        if (units.equals(SettingsResponse.Units.F)) {
            setpoint.Heat.setF(getHeatTemp(setpoint) + 1);
        } else {
            setpoint.Heat.setC(getHeatTemp(setpoint) + 1);
        }

    }

    public void incrementCoolTemp(SetpointResponse setpoint) {
        if (units.equals(SettingsResponse.Units.F)) {
            setpoint.Cool.setF(getCoolTemp(setpoint) + 1);
        } else {
            setpoint.Cool.setC(getCoolTemp(setpoint) + 1);
        }
    }

    public void decrementCoolTemp(SetpointResponse setpoint) {
        if (units.equals(SettingsResponse.Units.F)) {
            setpoint.Cool.setF(getCoolTemp(setpoint) - 1);
        } else {
            setpoint.Cool.setC(getCoolTemp(setpoint) - 1);
        }
    }

    public void decrementHeatTemp(SetpointResponse setpoint) {
        if (units.equals(SettingsResponse.Units.F)) {
            setpoint.Heat.setF(getHeatTemp(setpoint) - 1);
        } else {
            setpoint.Heat.setC(getHeatTemp(setpoint) - 1);
        }
    }

    public int getInitialHourIndex(int position) {
        String minTime = getLowerBound(position);
        String maxTime = getUpperBound(position);
        return getInitialHourIndex(minTime, maxTime, position);
    }

    /**
     * Finds where the setpoint's hour sits in the list that getHours builds. At position 0 that
     * list starts at midnight, so the hour itself is the index. Otherwise the list starts at the
     * lower bound's hour, or one hour later when that bound is on :45, and entry i stands for that
     * hour plus i. Lower 06:45 with a selected time of 08:30 gives a start of 7 and index 1. If
     * nothing matches, the result is 0.
     */
    protected int getInitialHourIndex(String minTime, String maxTime, int position) {
        String minBroken = minTime.split(":")[HOUR_INDEX];
        int minHour = Integer.parseInt(minBroken);
        if (minTime.split(":")[MINUTE_INDEX].equals("45")) {
            minHour++;
        }

        String broken = setpointResponses.get(position).Time.split(":")[HOUR_INDEX];
        String selectedLowerTime = broken + ":00:00";
        // Prefixing eight zeros and keeping the last eight characters pads the string to two-digit
        // hours, so "7:00:00" becomes "07:00:00" and compares equal to "07:00:00".
        selectedLowerTime = ("00000000" + selectedLowerTime).substring(selectedLowerTime.length());
        if (position == 0) {
            return Integer.parseInt(broken);
        }

        String[] hours = getHours(minTime, maxTime);
        for (int i = 0; i < hours.length; i++) {
            int index = i;
            String k = minHour + index + ":00:00";
            if (("00000000" + k).substring(k.length()).equals(selectedLowerTime)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * These comparisons are strict, so a temperature equal to maxTemp or minTemp fails them.
     */
    public boolean heatTempIsBelowMaxTemp(SetpointResponse item) {
        return getHeatTemp(item) < maxTemp;
    }

    public boolean heatTempIsAboveMinTemp(SetpointResponse item) {
        return getHeatTemp(item) > minTemp;
    }

    public boolean coolTempIsAboveMinTemp(SetpointResponse item) {
        return getCoolTemp(item) > minTemp;
    }

    public boolean coolTempIsBelowMaxTemp(SetpointResponse item) {
        return getCoolTemp(item) < maxTemp;
    }

    /**
     * True when cool and heat are 2 or fewer degrees apart, in either direction.
     */
    public boolean temperaturesAreWithinTwoDegrees(SetpointResponse item) {
        return Math.abs(getCoolTemp(item) - getHeatTemp(item)) <= TEMP_DIFFERENCE_THRESHOLD;
    }

    /**
     * Maps "00", "15" and "30" to 0, 1 and 2; any other minute string, "45" included, gives 3.
     */
    public int getInitialMinutesIndex(int position) {
        String selectedMinutes = setpointResponses.get(position).Time.split(":")[MINUTE_INDEX];
        if (selectedMinutes.equals("00")) {
            return LOWER_MINUTE_INDEX;
        } else if (selectedMinutes.equals("15")) {
            return LOWER_MINUTE_INDEX + 1;
        } else if (selectedMinutes.equals("30")) {
            return LOWER_MINUTE_INDEX + 2;
        }
        return UPPER_MINUTE_INDEX;
    }

    /**
     * Hours 0–11 give 0 (AM) and hours 12–23 give 1 (PM).
     */
    public int getInitialMeridiemIndex(int position) {
        String selectedMinutes = setpointResponses.get(position).Time.split(":")[HOUR_INDEX];
        if (Integer.parseInt(selectedMinutes) / 12 == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * With a single option the result is 0. Otherwise every position after the first element equal
     * to "11" counts as PM. For "9", "10", "11", "12", "1", the "11" is at index 2, so positions 3
     * and later return 1. If there is no "11", every position returns 1.
     */
    public int getMeridiemIndex(String[] meridiems, int position, String[] options) {
        if (options.length == 1) {
            return 0;
        }
        int alwaysAfter = 0;
        for (int i = 0; i < meridiems.length; i++) {
            if (meridiems[i].equals("11")) {
                alwaysAfter = i + 1;
                if (alwaysAfter <= meridiems.length) {
                    break;
                }
            }
        }
        return position >= alwaysAfter ? 1 : 0;
    }

    /**
     * Returns -1 for anything other than "AM" or "PM".
     */
    public int getMeridiemIndex(String s) {
        return Arrays.asList(MERIDIEMS).indexOf(s);
    }

    /**
     * Moves a minute index back inside the bounds for the chosen 24-hour hour. In the upper
     * bound's hour it caps the index one below the bound's, so upper 09:30 with index 3 gives 1.
     * In the lower bound's hour it raises the index one above the bound's, so lower 06:15 with
     * index 0 gives 2. When both apply, the lower step runs last and wins.
     */
    public int getAdjustedMinuteIndex(int position, int selectedMinuteIndex, int selectedHour) {
        String upperBound = getUpperBound(position);
        String lowerBound = getLowerBound(position);
        String maxHour = upperBound.split(":")[HOUR_INDEX];
        String minHour = lowerBound.split(":")[HOUR_INDEX];
        if ((position + 1 != setpointResponses.size() && selectedHour == Integer.parseInt(maxHour))) {
            String minutes = upperBound.split(":")[MINUTE_INDEX];
            int maxMins = 0;
            if (!minutes.equals("00")) {
                maxMins = Integer.parseInt(minutes) / 15;
            }
            if (selectedMinuteIndex >= maxMins) {
                selectedMinuteIndex = maxMins - 1;
            }
        }
        if (position != 0 && selectedHour == Integer.parseInt(minHour)) {
            String minutes = lowerBound.split(":")[MINUTE_INDEX];
            int minMins = Integer.parseInt(minutes) / 15;
            if (selectedMinuteIndex <= minMins) {
                selectedMinuteIndex = minMins + 1;
            }
        }
        return selectedMinuteIndex;
    }

    /**
     * Reads the current unit's field of Cool. The String versions return null when the Cool or
     * Heat object is null.
     */
    public int getCoolTemp(SetpointResponse item) {
        int coolTemp;
        if (units.equals(SettingsResponse.Units.F)) {
            coolTemp = item.Cool.getF();
        } else {
            coolTemp = item.Cool.getC();
        }
        return coolTemp;
    }

    public String getCoolTempString(SetpointResponse item) {
        if (item.Cool == null) {
            return null;
        }
        return getCoolTemp(item) + DEGREES;
    }

    public int getHeatTemp(SetpointResponse item) {
        int heatTemp;
        if (units.equals(SettingsResponse.Units.F)) {
            heatTemp = item.Heat.getF();
        } else {
            heatTemp = item.Heat.getC();
        }
        return heatTemp;
    }

    public String getHeatTempString(SetpointResponse item) {
        if (item.Heat == null) {
            return null;
        }
        return getHeatTemp(item) + DEGREES;
    }


    /**
     * Replacing this string also shifts the bounds of the neighbouring positions.
     */
    public void setTwentyFourHourTimeForPosition(int position, String twentyFourHours) {
        setpointResponses.get(position).Time = twentyFourHours;
    }

    public String getMinuteString(int minuteIndex) {
        return MINUTES[minuteIndex];
    }

    /**
     * Splits an "HH:mm..." string into picker indices: hour % 12, the minute's position in MINUTES
     * (-1 when it is not a quarter hour), and hour / 12 for AM/PM. "13:30:00" gives 1, 2 and 1.
     */
    static class Time {
        private static final int HOUR_INDEX = 0;
        private static final int MINUTE_INDEX = 1;
        private static final int MERIDIEM_INDEX = 0;
        final Integer hourIndex, minuteIndex, meridiemIndex;

        public Time(String time) {
            String broken[] = time.split(":");
            this.hourIndex = getHourIndex(broken[HOUR_INDEX]);
            this.minuteIndex = getMinuteIndex(broken[MINUTE_INDEX]);
            this.meridiemIndex = getMeridiemIndex(broken[HOUR_INDEX]);
        }

        private Integer getMeridiemIndex(String hour) {
            return Integer.valueOf(Integer.parseInt(hour)) / 12;
        }

        private Integer getMinuteIndex(String minutes) {
            return Arrays.asList(MINUTES).indexOf(minutes);
        }

        private Integer getHourIndex(String hour) {
            return Integer.valueOf(Integer.parseInt(hour)) % 12;
        }
    }
}

/*
 * Lists the schedule screens, each with a display name, and maps each one to the factory that
 * builds its fragment for a thermostat id. Only EDIT_SCHEDULE uses the add flag; the other
 * factories take just the id.
 */
package com.velnoren.sensi.scheduling;

import com.velnoren.sensi.main.DetailsFragment;
import com.velnoren.sensi.scheduling.edit.CreateScheduleFragment;
import com.velnoren.sensi.scheduling.edit.EditDailyScheduleFragment;
import com.velnoren.sensi.scheduling.edit.EditScheduleFragment;

public enum ScheduleFragmentType {

    EDIT_SCHEDULE("Edit schedule"),
    MULTIPLE_SCHEDULE("Schedules"),
    EDIT_DAILY_SCHEDULE("Edit day group"),
    CREATE_SCHEDULE("Create schedule");

    /**
     * Display text, separate from the constant name that toString returns and the intent extras
     * carry.
     */
    private String stringName;

    ScheduleFragmentType(String s) {
        stringName = s;
    }

    public String getStringName() {
        return stringName;
    }

    /**
     * Each of the four constants has a case, so the initial null is always replaced by a factory
     * result.
     */
    DetailsFragment getFragment(String icdid, boolean add) {
        DetailsFragment fragment = null;
        switch (this) {
            case EDIT_SCHEDULE:
                fragment = EditScheduleFragment.create(icdid, add);
                break;
            case MULTIPLE_SCHEDULE:
                fragment = MultipleScheduleFragment.create(icdid);
                break;
            case EDIT_DAILY_SCHEDULE:
                fragment = EditDailyScheduleFragment.Companion.create(icdid);
                break;
            case CREATE_SCHEDULE:
                fragment = CreateScheduleFragment.create(icdid);
                break;
        }
        return fragment;
    }
}

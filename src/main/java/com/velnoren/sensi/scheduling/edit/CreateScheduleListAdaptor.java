/*
 * Lists existing schedules by name as the starting points for a new one. Tapping a row turns that
 * schedule into an unsaved copy, stores its serialized form in ApplicationState, and passes
 * control to the EditScheduleListener, which opens the editor.
 */
package com.velnoren.sensi.scheduling.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velnoren.sensi.ApplicationState;
import com.velnoren.sensi.R;
import com.velnoren.sensi.util.FontUtilities;
import com.velnoren.sensinetwork.signalr.parser.Schedule;
import com.velnoren.sensinetwork.signalr.parser.ScheduleSerializer;
import com.velnoren.sensinetwork.signalr.parser.ScheduleType;

import java.util.List;

public class CreateScheduleListAdaptor extends ArrayAdapter<Schedule> {

    /**
     * editDaily and scheduleTitle hold the views of the most recently bound row only; each getView
     * call overwrites them.
     */
    public View editDaily;
    protected List<Schedule> schedules;
    protected TextView scheduleTitle;
    protected EditScheduleListener listener;
    protected ScheduleType scheduleType;

    public interface EditScheduleListener {
        void swapEditDailyScheduleFragment();
    }

    public CreateScheduleListAdaptor(Context context, ScheduleType scheduleType, List<Schedule> schedules, EditScheduleListener listener) {
        // Resource id 0 is passed because getView inflates its own row layout; the given list is
        // the adapter's backing data.
        super(context, 0, schedules);
        this.scheduleType = scheduleType;
        this.schedules = schedules;
        this.listener = listener;
    }

    public void swapEditDailyScheduleFragment() {
        if (listener != null) {
            listener.swapEditDailyScheduleFragment();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Schedule schedule = getItem(position);

        // Recycled rows are reused, and initializeViews rebinds both the text and the click
        // handler, so a reused row never keeps another schedule's handler.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.create_schedules_cell, parent, false);
        }
        initializeViews(convertView, schedule);
        FontUtilities.setAllFonts(convertView);
        return convertView;
    }


    protected void initializeViews(View convertView, final Schedule schedule) {
        this.scheduleTitle = (TextView) convertView.findViewById(R.id.schedules_cell_text);
        this.scheduleTitle.setText(schedule.getName());

        this.editDaily = convertView.findViewById(R.id.schedules_cell_rectange);
        this.editDaily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changes the Schedule object in the list itself: for example "Weekday" becomes
                // "Weekday copy", and its id is blanked so it has no identity of its own.
                ScheduleSerializer serializer = new ScheduleSerializer();
                schedule.setName(schedule.getName().toString() + " copy");
                schedule.setId("");
                // Stored before the swap, because the editor opened by the listener reads the
                // schedule to edit from ApplicationState.
                ApplicationState.Companion.getInstance().setCurrentScheduleToEdit(serializer.serialize(schedule));
                swapEditDailyScheduleFragment();
            }
        });

        FontUtilities.setAllFonts(scheduleTitle);
        FontUtilities.setAllFonts(editDaily);

    }

}

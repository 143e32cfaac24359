/*
 * Renders one schedule row: its name, a toggle image showing whether it is active, and a tap area
 * that carries both the edit click and the delete long click. setSchedule must run before
 * isActive, because it fills the active flag through setActive; the adaptor attaches the listeners
 * after binding.
 */
package com.velnoren.sensi.scheduling;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnoren.sensi.R;
import com.velnoren.sensi.util.FontUtilities;
import com.velnoren.sensinetwork.signalr.parser.Schedule;

public class MultipleScheduleItemCellView extends LinearLayout {
    private final TextView scheduleName;
    /**
     * Boxed and null until setActive runs, and isActive unboxes it.
     */
    private Boolean active;
    private final ImageView activeImage;
    private final View editSchedule;
    private Schedule schedule;

    public MultipleScheduleItemCellView(Context context) {
        super(context);
        // Inflates into this LinearLayout itself, so the findViewById calls below find the
        // layout's children.
        inflate(context, R.layout.schedules_cell, this);
        this.scheduleName = findViewById(R.id.schedules_cell_text);
        this.activeImage = findViewById(R.id.schedules_active_image);
        this.editSchedule = findViewById(R.id.schedules_cell_rectange);
        FontUtilities.setAllFonts(scheduleName);
        FontUtilities.setAllFonts(editSchedule);
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Only the image and this flag change; the Schedule object's own active state is not touched.
     */
    public void setActive(Boolean active) {
        this.active = active;
        if (active) {
            activeImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ui_schedule_toggle_on));
        } else {
            activeImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ui_schedule_toggle_off));
        }
    }

    public void setOnImageClickListener(View.OnClickListener onImageClickListener) {
        activeImage.setOnClickListener(onImageClickListener);
    }

    public void setEditScheduleClickListener(View.OnClickListener onEditScheduleClickListener) {
        editSchedule.setOnClickListener(onEditScheduleClickListener);
    }

    /**
     * Same view as the edit click, so a short tap edits and a long press deletes.
     */
    public void setDeleteListener(View.OnLongClickListener onLongClickListener) {
        editSchedule.setOnLongClickListener(onLongClickListener);
    }

    public Schedule getSchedule() {
        return schedule;
    }

    /**
     * When a recycled cell is rebound, its name and toggle image are replaced together.
     */
    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
        scheduleName.setText(schedule.getName());
        setActive(schedule.isActive());
    }
}

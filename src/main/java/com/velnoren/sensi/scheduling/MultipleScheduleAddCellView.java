/*
 * Shows a tappable cell that offers to create a schedule of one type, with its label built from
 * the type set on it.
 */
package com.velnoren.sensi.scheduling;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnoren.sensi.R;
import com.velnoren.sensi.util.FontUtilities;
import com.velnoren.sensinetwork.signalr.parser.ScheduleType;

public class MultipleScheduleAddCellView extends LinearLayout
{
    private LinearLayout addScheduleLayout;
    private TextView createScheduleText;
    private ScheduleType scheduleType;

    public MultipleScheduleAddCellView(Context context)
    {
        super(context);

        // inflate attaches the layout to this view so both lookups below find their views; fonts
        // are applied only inside the clickable rectangle.
        inflate(context, R.layout.create_schedule_cell, this);
        addScheduleLayout = findViewById(R.id.create_schedule_rectangle);
        createScheduleText = findViewById(R.id.create_schedule_text);

        FontUtilities.setAllFonts(addScheduleLayout);
    }

    /*
     * Publics
     */
    public void setAddNewScheduleOnClickListener(View.OnClickListener listener)
    {
        addScheduleLayout.setOnClickListener(listener);
    }

    /*
     * Getters and Setters
     */
    public ScheduleType getScheduleType()
    {
        return this.scheduleType;
    }

    public void setScheduleType(ScheduleType scheduleType)
    {
        this.scheduleType = scheduleType;

        // With an enum whose toString is its constant name, Cool gives "Create a new cool
        // schedule"; a null type is stored first, then toString throws before the text changes.
        String createScheduleString = "Create a new "
                + scheduleType.toString().toLowerCase() + " schedule";
        this.createScheduleText.setText(createScheduleString);
    }
}

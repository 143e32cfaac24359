/*
 * Draws one setpoint row of a daily schedule editor: a header showing the time with heat and cool
 * values, and an expandable panel with hour, minute and AM/PM wheels plus up and down buttons for
 * each temperature. The owner wires behaviour in through the listener setters and fills the wheels
 * from an EditDailyScheduleSetpointModel keyed by a wheel id, which supplies the options, starting
 * indices and disabled minutes. Expansion is not stored in a field: it is read from the panel's
 * visibility, and setExpanded changes the panel, the header background and the arrow together.
 * Passing null for a temperature hides that side of the row.
 */
package com.velnoren.sensi.scheduling;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnoren.sensi.R;
import com.velnoren.sensi.scheduling.edit.EditDailyScheduleSetpointModel;
import com.velnoren.sensi.util.SensiArrayWheelAdapter;

import java.util.HashSet;
import java.util.Set;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class EditDailyScheduleListItemView extends RelativeLayout
{
    /*
     * Cell Setpoint Overview
     */
    private TextView          heat;
    private TextView          cool;
    private TextView          time;
    private TextView          heatControlTemp;
    private TextView          coolControlTemp;

    /*
     * Layout (2)
     */
    private View              lineView;
    private View              heatView;

    /*
     * Wheels
     */
    private WheelView         hourView;
    private WheelView         minuteView;
    private WheelView         ampmView;

    /*
     * Expanded Views
     */
    private View              entireSetpointCell;
    private View              editDailySetpointView;
    private View              topLine;
    private View              bottomLine;

    /*
     * Temperature Adjusters
     */
    private ImageButton       heatSetpointUp;
    private ImageButton       heatSetpointDown;
    private ImageButton       coolSetpointUp;
    private ImageButton       coolSetpointDown;

    /*
     * Animations
     */
    private Animation         rotateDown;
    private ImageView         arrowButton;

    public EditDailyScheduleListItemView(Context context)
    {
        super(context);

        // Inflate the layout
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated layout to this view, so the findViewById calls below
        // search it.
        inflater.inflate(R.layout.edit_daily_schedule_setpoint, this, true);

        // Setup Main Layout of this Class
        this.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));

        // get my view handles
        getViewHandles();

        // Initialize
        init(context);
    }

    /*
     * Private
     */
    private void init(Context context)
    {
        // Loaded once and reused for every expansion.
        this.rotateDown = AnimationUtils.loadAnimation(context,
                R.anim.rotate_down);
    }

    private void getViewHandles()
    {
        // Setpoint Cell
        this.arrowButton       = (ImageView)findViewById(R.id.daily_schedule_carrot_setpoint);
        this.time              = (TextView)findViewById(R.id.dailyschedule_time_textview_setpoint);
        this.heat              = (TextView)findViewById(R.id.dailyschedule_heat_textview_setpoint);
        this.cool              = (TextView)findViewById(R.id.dailyschedule_cool_textview_setpoint);

        // lines and views
        this.heatView          = findViewById(R.id.dailyschedule_heat_view_setpoint);
        this.lineView          = findViewById(R.id.dailyschedule_middle_line_view_setpoint);

        // The rest
        this.editDailySetpointView = findViewById(R.id.edit_daily_schedule_setpoint);
        this.bottomLine        = findViewById(R.id.bottom_line_setpoint);
        this.topLine           = findViewById(R.id.top_line_setpoint);
        this.hourView          = (WheelView)findViewById(R.id.dailyschedule_hour_view_setpoint);
        this.minuteView        = (WheelView)findViewById(R.id.dailyschedule_minute_view_setpoint);
        this.ampmView          = (WheelView)findViewById(R.id.dailyschedule_am_pm_view_setpoint);

        // Temperatures
        this.heatControlTemp   = (TextView)findViewById(R.id.dailyschedule_heat_control_textview_setpoint);
        this.heatSetpointUp    = (ImageButton)findViewById(R.id.dailyschedule_up_heat_setpoint);
        this.heatSetpointDown  = (ImageButton)findViewById(R.id.dailyschedule_down_heat_setpoint);
        this.coolControlTemp   = (TextView)findViewById(R.id.dailyschedule_cool_control_textview_setpoint);
        this.coolSetpointUp    = (ImageButton)findViewById(R.id.dailyschedule_up_cool_setpoint);
        this.coolSetpointDown  = (ImageButton)findViewById(R.id.dailyschedule_down_cool_setpoint);

        // Special
        this.entireSetpointCell = findViewById(R.id.header_setpoint);
    }

    public void updateCoolTempTextViews(String temp)
    {
        // Writes the same text to the header summary and to the expanded control so they match;
        // visibility is left unchanged.
        this.coolControlTemp.setText(temp);
        this.cool.setText(temp);
    }

    public void updateHeatTempTextViews(String temp)
    {
        this.heatControlTemp.setText(temp);
        this.heat.setText(temp);
    }

    public void hideCoolViews()
    {
        // The cool header text and the middle line use INVISIBLE, keeping their space so other
        // header items do not shift, while the cool controls go GONE.
        this.cool.setVisibility(View.INVISIBLE);
        this.lineView.setVisibility(View.INVISIBLE);
        hideSubview(this.coolControlTemp, this.coolSetpointDown, this.coolSetpointUp);
    }

    public void hideHeatViews()
    {
        // Here the middle line goes GONE along with the heat column and its value.
        hideSubview(this.heatView, this.lineView, this.heatControlTemp);
        this.heatSetpointDown.setVisibility(View.GONE);
        this.heatSetpointUp.setVisibility(View.GONE);
    }

    public void hideEditSetpointView()
    {
        hideSubview(this.editDailySetpointView, this.topLine, this.bottomLine);
    }

    public void showEditSetpointView()
    {
        showSubview(this.editDailySetpointView, this.topLine, this.bottomLine);
    }

    private void showSubview(View parent, View child1, View child2)
    {
        parent.setVisibility(View.VISIBLE);
        child1.setVisibility(View.VISIBLE);
        child2.setVisibility(View.VISIBLE);
    }

    private void hideSubview(View parent, View child1, View child2)
    {
        parent.setVisibility(View.GONE);
        child1.setVisibility(View.GONE);
        child2.setVisibility(View.GONE);
    }

    public void rotateArrowDown()
    {
        this.arrowButton.startAnimation(this.rotateDown);
    }

    /*
     * Publics
     */
    public boolean isExpanded()
    {
        // The panel's visibility is the only record of expansion, so anything that shows or hides
        // that panel directly also changes what toggleExpanded does.
        return this.editDailySetpointView.getVisibility() == View.VISIBLE;
    }

    public void setExpanded(boolean expand)
    {
        if (expand)
        {
            showEditSetpointView();
            this.entireSetpointCell.setBackgroundResource(R.drawable.rounded_top_corners);
            // The arrow animation starts only on expand; collapsing changes the panel and
            // background but starts no animation.
            rotateArrowDown();
        }
        else
        {
            hideEditSetpointView();
            this.entireSetpointCell.setBackgroundResource(R.drawable.rounded_rectangle);
        }
    }

    public void toggleExpanded()
    {
        setExpanded(!this.isExpanded());
    }

    public void initializeViews(EditDailyScheduleSetpointModel adapter, int wheelListeningId)
    {
        // The minute index comes from the model, not from the wheel's current position as in
        // refreshMinuteView.
        refreshHourView(adapter, wheelListeningId, false);
        initializeMinuteView(adapter, wheelListeningId, false);
        refreshAmPmView(adapter, wheelListeningId);
    }

    public void refreshHourView(EditDailyScheduleSetpointModel adapter, int wheelListeningId, boolean smoothUpdate)
    {
        // Left empty and given to both the adapter and the wheel, so no hour is disabled.
        HashSet<Integer> disabledIndices = new HashSet<Integer>();
        String[] hourOptions = adapter.getHours(wheelListeningId);
        int initialHourOptionIndex = adapter.getInitialHourIndex(wheelListeningId);

        SensiArrayWheelAdapter<String> hourAdapter = new SensiArrayWheelAdapter<String>(getContext(), hourOptions, disabledIndices);

        this.hourView.setViewAdapter(hourAdapter);
        this.hourView.setDisabledValues(disabledIndices);
        this.hourView.setCurrentItem(initialHourOptionIndex, smoothUpdate, false);
    }

    public void initializeMinuteView(EditDailyScheduleSetpointModel adapter, int wheelListeningId, boolean largeUpdate)
    {
        this.refreshMinuteViewAdapter(adapter, wheelListeningId);
        this.minuteView.setCurrentItem(adapter.getInitialMinutesIndex(wheelListeningId), largeUpdate, false);
    }

    private void refreshMinuteViewAdapter(EditDailyScheduleSetpointModel adapter, int hourWheelId)
    {
        // The disabled minutes depend on the wheel id, while the option list is always MINUTES;
        // this adapter is rebuilt each time the minute wheel is refreshed.
        Set<Integer> minuteInvalids = adapter.getDisableMinutes(hourWheelId);

        SensiArrayWheelAdapter<String> minuteAdapter = new SensiArrayWheelAdapter<String>(getContext(), EditDailyScheduleSetpointModel.MINUTES, minuteInvalids);

        this.minuteView.setViewAdapter(minuteAdapter);
        this.minuteView.setDisabledValues(minuteInvalids);
    }

    public void refreshMinuteView(EditDailyScheduleSetpointModel adapter, int hourWheelId, boolean smoothUpdate)
    {
        this.refreshMinuteViewAdapter(adapter, hourWheelId);

        // Reads the index before reapplying it, so the selected position survives the adapter
        // swap.
        int currentIndex = this.minuteView.getCurrentItem();

        this.minuteView.setCurrentItem(currentIndex, smoothUpdate, false);
    }

    public void refreshAmPmView(EditDailyScheduleSetpointModel adapter, int wheelListeningId)
    {
        SensiArrayWheelAdapter<String> ampmAdapter = new SensiArrayWheelAdapter<String>(getContext(), adapter.getMeridiems(wheelListeningId), new HashSet<Integer>());

        this.ampmView.setViewAdapter(ampmAdapter);
        this.ampmView.setDisabledValues(new HashSet<Integer>());
        // The user cannot spin this wheel; its value changes only through the model index set here
        // or through setMeridiemIndex.
        this.ampmView.setUserInteractionEnabled(false);

        int itemPos = adapter.getInitialMeridiemIndex(wheelListeningId);
        this.ampmView.setCurrentItem(itemPos, false, false);
    }

    /*
     * Public Listener Setters
     */
    public void setCellSelectListener(View.OnClickListener selectListener)
    {
        this.entireSetpointCell.setOnClickListener(selectListener);
    }

    public void setCellDeleteListener(OnLongClickListener deleteListener)
    {
        this.entireSetpointCell.setOnLongClickListener(deleteListener);
    }

    public void setTimeListener(OnWheelChangedListener timeChangeListener)
    {
        // The same listener is added to all three wheels, so it has to tell them apart by the
        // wheel passed to each change callback.
        this.hourView.addChangingListener(timeChangeListener);
        this.minuteView.addChangingListener(timeChangeListener);
        this.ampmView.addChangingListener(timeChangeListener);
    }

    public void setHeatTemp(String heat)
    {
        // Null hides the heat side instead of showing a blank value; a later non-null value
        // updates the text but does not change visibility.
        if (heat != null)
        {
            this.updateHeatTempTextViews(heat);
        }
        else
        {
            this.hideHeatViews();
        }
    }

    public void setCoolTemp(String cool)
    {
        // Follows the same null rule as setHeatTemp, for the cool side.
        if (cool != null)
        {
            this.updateCoolTempTextViews(cool);
        }
        else
        {
            this.hideCoolViews();
        }
    }

    public void setHeatSetpointDownListener(View.OnClickListener listener)
    {
        this.heatSetpointDown.setOnClickListener(listener);
    }

    public void setHeatSetpointUpListener(View.OnClickListener listener)
    {
        this.heatSetpointUp.setOnClickListener(listener);
    }

    public void setCoolSetpointDownListener(View.OnClickListener listener)
    {
        this.coolSetpointDown.setOnClickListener(listener);
    }

    public void setCoolSetpointUpListener(View.OnClickListener listener)
    {
        this.coolSetpointUp.setOnClickListener(listener);
    }

    /*
     * Getters And Setters
     */
    public void setTime(String selectedDaysText)
    {
        this.time.setText(selectedDaysText);
    }

    public int getMinuteIndex()
    {
        return this.minuteView.getCurrentItem();
    }

    public void setMinuteIndex(int currentItem)
    {
        this.minuteView.setCurrentItem(currentItem);
    }

    public int getHourIndex()
    {
        return this.hourView.getCurrentItem();
    }

    public int getMeridienIndex()
    {
        return this.ampmView.getCurrentItem();
    }

    public void setMeridiemIndex(int currentItem)
    {
        this.ampmView.setCurrentItem(currentItem);
    }

    public void setDisabledMinutes(HashSet<Integer> disabledValues)
    {
        // Only the wheel's disabled set changes here; the adapter is not rebuilt, whereas
        // refreshMinuteView replaces both together.
        this.minuteView.setDisabledValues(disabledValues);
    }
}

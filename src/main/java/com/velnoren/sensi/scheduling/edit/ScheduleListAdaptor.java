/*
 * Renders each day group of a schedule as a row of seven day toggles plus an edit area, writing
 * changes into the list it shares with the fragment. Tapping an unselected day adds it to that
 * group, strips one occurrence of that day from each group, and reports the list through refresh;
 * tapping a selected day does nothing. A long press asks for confirmation before deleting the
 * group. A tap on the edit area opens the daily editor, but only when the group has days and the
 * listener reports the schedule valid.
 */
package com.velnoren.sensi.scheduling.edit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.velnoren.restfetcher.SharedPrefsBase;
import com.velnoren.sensi.ApplicationState;
import com.velnoren.sensi.R;
import com.velnoren.sensi.util.AppseeWrapper;
import com.velnoren.sensi.util.CurrentUserPrefs;
import com.velnoren.sensi.util.FontUtilities;
import com.velnoren.sensinetwork.signalr.parser.DailyResponse;
import com.velnoren.sensinetwork.signalr.parser.ScheduleDay;

import java.util.List;

public class ScheduleListAdaptor extends ArrayAdapter<DailyResponse>
{
    /**
     * Stored as the daily-schedule index in ApplicationState before the daily editor opens.
     */
    public static final int INITIAL_INDEX = -1;
    public static final int DO_IT_ALWAYS = 1;
    protected TextView tvMon;
    protected TextView tvTue;
    protected TextView tvWed;
    protected TextView tvThu;
    protected TextView tvFri;
    protected TextView tvSat;
    protected TextView tvSun;
    protected View editDaily;
    /**
     * One builder is reused for every delete prompt; handleDeleteSchedule resets its title,
     * message and buttons each time.
     */
    protected AlertDialog.Builder alertDialog;
    protected CurrentUserPrefs prefs;
    /**
     * The same list passed to super, so the adapter's items and this field stay in step; the
     * fragment passes activeSchedule.Daily.
     */
    List<DailyResponse> dailyResponses;
    Context context;
    protected ScheduleListAdaptor.EditScheduleListener listener;
    private AppseeWrapper appseeWrapper = new AppseeWrapper();

    public ScheduleListAdaptor(Context context, List<DailyResponse> s)
    {
        super(context, 0, s);
        dailyResponses = s;
        this.context = context;
        alertDialog = new AlertDialog.Builder(context);
        prefs = new CurrentUserPrefs(new SharedPrefsBase(context));
    }

    public void setListener(EditScheduleFragment frag)
    {
        listener = frag;
    }

    public void swapEditDailyScheduleFragment()
    {
        if(listener != null)
        {
            listener.swapEditDailyScheduleFragment();
        }
    }

    @Override
    public View getView(final int position, View oldView, ViewGroup parent)
    {
        final DailyResponse dailyResponse = getItem(position);

        // Recycled rows are reused, but initializeViews rebinds every colour and listener, so
        // nothing from the previous position carries over.
        if (oldView == null)
        {
            oldView = LayoutInflater.from(getContext()).inflate(R.layout.daily_schedule_cell, parent, false);
        }
        initializeViews(oldView, dailyResponse, position);

        FontUtilities.setAllFonts(oldView);
        return oldView;
    }

    private void initializeViews(final View oldView, final DailyResponse dailyResponse, final int position)
    {
        // The day fields are overwritten for each row bound, so outside this call they point at
        // the last row bound.
        int wh = ContextCompat.getColor(getContext(), R.color.WHITE);
        int bl = ContextCompat.getColor(getContext(), R.color.sensi_blue);
        tvMon = (TextView) oldView.findViewById(R.id.edit_daily_schedule_mon);
        tvTue = (TextView) oldView.findViewById(R.id.edit_daily_schedule_tue);
        tvWed = (TextView) oldView.findViewById(R.id.edit_daily_schedule_wed);
        tvThu = (TextView) oldView.findViewById(R.id.edit_daily_schedule_thu);
        tvFri = (TextView) oldView.findViewById(R.id.edit_daily_schedule_fri);
        tvSat = (TextView) oldView.findViewById(R.id.edit_daily_schedule_sat);
        tvSun = (TextView) oldView.findViewById(R.id.edit_daily_schedule_sun);
        editDaily = oldView.findViewById(R.id.edit_daily_schedule_rectangle);
        // A day in the group shows a filled circle with white text; any other day shows the plain
        // circle with blue text.
        tvMon.setBackgroundResource(dailyResponse.Days.contains(ScheduleDay.Monday)                     ? R.drawable.schedule_circle_selected : R.drawable.schedule_circle);
        tvMon.setTextColor(dailyResponse.Days.contains(ScheduleDay.Monday)                                   ? wh : bl);
        tvTue.setBackgroundResource(dailyResponse.Days.contains(ScheduleDay.Tuesday)           ? R.drawable.schedule_circle_selected : R.drawable.schedule_circle);
        tvTue.setTextColor(dailyResponse.Days.contains(ScheduleDay.Tuesday)                                  ? wh : bl);
        tvWed.setBackgroundResource(dailyResponse.Days.contains(ScheduleDay.Wednesday)       ? R.drawable.schedule_circle_selected : R.drawable.schedule_circle);
        tvWed.setTextColor(dailyResponse.Days.contains(ScheduleDay.Wednesday)                                ? wh : bl);
        tvThu.setBackgroundResource(dailyResponse.Days.contains(ScheduleDay.Thursday)          ? R.drawable.schedule_circle_selected : R.drawable.schedule_circle);
        tvThu.setTextColor(dailyResponse.Days.contains(ScheduleDay.Thursday)                                 ? wh : bl);
        tvFri.setBackgroundResource(dailyResponse.Days.contains(ScheduleDay.Friday)             ? R.drawable.schedule_circle_selected : R.drawable.schedule_circle);
        tvFri.setTextColor(dailyResponse.Days.contains(ScheduleDay.Friday)                                   ? wh : bl);
        tvSat.setBackgroundResource(dailyResponse.Days.contains(ScheduleDay.Saturday)           ? R.drawable.schedule_circle_selected : R.drawable.schedule_circle);
        tvSat.setTextColor(dailyResponse.Days.contains(ScheduleDay.Saturday)                                 ? wh : bl);
        tvSun.setBackgroundResource(dailyResponse.Days.contains(ScheduleDay.Sunday)             ? R.drawable.schedule_circle_selected : R.drawable.schedule_circle);
        tvSun.setTextColor(dailyResponse.Days.contains(ScheduleDay.Sunday)                                  ? wh : bl);

        // A group with no days gets a red background, matching the fragment's rule that every
        // group needs a day.
        if(dailyResponse.Days.size() == 0)
        {
            oldView.setBackground(ContextCompat.getDrawable(context, R.drawable.red_square));
        }
        else
        {
            oldView.setBackground(ContextCompat.getDrawable(context, R.color.panel_bg));
        }

        setOnClickListenersForDays(dailyResponse, position);
        // Returning true consumes the long press, so the click listener below does not also fire.
        editDaily.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                handleDeleteSchedule(dailyResponse);
                oldView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);

                appseeWrapper.addEvent("EditSchedule Delete Button Pressed");

                return true;
            }
        });
        editDaily.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Tapping the edit area of a group with no days does nothing.
                if(dailyResponse.Days.size() > 0)
                {
                    appseeWrapper.addEvent("EditScheduleCell Edit Daily Schedule View Pressed");
                    navigateToNextFragment(dailyResponse);
                }
            }
        });
    }

    /**
     * Each listener captures this row's group, position and day view at bind time.
     */
    private void setOnClickListenersForDays(DailyResponse daily, int position)
    {
        tvMon.setOnClickListener(getListener(daily, position, tvMon, ScheduleDay.Monday));
        tvTue.setOnClickListener(getListener(daily, position, tvTue, ScheduleDay.Tuesday));
        tvWed.setOnClickListener(getListener(daily, position, tvWed, ScheduleDay.Wednesday));
        tvThu.setOnClickListener(getListener(daily, position, tvThu, ScheduleDay.Thursday));
        tvFri.setOnClickListener(getListener(daily, position, tvFri, ScheduleDay.Friday));
        tvSat.setOnClickListener(getListener(daily, position, tvSat, ScheduleDay.Saturday));
        tvSun.setOnClickListener(getListener(daily, position, tvSun, ScheduleDay.Sunday));
    }

    private void navigateToNextFragment(DailyResponse daily)
    {
        // Before switching screens, the group is stored in ApplicationState and the index is reset
        // to INITIAL_INDEX; an invalid schedule shows a toast instead.
        if(listener.scheduleIsValid())
        {
            ApplicationState.Companion.getInstance().setDailyScheduleToEdit(daily);
            ApplicationState.Companion.getInstance().setDailyScheduleIndexToEdit(INITIAL_INDEX);

            swapEditDailyScheduleFragment();
        }
        else
        {
            String invalidMessage = getContext().getResources().getString(R.string.invalid_schedule_title);
            Toast.makeText(context, invalidMessage, Toast.LENGTH_SHORT).show();
        }
    }

    private View.OnClickListener getListener(final DailyResponse daily, final int position, final TextView dayTv,
                                             final ScheduleDay day)
    {
        return new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                appseeWrapper.addEvent("EditScheduleCell Day View Pressed");
                handleDayClick(daily, position, dayTv, day);
            }
        };
    }

    protected void handleDayClick(final DailyResponse daily, final int position, final TextView dayTv, final ScheduleDay day)
    {
        // A day already in the group is ignored, so tapping never removes a day.
        if(!daily.Days.contains(day))
        {
            daily.Days.add(day);
            // The day is added both through the captured group and through the list item at this
            // position.
            dailyResponses.get(position).Days.add(day);

            dayTv.setBackgroundResource(R.drawable.schedule_circle_selected);

            // Removes one occurrence of the day from each group that holds it, including the
            // tapped one.
            for(int i=0; i<dailyResponses.size(); i++)
            {
                if(dailyResponses.get(i).Days.contains(day))
                {
                    dailyResponses.get(i).Days.remove(day);
                }
            }

            // The background set above gives immediate feedback; refresh then has the fragment
            // rebuild the adaptor and rebind all rows.
            refresh();
        }
    }

    public void refresh()
    {
        if(listener != null)
        {
            listener.refresh(dailyResponses);
        }
    }

    /**
     * The positive button removes the group; cancel closes the dialog with no change.
     */
    public void handleDeleteSchedule(final DailyResponse daily)
    {
        alertDialog.setTitle(R.string.edit_schedule_daily_delete);
        alertDialog.setMessage(R.string.edit_schedule_daily_delete_confirmation);
        alertDialog.setPositiveButton(R.string.ok_label, deleteSchedule(daily));
        alertDialog.setNegativeButton(R.string.cancel_label, null);
        alertDialog.show();
    }

    protected DialogInterface.OnClickListener deleteSchedule(final DailyResponse daily)
    {
        return new DialogInterface.OnClickListener()
        {
            
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Removes the first group equal to the captured one, then reports the shortened
                // list.
                dailyResponses.remove(daily);
                refresh();
            }
        };
    }

    /**
     * Callbacks through which the rows report edits, request the daily editor and ask for
     * validity.
     */
    public interface EditScheduleListener
    {
        void refresh(List<DailyResponse> newDaily);

        void swapEditDailyScheduleFragment();

        boolean scheduleIsValid();
    }
}

/*
 * Adapts a SchedulesModel to an ExpandableListView: one group per schedule type in model order,
 * and in each group that type's schedules followed by one add cell. Taps and long presses become
 * calls on three listener interfaces, which MultipleScheduleFragment implements; while a listener
 * is null, its calls do nothing. Deletion goes through a confirmation dialog that removes the
 * schedule from the model's list before notifying the listener. A group's arrow animates only when
 * its expanded state differs from the one last recorded for that position.
 */
package com.velnoren.sensi.scheduling;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.sensi.ApplicationState;
import com.velnoren.sensi.R;
import com.velnoren.sensi.util.FontUtilities;
import com.velnoren.sensinetwork.scheduling.SchedulesModel;
import com.velnoren.sensinetwork.signalr.parser.Schedule;
import com.velnoren.sensinetwork.signalr.parser.ScheduleType;

import java.util.HashMap;
import java.util.List;

/*
Used in MultipleScheduleFragment for displaying all schedules organized by type.
 */

public class MultipleScheduleListAdaptor extends BaseExpandableListAdapter {

    public static final int DO_IT_ALWAYS = 1;
    Context context;
    private final SchedulesModel schedulesModel;
    /**
     * Last expanded state recorded per group position, used so the arrow animates only on a
     * change.
     */
    private HashMap<Integer, Boolean> isExpanded;
    private Animation rotateDown;
    private Animation rotateUp;
    protected EditScheduleListener editScheduleListener;
    protected AddScheduleListener addScheduleListener;
    protected ChangeActiveScheduleListener changeScheduleListener;
    /**
     * One builder is reused for every delete confirmation; each call resets its title, message and
     * buttons.
     */
    protected AlertDialog.Builder alertDialogBuilder;

    public MultipleScheduleListAdaptor(Context context, SchedulesModel schedulesModel) {
        this.context = context;
        this.schedulesModel = schedulesModel;

        isExpanded = new HashMap<>();
        rotateDown = AnimationUtils.loadAnimation(context, R.anim.rotate_down);
        rotateUp = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
        alertDialogBuilder = new AlertDialog.Builder(context);
    }

    public void setEditScheduleListener(EditScheduleListener editScheduleListener) {
        this.editScheduleListener = editScheduleListener;
    }

    public void setChangeActiveScheduleListener(ChangeActiveScheduleListener changeScheduleListener) {
        this.changeScheduleListener = changeScheduleListener;
    }

    public void setAddScheduleListener(AddScheduleListener addScheduleListener) {
        this.addScheduleListener = addScheduleListener;
    }

    public void swapAddScheduleFragment(ScheduleType type) {
        if (addScheduleListener != null) {
            addScheduleListener.swapAddScheduleFragment(type);
        }
    }

    public void swapEditScheduleFragment(Schedule editSchedule) {
        if (editScheduleListener != null) {
            editScheduleListener.swapEditScheduleFragment(editSchedule.getId());
        }
    }

    @Override
    public int getGroupCount() {
        return schedulesModel.getScheduleTypes().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ScheduleType headerTitle = getHeaders().get(groupPosition);
        // Plus one for the trailing add cell: a type with 2 schedules reports 3 children,
        // positions 0 and 1 being schedules and 2 the add cell.
        return schedulesModel.getSchedulesForType(headerTitle).size() + 1;
    }

    private List<ScheduleType> getHeaders() {
        return schedulesModel.getScheduleTypes();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getHeaders().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The last position is the add cell, which has no Schedule, so null is returned for it.
        if (childPosition < getChildrenCount(groupPosition) - 1) {
            ScheduleType headerTitle = getHeaders().get(groupPosition);
            List<Schedule> list = schedulesModel.getSchedulesForType(headerTitle);
            return list.get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids come from the ScheduleType's hashCode, which hasStableIds reports as stable.
        return getGroup(groupPosition).hashCode();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The add cell gets id 0 in every group.
        if (childPosition < getChildrenCount(groupPosition) - 1) {
            return getChild(groupPosition, childPosition).hashCode();
        }
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        // Uses the type's toString, which initializeHeaderViews matches against.
        String headerTitle = getGroup(groupPosition).toString();

        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            convertView = layoutInflater.inflate(R.layout.schedules_header, viewGroup, false);
        }

        rotateArrowOnExpanded(groupPosition, isExpanded, convertView);
        initializeHeaderViews(convertView, headerTitle);
        FontUtilities.setAllFonts(convertView);

        return convertView;
    }

    private void rotateArrowOnExpanded(int groupPosition, boolean isExpanded, View convertView) {
        ImageView expandImage = convertView.findViewById(R.id.schedule_arrow_button);
        // The parameter shadows the field, so the map is reached through this.
        Boolean wasExpanded = this.isExpanded.get(groupPosition);
        // The state matches the one recorded: no new animation starts, and any animation still on
        // the recycled arrow is cut to zero duration.
        if (wasExpanded != null && isExpanded == wasExpanded) {
            if (expandImage.getAnimation() != null) {
                expandImage.getAnimation().setDuration(0);
            }
        } else {
            // First bind or a changed state: group 0 recorded false and now bound as true plays
            // rotateDown and records true.
            expandImage.startAnimation(isExpanded ? rotateDown : rotateUp);
            this.isExpanded.put(groupPosition, isExpanded);
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        View returnView;

        if (childPosition < this.getChildrenCount(groupPosition) - 1) {
            MultipleScheduleItemCellView itemCell;
            Schedule itemSchedule = (Schedule) getChild(groupPosition, childPosition);

            // Both cell kinds are recycled from one pool, so a recycled view of the other kind is
            // discarded and a new cell is built.
            if (convertView == null || !(convertView instanceof MultipleScheduleItemCellView)) {
                itemCell = new MultipleScheduleItemCellView(context);
            } else {
                itemCell = (MultipleScheduleItemCellView) convertView;
            }

            itemCell.setSchedule(itemSchedule);
            // Listeners are reset on every bind; each reads the cell's schedule at click time, so
            // it always acts on the schedule bound to it last.
            setupScheduleCellListeners(itemCell);
            returnView = itemCell;
        } else {
            MultipleScheduleAddCellView addCell;

            if (convertView == null || !(convertView instanceof MultipleScheduleAddCellView)) {
                addCell = new MultipleScheduleAddCellView(context);
            } else {
                addCell = (MultipleScheduleAddCellView) convertView;
            }

            // The add cell takes its group's type, so a tap starts creation for that type.
            ScheduleType scheduleType = getHeaders().get(groupPosition);
            addCell.setScheduleType(scheduleType);
            setupAddScheduleCellListener(addCell);
            returnView = addCell;
        }
        return returnView;
    }

    protected void setupScheduleCellListeners(final MultipleScheduleItemCellView cell) {
        cell.setOnImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //on active image click
                if (!cell.isActive()) {
                    // A tap on an already active toggle does nothing; a schedule is switched off
                    // only when another of its type is activated.
                    setNewActiveSchedule(cell.getSchedule());
                }
            }
        });

        cell.setEditScheduleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //on button click
                swapEditScheduleFragment(cell.getSchedule());
            }
        });

        cell.setDeleteListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Active schedules cannot be deleted. Their long click is left unconsumed
                // by returning false.
                if (!cell.isActive()) {
                    handleDeleteSchedule(cell.getSchedule());

                    // FLAG_IGNORE_GLOBAL_SETTING makes the feedback play even when haptic feedback
                    // is turned off system-wide.
                    cell.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    return true;
                }
                return false;
            }
        });
    }

    protected void setupAddScheduleCellListener(final MultipleScheduleAddCellView cell) {
        cell.setAddNewScheduleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //on button click
                ApplicationState.Companion.getInstance().setCreatingNewSchedule(true);
                // The creating flag is set before the listener starts the create screen;
                // MultipleScheduleFragment.onStart clears it again.
                swapAddScheduleFragment(cell.getScheduleType());
            }
        });
    }

    private void initializeHeaderViews(View convertView, String headerTitle) {

        ImageView iconImage = convertView.findViewById(R.id.schedule_mode_icon);
        // Matches the type's toString; any other string leaves the icon as it was, including one
        // left on a recycled header.
        switch (headerTitle) {
            case "Auto":
                iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_schedule_auto));
                break;
            case "Cool":
                iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_schedule_cool));
                break;
            case "Heat":
                iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_schedule_heat));
                break;
        }

        TextView headerTitleText = convertView.findViewById(R.id.schedule_header_title);
        // A "Heat" group reads "Heat schedules".
        headerTitleText.setText(headerTitle + " schedules");
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public int getGroupPosition(ScheduleType mode) {
        // Returns -1 when the type has no group.
        return getHeaders().indexOf(mode);
    }

    public void setNewActiveSchedule(Schedule newActiveScheduleType) {
        if (changeScheduleListener != null) {
            changeScheduleListener.setNewActiveSchedule(newActiveScheduleType);
        }
    }

    public void deleteSchedule(Schedule scheduleToDelete) {
        if (editScheduleListener != null) {
            editScheduleListener.deleteSchedule(scheduleToDelete);
        }
    }

    public void handleDeleteSchedule(final Schedule scheduleToDelete) {
        alertDialogBuilder.setTitle(R.string.schedules_delete);
        alertDialogBuilder.setMessage(R.string.schedules_delete_confirmation);
        alertDialogBuilder.setPositiveButton(R.string.ok_label, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The schedule leaves the list returned for its type even when no edit listener is
                // set to receive the deletion.
                schedulesModel.getSchedulesForType(scheduleToDelete.getType()).remove(scheduleToDelete);
                deleteSchedule(scheduleToDelete);
            }
        });
        alertDialogBuilder.setNegativeButton(R.string.cancel_label, null);
        alertDialogBuilder.show();
    }

    /**
     * Implemented by the fragment; refresh is part of the contract but this adaptor never calls
     * it.
     */
    public interface EditScheduleListener {
        void swapEditScheduleFragment(String id);

        void refresh();

        void deleteSchedule(Schedule scheduleToDelete);
    }

    public interface AddScheduleListener {
        void swapAddScheduleFragment(ScheduleType type);
    }

    public interface ChangeActiveScheduleListener {
        void setNewActiveSchedule(Schedule newActiveScheduleModel);
    }
}

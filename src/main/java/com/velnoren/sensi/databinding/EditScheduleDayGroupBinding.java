/*
 * Binds one day-group card of the schedule editor: two buttons, eight setpoint event cells, seven
 * day toggles, a label and two guidelines. inflate creates the card from its layout and passes the
 * root to bind. bind resolves every child by id in a fixed order and constructs the binding only
 * once all twenty are found. The first lookup that returns null ends binding with a
 * NullPointerException naming that id, so no partly filled binding is ever produced.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.velnoren.sensi.scheduling.SetpointEventCell;

public final class EditScheduleDayGroupBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatButton addEvent;

  @NonNull
  public final AppCompatButton deleteDayGroup;

  /**
   * The first of eight fixed event slots, event0 through event7. The layout must supply all eight,
   * even when a group shows fewer events.
   */
  @NonNull
  public final SetpointEventCell event0;

  @NonNull
  public final SetpointEventCell event1;

  @NonNull
  public final SetpointEventCell event2;

  @NonNull
  public final SetpointEventCell event3;

  @NonNull
  public final SetpointEventCell event4;

  @NonNull
  public final SetpointEventCell event5;

  @NonNull
  public final SetpointEventCell event6;

  @NonNull
  public final SetpointEventCell event7;

  /**
   * The day toggles, like every field here, are declared in alphabetical order, not week order:
   * friday, monday, saturday, sunday, thursday, tuesday, wednesday.
   */
  @NonNull
  public final AppCompatToggleButton friday;

  @NonNull
  public final AppCompatTextView groupLabel;

  /**
   * The guidelines carry no content, but bind still requires them, so removing either from the
   * layout breaks binding.
   */
  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final AppCompatToggleButton monday;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final AppCompatToggleButton saturday;

  @NonNull
  public final AppCompatToggleButton sunday;

  @NonNull
  public final AppCompatToggleButton thursday;

  @NonNull
  public final AppCompatToggleButton tuesday;

  @NonNull
  public final AppCompatToggleButton wednesday;

  /**
   * Parameters follow the same alphabetical order as the fields. Several share a type, so swapping
   * two of them, such as monday and friday, still compiles but wires the wrong view to the field.
   */
  public EditScheduleDayGroupBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton addEvent, @NonNull AppCompatButton deleteDayGroup,
      @NonNull SetpointEventCell event0, @NonNull SetpointEventCell event1,
      @NonNull SetpointEventCell event2, @NonNull SetpointEventCell event3,
      @NonNull SetpointEventCell event4, @NonNull SetpointEventCell event5,
      @NonNull SetpointEventCell event6, @NonNull SetpointEventCell event7,
      @NonNull AppCompatToggleButton friday, @NonNull AppCompatTextView groupLabel,
      @NonNull Guideline leftGuide, @NonNull AppCompatToggleButton monday,
      @NonNull Guideline rightGuide, @NonNull AppCompatToggleButton saturday,
      @NonNull AppCompatToggleButton sunday, @NonNull AppCompatToggleButton thursday,
      @NonNull AppCompatToggleButton tuesday, @NonNull AppCompatToggleButton wednesday) {
    this.rootView = rootView;
    this.addEvent = addEvent;
    this.deleteDayGroup = deleteDayGroup;
    this.event0 = event0;
    this.event1 = event1;
    this.event2 = event2;
    this.event3 = event3;
    this.event4 = event4;
    this.event5 = event5;
    this.event6 = event6;
    this.event7 = event7;
    this.friday = friday;
    this.groupLabel = groupLabel;
    this.leftGuide = leftGuide;
    this.monday = monday;
    this.rightGuide = rightGuide;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditScheduleDayGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditScheduleDayGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached afterwards rather than during inflation, so bind receives the CardView
    // root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.edit_schedule_day_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditScheduleDayGroupBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view when a lookup fails.
    int id;
    // Lookups run in field order, and the first one that misses leaves the block. For example, if
    // add_event and friday were both absent, id still holds add_event when the block exits, so
    // only add_event is named.
    missingId: {
      id = R.id.add_event;
      AppCompatButton addEvent = ViewBindings.findChildViewById(rootView, id);
      if (addEvent == null) {
        break missingId;
      }

      id = R.id.delete_day_group;
      AppCompatButton deleteDayGroup = ViewBindings.findChildViewById(rootView, id);
      if (deleteDayGroup == null) {
        break missingId;
      }

      // Each event_N id from event_0 to event_7 is checked separately. A layout with fewer event
      // views fails at the first missing index.
      id = R.id.event_0;
      SetpointEventCell event0 = ViewBindings.findChildViewById(rootView, id);
      if (event0 == null) {
        break missingId;
      }

      id = R.id.event_1;
      SetpointEventCell event1 = ViewBindings.findChildViewById(rootView, id);
      if (event1 == null) {
        break missingId;
      }

      id = R.id.event_2;
      SetpointEventCell event2 = ViewBindings.findChildViewById(rootView, id);
      if (event2 == null) {
        break missingId;
      }

      id = R.id.event_3;
      SetpointEventCell event3 = ViewBindings.findChildViewById(rootView, id);
      if (event3 == null) {
        break missingId;
      }

      id = R.id.event_4;
      SetpointEventCell event4 = ViewBindings.findChildViewById(rootView, id);
      if (event4 == null) {
        break missingId;
      }

      id = R.id.event_5;
      SetpointEventCell event5 = ViewBindings.findChildViewById(rootView, id);
      if (event5 == null) {
        break missingId;
      }

      id = R.id.event_6;
      SetpointEventCell event6 = ViewBindings.findChildViewById(rootView, id);
      if (event6 == null) {
        break missingId;
      }

      id = R.id.event_7;
      SetpointEventCell event7 = ViewBindings.findChildViewById(rootView, id);
      if (event7 == null) {
        break missingId;
      }

      id = R.id.friday;
      AppCompatToggleButton friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.group_label;
      AppCompatTextView groupLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupLabel == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.monday;
      AppCompatToggleButton monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.saturday;
      AppCompatToggleButton saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.sunday;
      AppCompatToggleButton sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thursday;
      AppCompatToggleButton thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.tuesday;
      AppCompatToggleButton tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.wednesday;
      AppCompatToggleButton wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView, matching the rootView field type and
      // the getRoot return type.
      return new EditScheduleDayGroupBinding((CardView) rootView, addEvent, deleteDayGroup, event0,
          event1, event2, event3, event4, event5, event6, event7, friday, groupLabel, leftGuide,
          monday, rightGuide, saturday, sunday, thursday, tuesday, wednesday);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

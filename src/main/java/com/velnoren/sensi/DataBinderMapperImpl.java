/*
 * Maps this module's layout resource ids and view tags to generated binding classes for the
 * androidx data binding runtime. getDataBinder looks the layout id up in
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one expected string for that
 * layout and constructs the matching BindingImpl. getLayoutId maps the other way through
 * LayoutTagIds. Layouts and tags outside the four known ones yield null or 0.
 */
package com.velnoren.sensi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnoren.sensi.databinding.AggregateStatsBindingImpl;
import com.velnoren.sensi.databinding.FragmentSensorDetailsBindingImpl;
import com.velnoren.sensi.databinding.FragmentSensorsListBindingImpl;
import com.velnoren.sensi.databinding.ItemSensorBindingImpl;

import java.util.ArrayList;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, which the > 0
   * checks read as a layout this mapper does not handle.
   */
  private static final int LAYOUT_AGGREGATESTATS = 1;

  private static final int LAYOUT_FRAGMENTSENSORDETAILS = 2;

  private static final int LAYOUT_FRAGMENTSENSORSLIST = 3;

  private static final int LAYOUT_ITEMSENSOR = 4;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    // Keys are resource ids, values are the local codes above; the switch in getDataBinder
    // branches on these codes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aggregate_stats, LAYOUT_AGGREGATESTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sensor_details, LAYOUT_FRAGMENTSENSORDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sensors_list, LAYOUT_FRAGMENTSENSORSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sensor, LAYOUT_ITEMSENSOR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout id is not in the table, so the method falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagless view cannot be checked against any layout, so it fails before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AGGREGATESTATS: {
          // The tag must equal the exact layout/..._0 string; any other tag raises
          // IllegalArgumentException instead of building a binding for the wrong view.
          if ("layout/aggregate_stats_0".equals(tag)) {
            return new AggregateStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aggregate_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENSORDETAILS: {
          if ("layout/fragment_sensor_details_0".equals(tag)) {
            return new FragmentSensorDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sensor_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENSORSLIST: {
          if ("layout/fragment_sensors_list_0".equals(tag)) {
            return new FragmentSensorsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sensors_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSENSOR: {
          if ("layout/item_sensor_0".equals(tag)) {
            return new ItemSensorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sensor is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // After the tag check this overload returns null for every layout, known or not; a null or
    // empty array returns null at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example "layout/item_sensor_0" returns R.layout.item_sensor; an unknown tag returns 0.
    Integer tmpVal = LayoutTagIds.idsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name; every other id gives null.
    String tmpVal = localId == BR._all ? "_all" : null;
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The androidx base adapters mapper is the only dependency listed.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}

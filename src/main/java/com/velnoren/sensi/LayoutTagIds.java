/*
 * Maps each of the four layout tag strings to its layout resource id, filled once in a static
 * block and read by DataBinderMapperImpl.getLayoutId.
 */
package com.velnoren.sensi;

import java.util.HashMap;

public abstract class LayoutTagIds {
  public static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(/* expectedSize = */ 4);

  static {
      idsByTag.put("layout/aggregate_stats_0", R.layout.aggregate_stats);
      idsByTag.put("layout/fragment_sensor_details_0", R.layout.fragment_sensor_details);
      idsByTag.put("layout/fragment_sensors_list_0", R.layout.fragment_sensors_list);
      idsByTag.put("layout/item_sensor_0", R.layout.item_sensor);
  }
  
}

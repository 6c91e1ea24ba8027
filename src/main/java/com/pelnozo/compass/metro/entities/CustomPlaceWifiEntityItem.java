/*
 * Fixed item announcing free wifi for a custom place. The label comes from the app's string
 * resources, and the icon is always the wifi drawable.
 */
package com.pelnozo.compass.metro.entities;

import com.pelnozo.compass.metro.R;
import com.pelnozo.compass.metro.services.SubwayCompassApp;

import java.util.HashMap;
import java.util.Map;

public class CustomPlaceWifiEntityItem extends CustomPlaceEntityItem {

  private final static Map<String, Integer> logoResourcesMap = new HashMap<>();

  public CustomPlaceWifiEntityItem(CustomPlaceEntity customPlaceEntity) {
    super(customPlaceEntity);

    logoResourcesMap.put("macdonalds", R.drawable.mcdonalds);
    logoResourcesMap.put("kofein", R.drawable.kofein);
  }

  /**
   * Resolves the localized label through the application context held by SubwayCompassApp.
   */
  @Override
  public String getName() {
    return SubwayCompassApp.getContext().getResources().getString(R.string.free_wifi);
  }

  @Override
  public Integer getIconResource() {
    return R.drawable.wifi;
  }

}

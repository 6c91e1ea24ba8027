/*
 * Labels a wifi point by its business category and draws it as a circle. The category string is
 * looked up in a static map of string resources, and the icon is delegated to the owning
 * WiFiPointPlace's category icon.
 */
package com.pelnozo.compass.metro.entities;

import com.pelnozo.compass.metro.R;
import com.pelnozo.compass.metro.services.SubwayCompassApp;

import java.util.HashMap;
import java.util.Map;

public class WiFiPointBusinessPlaceItem extends WiFiPointPlaceItem {

  private final static Map<String, Integer> businessNameResourcesMap = new HashMap<>();

  /**
   * Each construction re-puts the same eight entries into the shared static map, so its size stays
   * at eight.
   */
  public WiFiPointBusinessPlaceItem(WiFiPointPlace wiFiPointPlace) {
    super(wiFiPointPlace);

    businessNameResourcesMap.put("restaurant", R.string.restaurant);
    businessNameResourcesMap.put("medicine", R.string.medicine);
    businessNameResourcesMap.put("cinema", R.string.cinema);
    businessNameResourcesMap.put("shop", R.string.shop);
    businessNameResourcesMap.put("fitness", R.string.fitness);
    businessNameResourcesMap.put("autoservice", R.string.autoservice);
    businessNameResourcesMap.put("others", R.string.others);
    businessNameResourcesMap.put("club", R.string.club);
  }

  @Override
  public String getName() {
    // An unknown category yields null here, and unboxing it for getString throws
    // NullPointerException.
    return SubwayCompassApp.getContext().getResources()
        .getString(businessNameResourcesMap.get(wiFiPointPlace.getWiFiPoint().getBusiness()));
  }

  @Override
  public String getShape() {
    return "CIRCLE";
  }

  @Override
  public Integer getIconResource() {
    return wiFiPointPlace.getIconResource();
  }

}

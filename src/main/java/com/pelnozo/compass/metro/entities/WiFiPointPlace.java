/*
 * Adapts a WiFiPoint into a Place named after its organization. It has an address item followed by
 * a business item. Both items read the point back through getWiFiPoint, and the business item's
 * icon comes from this place's static category-to-drawable map.
 */
package com.pelnozo.compass.metro.entities;

import com.pelnozo.compass.metro.R;
import com.pelnozo.compass.metro.data.WiFiPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WiFiPointPlace extends Place {

  private final static Map<String, Integer> businessResourcesMap = new HashMap<>();

  private WiFiPoint wiFiPoint;

  /**
   * The map is refilled with the same eight keys on every construction, before the items exist.
   * Repeated puts replace equal keys, so the map stays at eight entries.
   */
  public WiFiPointPlace(WiFiPoint wiFiPoint) {

    businessResourcesMap.put("restaurant", R.drawable.restaurant);
    businessResourcesMap.put("medicine", R.drawable.medicine);
    businessResourcesMap.put("cinema", R.drawable.cinema);
    businessResourcesMap.put("shop", R.drawable.shop);
    businessResourcesMap.put("fitness", R.drawable.fitness);
    businessResourcesMap.put("autoservice", R.drawable.autoservice);
    businessResourcesMap.put("others", R.drawable.others);
    businessResourcesMap.put("club", R.drawable.club);

    this.wiFiPoint = wiFiPoint;
    List<PlaceItem> placeItems = new ArrayList<>();
    PlaceItem wiFiPointAddressItem = new WiFiPointAddressPlaceItem(this);
    placeItems.add(wiFiPointAddressItem);
    PlaceItem wiFiPointBusinessItem = new WiFiPointBusinessPlaceItem(this);
    placeItems.add(wiFiPointBusinessItem);
    // Both items report green, so the colour set ends with one entry.
    setItems(placeItems);
  }

  @Override
  public int getId() {
    return wiFiPoint.getId();
  }

  @Override
  public String getName() {
    return wiFiPoint.getOrganization();
  }

  @Override
  public Integer getIconResource() {
    // A business value outside the eight keys, or null, gives a null icon.
    return businessResourcesMap.get(wiFiPoint.getBusiness());
  }

  @Override
  public double getLatitude() {
    return wiFiPoint.getLatitude();
  }

  @Override
  public double getLongitude() {
    return wiFiPoint.getLongitude();
  }

  public WiFiPoint getWiFiPoint() {
    return wiFiPoint;
  }

  /**
   * Wifi points show their full organization name rather than the masked default.
   */
  @Override
  public String getHiddenName() {
    return getName();
  }

}

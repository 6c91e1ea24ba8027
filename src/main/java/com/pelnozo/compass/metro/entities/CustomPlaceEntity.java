/*
 * Wraps a CustomPlace as a Place. Its items are an address item, a business-type item and, when
 * the place offers wifi, a wifi item, in that order. Each item keeps a reference back to this
 * entity and reads the custom place through getCustomPlace.
 */
package com.pelnozo.compass.metro.entities;

import com.pelnozo.compass.metro.data.CustomPlace;

import java.util.ArrayList;
import java.util.List;

public class CustomPlaceEntity extends Place {

  private CustomPlace customPlace;
  private CustomPlaceAddressEntityItem addressItem;
  private CustomPlaceBusinessEntityItem businessItem;
  private CustomPlaceWifiEntityItem wifiItem;

  /**
   * The items are created with this before setItems runs; setItems then collects their colours,
   * all green, into a one-element set.
   */
  public CustomPlaceEntity(CustomPlace customPlace) {
    this.customPlace = customPlace;
    List<PlaceItem> placeItems = new ArrayList<>();
    addressItem = new CustomPlaceAddressEntityItem(this);
    businessItem = new CustomPlaceBusinessEntityItem(this);
    placeItems.add(addressItem);
    placeItems.add(businessItem);
    if (customPlace.getWifi()) {
      wifiItem = new CustomPlaceWifiEntityItem(this);
      placeItems.add(wifiItem);
    }
    setItems(placeItems);
  }

  public CustomPlace getCustomPlace() {
    return customPlace;
  }

  @Override
  public int getId() {
    return customPlace.getId();
  }

  @Override
  public String getName() {
    return customPlace.getName();
  }

  @Override
  public Integer getIconResource() {
    // Prefers the address item's logo. When no logo key matches, it falls back to the
    // business-type icon, which may itself be null.
    return addressItem.getIconResource() != null ? addressItem.getIconResource() : businessItem.getIconResource();
  }

  @Override
  public double getLatitude() {
    return customPlace.getLatitude();
  }

  @Override
  public double getLongitude() {
    return customPlace.getLongitude();
  }

  /**
   * Custom places show their full name rather than the masked default.
   */
  @Override
  public String getHiddenName() {
    return getName();
  }

}

/*
 * Shared base for the items of a WiFiPointPlace. The id comes from the owning place, the colour is
 * always green, and letter, text colour and shape default to null for subclasses to override.
 */
package com.pelnozo.compass.metro.entities;

import android.graphics.Color;

public abstract class WiFiPointPlaceItem implements PlaceItem {

  protected WiFiPointPlace wiFiPointPlace;

  public WiFiPointPlaceItem(WiFiPointPlace wiFiPointPlace) {
    this.wiFiPointPlace = wiFiPointPlace;
  }

  @Override
  public int getId() {
    return wiFiPointPlace.getId();
  }

  @Override
  public int getColor() {
    return Color.GREEN;
  }

  @Override
  public String getLetter() {
    return null;
  }

  @Override
  public Integer getTextColor() {
    return null;
  }

  @Override
  public String getShape() {
    return null;
  }

}

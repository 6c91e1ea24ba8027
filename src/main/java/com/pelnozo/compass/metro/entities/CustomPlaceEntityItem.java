/*
 * Shared base for the items of a CustomPlaceEntity. The id comes from the owning entity, the
 * colour is always green, and letter, text colour and shape are null; subclasses supply name and
 * icon.
 */
package com.pelnozo.compass.metro.entities;

import android.graphics.Color;

public abstract class CustomPlaceEntityItem implements PlaceItem {

  protected CustomPlaceEntity customPlaceEntity;

  public CustomPlaceEntityItem(CustomPlaceEntity customPlaceEntity) {
    this.customPlaceEntity = customPlaceEntity;
  }

  @Override
  public int getId() {
    return customPlaceEntity.getId();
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

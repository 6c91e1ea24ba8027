/*
 * Presents a City as the single badge of a CityPlace. Id, colour and icon come from the city, and
 * the shape is a fixed circle.
 */
package com.pelnozo.compass.metro.entities;

import com.pelnozo.compass.metro.data.City;

public class CityPlaceItem implements PlaceItem {

  private City city;

  public CityPlaceItem(City city) {
    this.city = city;
  }

  @Override
  public int getId() {
    return city.getId();
  }

  @Override
  public int getColor() {
    return city.getColor();
  }

  /**
   * The label is the city's country, so it differs from the place's own name.
   */
  @Override
  public String getName() {
    return city.getCountry();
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
    return "CIRCLE";
  }

  @Override
  public Integer getIconResource() {
    return city.getIconResource();
  }

}

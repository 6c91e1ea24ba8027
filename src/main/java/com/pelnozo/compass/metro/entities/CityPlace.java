/*
 * Adapts a City into a Place. The constructor wraps the city in one CityPlaceItem and passes that
 * one-item list to setItems, which also fixes the place's colour set. Every id, name, icon and
 * coordinate getter then reads straight from the wrapped city.
 */
package com.pelnozo.compass.metro.entities;

import com.pelnozo.compass.metro.data.City;

import java.util.ArrayList;
import java.util.List;

public class CityPlace extends Place {

  private City city;

  public CityPlace(City city) {
    this.city = city;
    List<PlaceItem> placeItems = new ArrayList<>();
    PlaceItem cityPlaceItem = new CityPlaceItem(city);
    placeItems.add(cityPlaceItem);
    setItems(placeItems);
  }

  @Override
  public int getId() {
    return city.getId();
  }

  @Override
  public Integer getIconResource() {
    return city.getIconResource();
  }

  @Override
  public String getName() {
    return city.getName();
  }

  @Override
  public double getLatitude() {
    return city.getLatitude();
  }

  @Override
  public double getLongitude() {
    return city.getLongitude();
  }

  /**
   * Shows the full city name rather than the masked name Place builds by default.
   */
  @Override
  public String getHiddenName() {
    return getName();
  }

}

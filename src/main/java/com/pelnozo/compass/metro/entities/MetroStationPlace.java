/*
 * Adapts a MetroStation into a Place. Its items are one MetroLinePlaceItem per line serving the
 * station, in the station's line order, and setItems derives the place's colour set from those
 * lines.
 */
package com.pelnozo.compass.metro.entities;

import com.pelnozo.compass.metro.data.MetroLine;
import com.pelnozo.compass.metro.data.MetroStation;

import java.util.ArrayList;
import java.util.List;

public class MetroStationPlace extends Place {

  private MetroStation metroStation;

  /**
   * A station with no lines yields an empty item list and an empty colour set; two lines of the
   * same colour add one colour.
   */
  public MetroStationPlace(MetroStation metroStation) {
    this.metroStation = metroStation;
    List<PlaceItem> placeItems = new ArrayList<>();
    for (MetroLine metroLine : metroStation.getMetroLines()) {
      PlaceItem metroLinePlaceItem = new MetroLinePlaceItem(metroLine);
      placeItems.add(metroLinePlaceItem);
    }

    setItems(placeItems);
  }

  @Override
  public int getId() {
    return metroStation.getId();
  }

  /**
   * getHiddenName is not overridden, so stations use the masked name from Place.
   */
  @Override
  public String getName() {
    return metroStation.getName();
  }

  @Override
  public double getLatitude() {
    return metroStation.getLatitude();
  }

  @Override
  public double getLongitude() {
    return metroStation.getLongitude();
  }

  @Override
  public Integer getIconResource() {
    return null;
  }

}

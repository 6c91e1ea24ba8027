/*
 * Presents one MetroLine as a badge on a station. It copies id, colour, name, letter, text colour
 * and shape from the line, and has no icon, so getIconResource returns null.
 */
package com.pelnozo.compass.metro.entities;

import com.pelnozo.compass.metro.data.MetroLine;

public class MetroLinePlaceItem implements PlaceItem {

  private MetroLine metroLine;

  public MetroLinePlaceItem(MetroLine metroLine) {
    this.metroLine = metroLine;
  }

  @Override
  public int getId() {
    return metroLine.getId();
  }

  @Override
  public int getColor() {
    return metroLine.getColor();
  }

  @Override
  public String getName() {
    return metroLine.getName();
  }

  @Override
  public String getLetter() {
    return metroLine.getLetter();
  }

  @Override
  public Integer getTextColor() {
    return metroLine.getTextColor();
  }

  @Override
  public String getShape() {
    return metroLine.getShape();
  }

  @Override
  public Integer getIconResource() {
    return null;
  }

}

/*
 * Contract for one labelled, coloured badge attached to a Place.
 */
package com.pelnozo.compass.metro.entities;

public interface PlaceItem {

  int getId();

  int getColor();

  String getName();

  String getLetter();

  Integer getTextColor();

  String getShape();
  
  Integer getIconResource();

}

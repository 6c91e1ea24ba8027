/*
 * Base for every kind of place. Subclasses supply identity, name, icon and coordinates and set
 * their items once through setItems, which also rebuilds the colour set. Distance, UI index and
 * taxi flag are set from outside.
 */
package com.pelnozo.compass.metro.entities;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class Place {

  private List<PlaceItem> items;
  private Set<Integer> itemColors = new HashSet<>();

  private boolean taxiAvailable;
  private Double distance;
  private Integer uiIndex;

  public abstract Integer getIconResource();

  public abstract int getId();

  public abstract String getName();

  public abstract double getLatitude();

  public abstract double getLongitude();

  /**
   * Example: the name "Arbat" gives four dots, producing "A....". An empty name makes substring
   * throw.
   */
  public String getHiddenName() {
    String hiddenChars = "";
    for (int i = 0; i < getName().length() - 1; i++) {
      hiddenChars += ".";
    }
    return getName().substring(0, 1) + hiddenChars;
  }

  public Set<Integer> getColors() {
    return itemColors;
  }

  public Double getDistance() {
    return distance;
  }

  public void setDistance(Double distance) {
    this.distance = distance;
  }

  public Integer getUiIndex() {
    return uiIndex;
  }

  public void setUiIndex(Integer uiIndex) {
    this.uiIndex = uiIndex;
  }

  public boolean isTaxiAvailable() {
    return taxiAvailable;
  }

  public void setTaxiAvailable(boolean taxiAvailable) {
    this.taxiAvailable = taxiAvailable;
  }

  /**
   * Rounds to one decimal: 1.26 becomes Math.round(12.6) = 13, and 13 / 10.0 = 1.3. This throws
   * NullPointerException if the distance was never set.
   */
  public String getDistanceString() {
    Double distance = Math.round(getDistance() * 10) / 10.0;
    return distance.toString();
  }

  public List<PlaceItem> getItems() {
    return items;
  }

  /**
   * Rebuilds the colours from scratch so duplicates collapse; getColors returns this same set.
   */
  public void setItems(List<PlaceItem> items) {
    this.items = items;
    itemColors = new HashSet<>();
    for (PlaceItem item : items) {
      itemColors.add(item.getColor());
    }
  }

}

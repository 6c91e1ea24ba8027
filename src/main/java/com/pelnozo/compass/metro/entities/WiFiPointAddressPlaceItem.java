/*
 * Item showing a wifi point's street address, read through the owning WiFiPointPlace, with no
 * icon.
 */
package com.pelnozo.compass.metro.entities;

public class WiFiPointAddressPlaceItem extends WiFiPointPlaceItem {

  public WiFiPointAddressPlaceItem(WiFiPointPlace wiFiPointPlace) {
    super(wiFiPointPlace);
  }

  @Override
  public String getName() {
    return wiFiPointPlace.getWiFiPoint().getAddress();
  }

  @Override
  public Integer getIconResource() {
    return null;
  }

}

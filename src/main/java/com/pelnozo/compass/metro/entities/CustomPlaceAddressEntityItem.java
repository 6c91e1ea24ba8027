/*
 * Labels a custom place with its street address and turns its icon key into a logo drawable.
 */
package com.pelnozo.compass.metro.entities;

import com.pelnozo.compass.metro.R;

import java.util.HashMap;
import java.util.Map;

public class CustomPlaceAddressEntityItem extends CustomPlaceEntityItem {

  private final static Map<String, Integer> logoResourcesMap = new HashMap<>();

  /**
   * Each construction puts the same two entries into the shared static map again; equal keys are
   * replaced, so the map keeps two entries.
   */
  public CustomPlaceAddressEntityItem(CustomPlaceEntity customPlaceEntity) {
    super(customPlaceEntity);

    logoResourcesMap.put("macdonalds", R.drawable.mcdonalds);
    logoResourcesMap.put("kofein", R.drawable.kofein);
  }

  @Override
  public String getName() {
    return customPlaceEntity.getCustomPlace().getAddress();
  }

  /**
   * Returns null when the place has no icon key or its key is neither of the two mapped.
   */
  @Override
  public Integer getIconResource() {
    return customPlaceEntity.getCustomPlace().getIcon() == null ? null : logoResourcesMap.get(customPlaceEntity
        .getCustomPlace().getIcon());
  }

}

/*
 * Labels a custom place by its business type. The type string is the key for two parallel static
 * maps, one to a drawable icon and one to a string resource, and the name is resolved through the
 * application context.
 */
package com.pelnozo.compass.metro.entities;

import com.pelnozo.compass.metro.R;
import com.pelnozo.compass.metro.services.SubwayCompassApp;

import java.util.HashMap;
import java.util.Map;

public class CustomPlaceBusinessEntityItem extends CustomPlaceEntityItem {

  private final static Map<String, Integer> typeIconsMap = new HashMap<>();
  private final static Map<String, Integer> typeNamesMap = new HashMap<>();

  /**
   * Every construction refills both static maps with the same eight keys; repeated puts replace
   * equal keys, so the maps never grow past eight entries.
   */
  public CustomPlaceBusinessEntityItem(CustomPlaceEntity customPlaceEntity) {
    super(customPlaceEntity);
    typeIconsMap.put("restaurant", R.drawable.restaurant);
    typeIconsMap.put("medicine", R.drawable.medicine);
    typeIconsMap.put("cinema", R.drawable.cinema);
    typeIconsMap.put("shop", R.drawable.shop);
    typeIconsMap.put("fitness", R.drawable.fitness);
    typeIconsMap.put("autoservice", R.drawable.autoservice);
    typeIconsMap.put("others", R.drawable.wifi);
    typeIconsMap.put("club", R.drawable.club);
    typeNamesMap.put("restaurant", R.string.restaurant);
    typeNamesMap.put("medicine", R.string.medicine);
    typeNamesMap.put("cinema", R.string.cinema);
    typeNamesMap.put("shop", R.string.shop);
    typeNamesMap.put("fitness", R.string.fitness);
    typeNamesMap.put("autoservice", R.string.autoservice);
    typeNamesMap.put("others", R.string.others);
    typeNamesMap.put("club", R.string.club);

  }

  /**
   * The type must be one of the eight keys. Otherwise the lookup yields null, and unboxing it for
   * getString throws NullPointerException.
   */
  @Override
  public String getName() {
    return SubwayCompassApp.getContext().getResources()
        .getString(typeNamesMap.get(customPlaceEntity.getCustomPlace().getType()));
  }

  /**
   * An unmapped or null type returns a null icon rather than failing.
   */
  @Override
  public Integer getIconResource() {
    return typeIconsMap.get(customPlaceEntity.getCustomPlace().getType());
  }

}

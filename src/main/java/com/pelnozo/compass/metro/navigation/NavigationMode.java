/*
 * Place categories a listener can ask for, each tied to a string resource. toString looks that
 * resource up through the app context, so labels come from the app's resources rather than from
 * constant names.
 */
package com.pelnozo.compass.metro.navigation;

import com.pelnozo.compass.metro.R;
import com.pelnozo.compass.metro.services.SubwayCompassApp;

public enum NavigationMode {


    SUBWAY(R.string.subway),
    CUSTOM_PLACES(R.string.places),
    WIFI_POINT(R.string.wifi_points),
    CAFE(R.string.cafe_and_restaurants),

    ;

    private int nameResource;

    NavigationMode(int nameResource){
        this.nameResource = nameResource;
    }

    @Override
    public String toString(){
        return SubwayCompassApp.getContext().getString(nameResource);
    }
}

/*
 * Sorts places around one user position into bearing sectors. Each added station, city or custom
 * place gets a bearing and distance from LocationProcessHelper. It then joins the first group
 * whose bearing is under 30 degrees away, or else starts a group anchored at its own bearing. Each
 * group keeps only its two nearest places, so grouping depends on the order of adds. Stations and
 * custom places also get a taxi flag from TaxiProvider.
 */
package com.pelnozo.compass.metro.navigation;

import com.pelnozo.compass.metro.data.City;
import com.pelnozo.compass.metro.data.CustomPlace;
import com.pelnozo.compass.metro.data.MetroStation;
import com.pelnozo.compass.metro.entities.CityPlace;
import com.pelnozo.compass.metro.entities.CustomPlaceEntity;
import com.pelnozo.compass.metro.entities.MetroStationPlace;
import com.pelnozo.compass.metro.entities.Place;
import com.pelnozo.compass.metro.helpers.LocationProcessHelper;

import java.util.LinkedList;
import java.util.List;

public class PlacesProcessor {

    /**
     * Applies to all three place types, not only stations.
     */
    private static final int MAX_METRO_STATIONS_COUNT_IN_GROUP = 2;

    private static final double METRO_GROUPING_RANGE = 30.0;

    private List<PlaceGroup> placeGroups;

    private double userLatitude;

    private double userLongitude;

    private TaxiProvider taxiProvider;

    /**
     * Compares by absolute delta, strictly under 30, in list order, so a place within range of two
     * anchors joins the earlier group.
     */
    private PlaceGroup getPlaceGroup(double angle){
        for (PlaceGroup placeGroup : placeGroups){
            double deltaAngle = Math.abs(LocationProcessHelper.getDeltaAngle(angle, placeGroup.getAngle()));
            if (deltaAngle < METRO_GROUPING_RANGE){
                return placeGroup;
            }
        }
        return null;
    }

    public PlacesProcessor(double userLatitude, double userLongitude, TaxiProvider taxiProvider){
        placeGroups = new LinkedList<PlaceGroup>();
        this.userLatitude = userLatitude;
        this.userLongitude = userLongitude;
        this.taxiProvider = taxiProvider;
    }

    public void addMetroStations(List<MetroStation> metroStations){
        for (MetroStation metroStation : metroStations){
            addMetroStation(metroStation);
        }
    }

    public void addCities(List<City> cities){
        for (City city : cities){
            addCity(city);
        }
    }

    public void addCustomPlaces(List<CustomPlace> customPlaces){
        for (CustomPlace customPlace : customPlaces){
            addCustomPlace(customPlace);
        }
    }

    /**
     * Returns the live list, so later adds change what a caller already holds.
     */
    public List<PlaceGroup> getPlaceGroups(){
        return placeGroups;
    }

    /**
     * The taxi flag is true when TaxiProvider names any company for the trip from the user to this
     * place.
     */
    private void addCustomPlace(CustomPlace customPlace) {
        Place customPlaceEntity = new CustomPlaceEntity(customPlace);
        double angle = LocationProcessHelper.getAngle(userLatitude, userLongitude, customPlace.getLatitude(), customPlace.getLongitude());
        double distance = LocationProcessHelper.getDistance(userLatitude, userLongitude, customPlace.getLatitude(), customPlace.getLongitude());
        customPlaceEntity.setDistance(distance);
        customPlaceEntity.setTaxiAvailable(taxiProvider.getNearestTaxiCompany(userLatitude, userLongitude, customPlace.getLatitude(), customPlace.getLongitude()) != null);
        addPlace(customPlaceEntity, angle);
    }

    /**
     * Unlike the other two adders, this one never sets a taxi flag.
     */
    private void addCity(City city) {
        Place place = new CityPlace(city);
        double angle = LocationProcessHelper.getAngle(userLatitude, userLongitude, city.getLatitude(), city.getLongitude());
        double distance = LocationProcessHelper.getDistance(userLatitude, userLongitude, city.getLatitude(), city.getLongitude());
        place.setDistance(distance);
        addPlace(place, angle);
    }

    private void addMetroStation(MetroStation metroStation){
        Place metroStationPlace = new MetroStationPlace(metroStation);
        double angle = LocationProcessHelper.getAngle(userLatitude, userLongitude, metroStation.getLatitude(), metroStation.getLongitude());
        double distance = LocationProcessHelper.getDistance(userLatitude, userLongitude, metroStation.getLatitude(), metroStation.getLongitude());
        metroStationPlace.setDistance(distance);
        metroStationPlace.setTaxiAvailable(taxiProvider.getNearestTaxiCompany(userLatitude, userLongitude, metroStation.getLatitude(), metroStation.getLongitude()) != null);
        addPlace(metroStationPlace, angle);
    }

    /**
     * Take a group at distances [500, 200]. Adding 300 stops the scan at 200 and inserts at index
     * 1, giving [500, 300, 200]; trimming then drops 500. Adding 600 instead lands at index 0 and
     * is removed at once, leaving the group unchanged.
     */
    private void addPlace(Place place, double angle){
        PlaceGroup placeGroup = getPlaceGroup(angle);
        if (placeGroup != null){
            // places are kept farthest first, so trimming drops the farthest one
            int i = 0;
            for (Place existPlace : placeGroup.getPlaces()){
                // The >= puts a newcomer ahead of any place at equal distance, so on a tie the
                // newcomer is the one trimmed.
                if (place.getDistance() >= existPlace.getDistance()){
                    break;
                }
                i++;
            }
            placeGroup.getPlaces().add(i, place);

            // Each add grows a group by one, so one removal restores the cap of two.
            if (placeGroup.getPlaces().size() > MAX_METRO_STATIONS_COUNT_IN_GROUP){
                placeGroup.getPlaces().remove(0);
            }
        }else {
            List<Place> places = new LinkedList<>();
            places.add(place);
            placeGroup = new PlaceGroup(places, angle);
            placeGroups.add(placeGroup);
        }
    }
}

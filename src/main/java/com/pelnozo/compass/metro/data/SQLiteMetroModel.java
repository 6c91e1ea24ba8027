/*
 * Answers "what is near this point" queries from the local database. It turns kilometre radii into
 * latitude and longitude spans for MetroDbOperationHelper, and each call builds a new
 * PlacesProcessor to group the results. Station search uses a fixed 3 km box and falls back to
 * listing cities when no station lies inside it. Each station's lines come from a cache keyed by
 * station id, filled from the database on a miss. Custom-place and Wi-Fi searches adapt a radius
 * field that persists between calls, and station, name and city lookups switch to Russian names
 * when the locale language is "ru".
 */
package com.pelnozo.compass.metro.data;

import android.content.Context;

import com.pelnozo.compass.metro.navigation.PlaceGroup;
import com.pelnozo.compass.metro.navigation.PlacesProcessor;
import com.pelnozo.compass.metro.navigation.TaxiProvider;

import java.util.List;
import java.util.Locale;

public class SQLiteMetroModel implements MetroModel {

    /**
     * Kilometres per degree of latitude, treated as constant everywhere. Dividing a radius by it
     * gives the latitude half-span, so 3 km becomes about 0.027 degrees.
     */
    private static double kilometersInDegreeLat = 111.2;
	private double subwayDiscoveryDistance = 3.0; // radius from current location in kilometers
	/**
	 * Changed by each custom or Wi-Fi search and kept for the next one. Its value stays between
	 * 0.1 and 10 once a search clamps it.
	 */
	private double placesDiscoveryDistance = 1.0; // radius from current location in kilometers
	private MetroSQLiteDatasource datasource;
	private MetroModelCache cache = new MetroModelCache();
	private TaxiProvider taxiProvider;
	private Locale curLocale;
	private Context context;
		
		
	public SQLiteMetroModel(DataInitProcessor dataInitProcessor, TaxiProvider taxiProvider, Context context) {		
		// The locale is read once here, so a language change later is not seen by this instance.
		curLocale = context.getResources().getConfiguration().locale;
		datasource = new MetroSQLiteDatasource(dataInitProcessor, context);		
		this.taxiProvider = taxiProvider;
		this.context = context;
	}

	public void close() {
		datasource.close();
	}

	@Override
	public List<PlaceGroup> getMetroStationPlaceGroups(double latitude,
			double longitude) {
		
		// A degree of longitude shrinks with the cosine of the latitude. At 60 degrees it spans
		// 111.2 × 0.5 = 55.6 km, so the same 3 km needs about twice as many degrees east-west as
		// north-south.
		double kilometersInDegreeLon = kilometersInDegreeLat * Math.cos(latitude * Math.PI / 180);
		
		PlacesProcessor placesProcessor = new PlacesProcessor(latitude, longitude, taxiProvider);
		boolean ru = "ru".equals(curLocale.getLanguage());		
        List<MetroStation> metroStations = MetroDbOperationHelper.getAllMetroStations(datasource.getDatabase(), latitude, longitude,
                        this.subwayDiscoveryDistance/kilometersInDegreeLat, this.subwayDiscoveryDistance/kilometersInDegreeLon, ru);
        if (metroStations.size() != 0) {
            for (MetroStation metroStation : metroStations) {
                // A null result means the lines for this station have not been loaded yet. After
                // one database read they are stored, so later calls skip the query.
                List<MetroLine> metroLines = cache.getMetroStationLines(metroStation.getId());
                if(metroLines == null) {
                        metroLines = MetroDbOperationHelper.getMetroStationLines(datasource.getDatabase(), metroStation.getId(), ru);
                        cache.setMetroStationLines(metroStation.getId(), metroLines);
                }
                // Setting the lines also fills the station's colour set and joined name string
                // used for display.
                metroStation.setMetroLines(metroLines);
            }
            placesProcessor.addMetroStations(metroStations);            
        } else {
            // With no station within the radius, nearby cities are offered instead.
            List<City> cities = MetroDbOperationHelper.getAllCities(datasource.getDatabase(), latitude, longitude, ru);
            placesProcessor.addCities(cities);
        }
        return placesProcessor.getPlaceGroups();
	}

    @Override
    public List<String> getMetroStationNames() {
            // Uses the same locale flag as the station search, so names match the language of the
            // station results.
            boolean ru = "ru".equals(curLocale.getLanguage());
            return MetroDbOperationHelper.getAllMetroStationNames(datasource.getDatabase(), ru);
    }

    @Override
    public List<PlaceGroup> getCustomPlaceGroups(double latitude,
                    double longitude, String placeType) {
            double kilometersInDegreeLon = kilometersInDegreeLat * Math.cos(latitude * Math.PI / 180);
            PlacesProcessor placesProcessor = new PlacesProcessor(latitude, longitude, taxiProvider);

            boolean stopFind = false;
            boolean widened = false, narrowed = false;
            List<CustomPlace> customPlaces = null;
            // The loop doubles the radius below 3 results and halves it above 16. It stops on 3 to
            // 16 results, at a limit, or when it would turn back the way it came. Stopping returns the
            // last query's results without querying at the new radius. From 1 km with too few places
            // it queries 1, 2, 4 and 8 km, returns the 8 km results and stores 10 km.
            while (!stopFind) {
                    // The spans are recomputed on each pass from the current radius, so each
                    // iteration queries a different-sized box.
                    customPlaces = MetroDbOperationHelper.getCustomPlaces(datasource.getDatabase(), latitude, longitude,
                                    this.placesDiscoveryDistance/kilometersInDegreeLat, this.placesDiscoveryDistance/kilometersInDegreeLon, placeType);
                    if (customPlaces.size() < 3) {
                            // If the previous step halved the radius because there were too many
                            // results, doubling now would go back, so the loop stops. Example: 20
                            // results at 1 km halve it to 0.5. Two results at 0.5 km then stop the
                            // loop, return those two and store 1.0.
                            stopFind = narrowed;
                            widened = true;
                            this.placesDiscoveryDistance = 2.0 * this.placesDiscoveryDistance;
                            if (this.placesDiscoveryDistance > 10.0) {
                                    // apply limit
                                    this.placesDiscoveryDistance = 10.0;
                                    // it IS the last iteration
                                    stopFind = true;
                            }
                    } else if (customPlaces.size() > 16) {
                            // This is the mirror of the widening case: a shrink right after a
                            // widen ends the search with the current, too-large result list.
                            stopFind = widened;
                            narrowed = true;
                            this.placesDiscoveryDistance = this.placesDiscoveryDistance / 2.0;
                            if (this.placesDiscoveryDistance < 0.1) {
                                    // apply limit
                                    this.placesDiscoveryDistance = 0.1;
                                    // it IS the last iteration
                                    stopFind = true;
                            }
                    } else {
                            stopFind = true;
                    }
            }

            // An empty list is not passed on, so the processor returns only what it builds on its
            // own.
            if (customPlaces.size() > 0) {
                    placesProcessor.addCustomPlaces(customPlaces);
            }
            return placesProcessor.getPlaceGroups();
    }

    @Override
    public List<PlaceGroup> getWiFiPointPlaceGroups(double latitude,
                    double longitude) {
            double kilometersInDegreeLon = kilometersInDegreeLat * Math.cos(latitude * Math.PI / 180);
            PlacesProcessor placesProcessor = new PlacesProcessor(latitude, longitude, taxiProvider);

            boolean stopFind = false;
            boolean widened = false, narrowed = false;
            List<CustomPlace> customPlaces = null;
            // Same radius search as getCustomPlaceGroups, sharing placesDiscoveryDistance with it, so
            // either method starts from the radius the other left.
            while (!stopFind) {
                    // This differs from getCustomPlaceGroups only in this query, which takes no
                    // place type.
                    customPlaces = MetroDbOperationHelper.getWifiCustomPlaces(datasource.getDatabase(), latitude, longitude,
                                    this.placesDiscoveryDistance/kilometersInDegreeLat, this.placesDiscoveryDistance/kilometersInDegreeLon);
                    if (customPlaces.size() < 3) {
                            stopFind = narrowed;
                            widened = true;
                            this.placesDiscoveryDistance = 2.0 * this.placesDiscoveryDistance;
                            if (this.placesDiscoveryDistance > 10.0) {
                                    // apply limit
                                    this.placesDiscoveryDistance = 10.0;
                                    // it IS the last iteration
                                    stopFind = true;
                            }
                    } else if (customPlaces.size() > 16) {
                            stopFind = widened;
                            narrowed = true;
                            this.placesDiscoveryDistance = this.placesDiscoveryDistance / 2.0;
                            if (this.placesDiscoveryDistance < 0.1) {
                                    // apply limit
                                    this.placesDiscoveryDistance = 0.1;
                                    // it IS the last iteration
                                    stopFind = true;
                            }
                    } else {
                            stopFind = true;
                    }
            }

            if (customPlaces.size() > 0) {
                    placesProcessor.addCustomPlaces(customPlaces);
            }
            return placesProcessor.getPlaceGroups();    	
    }
}

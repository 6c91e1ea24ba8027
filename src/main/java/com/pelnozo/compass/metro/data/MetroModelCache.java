/*
 * Remembers the lines of each metro station by station id, so repeated lookups need not query
 * again.
 */
package com.pelnozo.compass.metro.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MetroModelCache {

    private Map<Integer, List<MetroLine>> metroLinesMap = new HashMap<>();

    public List<MetroLine> getMetroStationLines(int metroStationId) {
        // Returns null for a station not yet stored, which is different from a stored empty list.
        return metroLinesMap.get(metroStationId);
    }

    public void setMetroStationLines(int metroStationId, List<MetroLine> metroLines) {
        metroLinesMap.put(metroStationId, metroLines);
    }
}

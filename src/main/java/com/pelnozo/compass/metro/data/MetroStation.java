/*
 * Holds one metro station's position and name, plus values filled in later: its lines, a distance
 * and a display index. setMetroLines also derives a set of line colours and a comma-joined list of
 * line names. Those two derived values stay in step only when the lines are replaced through that
 * setter, not by editing the list it returns.
 */
package com.pelnozo.compass.metro.data;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class MetroStation {

	private int id;
	private double latitude;
	private double longitude; 
	private List<MetroLine> metroLines = new LinkedList<MetroLine>();
	/**
	 * Null until setDistance is called; getDistanceString unboxes it, so calling it before then
	 * throws a NullPointerException.
	 */
	private Double distance;
    private Integer uiIndex;
    private boolean taxiAvailable = false;
    private Set<Integer> metroLineColors = new HashSet<Integer>();
    private String name;
    private String metroLineNames = "";
    	
	public MetroStation(int id,String name, double latitude, double longitude) {
		this.id = id;
		this.latitude = latitude;
		this.longitude = longitude;
		this.name = name;
	}
	public int getId() {
		return id;
	}

	public List<MetroLine> getMetroLines() {
		return metroLines;
	}
	
	/**
	 * Rebuilds both derived values from scratch. The separator goes before every name except the
	 * first, so lines named A and B give "A, B". An empty list leaves no colours and an empty
	 * string.
	 */
	public void setMetroLines(List<MetroLine> metroLines) {
		this.metroLines = metroLines;
		metroLineColors = new HashSet<Integer>();
		metroLineNames = "";
		for (MetroLine metroLine : metroLines) {
			metroLineColors.add(metroLine.getColor());
			if (!metroLineNames.equals("")) {
				metroLineNames+=", ";
			}
			metroLineNames+=metroLine.getName();
		}
	}
	public Set<Integer> getMetroLineColors() {
		return metroLineColors;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Keeps the first character and adds one dot for each remaining character, so "Arbat" becomes
	 * "A....". An empty name makes substring throw.
	 */
	public String getHiddenName() {
		String hiddenChars = "";
		for (int i = 0;i < name.length() - 1; i++) {
			hiddenChars+=".";
		}
		return name.substring(0,1) + hiddenChars;
	}
	
	public double getLatitude() {
		return latitude;
	}
	public double getLongitude() {
		return longitude;
	}

    public Double getDistance() {
        return distance;
    }

    public Integer getUiIndex() {
        return uiIndex;
    }

    public boolean isTaxiAvailable() {
        return taxiAvailable;
    }

    /**
     * Rounds to one decimal place: 0.347 gives round(3.47) = 3, then 3 / 10.0 = 0.3.
     */
    public String getDistanceString() {
        // 0.3, 0.5 and so on
        Double d = Math.round(getDistance() * 10)/10.0;
        return d.toString();
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setUiIndex(Integer uiIndex) {
        this.uiIndex = uiIndex;
    }

    public void setTaxiAvailable(boolean taxiAvailable) {
        this.taxiAvailable = taxiAvailable;
    }
    
    
}

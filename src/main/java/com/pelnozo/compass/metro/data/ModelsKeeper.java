/*
 * Keeps a single shared holder for the active MetroModel, created on first access. getMetroModel
 * returns null until some caller has stored a model.
 */
package com.pelnozo.compass.metro.data;

public class ModelsKeeper {
	
	private static ModelsKeeper instance;
		
	private MetroModel metroModel;
	
	public static ModelsKeeper getInstance() {
		if (instance == null) {			
			instance = new ModelsKeeper();			
		}
		return instance;
	}
	
	public MetroModel getMetroModel() {
		return metroModel;
	}

	public void setMetroModel(MetroModel metroModel) {
		this.metroModel = metroModel;
	}


}

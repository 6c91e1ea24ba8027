/*
 * Stand-in for the in-app billing helper's result (see IabHelper).
 */
package com.pelnozo.compass.metro.billing;

public class IabResult {

	private boolean success;
	private String message;

	public IabResult(boolean success, String message) {
		this.success = success;
		this.message = message;
	}

	public boolean isSuccess() {
		return success;
	}

	public boolean isFailure() {
		return !success;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return "IabResult: " + message;
	}
}

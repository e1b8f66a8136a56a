// Stands in for a web application's context: what it knows of the suite's other applications.
package fr.belmerix.gind.generic.application;

import org.json.JSONObject;

public class DWApplicationContext {
	private JSONObject allWebApplications = new JSONObject();

	public JSONObject getAllWebApplications() {
		return allWebApplications;
	}

	public void setAllWebApplications(JSONObject allWebApplications) {
		this.allWebApplications = allWebApplications;
	}
}

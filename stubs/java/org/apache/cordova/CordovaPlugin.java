// The Cordova host program is not rebuilt here; this is only what lets a plugin run.
package org.apache.cordova;

import org.json.JSONArray;
import org.json.JSONException;

/** Stand-in for Cordova's CordovaPlugin: the base class plugins extend. Only the members the app uses. */
public class CordovaPlugin {

	public CordovaInterface cordova;

	public void initialize(CordovaInterface cordova) {
		this.cordova = cordova;
	}

	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		return false;
	}
}

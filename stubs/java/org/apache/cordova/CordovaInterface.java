// The Cordova host program is not rebuilt here; this is only what lets a plugin run.
package org.apache.cordova;

import android.app.Activity;

/** Stand-in for Cordova's CordovaInterface: gives a plugin its hosting activity. Only the members the app calls. */
public interface CordovaInterface {
	Activity getActivity();
}

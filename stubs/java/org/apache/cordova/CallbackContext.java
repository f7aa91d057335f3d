// The Cordova host program is not rebuilt here; this is only what lets a plugin run.
package org.apache.cordova;

/**
 * Stand-in for Cordova's CallbackContext: records the status and message of a plugin call's result
 * for the host to read.
 */
public class CallbackContext {

	private final String mCallbackId;
	private String mStatus;
	private Object mMessage;

	public CallbackContext(String callbackId) {
		mCallbackId = callbackId;
	}

	public void success() {
		finish("OK", null);
	}

	public void success(int message) {
		finish("OK", message);
	}

	public void error(String message) {
		finish("ERROR", message);
	}

	/**
	 * Later calls overwrite the result; Cordova ignores results after the first.
	 */
	private void finish(String status, Object message) {
		mStatus = status;
		mMessage = message;
	}

	public String getStatus() {
		return mStatus;
	}

	public Object getMessage() {
		return mMessage;
	}
}

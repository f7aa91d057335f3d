// The Cordova host program is not rebuilt here; this is only what lets a plugin run.
package org.apache.cordova;

/**
 * Stand-in for Cordova's CallbackContext: records a plugin call's first outcome (status and message)
 * so the host can read it; later results are ignored, as a finished callback takes no more.
 */
public class CallbackContext {

	private final String mCallbackId;
	private boolean mFinished;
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

	private synchronized void finish(String status, Object message) {
		if (mFinished) return;
		mFinished = true;
		mStatus = status;
		mMessage = message;
	}

	public String getCallbackId() {
		return mCallbackId;
	}

	public synchronized boolean isFinished() {
		return mFinished;
	}

	public synchronized String getStatus() {
		return mStatus;
	}

	public synchronized Object getMessage() {
		return mMessage;
	}
}

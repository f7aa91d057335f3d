package com.app.scoremat.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.app.scoremat.MatrixActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Custom broadcast receiver that Parse calls each time actions you care about happen.
 *
 */
public class MyCustomReceiver extends BroadcastReceiver {
	/**
	 * Log tag for every message this receiver writes.
	 */
	private static final String TAG = "MyCustomReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String action = intent.getAction();
			// Expects the data extra. A push without a channel extra, such as one to all devices,
			// reads as channel "" and matches neither branch. Only JSON parse errors are caught
			// below.
			String channel = intent.getExtras().getString("com.parse.Channel", "");
			JSONObject json = new JSONObject(intent.getExtras().getString("com.parse.Data"));
			Log.d(TAG, "got action " + action + " on channel " + channel + " with:");
			Iterator<String> itr = json.keys();

			// For "user" channels, the payload is copied into an intent and the unread count is
			// stored. No activity is started here.
			if (channel.startsWith("user")) {

				Intent intent2open = new Intent(context, MatrixActivity.class);
				// NEW_TASK is required to start an activity from a receiver's context. SINGLE_TOP
				// delivers to an existing top instance instead of stacking a new one.
				intent2open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent2open.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

				// Stays 0 when the payload has no "ue" key, which overwrites any stored count with
				// 0.
				int count = 0;
				while (itr.hasNext()) {
					String key = itr.next();
					intent2open.putExtra(key, json.getString(key));
					Log.d(TAG, "..." + key + " => " + json.getString(key));
					// "ue" carries the unread notification count
					if (key.equals("ue")) {
						count = json.getInt(key);
					}
				}

				SharedPreferences prefs = context.getSharedPreferences("scoremat_login", Context.MODE_PRIVATE);

				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("user_notifications", count);
				editor.commit();
			}else
			if (channel.startsWith("matr")) {

				Intent intent2open = new Intent(context, MatrixActivity.class);
				intent2open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent2open.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);


				while (itr.hasNext()) {
					String key = itr.next();
					intent2open.putExtra(key, json.getString(key));
					Log.d(TAG, "..." + key + " => " + json.getString(key));

				}
				// For "matr" channels, the matrix activity opens only when it is not already in
				// the foreground. Otherwise the push is only logged.
				if(!MatrixActivity.isInForeground())
				{
					System.out.println("new intent");
	          		context.startActivity(intent2open);
				}
				else
				{
					System.out.println("NO new intent");
				}

			}
		} catch (JSONException e) {
			Log.d(TAG, "JSONException: " + e.getMessage());
		}


	}

}

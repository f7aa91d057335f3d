/*
 * Sends the typed user name and password to the users/login endpoint on a background task. On
 * success it saves the returned user id and access token to the scoremat_login preferences and
 * finishes with RESULT_OK for whoever started it, such as the menu's Login row. A non-cancelable
 * progress dialog covers the request: it is shown in onPreExecute, closed in onPostExecute, and
 * closed again in onDestroy if the screen goes away first. Failures stay on this screen as a short
 * toast carrying the server's message.
 */
package com.app.scoremat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.appspot.scoremat_app.scoremat.Scoremat;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesUserMessagesUserLoginRequest;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesUserMessagesUserRegisterResponse;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.json.gson.GsonFactory;

/**
 * Logs in with a user name and password. On success the login is stored in scoremat_login and the
 * screen returns RESULT_OK.
 */
public class LoginActivity extends Activity {
	/**
	 * The task reads both fields when it builds the request, so the text sent is whatever was
	 * typed at that moment.
	 */
	EditText editTextUsername, editTextPassword;
	/**
	 * Shared between the task, which creates it, and onDestroy, which dismisses it; it is null
	 * until the first login attempt.
	 */
	private ProgressDialog pd;
	Context mContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		mContext = this;
		editTextUsername = (EditText) findViewById(R.id.editTextUsername);
		editTextPassword = (EditText) findViewById(R.id.editTextPassword);
		findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new task is made per tap, since an AsyncTask instance can run only once.
				new LoginAsyncTask().execute();
			}
		});
		findViewById(R.id.textViewForgot).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(mContext, ForgotPasswordActivity.class));
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the dialog from outliving the window when the activity ends while
		// a request is still running.
		if (pd != null)
			pd.dismiss();
	}

	/**
	 * Stores the user id and access token where every screen reads the login.
	 */
	static void storeLogin(Context context, ApiMessagesUserMessagesUserRegisterResponse login) {
		// Both values are stored as strings: the numeric id is turned into text by concatenation,
		// so id 42 is stored as "42", which SearchFriendsActivity parses back with Long.parseLong.
		// commit() writes synchronously, so the next screen to read these preferences sees the new
		// login.
		SharedPreferences.Editor editor = context.getSharedPreferences("scoremat_login", Context.MODE_PRIVATE).edit();
		editor.putString("user_id", "" + login.getId());
		editor.putString("access_token", login.getAccessToken().getAccessToken());
		editor.commit();
	}

	private class LoginAsyncTask extends AsyncTask<Void, Void, ApiMessagesUserMessagesUserRegisterResponse> {
		/**
		 * Empty means success; only the catch blocks set it, and onPostExecute uses it alone to
		 * choose between storing the login and showing a toast.
		 */
		String error = "";

		@Override
		protected void onPreExecute() {
			pd = ProgressDialog.show(mContext, null, null);
			pd.setCancelable(false);
		}

		@Override
		protected ApiMessagesUserMessagesUserRegisterResponse doInBackground(Void... unused) {
			try {
				// No request initializer is passed, so the call carries only the JSON body built
				// below.
				Scoremat service = new Scoremat.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), null).build();
				ApiMessagesUserMessagesUserLoginRequest userentity = new ApiMessagesUserMessagesUserLoginRequest();
				userentity.setUsername(editTextUsername.getText().toString());
				userentity.setPassword(editTextPassword.getText().toString());
				return service.users().login(userentity).execute();
			} catch (GoogleJsonResponseException e) {
				// A server-side error carries a JSON body whose message is shown; "error" is used
				// when the exception has no details.
				GoogleJsonError errorD = e.getDetails();
				error = errorD != null ? errorD.getMessage() : "error";
			} catch (Exception e) {
				error = e.getMessage() != null ? e.getMessage() : "error";
			}
			return null;
		}

		@Override
		protected void onPostExecute(ApiMessagesUserMessagesUserRegisterResponse login) {
			if (pd != null && pd.isShowing()) {
				pd.dismiss();
			}
			// Storing, the result and finish() happen only when no catch ran.
			if (error.equals("")) {
				storeLogin(mContext, login);
				setResult(RESULT_OK);
				finish();
			} else {
				Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
